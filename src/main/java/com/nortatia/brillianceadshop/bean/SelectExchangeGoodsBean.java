/*
 * Carries one goods entry made of commodity and SKU values, prices, stock, shop details and two
 * picture lists, each list typed with its own nested bean. Every member is a plain getter or
 * setter, so nothing is computed, validated or kept in step; numeric fields read 0 and references
 * null until set. The outer class and both nested classes implement Serializable, so the whole
 * entry, lists included, can be written out when each list instance is serializable too.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class SelectExchangeGoodsBean implements Serializable {

    private int shopCommodityBasicInformationId;
    private String commodityName;
    /**
     * commoditySaleCount here and commonditySaleCount further down are two separate fields that
     * differ by one letter. Each has its own accessor pair, and writing one leaves the other at
     * its old value, so a reader must use the one that the data actually fills.
     */
    private int commoditySaleCount;
    private String commodityPictureAdress;
    private int retailUnit;
    private int retailMinVount;
    private int retailRate;
    private int shopCommoditySKUId;
    private double singleCommodityPrice;
    private double singleExperiencePrice;
    private double singleSupplyPrice;
    private double wholesalePrice;
    /**
     * stockCount and skuStockCount are also separate fields with separate accessors; nothing here
     * keeps them equal.
     */
    private int stockCount;
    private int skuStockCount;
    private int skuNum;
    /**
     * shopPhone is held as a long, so it stores digits only; any formatting is left to the code
     * that displays it.
     */
    private long shopPhone;
    private String shopAddress;
    private String shopLogo;
    /**
     * shopCreateTime is a String, not a numeric time, so no parsing or time zone handling happens
     * in this class.
     */
    private String shopCreateTime;
    private int shopId;
    private String shopName;
    /**
     * Both picture lists hold nested beans that implement Serializable, which the outer bean needs
     * when it is serialized; an element of any non-serializable type would fail with
     * NotSerializableException at that point.
     */
    private List<ProductShowPicturesBean> productShowPictures;
    private List<ProductDetailPicturesBean> productDetailPictures;
    private int commonditySaleCount;
    private int consumeTicket;
    private int source;

    /**
     * goodsName is kept apart from commodityName; both are strings with their own setters and may
     * hold different values.
     */
    private int goodsType;
    private String goodsName;
    /**
     * minExperiencePrice and maxExperiencePrice are stored as given, with no check that min stays
     * below max or that singleExperiencePrice lies between them; for example setting min to 5.0
     * and max to 3.0 keeps both unchanged.
     */
    private double minExperiencePrice;
    private double maxExperiencePrice;
    private double totalMail;

    private int monthSales;

    public double getTotalMail() {
        return totalMail;
    }

    public void setTotalMail(double totalMail) {
        this.totalMail = totalMail;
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

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public int getCommonditySaleCount() {
        return commonditySaleCount;
    }

    public void setCommonditySaleCount(int commonditySaleCount) {
        this.commonditySaleCount = commonditySaleCount;
    }

    public int getCommoditySaleCount() {
        return commoditySaleCount;
    }

    public void setCommoditySaleCount(int commoditySaleCount) {
        this.commoditySaleCount = commoditySaleCount;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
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

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopCreateTime() {
        return shopCreateTime;
    }

    public void setShopCreateTime(String shopCreateTime) {
        this.shopCreateTime = shopCreateTime;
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

    public int getConsumeTicket() {
        return consumeTicket;
    }

    public void setConsumeTicket(int consumeTicket) {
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSkuStockCount() {
        return skuStockCount;
    }

    public void setSkuStockCount(int skuStockCount) {
        this.skuStockCount = skuStockCount;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    /**
     * Returns the stored list reference, so the caller sees and can change the same list; it is
     * null until a list has been set, and getProductDetailPictures behaves the same way.
     */
    public List<ProductShowPicturesBean> getProductShowPictures() {
        return productShowPictures;
    }

    public void setProductShowPictures(List<ProductShowPicturesBean> productShowPictures) {
        this.productShowPictures = productShowPictures;
    }

    public List<ProductDetailPicturesBean> getProductDetailPictures() {
        return productDetailPictures;
    }

    public void setProductDetailPictures(List<ProductDetailPicturesBean> productDetailPictures) {
        this.productDetailPictures = productDetailPictures;
    }

    public double getMinExperiencePrice() {
        return minExperiencePrice;
    }

    public void setMinExperiencePrice(double minExperiencePrice) {
        this.minExperiencePrice = minExperiencePrice;
    }

    public double getMaxExperiencePrice() {
        return maxExperiencePrice;
    }

    public void setMaxExperiencePrice(double maxExperiencePrice) {
        this.maxExperiencePrice = maxExperiencePrice;
    }

    /**
     * One shown picture with its commodity id, address and order number. A list keeps pictures in
     * the order they were set; nothing here sorts by commodityPictureOrder.
     */
    public static class ProductShowPicturesBean implements Serializable {

        private int shopCommodityBasicInformationId;
        private String commodityPictureAdress;
        private int commodityPictureOrder;

        /**
         * Set to 2L; when stored instances are read back, this number must match the value in the
         * stream, or deserialization fails with InvalidClassException.
         */
        private static final long serialVersionUID = 2L;

        public int getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        public int getCommodityPictureOrder() {
            return commodityPictureOrder;
        }

        public void setCommodityPictureOrder(int commodityPictureOrder) {
            this.commodityPictureOrder = commodityPictureOrder;
        }
    }

    /**
     * Has the same three fields as ProductShowPicturesBean but is a separate type, so a list of
     * one can't be assigned where a list of the other is expected, and copying between them means
     * moving each field.
     */
    public static class ProductDetailPicturesBean implements Serializable {

        private int shopCommodityBasicInformationId;
        private String commodityPictureAdress;
        private int commodityPictureOrder;

        /**
         * Equal to the 2L of ProductShowPicturesBean, yet each class's number is compared only
         * against its own serialized data.
         */
        private static final long serialVersionUID = 2L;

        public int getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        public int getCommodityPictureOrder() {
            return commodityPictureOrder;
        }

        public void setCommodityPictureOrder(int commodityPictureOrder) {
            this.commodityPictureOrder = commodityPictureOrder;
        }
    }
}
