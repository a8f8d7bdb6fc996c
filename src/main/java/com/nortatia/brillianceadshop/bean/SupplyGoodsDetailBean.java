/*
 * Holds one supply commodity's detail: product fields, min/max price pairs with separate range
 * strings, shop facts, total stock, and three nested lists for show pictures, detail pictures and
 * SKUs. Apart from two computed getters, every accessor just reads or replaces a field.
 * getMailTypeStr turns the numeric mail type and orderAmount into a label, and
 * SkuDetailtVosBean.getCashCouponStr derives a per-SKU amount from its experience price and
 * discount. The nested classes are static and Serializable with their own serialVersionUID values,
 * so a whole detail graph can be serialized together.
 */
package com.nortatia.brillianceadshop.bean;

import com.nortatia.brillianceadshop.utils.MathUtils;

import java.io.Serializable;
import java.util.List;

public class SupplyGoodsDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Separate from shopCommodityBasicInformationId; the two are set independently and nothing
     * here keeps them equal.
     */
    private int goodsId;

    private int shopCommodityBasicInformationId;
    private String commodityName;
    private String commodityPictureAdress;
    private String shopLogo;
    private int retailUnit;//零售
    private int retailMinVount;
    private int retailRate;
    /**
     * A double compared with exact equality in getMailTypeStr, so only values that are exactly
     * 1.0, 2.0 or 3.0 produce a label.
     */
    private double mailType;//邮费类型1包邮，2到付，3满X包邮
    /**
     * Read only when mailType is 3.0, where getMailTypeStr formats it through
     * MathUtils.formatDoubleToInt.
     */
    private double orderAmount;//满多少包邮
    private double singleExperiencePrice;
    /**
     * A double, unlike giveCount, which is an int; neither is checked against the other.
     */
    private double giveScore;//赠送多少积分
    private int giveCount;
    /**
     * A String here, with no parsing or allowed-value check.
     */
    private String activityType;
    private int wholesaleUnit;//供应批发
    private String wholesaleUnitName;

    /**
     * The min/max price doubles and the range strings below are independent fields: setting a min
     * or max never rebuilds any range string, so whoever fills the bean must keep the two in step.
     */
    private double minExperiencePrice;//体验价
    private double maxExperiencePrice;
    private String experiencePriceRange;
    private double minWholesalePrice;//供应价最小批发价
    private double maxWholesalePrice;//供应价最大批发价
    private String wholesalePriceRange;
    private double minCommodityPrice;
    private double maxCommodityPrice;
    private String supplyPriceRange;

    /**
     * Stored as a raw long; the bean does no date conversion, so any formatting is done by the
     * reader.
     */
    private long shopCreateTime;//店铺创建时间
    private int shopGoodsNum;//店铺商品数量
    private String shopAddress;
    private String tbName;
    private int shopId;
    private String shopName;
    private long shopPhone;

    /**
     * Not computed from skuDetailtVos; the total is whatever was set, even if it differs from the
     * sum of the SKU stock counts.
     */
    private int stockCount;//总库存
    /**
     * All three lists are null until set, so code that iterates them must check for null. Their
     * elements are Serializable nested classes, and serializing the bean also needs the List
     * implementation itself to be Serializable.
     */
    private List<ProductShowPicturesBean> productShowPictures;//商品展示图
    private List<ProductDetailPicturesBean> productDetailPictures;//商品详情图
    private List<SkuDetailtVosBean> skuDetailtVos;//商品sku

    /**
     * Ints, not booleans: the bean stores whatever code is set and interprets none of them.
     */
    private int isOnShelf;//是否上架
    private int autoOnShelf;//是否排期上架

    /**
     * commoditySaleCount and commonditySaleCount are distinct fields, each with its own getter and
     * setter, and setting one leaves the other unchanged.
     */
    private int commoditySaleCount;
    private int commonditySaleCount;
    private int commodityCategoriesId;
    private String commodityCategoriesName;
    private int unitCode;
    private String unitName;
    private int commonditySaleMonth;//月销
    /**
     * Kept apart from stockCount; neither is derived from the other.
     */
    private int totalCount;
    private int source;




    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getCommodityPictureAdress() {
        return commodityPictureAdress;
    }

    public void setCommodityPictureAdress(String commodityPictureAdress) {
        this.commodityPictureAdress = commodityPictureAdress;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getWholesalePriceRange() {
        return wholesalePriceRange;
    }

    public void setWholesalePriceRange(String wholesalePriceRange) {
        this.wholesalePriceRange = wholesalePriceRange;
    }

    public int getShopCommodityBasicInformationId() {
        return shopCommodityBasicInformationId;
    }

    public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
        this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    public int getRetailMinVount() {
        return retailMinVount;
    }

    public void setRetailMinVount(int retailMinVount) {
        this.retailMinVount = retailMinVount;
    }

    public int getRetailRate() {
        return retailRate;
    }

    public void setRetailRate(int retailRate) {
        this.retailRate = retailRate;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTbName() {
        return tbName;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public long getShopCreateTime() {
        return shopCreateTime;
    }

    public void setShopCreateTime(long shopCreateTime) {
        this.shopCreateTime = shopCreateTime;
    }

    public String getExperiencePriceRange() {
        return experiencePriceRange;
    }

    public void setExperiencePriceRange(String experiencePriceRange) {
        this.experiencePriceRange = experiencePriceRange;
    }

    public String getSupplyPriceRange() {
        return supplyPriceRange;
    }

    public void setSupplyPriceRange(String supplyPriceRange) {
        this.supplyPriceRange = supplyPriceRange;
    }

    public int getShopGoodsNum() {
        return shopGoodsNum;
    }

    public void setShopGoodsNum(int shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }

    public double getMinExperiencePrice() {
        return minExperiencePrice;
    }

    public void setMinExperiencePrice(double minExperiencePrice) {
        this.minExperiencePrice = minExperiencePrice;
    }

    public double getMaxExperiencePrice() {
        return maxExperiencePrice;
    }

    public void setMaxExperiencePrice(double maxExperiencePrice) {
        this.maxExperiencePrice = maxExperiencePrice;
    }

    public double getMinWholesalePrice() {
        return minWholesalePrice;
    }

    public void setMinWholesalePrice(double minWholesalePrice) {
        this.minWholesalePrice = minWholesalePrice;
    }

    public double getMaxWholesalePrice() {
        return maxWholesalePrice;
    }

    public void setMaxWholesalePrice(double maxWholesalePrice) {
        this.maxWholesalePrice = maxWholesalePrice;
    }

    public double getMinCommodityPrice() {
        return minCommodityPrice;
    }

    public void setMinCommodityPrice(double minCommodityPrice) {
        this.minCommodityPrice = minCommodityPrice;
    }

    public double getMaxCommodityPrice() {
        return maxCommodityPrice;
    }

    public void setMaxCommodityPrice(double maxCommodityPrice) {
        this.maxCommodityPrice = maxCommodityPrice;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<ProductShowPicturesBean> getProductShowPictures() {
        return productShowPictures;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this bean's pictures.
     */
    public void setProductShowPictures(List<ProductShowPicturesBean> productShowPictures) {
        this.productShowPictures = productShowPictures;
    }

    public List<ProductDetailPicturesBean> getProductDetailPictures() {
        return productDetailPictures;
    }

    public void setProductDetailPictures(List<ProductDetailPicturesBean> productDetailPictures) {
        this.productDetailPictures = productDetailPictures;
    }

    public double getSingleExperiencePrice() {
        return singleExperiencePrice;
    }

    public void setSingleExperiencePrice(double singleExperiencePrice) {
        this.singleExperiencePrice = singleExperiencePrice;
    }

    public int getIsOnShelf() {
        return isOnShelf;
    }

    public void setIsOnShelf(int isOnShelf) {
        this.isOnShelf = isOnShelf;
    }

    public int getAutoOnShelf() {
        return autoOnShelf;
    }

    public void setAutoOnShelf(int autoOnShelf) {
        this.autoOnShelf = autoOnShelf;
    }

    public List<SkuDetailtVosBean> getSkuDetailtVos() {
        return skuDetailtVos;
    }

    public void setSkuDetailtVos(List<SkuDetailtVosBean> skuDetailtVos) {
        this.skuDetailtVos = skuDetailtVos;
    }

    public int getCommoditySaleCount() {
        return commoditySaleCount;
    }

    public void setCommoditySaleCount(int commoditySaleCount) {
        this.commoditySaleCount = commoditySaleCount;
    }

    public int getCommonditySaleCount() {
        return commonditySaleCount;
    }

    /**
     * The parameter is named commoditySaleCount, but it is written to the commonditySaleCount
     * field, and the commoditySaleCount field stays untouched.
     */
    public void setCommonditySaleCount(int commoditySaleCount) {
        this.commonditySaleCount = commoditySaleCount;
    }

    public int getCommodityCategoriesId() {
        return commodityCategoriesId;
    }

    public void setCommodityCategoriesId(int commodityCategoriesId) {
        this.commodityCategoriesId = commodityCategoriesId;
    }

    public String getCommodityCategoriesName() {
        return commodityCategoriesName;
    }

    public void setCommodityCategoriesName(String commodityCategoriesName) {
        this.commodityCategoriesName = commodityCategoriesName;
    }

    public int getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(int unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getCommonditySaleMonth() {
        return commonditySaleMonth;
    }

    public void setCommonditySaleMonth(int commonditySaleMonth) {
        this.commonditySaleMonth = commonditySaleMonth;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getWholesaleUnit() {
        return wholesaleUnit;
    }

    public void setWholesaleUnit(int wholesaleUnit) {
        this.wholesaleUnit = wholesaleUnit;
    }

    public String getWholesaleUnitName() {
        return wholesaleUnitName;
    }

    public void setWholesaleUnitName(String wholesaleUnitName) {
        this.wholesaleUnitName = wholesaleUnitName;
    }

    /**
     * Returns the raw code; getMailTypeStr below gives its text form.
     */
    public double getMailType() {
        return mailType;
    }

    /**
     * Builds the label by checking mailType against 1.0, 2.0 and 3.0 in that order. Any other
     * value, including the default 0.0 of a bean whose mailType was never set, falls through and
     * returns the empty string. For example, mailType 3.0 yields the first literal, then the text
     * MathUtils.formatDoubleToInt returns for orderAmount, then the second literal.
     */
    public String getMailTypeStr(){
        // Empty default, so unknown codes give a blank label rather than null.
        String mailTypeStr = "";
        if (mailType == 1.0){
            mailTypeStr = "包邮";
        } else if (mailType == 2.0){
            mailTypeStr = "到付";
        } else if (mailType == 3.0){
            // orderAmount is consulted only on this branch; for the other codes its value has no
            // effect on the label.
            mailTypeStr = "满"+ MathUtils.formatDoubleToInt(orderAmount)+"包邮";
        }

        return mailTypeStr;
    }

    /**
     * Changing mailType changes what getMailTypeStr returns on its next call, since nothing is
     * cached.
     */
    public void setMailType(double mailType) {
        this.mailType = mailType;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getGiveScore() {
        return giveScore;
    }

    public void setGiveScore(double giveScore) {
        this.giveScore = giveScore;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(int giveCount) {
        this.giveCount = giveCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * One SKU row inside skuDetailtVos: id, name, several prices, sales, stock, picture and a
     * discount rate, with plain accessors plus getCashCouponStr.
     */
    public static class SkuDetailtVosBean implements Serializable{
        /**
         * Each nested class carries its own version id; changing it makes previously serialized
         * instances of that class unreadable.
         */
        private static final long serialVersionUID = 3L;
        private int shopCommoditySkuId;
        private String commoditySkuName;

        private double singleCommodityPrice;
        private double singleExperiencePrice;
        private double singleSupplyPrice;
        /**
         * Name used as it stands; stored as a double next to the other SKU prices with no relation
         * enforced.
         */
        private double tbPrice;
        private double wholesalePrice;//批发价

        private int commonditySaleCount;
        private String specificationPictureAdress;
        private int stockCount;
        private int commonditySkuSaleMonth;//月销
        /**
         * An int, so getCashCouponStr subtracts it from 95 in integer arithmetic before the double
         * multiply.
         */
        private int skuDiscount;//折扣率

        public int getShopCommoditySkuId() {
            return shopCommoditySkuId;
        }

        public void setShopCommoditySkuId(int shopCommoditySkuId) {
            this.shopCommoditySkuId = shopCommoditySkuId;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public void setCommoditySkuName(String commoditySkuName) {
            this.commoditySkuName = commoditySkuName;
        }

        public double getSingleCommodityPrice() {
            return singleCommodityPrice;
        }

        public void setSingleCommodityPrice(double singleCommodityPrice) {
            this.singleCommodityPrice = singleCommodityPrice;
        }

        public double getSingleExperiencePrice() {
            return singleExperiencePrice;
        }

        public void setSingleExperiencePrice(double singleExperiencePrice) {
            this.singleExperiencePrice = singleExperiencePrice;
        }

        public double getTbPrice() {
            return tbPrice;
        }

        public void setTbPrice(double tbPrice) {
            this.tbPrice = tbPrice;
        }

        public double getSingleSupplyPrice() {
            return singleSupplyPrice;
        }

        public void setSingleSupplyPrice(double singleSupplyPrice) {
            this.singleSupplyPrice = singleSupplyPrice;
        }

        public int getCommonditySaleCount() {
            return commonditySaleCount;
        }

        public void setCommonditySaleCount(int commonditySaleCount) {
            this.commonditySaleCount = commonditySaleCount;
        }

        public String getSpecificationPictureAdress() {
            return specificationPictureAdress;
        }

        public void setSpecificationPictureAdress(String specificationPictureAdress) {
            this.specificationPictureAdress = specificationPictureAdress;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public int getCommonditySkuSaleMonth() {
            return commonditySkuSaleMonth;
        }

        public void setCommonditySkuSaleMonth(int commonditySkuSaleMonth) {
            this.commonditySkuSaleMonth = commonditySkuSaleMonth;
        }

        public int getSkuDiscount() {
            return skuDiscount;
        }

        public void setSkuDiscount(int skuDiscount) {
            this.skuDiscount = skuDiscount;
        }


        /**
         * Despite the Str suffix, it returns a double. singleExperiencePrice times (95 -
         * skuDiscount) is computed as a double before dividing by 100, so no integer truncation
         * occurs: price 200.0 with skuDiscount 80 gives 200.0 * 15 / 100 = 30.0. A skuDiscount of
         * 95 gives 0.0, and one above 95 gives a negative value; for example, 100 gives price * -5
         * / 100.
         */
        public double getCashCouponStr() {
            // 体验价 * (95 - 折扣率) / 100
            return singleExperiencePrice * (95 - skuDiscount) / 100;
        }
    }

    /**
     * Identical in shape to ProductShowPicturesBean but a separate type, so the two lists cannot
     * be swapped without copying.
     */
    public static class ProductDetailPicturesBean implements Serializable{
        private static final long serialVersionUID = 2L;
        private String commodityPictureAdress;
        /**
         * The bean does not sort by this value and the list keeps the order it was given, so a
         * caller that needs ordering must sort on commodityPictureOrder.
         */
        private int commodityPictureOrder;
        /**
         * Back-reference to the owning commodity id, set independently of the outer bean's
         * shopCommodityBasicInformationId.
         */
        private int shopCommodityBasicInformationId;

        public int getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        public int getCommodityPictureOrder() {
            return commodityPictureOrder;
        }

        public void setCommodityPictureOrder(int commodityPictureOrder) {
            this.commodityPictureOrder = commodityPictureOrder;
        }
    }

    /**
     * Holds one picture for productShowPictures, with the same fields and plain accessors as
     * ProductDetailPicturesBean.
     */
    public static class ProductShowPicturesBean implements Serializable{
        private static final long serialVersionUID = 2L;

        private String commodityPictureAdress;
        /**
         * As with detail pictures, ordering by this value is left to the reader.
         */
        private int commodityPictureOrder;
        private int shopCommodityBasicInformationId;

        public int getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        public int getCommodityPictureOrder() {
            return commodityPictureOrder;
        }

        public void setCommodityPictureOrder(int commodityPictureOrder) {
            this.commodityPictureOrder = commodityPictureOrder;
        }
    }


}
