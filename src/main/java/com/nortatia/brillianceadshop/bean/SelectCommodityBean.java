/*
 * Models a commodity together with its SKUs: the outer bean keeps commodity-wide counts and int
 * flags, and its list holds one TradeCarSKUVosBean per SKU with prices, stock, a quantity and
 * check state. Nothing here derives one value from another; every getter returns what its setter
 * last stored, numeric fields read 0 and booleans false until set. Both classes are Serializable
 * with their own serialVersionUID, so a filled commodity and its SKU list can be serialized as one
 * object graph.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCommodityBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int shopCommodityBasicInformationId;
    private int commonditySaleCount;
    private int retailMinVount;
    private int retailRate;
    private int retailUnit;
    /**
     * isOnShelf and isRetailOrWholeSale are ints, not booleans, so callers compare them against
     * numbers; this class defines no constants for those numbers.
     */
    private int isOnShelf;
    private int isRetailOrWholeSale;

    /**
     * Null until setTradeCarSKUVos is called, and the getter returns this same list, so edits made
     * through it change the commodity directly.
     */
    private List<TradeCarSKUVosBean> tradeCarSKUVos;

    public int getShopCommodityBasicInformationId() {
        return shopCommodityBasicInformationId;
    }

    public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
        this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
    }

    public int getCommonditySaleCount() {
        return commonditySaleCount;
    }

    public void setCommonditySaleCount(int commonditySaleCount) {
        this.commonditySaleCount = commonditySaleCount;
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

    public List<TradeCarSKUVosBean> getTradeCarSKUVos() {
        return tradeCarSKUVos;
    }

    public void setTradeCarSKUVos(List<TradeCarSKUVosBean> tradeCarSKUVos) {
        this.tradeCarSKUVos = tradeCarSKUVos;
    }

    /**
     * One SKU of the commodity, holding its prices, its stock and the per-SKU state count,
     * isCheck, isEnabled and banCheck. The three booleans are independent fields and no method
     * here ties one to another, so for example setting banCheck to true does not clear isCheck.
     */
    public static class TradeCarSKUVosBean implements Serializable {

        /**
         * Set to 1L, the same number as the outer class, but each class's value is checked on its
         * own when instances are read back.
         */
        private static final long serialVersionUID = 1L;

        private int shopCommoditySKUId;
        private String shopCommoditySKUName;
        private String specificationPictureAdress;
        /**
         * The three prices are separate doubles with no relation enforced between them; each reads
         * 0.0 until its own setter runs.
         */
        private double singleCommodityPrice;
        private double singleExperiencePrice;
        private double wholesalePrice;
        private int stockCount;
        private int isOnShelf;
        /**
         * count defaults to 0 and is never compared with stockCount, so the setter accepts any
         * int, including values above stock or below zero.
         */
        private int count;
        private boolean isCheck;
        private boolean isEnabled;
        private double integral;
        private int  level;
        private boolean banCheck;

        /**
         * Static accessor that returns the constant above; it reads no instance state.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        /**
         * The field is named isEnabled but the accessors are isEnabled and setEnabled, so
         * bean-style tools name the property enabled; isCheck follows the same pattern.
         */
        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public int getShopCommoditySKUId() {
            return shopCommoditySKUId;
        }

        public void setShopCommoditySKUId(int shopCommoditySKUId) {
            this.shopCommoditySKUId = shopCommoditySKUId;
        }

        public String getShopCommoditySKUName() {
            return shopCommoditySKUName;
        }

        public void setShopCommoditySKUName(String shopCommoditySKUName) {
            this.shopCommoditySKUName = shopCommoditySKUName;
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

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isBanCheck() {
            return banCheck;
        }

        public void setBanCheck(boolean banCheck) {
            this.banCheck = banCheck;
        }
    }
}
