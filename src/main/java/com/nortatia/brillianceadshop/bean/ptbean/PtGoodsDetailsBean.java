/*
 * Holds one product's detail data as thirty plain fields: ids, pictures and names, String prices,
 * stock and start counts, unit ints, activity counters, and shop and mail fields. It exposes
 * getters, setters and a toString that prints every field. Unlike most of the other beans it does
 * not implement Serializable. Prices, stockCount, startCount and orderAmount arrive as Strings, so
 * callers parse them before any arithmetic. Units, counters and mail values are ints, while
 * endTime and shopId are longs.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

public class PtGoodsDetailsBean {
    private  String productId;
    private  String productPicture;
    private  String productName;
    /**
     * Stock is a String here, while SpecTypeBean.SkuMsgVosBean keeps stockCount as an int, so code
     * moving values between the two must convert.
     */
    private  String stockCount;

    private  String singlePrice;//门市价
    private  String experiencePrice;//体验价
    /**
     * All three prices are Strings stored as given. None is checked for being numeric, and
     * comparing them as Strings orders "10" before "9".
     */
    private  String groupPrice;//拼团价

    /**
     * Despite its name this is one String; this class does not split or parse it.
     */
    private  String attributeList;
    private  String startCount;

    /**
     * An int here but a String in SkuMsgVosBean; retailUnit and wholesaleUnit are not checked
     * against it.
     */
    private  int rate;//批发系数
    private  int retailUnit;//零售单位
    private  int wholesaleUnit;//批发单位

    /**
     * Defaults to 0 until set; no value is reserved here to mean no activity.
     */
    private int groupActivityId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getExperiencePrice() {
        return experiencePrice;
    }

    public void setExperiencePrice(String experiencePrice) {
        this.experiencePrice = experiencePrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }

    public String getStartCount() {
        return startCount;
    }

    public void setStartCount(String startCount) {
        this.startCount = startCount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    public int getWholesaleUnit() {
        return wholesaleUnit;
    }

    public void setWholesaleUnit(int wholesaleUnit) {
        this.wholesaleUnit = wholesaleUnit;
    }

    public int getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(int groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    /**
     * Builds the text by concatenating all thirty fields in a fixed order, with Strings wrapped in
     * single quotes and numbers left bare; a null String prints as 'null'. For productId "12",
     * rate 3 and mailFee 0 the output contains productId='12', rate=3 and mailFee=0. A field added
     * to the class without being added here is missing from the output.
     */
    @Override
    public String toString() {
        return "PtGoodsDetailsBean{" +
                "productId='" + productId + '\'' +
                ", productPicture='" + productPicture + '\'' +
                ", productName='" + productName + '\'' +
                ", stockCount='" + stockCount + '\'' +
                ", singlePrice='" + singlePrice + '\'' +
                ", experiencePrice='" + experiencePrice + '\'' +
                ", groupPrice='" + groupPrice + '\'' +
                ", attributeList='" + attributeList + '\'' +
                ", startCount='" + startCount + '\'' +
                ", rate=" + rate +
                ", retailUnit=" + retailUnit +
                ", wholesaleUnit=" + wholesaleUnit +
                ", groupActivityId=" + groupActivityId +
                ", activityType=" + activityType +
                ", fullCount=" + fullCount +
                ", currentCount=" + currentCount +
                ", endTime=" + endTime +
                ", carouselVideos='" + carouselVideos + '\'' +
                ", carouselPictures='" + carouselPictures + '\'' +
                ", detailPictures='" + detailPictures + '\'' +
                ", joinCount=" + joinCount +
                ", joinUsers='" + joinUsers + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", mailType=" + mailType +
                ", mailFee=" + mailFee +
                ", orderAmount='" + orderAmount + '\'' +
                '}';
    }

    /**
     * These fields sit below toString but are ordinary instance fields, holding their defaults (0,
     * 0L or null) before any setter runs.
     */
    private int activityType;
    private int fullCount;
    /**
     * Nothing keeps currentCount at or below fullCount, or joinCount in step with joinUsers; the
     * setters accept any int.
     */
    private int currentCount;
    /**
     * A long with no unit fixed in this class; compare it only with values of the same unit.
     */
    private long endTime;
    private String carouselVideos;
    private String carouselPictures;
    private String detailPictures;
    private int joinCount;
    /**
     * A single String, not a list; its format is not checked here.
     */
    private String joinUsers;
    private String categoryId;
    private String categoryName;
    /**
     * A long here, while UserLevelMsg keeps shopId as a String.
     */
    private long shopId;
    private String shopName;
    private String shopLogo;
    private int mailType;
    /**
     * An int, unlike the String price fields, so it cannot hold a fractional amount.
     */
    private int mailFee;

    /**
     * Kept as a String like the prices, and never derived here from a price or a count.
     */
    private String orderAmount;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getFullCount() {
        return fullCount;
    }

    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCarouselVideos() {
        return carouselVideos;
    }

    public void setCarouselVideos(String carouselVideos) {
        this.carouselVideos = carouselVideos;
    }

    public String getCarouselPictures() {
        return carouselPictures;
    }

    public void setCarouselPictures(String carouselPictures) {
        this.carouselPictures = carouselPictures;
    }

    public String getDetailPictures() {
        return detailPictures;
    }

    public void setDetailPictures(String detailPictures) {
        this.detailPictures = detailPictures;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getJoinUsers() {
        return joinUsers;
    }

    public void setJoinUsers(String joinUsers) {
        this.joinUsers = joinUsers;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public int getMailType() {
        return mailType;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    public int getMailFee() {
        return mailFee;
    }

    public void setMailFee(int mailFee) {
        this.mailFee = mailFee;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
