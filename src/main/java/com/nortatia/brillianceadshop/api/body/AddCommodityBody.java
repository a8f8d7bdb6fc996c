/*
 * Holds the fields of a commodity to be added, with its image, video and SKU lists as nested bean
 * types. Every member is a plain getter and setter pair with no checks, so whatever a caller sets
 * is kept as is. Unset numeric fields stay 0 and unset lists stay null, so a caller must fill each
 * list it needs sent.
 */
package com.nortatia.brillianceadshop.api.body;

import java.util.List;

/**
 * Unlike the other body classes here, this one has four list fields, each of its own nested type.
 */
public class AddCommodityBody {


    /**
     * commodityName : 123
     * tbName : sfsf
     * categoryId : 56
     * unit : 1
     * wholesaleUnit : 1
     * rate : 8
     * minVolume : 2
     * shopId : 5
     * autoOnShelf : 3
     * goodsType : 5
     */

    private String commodityName;
    private String tbName;
    /**
     * categoryId and shopId are long, while the other numeric fields are int.
     */
    private long categoryId;
    private int unit;
    private int wholesaleUnit;
    /**
     * rate is an int and cannot hold a fraction.
     */
    private int rate;
    private int minVolume;
    private long shopId;
    private int autoOnShelf;
    private int goodsType;
    /**
     * Each of the four lists keeps the reference passed to its setter, not a copy.
     */
    private List<ShowImagesBean> showImages;
    private List<DetailImagesBean> detailImages;
    private List<VideosBean> videos;
    private List<SkuFormsBean> skuForms;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getTbName() {
        return tbName;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getWholesaleUnit() {
        return wholesaleUnit;
    }

    public void setWholesaleUnit(int wholesaleUnit) {
        this.wholesaleUnit = wholesaleUnit;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getMinVolume() {
        return minVolume;
    }

    public void setMinVolume(int minVolume) {
        this.minVolume = minVolume;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getAutoOnShelf() {
        return autoOnShelf;
    }

    public void setAutoOnShelf(int autoOnShelf) {
        this.autoOnShelf = autoOnShelf;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the list held in the field, or null if setShowImages was never called.
     */
    public List<ShowImagesBean> getShowImages() {
        return showImages;
    }

    /**
     * Stores the given list without copying, so later changes made by the caller show up in this
     * body.
     */
    public void setShowImages(List<ShowImagesBean> showImages) {
        this.showImages = showImages;
    }

    public List<DetailImagesBean> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<DetailImagesBean> detailImages) {
        this.detailImages = detailImages;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public List<SkuFormsBean> getSkuForms() {
        return skuForms;
    }

    public void setSkuForms(List<SkuFormsBean> skuForms) {
        this.skuForms = skuForms;
    }

    /**
     * Wraps one image URL so that each list entry is an object with an imageUrl property.
     */
    public static class ShowImagesBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Same shape as ShowImagesBean but a separate type, so an entry of one list cannot be added to
     * the other.
     */
    public static class DetailImagesBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Its only field is also named imageUrl, so a video entry carries its address under that name.
     */
    public static class VideosBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One SKU of the commodity; prices are double while stock and skuDiscount are int.
     */
    public static class SkuFormsBean {
        /**
         * skuName : sdf
         * stock : 2
         * skuDiscount : 3
         * materialPrice : 5.0
         * tbPrice : 4.0
         * wholesalePrice : 3.0
         * experiencePrice : 9.0
         * price : 20.0
         */

        private String skuName;
        /**
         * image is a single String per SKU, separate from the commodity-level image lists.
         */
        private String image;
        private int stock;
        /**
         * skuDiscount is an int, as in SkuDiscountBody.SkuDisFormsData, so no fraction can be
         * stored.
         */
        private int skuDiscount;
        /**
         * All five price fields are double, so values such as 0.1 are stored as binary
         * approximations.
         */
        private double materialPrice;
        private double tbPrice;
        private double wholesalePrice;
        private double experiencePrice;
        private double price;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSkuDiscount() {
            return skuDiscount;
        }

        public void setSkuDiscount(int skuDiscount) {
            this.skuDiscount = skuDiscount;
        }

        public double getMaterialPrice() {
            return materialPrice;
        }

        public void setMaterialPrice(double materialPrice) {
            this.materialPrice = materialPrice;
        }

        public double getTbPrice() {
            return tbPrice;
        }

        public void setTbPrice(double tbPrice) {
            this.tbPrice = tbPrice;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public double getExperiencePrice() {
            return experiencePrice;
        }

        public void setExperiencePrice(double experiencePrice) {
            this.experiencePrice = experiencePrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
