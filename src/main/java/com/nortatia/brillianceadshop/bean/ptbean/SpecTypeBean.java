/*
 * Serializable selection data for one product. The top level holds productId, productPicture,
 * productName and attributeList plus a list of SkuMsgVosBean entries. Each entry has its own ids,
 * picture and attribute value, String prices, int stock and start counts, a String rate and int
 * units. Callers fill the list and attach it with setSkuMsgVos; nothing here links an entry to its
 * parent or checks any value.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in either class, so each gets a JVM-computed id that changes
 * whenever its fields change.
 */
public class SpecTypeBean implements Serializable{
    private String productId;
    private String productPicture;
    private String productName;
    private String attributeList;
    /**
     * Held by reference; a null list and an empty list are both accepted and stay distinct.
     */
    private List<SkuMsgVosBean> skuMsgVos;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }

    public List<SkuMsgVosBean> getSkuMsgVos() {
        return skuMsgVos;
    }

    public void setSkuMsgVos(List<SkuMsgVosBean> skuMsgVos) {
        this.skuMsgVos = skuMsgVos;
    }

    /**
     * Static nested, so entries exist without a parent SpecTypeBean; an entry's own productId is
     * not checked against the outer one and can differ from it.
     */
    public static class SkuMsgVosBean implements Serializable{
        /**
         * A String, so matching entries needs equals rather than ==.
         */
        private String groupSkuId;
        private String productId;
        private String skuPicture;
        private String skuAttributeValue;

        /**
         * Prices stay Strings as received. A caller picking the lowest must parse them, because as
         * Strings "100" sorts before "25".
         */
        private String singlePrice;
        private String experiencePrice;
        private String groupPrice;
        /**
         * An int here, while PtGoodsDetailsBean holds stockCount and startCount as Strings. 0 is
         * also the value before any setter runs, so an unset count cannot be told apart from a
         * real 0.
         */
        private int stockCount;
        private int startCount;
        /**
         * A String here but an int in PtGoodsDetailsBean, so copying between them needs parsing;
         * Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        private String rate;
        private int retailUnit;
        private int wholesaleUnit;

        public String getGroupSkuId() {
            return groupSkuId;
        }

        public void setGroupSkuId(String groupSkuId) {
            this.groupSkuId = groupSkuId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSkuPicture() {
            return skuPicture;
        }

        public void setSkuPicture(String skuPicture) {
            this.skuPicture = skuPicture;
        }

        public String getSkuAttributeValue() {
            return skuAttributeValue;
        }

        public void setSkuAttributeValue(String skuAttributeValue) {
            this.skuAttributeValue = skuAttributeValue;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getExperiencePrice() {
            return experiencePrice;
        }

        public void setExperiencePrice(String experiencePrice) {
            this.experiencePrice = experiencePrice;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public int getStartCount() {
            return startCount;
        }

        public void setStartCount(int startCount) {
            this.startCount = startCount;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getRetailUnit() {
            return retailUnit;
        }

        public void setRetailUnit(int retailUnit) {
            this.retailUnit = retailUnit;
        }

        public int getWholesaleUnit() {
            return wholesaleUnit;
        }

        public void setWholesaleUnit(int wholesaleUnit) {
            this.wholesaleUnit = wholesaleUnit;
        }
    }
}
