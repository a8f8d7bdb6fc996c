/*
 * Holds a shop entry with its logo, id, name, rating, sales total and a list of featured goods,
 * each goods item held in the nested HatchGoodsBean. Both classes only store and return values;
 * nothing parses, totals or checks them. Almost every goods value is a String, prices and counts
 * included, so numbers must be parsed by the caller; the Long product id is the only exception.
 * Neither class implements Serializable, so neither can be passed where java.io.Serializable is
 * required.
 */
package com.nortatia.brillianceadshop.bean;

import java.util.List;

public class HatchBean {
    private String shopLogo;	// 商铺的Logo
    /**
     * A String here, whereas FirmGoodsBean keeps shopId as an int.
     */
    private String shopId;	// 商铺的Id
    private String shopName ;	// 商铺的名称
    /**
     * An int that reads 0 until set; no range is enforced.
     */
    private int	shopStart ;	 //	商铺评级
    /**
     * Kept as text, so no numeric formatting or rounding happens here.
     */
    private String shopSellerTotal;//店铺销售总额
    public String getShopSellerTotal() {
        return shopSellerTotal;
    }
    public void setShopSellerTotal(String shopSellerTotal) {
        this.shopSellerTotal = shopSellerTotal;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopStart() {
        return shopStart;
    }

    public void setShopStart(int shopStart) {
        this.shopStart = shopStart;
    }

    /**
     * Returns the stored list reference itself, or null until setHatchGoods runs. Changes a caller
     * makes to that list are seen by every later caller of this getter.
     */
    public List<HatchGoodsBean> getHatchGoods() {
        return hatchGoods;
    }

    public void setHatchGoods(List<HatchGoodsBean> hatchGoods) {
        this.hatchGoods = hatchGoods;
    }

    /**
     * Declared below its accessors; field order does not matter to them.
     */
    private List<HatchGoodsBean> hatchGoods;//	对象集合	孵化室里的精品商品
    /**
     * Static, so it can be created on its own without an enclosing HatchBean instance.
     */
    public static class HatchGoodsBean{
        private String source;
        private String commodityName;//店铺商品名字
        /**
         * Phone kept as a String here, while FirmGoodsBean uses a long; as text it keeps any
         * leading zero.
         */
        private String shopPhone	;	//商品所属商铺的电话
        private String shopId;//	商品的所有商铺
        private String shopName ;	// 商品的所有商铺名称
        /**
         * The only non-String value in this class: a boxed Long, null until set, and unboxing it
         * while null throws NullPointerException.
         */
        private Long shopCommodityBasicInformationId	;	//商品的ID
        private String commodityPictureAdress;	//商品的图片地址
        /**
         * Price as text; Double.parseDouble on it throws NullPointerException when it is unset and
         * NumberFormatException for non-numeric text.
         */
        private String singleCommodityPrice	;	//商铺商品的单个商品价格
        private String consumeTicket	;	//消费券售价
        private String activityType	;	//平台营销活动`1，  1，购买赠送积分；2，购买赠送福袋 3`
        private String discountTicket;//源	String	对冲券售价
        private String tdxpRewards	;	//温漂收入
        /**
         * The unit code is a String, so "1" and "01" are different values unless parsed; the list
         * in the comment below is not enforced.
         */
        private String retailUnit;
//零售单位 0 其他销售单位
// 1公斤  13束
// 2件  14听
// 3盒(筒)  15杯
// 4条  16箱
// 5包  17桶
// 6提  18袋
// 7套
// 8手
// 9捆
// 10组
// 11只  43个
// 12瓶
        private String rewards0;//源	String	红包

        /**
         * Same name as the int commonditySaleCount in FirmGoodsBean, but held here as a String.
         */
        private String commonditySaleCount;	//已售数量
        private String electronicRewards;	//福分收入
        /**
         * Text, like the other reward fields of this class, whereas FirmGoodsBean stores
         * cashPayRewards as an int.
         */
        private String cashPayRewards;//源	String	兑比券售价		消费赠送现金券
        private String wholesalePrice;//源	String	批发价
        private String singleSupplyPrice;	//供货价
        /**
         * Stored as text; the listed types are not checked.
         */
        private String goodsType	;	//商品类型 1, 普通商品 2, 扶贫商品 3, 众筹商品
        private String singleExperiencePrice;	//商品单个商品的体验价
        private String stockCount;	//库存
        /**
         * SKU id as a String here, but an int in FirmGoodsBean.
         */
        private String shopCommoditySKUId;	//商品SKUId
        private String skuStockCount;	//商品SKU库存
        private String skuNum	;	//商品SKU数量(样式数量)
        private String shopGoodsNum ;	// 商品的所有商铺商品数

        public String getConsumeTicket() {
            return consumeTicket;
        }

        public void setConsumeTicket(String consumeTicket) {
            this.consumeTicket = consumeTicket;
        }

        public String getDiscountTicket() {
            return discountTicket;
        }

        public void setDiscountTicket(String discountTicket) {
            this.discountTicket = discountTicket;
        }

        public String getTdxpRewards() {
            return tdxpRewards;
        }

        public void setTdxpRewards(String tdxpRewards) {
            this.tdxpRewards = tdxpRewards;
        }

        public String getCashPayRewards() {
            return cashPayRewards;
        }

        public void setCashPayRewards(String cashPayRewards) {
            this.cashPayRewards = cashPayRewards;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        /**
         * Returns null until the id has been set.
         */
        public Long getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(Long shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        /**
         * Returns the price text unparsed; the field note above covers parse failures.
         */
        public String getSingleCommodityPrice() {
            return singleCommodityPrice;
        }

        public void setSingleCommodityPrice(String singleCommodityPrice) {
            this.singleCommodityPrice = singleCommodityPrice;
        }

        public String getCommonditySaleCount() {
            return commonditySaleCount;
        }

        public void setCommonditySaleCount(String commonditySaleCount) {
            this.commonditySaleCount = commonditySaleCount;
        }
        public String getElectronicRewards() {
            return electronicRewards;
        }

        public void setElectronicRewards(String electronicRewards) {
            this.electronicRewards = electronicRewards;
        }

        public String getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(String wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public String getRetailUnit() {
            return retailUnit;
        }

        public void setRetailUnit(String retailUnit) {
            this.retailUnit = retailUnit;
        }

        public String getRewards0() {
            return rewards0;
        }

        public void setRewards0(String rewards0) {
            this.rewards0 = rewards0;
        }


        public String getSingleSupplyPrice() {
            return singleSupplyPrice;
        }

        public void setSingleSupplyPrice(String singleSupplyPrice) {
            this.singleSupplyPrice = singleSupplyPrice;
        }

        /**
         * Returns the type code as text.
         */
        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getSingleExperiencePrice() {
            return singleExperiencePrice;
        }

        public void setSingleExperiencePrice(String singleExperiencePrice) {
            this.singleExperiencePrice = singleExperiencePrice;
        }

        public String getStockCount() {
            return stockCount;
        }

        public void setStockCount(String stockCount) {
            this.stockCount = stockCount;
        }

        public String getShopCommoditySKUId() {
            return shopCommoditySKUId;
        }

        public void setShopCommoditySKUId(String shopCommoditySKUId) {
            this.shopCommoditySKUId = shopCommoditySKUId;
        }

        public String getSkuStockCount() {
            return skuStockCount;
        }

        public void setSkuStockCount(String skuStockCount) {
            this.skuStockCount = skuStockCount;
        }

        public String getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(String skuNum) {
            this.skuNum = skuNum;
        }

        /**
         * Returns the shop goods count as text; FirmGoodsBean holds a field of the same name as an
         * int.
         */
        public String getShopGoodsNum() {
            return shopGoodsNum;
        }

        public void setShopGoodsNum(String shopGoodsNum) {
            this.shopGoodsNum = shopGoodsNum;
        }
    }
}
