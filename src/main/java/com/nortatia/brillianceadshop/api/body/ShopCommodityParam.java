/*
 * Pairs a shop SKU id with a count through plain accessors; both are int, default to 0 when unset,
 * and accept any value, including zero or negatives.
 */
package com.nortatia.brillianceadshop.api.body;

public class ShopCommodityParam {

    /**
     * shopCommoditySkuId : 0
     * count : 0
     */

    private int shopCommoditySkuId;
    private int count;//共享商品数量(直接加入和修改数量接口都用这个count)

    public int getShopCommoditySkuId() {
        return shopCommoditySkuId;
    }

    public void setShopCommoditySkuId(int shopCommoditySkuId) {
        this.shopCommoditySkuId = shopCommoditySkuId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
