/*
 * Plain data holder for one notice: a title, two content strings, an image link, several int flags
 * and timestamps, each with a getter and setter that do no checks. Nothing here reads one field to
 * compute another, so callers must set every field they later read.
 */
package com.nortatia.brillianceadshop.model;

public class AnnoModel {
    /**
     * 公告id
     */
    private Integer noticeId;
    /**
     * 公告标题
     */
    private String noticeTitle;
    /**
     * 公告内容
     */
    private String noticeContent;
    /**
     * Kept apart from noticeContent, and neither setter touches the other field, so both must be
     * filled if both are read.
     */
    private String noticeContentTxt;
    /**
     * 优先级
     */
    private int level;
    /**
     * 买家卖家
     */
    private int buyerSeller;
    /**
     * 是否弹窗
     */
    private int noticePopUp;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 创建人Id
     */
    private int createPeopleId;
    /**
     * 修改时间
     */
    private long updateTime;
    /**
     * 是否切片
     */
    private int cutOf;
    /**
     * 切片时间
     */
    private Long cutOfTime;
    /**
     * Stored exactly as given; no check is made on the URL string.
     */
    private String imageUrl;

    /**
     * Boxed Integer, so this returns null until it is set; assigning it to an int unboxes it and
     * then throws NullPointerException.
     */
    public Integer getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeContentTxt() {
        return noticeContentTxt;
    }

    public void setNoticeContentTxt(String noticeContentTxt) {
        this.noticeContentTxt = noticeContentTxt;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBuyerSeller() {
        return buyerSeller;
    }

    public void setBuyerSeller(int buyerSeller) {
        this.buyerSeller = buyerSeller;
    }

    public int getNoticePopUp() {
        return noticePopUp;
    }

    public void setNoticePopUp(int noticePopUp) {
        this.noticePopUp = noticePopUp;
    }

    /**
     * Primitive long, so an unset value reads as 0, not null, unlike the boxed cutOfTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreatePeopleId() {
        return createPeopleId;
    }

    public void setCreatePeopleId(int createPeopleId) {
        this.createPeopleId = createPeopleId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCutOf() {
        return cutOf;
    }

    public void setCutOf(int cutOf) {
        this.cutOf = cutOf;
    }

    /**
     * Boxed Long that may be null; callers who unbox it into a long must check for null first or
     * get a NullPointerException.
     */
    public Long getCutOfTime() {
        return cutOfTime;
    }

    public void setCutOfTime(Long cutOfTime) {
        this.cutOfTime = cutOfTime;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
