/*
 * Request body for creating or editing a group-buy activity. It carries the activity's name, type
 * and shelf flag, the group size and round count, start and end times, the product and shop ids,
 * and the per-SKU group prices. All are plain properties with no checks. The counts and ids are
 * strings while the times are longs, so callers convert numbers to text before setting them.
 */
package com.nortatia.brillianceadshop.api.body.ptbody;

/**
 * 创建/编辑拼团活动；groupActivityId 为空时是新建
 */
public class PtCreateActionBody {

    private String groupActivityId;
    private String activityName;
    private int activityType;//1 按订单数，0 按商品数
    /**
     * isOnShelf is an int flag; this class neither defines nor checks its allowed values.
     */
    private int isOnShelf;
    private String fullCount;//每轮成团数量
    private String roundCount;//参与轮数
    /**
     * startTime and endTime are bare longs. Nothing here checks that endTime comes after
     * startTime, or fixes which time unit they use.
     */
    private long startTime;
    private long endTime;
    /**
     * productId and shopId are strings here, while PtSubmitGoodsBody holds shopId as a long, so
     * the same shop id is converted differently depending on the body.
     */
    private String productId;
    private String shopId;
    /**
     * groupPrice is one string holding the whole mapping, so the caller serializes the map before
     * setting it and the server parses it back.
     */
    private String groupPrice;//规格ID到拼团价的 json

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getIsOnShelf() {
        return isOnShelf;
    }

    public void setIsOnShelf(int isOnShelf) {
        this.isOnShelf = isOnShelf;
    }

    public String getFullCount() {
        return fullCount;
    }

    public void setFullCount(String fullCount) {
        this.fullCount = fullCount;
    }

    public String getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(String roundCount) {
        this.roundCount = roundCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }
}
