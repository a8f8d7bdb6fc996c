/*
 * Holds one supply-listing row: a commodity, its SKU, several price figures, stock, sales, reward
 * values and the owning shop. Every data field has a plain getter and setter with no validation or
 * derivation, so the bean stores only what a caller or deserializer puts in. Unset numbers read as
 * 0 or 0.0 and unset strings as null.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class SupplyGoodsBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Set independently of shopCommoditySKUId; nothing here checks that the SKU belongs to this
	 * commodity.
	 */
	private int shopCommodityBasicInformationId;

	private String commodityName;
	private String commodityPictureAdress;
	private int retailUnit;
	/**
	 * Name kept as spelled; renaming the field or its accessors changes the JavaBeans property
	 * name derived from the getter and setter.
	 */
	private int retailMinVount;
	private int retailRate;

	private int shopCommoditySKUId;//商品规格id
	/**
	 * The four price fields are stored side by side as doubles with no relation enforced between
	 * them, and setting one never recomputes another.
	 */
	private double singleCommodityPrice;
	private double singleExperiencePrice;
	private double singleSupplyPrice;//供应价
	private double wholesalePrice;//批发价

	private int commonditySaleCount;
	/**
	 * Separate from skuStockCount below; both are plain copies of whatever was set and are not
	 * summed or compared here.
	 */
	private int stockCount;

	/**
	 * Stored as a long, so only a plain number is kept and no formatting characters are stored.
	 */
	private long shopPhone;
	private int shopId;
	private String shopName;

	private double consumeTicket;

	private int goodsType;
	private int source;
	/**
	 * rewards and rewards0 are Strings while rewards4 and rewards5 are doubles; code that parses
	 * the String forms must handle null, since these fields start unset.
	 */
	private String rewards;
	private String rewards0;
	private double rewards4;
	private double rewards5;

	private int skuStockCount;//sku库存

	/**
	 * Held as a free-form String rather than a number, and no value is checked here.
	 */
	private String activityType;


	public double getWholesalePrice() {
		return wholesalePrice;
	}

	public void setWholesalePrice(double wholesalePrice) {
		this.wholesalePrice = wholesalePrice;
	}

	public int getShopCommodityBasicInformationId() {
		return shopCommodityBasicInformationId;
	}

	public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
		this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
	}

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

	public int getRetailUnit() {
		return retailUnit;
	}

	public void setRetailUnit(int retailUnit) {
		this.retailUnit = retailUnit;
	}

	public int getRetailMinVount() {
		return retailMinVount;
	}

	public void setRetailMinVount(int retailMinVount) {
		this.retailMinVount = retailMinVount;
	}

	public int getRetailRate() {
		return retailRate;
	}

	public void setRetailRate(int retailRate) {
		this.retailRate = retailRate;
	}

	public int getShopCommoditySKUId() {
		return shopCommoditySKUId;
	}

	public void setShopCommoditySKUId(int shopCommoditySKUId) {
		this.shopCommoditySKUId = shopCommoditySKUId;
	}

	public double getSingleCommodityPrice() {
		return singleCommodityPrice;
	}

	public void setSingleCommodityPrice(double singleCommodityPrice) {
		this.singleCommodityPrice = singleCommodityPrice;
	}

	public double getSingleExperiencePrice() {
		return singleExperiencePrice;
	}

	public void setSingleExperiencePrice(double singleExperiencePrice) {
		this.singleExperiencePrice = singleExperiencePrice;
	}

	public double getSingleSupplyPrice() {
		return singleSupplyPrice;
	}

	public void setSingleSupplyPrice(double singleSupplyPrice) {
		this.singleSupplyPrice = singleSupplyPrice;
	}

	public int getCommonditySaleCount() {
		return commonditySaleCount;
	}

	public void setCommonditySaleCount(int commonditySaleCount) {
		this.commonditySaleCount = commonditySaleCount;
	}

	public int getStockCount() {
		return stockCount;
	}

	public void setStockCount(int stockCount) {
		this.stockCount = stockCount;
	}

	public long getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone(long shopPhone) {
		this.shopPhone = shopPhone;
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

	public double getConsumeTicket() {
		return consumeTicket;
	}

	public void setConsumeTicket(double consumeTicket) {
		this.consumeTicket = consumeTicket;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public String getRewards() {
		return rewards;
	}

	public void setRewards(String rewards) {
		this.rewards = rewards;
	}

	public String getRewards0() {
		return rewards0;
	}

	/**
	 * Takes and returns a String, unlike ShareProfitBean.setRewards0, which takes a double.
	 */
	public void setRewards0(String rewards0) {
		this.rewards0 = rewards0;
	}

	public double getRewards4() {
		return rewards4;
	}

	public void setRewards4(double rewards4) {
		this.rewards4 = rewards4;
	}

	public double getRewards5() {
		return rewards5;
	}

	public void setRewards5(double rewards5) {
		this.rewards5 = rewards5;
	}

	public int getSkuStockCount() {
		return skuStockCount;
	}

	public void setSkuStockCount(int skuStockCount) {
		this.skuStockCount = skuStockCount;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}
}
