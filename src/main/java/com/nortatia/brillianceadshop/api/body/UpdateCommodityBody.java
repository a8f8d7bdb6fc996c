/*
 * Request body for editing a goods item. It holds the item id, its name and tbName, category, unit
 * and wholesale unit, rate, minimum volume and auto-on-shelf flag, plus lists of show images,
 * detail images, videos and SKU entries. Each nested bean pairs its content with its own id. Every
 * member is a plain getter and setter with no validation, and lists are kept as given, null
 * included.
 */
package com.nortatia.brillianceadshop.api.body;

import java.util.List;

/**
 * 修改商品：与 AddCommodityBody 相同，另带商品ID，图片和规格带各自的ID（新增的图片、规格为默认ID）
 */
public class UpdateCommodityBody {

    /**
     * commodityId is a long, while the image, video and SKU ids in the nested beans are ints, so
     * each id keeps its own width when sent.
     */
    private long commodityId;
    private String commodityName;
    private String tbName;
    private long categoryId;
    /**
     * unit, wholesaleUnit, rate, minVolume and autoOnShelf are bare ints. Their codes and ranges
     * come from the caller and are not checked here.
     */
    private int unit;
    private int wholesaleUnit;
    private int rate;
    private int minVolume;
    private int autoOnShelf;
    /**
     * The three media lists use separate bean types with identical fields, so an entry from one
     * list cannot be added to another without copying its two fields across.
     */
    private List<ShowImagesBean> showImages;
    private List<DetailImagesBean> detailImages;
    private List<VideosBean> videos;
    private List<SkuFormsBean> skuForms;

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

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

    public int getAutoOnShelf() {
        return autoOnShelf;
    }

    public void setAutoOnShelf(int autoOnShelf) {
        this.autoOnShelf = autoOnShelf;
    }

    public List<ShowImagesBean> getShowImages() {
        return showImages;
    }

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
     * A show image entry: an address plus its id. An unset imageId is zero.
     */
    public static class ShowImagesBean {

        private String imageUrl;
        private int imageId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }
    }

    /**
     * A detail image entry with the same address and id pair as a show image, but a distinct type.
     */
    public static class DetailImagesBean {

        private String imageUrl;
        private int imageId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }
    }

    /**
     * Video entries reuse the field names imageUrl and imageId, so a video's address goes in
     * imageUrl and its id in imageId.
     */
    public static class VideosBean {

        private String imageUrl;
        private int imageId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }
    }

    /**
     * One SKU: its id, name, picture address, stock, discount and four prices. An unset skuId is
     * zero.
     */
    public static class SkuFormsBean {

        private int skuId;
        private String skuName;
        private String image;
        /**
         * stock is an int with no lower bound enforced here, so a negative value passes through
         * unchanged.
         */
        private int stock;
        /**
         * skuDiscount is an int while all the prices are doubles, so a fractional discount cannot
         * be stored in this field.
         */
        private int skuDiscount;
        /**
         * The four prices are doubles kept exactly as the caller set them. This bean does not
         * round them or compare them with one another.
         */
        private double tbPrice;
        private double wholesalePrice;
        private double experiencePrice;
        private double price;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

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
