/*
 * Pairs an int shopCommoditySkuId with an int shopId to name one SKU of a shop; accessors are
 * plain and unset fields stay 0.
 */
package com.nortatia.brillianceadshop.api.body;

public class ShopCommodityDeleteParam {

    /**
     * shopCommoditySkuId : 20
     * shopId : 21
     */

    private int shopCommoditySkuId;
    private int shopId;

    public int getShopCommoditySkuId() {
        return shopCommoditySkuId;
    }

    public void setShopCommoditySkuId(int shopCommoditySkuId) {
        this.shopCommoditySkuId = shopCommoditySkuId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
