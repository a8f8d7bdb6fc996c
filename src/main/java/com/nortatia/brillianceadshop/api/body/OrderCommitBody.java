/*
 * Holds an order submission: the buyer, delivery choices and a nested list that groups SKU counts
 * by shop. Each SupplyShopOrderFormsBean names one shop and lists SupplyCarGoodsFormsBean entries
 * of goodsSkuId and count, so an order across several shops is one body with one entry per shop.
 * All members are plain getters and setters with no checks; unset lists stay null and unset
 * numbers stay 0.
 */
package com.nortatia.brillianceadshop.api.body;

import java.util.List;

public class OrderCommitBody {


    /**
     * userId : 10
     * addressId : 2
     * receiveWay : 2
     * supplyShopOrderForms : [{"shopId":5,"supplyCarGoodsForms":[{"goodsSkuId":5,"count":5},{"goodsSkuId":4,"count":2}]},{"shopId":6,"supplyCarGoodsForms":[{"goodsSkuId":3,"count":2},{"goodsSkuId":9,"count":4}]}]
     * regionId : 2
     * orderType : 1
     * shopIsponsorD : 2
     */

    private long shopIsponsorD;

    /**
     * shopIsponsorD is declared ahead of the other fields and kept as a long.
     */
    public long getShopIsponsorD() {
        return shopIsponsorD;
    }

    public void setShopIsponsorD(long shopIsponsorD) {
        this.shopIsponsorD = shopIsponsorD;
    }

    /**
     * userId is a long, while addressId and the nested shopId and goodsSkuId are int.
     */
    private long userId;
    private int addressId;
    private int receiveWay;
    /**
     * regionId and orderType are Strings, so a numeric code such as region 2 must be passed as
     * "2".
     */
    private String regionId;
    private String orderType;
    private List<SupplyShopOrderFormsBean> supplyShopOrderForms;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getReceiveWay() {
        return receiveWay;
    }

    public void setReceiveWay(int receiveWay) {
        this.receiveWay = receiveWay;
    }

    public List<SupplyShopOrderFormsBean> getSupplyShopOrderForms() {
        return supplyShopOrderForms;
    }

    public void setSupplyShopOrderForms(List<SupplyShopOrderFormsBean> supplyShopOrderForms) {
        this.supplyShopOrderForms = supplyShopOrderForms;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * One shop's part of the order; if the same shop appears in two entries, this class does not
     * merge them.
     */
    public static class SupplyShopOrderFormsBean {
        /**
         * shopId : 5
         * supplyCarGoodsForms : [{"goodsSkuId":5,"count":5},{"goodsSkuId":4,"count":2}]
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
         * One SKU line; count is an int with no lower bound here, so zero or negative values are
         * stored unchanged.
         */
        public static class SupplyCarGoodsFormsBean {
            /**
             * goodsSkuId : 5
             * count : 5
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
