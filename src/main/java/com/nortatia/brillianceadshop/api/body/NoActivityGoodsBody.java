/*
 * Paging query body for a shop's goods that are not in an activity. It carries the shop id, page
 * number and size, a source string, a goods type and an activity type, all plain properties with
 * no defaults beyond Java's zero and null.
 */
package com.nortatia.brillianceadshop.api.body;

/**
 * 查询未参加活动的商品
 */
public class NoActivityGoodsBody {

    private long shopId;
    /**
     * pageNum and pageSize stay zero until they are set; nothing in this body supplies a default
     * page or page size.
     */
    private int pageNum;
    private int pageSize;
    private String source;
    private int goodsType;
    private int activityType;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
