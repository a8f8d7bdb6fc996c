/*
 * Carries the paging, sorting and filter values for a supply goods search. Accessors are plain, so
 * unset int fields stay 0 and unset String filters stay null.
 */
package com.nortatia.brillianceadshop.api.body;

public class SelectSupplyGoodsBody {

    /**
     * pageSize and pageNum accept any int, including 0 or negative values.
     */
    private int pageSize;
    private int pageNum;
    //排序类型 1综合排序 2最低价排序 3最高价排序
    private int sortType;
    private String likeValue;
    //上架状态 0等待上架1上架中2下架中
    private String activityType;
    /**
     * goodsType is a String holding the code, so it is set as "0" or "1" rather than as a number.
     */
    private String goodsType; //0活动 1普通商品
    /**
     * tagId is kept as a String and stays null when no tag filter is set.
     */
    private String tagId;
    //分类ID，0 为全部
    private String categoryIds;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getLikeValue() {
        return likeValue;
    }

    public void setLikeValue(String likeValue) {
        this.likeValue = likeValue;
    }


    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }
}
