/*
 * Request body for publishing or editing a group-buy goods item. It holds the name, category,
 * retail unit, start quantity, rate, auto-on-shelf flag and shop id, plus lists of carousel
 * picture and video addresses, detail picture addresses and SKU entries. Media are plain address
 * strings, not beans with ids as in UpdateCommodityBody. Every member is a bare property with no
 * checks, and lists are stored as passed, null included.
 */
package com.nortatia.brillianceadshop.api.body.ptbody;

import java.util.List;

/**
 * 发布/编辑拼团商品；productId 为空时是新建
 */
public class PtSubmitGoodsBody {

    /**
     * productId is a String, while categoryId is an int and shopId a long, so each id keeps its
     * own type when the body is sent.
     */
    private String productId;
    private String productName;
    private int categoryId;
    /**
     * retailUnit, rate and autoOnShelf are bare int codes; this class does not define or check
     * their values.
     */
    private int retailUnit;
    /**
     * startCount is an int with no lower bound enforced here, so zero or a negative value is sent
     * as given.
     */
    private int startCount;//起批数量
    private int rate;
    private int autoOnShelf;
    private long shopId;
    /**
     * The media lists keep their addresses in the order the caller added them, since a List
     * preserves insertion order. An empty list and a null list are both passed on as they are.
     */
    private List<String> carouselPictures;
    private List<String> carouselVideos;
    private List<String> detailPictures;
    private List<SkuListBean> skuList;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getAutoOnShelf() {
        return autoOnShelf;
    }

    public void setAutoOnShelf(int autoOnShelf) {
        this.autoOnShelf = autoOnShelf;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public List<String> getCarouselPictures() {
        return carouselPictures;
    }

    public void setCarouselPictures(List<String> carouselPictures) {
        this.carouselPictures = carouselPictures;
    }

    public List<String> getCarouselVideos() {
        return carouselVideos;
    }

    public void setCarouselVideos(List<String> carouselVideos) {
        this.carouselVideos = carouselVideos;
    }

    public List<String> getDetailPictures() {
        return detailPictures;
    }

    public void setDetailPictures(List<String> detailPictures) {
        this.detailPictures = detailPictures;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * One group-buy SKU: an attribute name and value, single and experience prices, a stock count
     * and a picture address, plus groupSkuId. Because groupSkuId is a String, it is null rather
     * than zero when unset.
     */
    public static class SkuListBean {

        private String groupSkuId;//编辑时为已有规格的ID
        private String attributeName;
        private String attributeValue;
        /**
         * Both prices are doubles kept exactly as set. This bean does not round them or check that
         * one is below the other.
         */
        private double singlePrice;
        private double experiencePrice;
        /**
         * stockCount is an int with no lower bound enforced here.
         */
        private int stockCount;
        /**
         * skuPicture holds one picture address as plain text, separate from the carousel and
         * detail picture lists of the goods.
         */
        private String skuPicture;

        public String getGroupSkuId() {
            return groupSkuId;
        }

        public void setGroupSkuId(String groupSkuId) {
            this.groupSkuId = groupSkuId;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public double getExperiencePrice() {
            return experiencePrice;
        }

        public void setExperiencePrice(double experiencePrice) {
            this.experiencePrice = experiencePrice;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public String getSkuPicture() {
            return skuPicture;
        }

        public void setSkuPicture(String skuPicture) {
            this.skuPicture = skuPicture;
        }
    }
}
