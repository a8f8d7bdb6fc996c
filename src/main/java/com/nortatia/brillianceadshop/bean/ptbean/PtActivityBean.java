/*
 * Read-only snapshot of one group-buy activity and its product: ids, status and shelf flags, two
 * prices, stock, a time window and group fill progress. No setters exist, so code here never
 * changes a value after the object is built. Any parsing or arithmetic on these values, such as
 * turning the time strings into numbers or comparing prices, is left to callers.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;

/**
 * 拼团活动
 */
public class PtActivityBean implements Serializable {
    private String groupActivityId;
    private String activityName;
    /**
     * activityType and activityStatus are plain int codes whose meanings are not defined in this
     * class.
     */
    private int activityType;
    private int activityStatus;
    /** 1 = 活动上架 */
    private int activityIsOnShelf;
    private String productId;
    private String productName;
    private String productPicture;
    /**
     * The product's own shelf flag is separate from activityIsOnShelf, so an activity and its
     * product can report different shelf states.
     */
    private int productIsOnShelf;
    /** 单买价 */
    private String singlePrice;
    /** 拼团价 */
    private String skuGroupPrice;
    private int stockCount;
    /** 毫秒 */
    private String startTime;
    /** 毫秒 */
    private String endTime;
    /** 每团人数 */
    private int fullCount;
    /** 已参团数量 */
    private int currentCount;
    /** 当前轮数 */
    private int currentRound;
    /** 总轮数 */
    private int roundCount;

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getActivityIsOnShelf() {
        return activityIsOnShelf;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public int getProductIsOnShelf() {
        return productIsOnShelf;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public String getSkuGroupPrice() {
        return skuGroupPrice;
    }

    public int getStockCount() {
        return stockCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFullCount() {
        return fullCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public int getRoundCount() {
        return roundCount;
    }
}
