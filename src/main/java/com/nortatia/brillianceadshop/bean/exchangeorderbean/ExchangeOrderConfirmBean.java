/*
 * Serializable three-level request tree. The top object carries addressId, receiveWay, regionId
 * and userId plus a list of per-shop forms. Each form holds a shopId and a list of goods lines,
 * and each line holds a goodsSkuId and a count. Callers build it bottom-up: fill the lines, attach
 * them to a shop form, then attach the forms here. No level validates or copies what it receives.
 */
package com.nortatia.brillianceadshop.bean.exchangeorderbean;

import java.io.Serializable;
import java.util.List;

public class ExchangeOrderConfirmBean implements Serializable{
    private int addressId;//地址id
    private int receiveWay;
    private String regionId;
    private long userId;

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

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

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
     * Serialization needs the List implementation and every element in it to be serializable, or
     * writing throws NotSerializableException.
     */
    private List<SupplyShopOrderFormsBean> supplyShopOrderForms;


    /**
     * Static nested, so instances need no enclosing ExchangeOrderConfirmBean and serialize on
     * their own.
     */
    public static class SupplyShopOrderFormsBean implements Serializable{
        private long shopId;

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public List<SupplyCarGoodsFormsBean> getSupplyCarGoodsForms() {
            return supplyCarGoodsForms;
        }

        public void setSupplyCarGoodsForms(List<SupplyCarGoodsFormsBean> supplyCarGoodsForms) {
            this.supplyCarGoodsForms = supplyCarGoodsForms;
        }

        private List<SupplyCarGoodsFormsBean> supplyCarGoodsForms;

        public static class SupplyCarGoodsFormsBean implements Serializable{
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

            /**
             * Stored as given; zero or negative counts are not rejected here.
             */
            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
