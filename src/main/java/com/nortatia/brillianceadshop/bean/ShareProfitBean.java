/*
 * Carries one commodity's display, price, stock and shop data as a plain Serializable holder. Each
 * data field has a matching getter and setter that reads or overwrites it, with no checks,
 * conversions or derived values. Fields hold Java defaults (0, 0.0 or null) until a setter runs,
 * so a reader cannot tell an unset field from a real 0 or null.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class ShareProfitBean implements Serializable {
	/**
	 * Changing this value makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String commodityName;
	private String commodityPictureAdress;
	private int shopId;
	private String shopName;
	/**
	 * Held as a double here, while SupplyGoodsBean keeps a field of the same name as a String, so
	 * values cannot move between the two beans without conversion.
	 */
	private double rewards0;
	private int commonditySaleCount;
	private int packageNum;
	private int shopCommodityBasicInformationId;
	private String shopLogo;
	private double singleExperiencePrice;

	private int goodsType;
	/**
	 * Kept apart from skuStockCount; neither setter touches the other field, so the caller chooses
	 * which one to read.
	 */
	private int stockCount;
	private int skuStockCount;

    private double consumeTicket;

	private int shopCommoditySKUId;//商品SKU编码

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getCommodityPictureAdress() {
		return commodityPictureAdress;
	}

	public void setCommodityPictureAdress(String commodityPictureAdress) {
		this.commodityPictureAdress = commodityPictureAdress;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public double getRewards0() {
		return rewards0;
	}

	/**
	 * The parameter is named shareProfit but is stored unchanged into rewards0.
	 */
	public void setRewards0(double shareProfit) {
		this.rewards0 = shareProfit;
	}

	public int getCommonditySaleCount() {
		return commonditySaleCount;
	}

	public void setCommonditySaleCount(int commonditySaleCount) {
		this.commonditySaleCount = commonditySaleCount;
	}

	public int getPackageNum() {
		return packageNum;
	}

	/**
	 * Stores count as packageNum with no range check, so a negative value is kept as given.
	 */
	public void setPackageNum(int count) {
		this.packageNum = count;
	}

	public int getShopCommodityBasicInformationId() {
		return shopCommodityBasicInformationId;
	}

	public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
		this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	public double getSingleExperiencePrice() {
		return singleExperiencePrice;
	}

	public void setSingleExperiencePrice(double singleExperiencePrice) {
		this.singleExperiencePrice = singleExperiencePrice;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public int getStockCount() {
		return stockCount;
	}

	public void setStockCount(int stockCount) {
		this.stockCount = stockCount;
	}

	public int getSkuStockCount() {
		return skuStockCount;
	}

	public void setSkuStockCount(int skuStockCount) {
		this.skuStockCount = skuStockCount;
	}

	public double getConsumeTicket() {
		return consumeTicket;
	}

	public void setConsumeTicket(double consumeTicket) {
		this.consumeTicket = consumeTicket;
	}

	public int getShopCommoditySKUId() {
		return shopCommoditySKUId;
	}

	public void setShopCommoditySKUId(int shopCommoditySKUId) {
		this.shopCommoditySKUId = shopCommoditySKUId;
	}

}
