/*
 * Holds a user id and SKU counts grouped by shop, the same nesting OrderCommitBody uses but
 * without address, region or order type fields. Its nested classes are distinct types from those
 * in OrderCommitBody, so a list built for one must be copied entry by entry to fill the other.
 * Accessors are plain, with null lists and zero numbers when unset.
 */
package com.nortatia.brillianceadshop.api.body;

import java.util.List;

public class OrderConfirmBody {


    /**
     * userId : 2
     * supplyShopOrderForms : [{"shopId":3,"supplyCarGoodsForms":[{"goodsSkuId":1,"count":2}]}]
     */

    private long userId;
    private List<SupplyShopOrderFormsBean> supplyShopOrderForms;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<SupplyShopOrderFormsBean> getSupplyShopOrderForms() {
        return supplyShopOrderForms;
    }

    public void setSupplyShopOrderForms(List<SupplyShopOrderFormsBean> supplyShopOrderForms) {
        this.supplyShopOrderForms = supplyShopOrderForms;
    }

    /**
     * Each entry pairs one int shopId with that shop's list of SKU lines.
     */
    public static class SupplyShopOrderFormsBean {
        /**
         * shopId : 3
         * supplyCarGoodsForms : [{"goodsSkuId":1,"count":2}]
         */

        private int shopId;
        private List<SupplyCarGoodsFormsBean> supplyCarGoodsForms;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public List<SupplyCarGoodsFormsBean> getSupplyCarGoodsForms() {
            return supplyCarGoodsForms;
        }

        public void setSupplyCarGoodsForms(List<SupplyCarGoodsFormsBean> supplyCarGoodsForms) {
            this.supplyCarGoodsForms = supplyCarGoodsForms;
        }

        /**
         * goodsSkuId and count are both int, and the setters store any value without checks.
         */
        public static class SupplyCarGoodsFormsBean {
            /**
             * goodsSkuId : 1
             * count : 2
             */

            private int goodsSkuId;
            private int count;

            public int getGoodsSkuId() {
                return goodsSkuId;
            }

            public void setGoodsSkuId(int goodsSkuId) {
                this.goodsSkuId = goodsSkuId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
