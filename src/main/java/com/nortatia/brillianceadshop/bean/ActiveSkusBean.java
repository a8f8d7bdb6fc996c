/*
 * Carries one commodity's listing data as plain fields with matching getters and setters, plus a
 * list of nested SkusBean entries, each holding an sku id, a name and an integer giveScore.
 * Nothing is computed or checked. Every setter stores its argument as given and every getter
 * returns the stored value. Defaults (0, 0.0, null) therefore show through until a setter or a
 * reflection-based mapper fills the fields.
 */
package com.nortatia.brillianceadshop.bean;

import java.util.List;

public class ActiveSkusBean {

            private int shopCommodityBasicInformationId;
            private String commodityName;
            private String commodityPictureAdress;
            private double singleCommodityPrice;
            private double wholesalePrice;
            /**
             * The max price fields sit beside singleCommodityPrice and wholesalePrice with no link
             * between them in code, so nothing keeps a max value at or above its counterpart.
             */
            private double maxCommodityPrice;
            private double maxWholesalePrice;
            private int stockCount;
            private int giveCount;
            /**
             * Stays null until setSkus is called. The list is held by reference, so the caller and
             * this bean share one list and a change made through either is visible to both.
             */
            private List<SkusBean> skus;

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

            public double getSingleCommodityPrice() {
                return singleCommodityPrice;
            }

            public void setSingleCommodityPrice(double singleCommodityPrice) {
                this.singleCommodityPrice = singleCommodityPrice;
            }

            public double getWholesalePrice() {
                return wholesalePrice;
            }

            public void setWholesalePrice(double wholesalePrice) {
                this.wholesalePrice = wholesalePrice;
            }

            public double getMaxCommodityPrice() {
                return maxCommodityPrice;
            }

            public void setMaxCommodityPrice(double maxCommodityPrice) {
                this.maxCommodityPrice = maxCommodityPrice;
            }

            public double getMaxWholesalePrice() {
                return maxWholesalePrice;
            }

            public void setMaxWholesalePrice(double maxWholesalePrice) {
                this.maxWholesalePrice = maxWholesalePrice;
            }

            public int getStockCount() {
                return stockCount;
            }

            public void setStockCount(int stockCount) {
                this.stockCount = stockCount;
            }

            public int getGiveCount() {
                return giveCount;
            }

            public void setGiveCount(int giveCount) {
                this.giveCount = giveCount;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }

            /**
             * Static nested, so instances need no enclosing ActiveSkusBean and can be built or
             * deserialized on their own. giveScore here is an int, so a fractional score cannot be
             * stored.
             */
            public static class SkusBean {

                private int skuId;
                private String commoditySkuName;
                private int giveScore;

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public int getGiveScore() {
                    return giveScore;
                }

                public void setGiveScore(int giveScore) {
                    this.giveScore = giveScore;
                }

                public String getCommoditySkuName() {
                    return commoditySkuName;
                }

                public void setCommoditySkuName(String commoditySkuName) {
                    this.commoditySkuName = commoditySkuName;
                }
            }
        }
