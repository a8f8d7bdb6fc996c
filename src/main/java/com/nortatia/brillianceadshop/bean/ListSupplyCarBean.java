/*
 * Groups item rows under one shop: each ListSupplyCarBean carries the shop's name, logo, phone,
 * postage, mail fee and goods totals, plus a list of CarListFormsBean rows. Both levels hold an
 * isSelect flag, and each row repeats its shopId so it can be traced back to its group. The
 * classes are plain Serializable holders with no computation. goodsTypeNum, goodsNum and
 * goodsAmount are stored as given and are not derived from carListForms here, so code that edits
 * the rows has to update them as well.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class ListSupplyCarBean implements Serializable {

    /**
     * Fixing serialVersionUID at 1L keeps the stream id stable across recompiles; changing the
     * fields still changes what a stored object can be read back into.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Group-level selection flag. Its accessors are isSelect() and setSelect(), so JavaBeans
     * introspection names the property select. It is independent of each row's flag: nothing here
     * selects or clears rows when it changes.
     */
    private boolean isSelect;
    // 商家
    private int shopId;
    private String shopName;
    private double shopPostage;
    private String shopLogo;
    /**
     * Stored as a long, not a String, so it holds digits only.
     */
    private long shopPhone;

    /**
     * mailFee sits beside shopPostage as a separate amount; neither is added to goodsAmount here.
     */
    private double mailFee;

    /**
     * Group totals set from outside; with an empty or null carListForms they keep whatever was
     * last set, starting at 0 and 0.0.
     */
    private int goodsTypeNum;
    private int goodsNum;
    private double goodsAmount;
    /**
     * The list reference is kept as passed in and stays null until setCarListForms is called.
     */
    private List<CarListFormsBean> carListForms;


    public long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public double getMailFee() {
        return mailFee;
    }

    public void setMailFee(double mailFee) {
        this.mailFee = mailFee;
    }

    public int getGoodsTypeNum() {
        return goodsTypeNum;
    }

    public void setGoodsTypeNum(int goodsTypeNum) {
        this.goodsTypeNum = goodsTypeNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public double getShopPostage() {
        return shopPostage;
    }

    public void setShopPostage(double shopPostage) {
        this.shopPostage = shopPostage;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public List<CarListFormsBean> getCarListForms() {
        return carListForms;
    }

    public void setCarListForms(List<CarListFormsBean> carListForms) {
        this.carListForms = carListForms;
    }


    /**
     * One item row in a shop group; because it is static, rows can be built and serialized without
     * a ListSupplyCarBean.
     */
    public static class CarListFormsBean implements Serializable {

        private static final long serialVersionUID = 1L;


        /**
         * Each row carries both ids; nothing here requires either one to be unique within a list.
         */
        private int shopCommodityBasicInformationId;
        private int shopCommoditySkuId;
        private String commodityName;
        private String commoditySkuName;
        private String specificationPictureAdress;
        /**
         * singleCommodityPrice, singleExperiencePrice and wholesalePrice are stored side by side.
         * No getter chooses among them using isRetailOrWholeSale, so the caller makes any such
         * choice.
         */
        private double singleCommodityPrice;
        private double singleExperiencePrice;
        /**
         * retailMinVount, retailRate and retailUnit are plain ints passed through unchanged; count
         * is not checked against them or against stockCount.
         */
        private int retailMinVount;
        private int retailRate;
        private int retailUnit;
        private int count;
        private double consumeTicket;
        private int stockCount;
        /**
         * isOnShelf, isRetailOrWholeSale and isFullGive are int codes, not booleans, so whoever
         * fills the row decides their allowed values.
         */
        private int isOnShelf;
        private int isRetailOrWholeSale;
        private double wholesalePrice;
        private int isFullGive;

        /**
         * A copy of the owning group's shopId that is set separately and not kept in step with the
         * parent's field.
         */
        private int shopId;

        /**
         * Row-level selection flag, with the same isSelect()/setSelect() accessor pair as the
         * group flag.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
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

        public int getShopCommoditySkuId() {
            return shopCommoditySkuId;
        }

        public void setShopCommoditySkuId(int shopCommoditySkuId) {
            this.shopCommoditySkuId = shopCommoditySkuId;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public void setCommoditySkuName(String commoditySkuName) {
            this.commoditySkuName = commoditySkuName;
        }

        public String getSpecificationPictureAdress() {
            return specificationPictureAdress;
        }

        public void setSpecificationPictureAdress(String specificationPictureAdress) {
            this.specificationPictureAdress = specificationPictureAdress;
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

        public int getRetailUnit() {
            return retailUnit;
        }

        public void setRetailUnit(int retailUnit) {
            this.retailUnit = retailUnit;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getConsumeTicket() {
            return consumeTicket;
        }

        public void setConsumeTicket(double consumeTicket) {
            this.consumeTicket = consumeTicket;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public int getIsOnShelf() {
            return isOnShelf;
        }

        public void setIsOnShelf(int isOnShelf) {
            this.isOnShelf = isOnShelf;
        }

        public int getIsRetailOrWholeSale() {
            return isRetailOrWholeSale;
        }

        public void setIsRetailOrWholeSale(int isRetailOrWholeSale) {
            this.isRetailOrWholeSale = isRetailOrWholeSale;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public int getIsFullGive() {
            return isFullGive;
        }

        public void setIsFullGive(int isFullGive) {
            this.isFullGive = isFullGive;
        }
    }
}
