/*
 * Read-only group-buy product row with one mutable select flag. Prices, stock, activity status and
 * check status are all strings, while productIsOnShelf is an int, so callers must compare them in
 * different ways.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;

/**
 * 拼团商品
 */
public class PtGoodsBean implements Serializable {
    private String productId;
    private String productName;
    private String productPicture;
    private String categoryName;
    /**
     * The three prices are held as text only, and no numeric form is kept.
     */
    private String singlePrice;
    private String groupPrice;
    private String experiencePrice;
    /**
     * stockCount is text here, unlike the int stockCount in PtActivityBean, so parse it before any
     * numeric check.
     */
    private String stockCount;
    private int productIsOnShelf;
    private String activityName;
    private String activityStatus;
    private String checkStatus;
    /**
     * This is the only field with a setter, so list selection can be toggled without rebuilding
     * the bean; it defaults to false.
     */
    private boolean select;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getExperiencePrice() {
        return experiencePrice;
    }

    public String getStockCount() {
        return stockCount;
    }

    public int getProductIsOnShelf() {
        return productIsOnShelf;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
