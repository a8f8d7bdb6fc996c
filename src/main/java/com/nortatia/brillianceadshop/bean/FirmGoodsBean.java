/*
 * Carries one shop goods record through plain get and set pairs: list, supply, wholesale and
 * experience prices, reward amounts, SKU and stock counts, shipping settings, shop details and
 * media lists. No method reads or changes any field but its own, so nothing is derived, validated
 * or kept consistent here. Whatever a setter gets, including negative numbers or null, comes back
 * unchanged from the getter. Primitive fields read as 0 until set, while String and Long fields
 * read as null, so an unset double price cannot be told apart from a real zero. Several quantities
 * exist twice in different types, each with its own accessors.
 */
package com.nortatia.brillianceadshop.bean;

public class FirmGoodsBean {
    /**
     * Held as raw text; no date parsing or format check happens in this class.
     */
    private String shopCreateTime;//商铺创建的时间
    private double rewards0;//奖励的为0的
    private double wholesalePrice;//Double 批发价
    private double singleSupplyPrice;//Double 供应价
    private double singleExperiencePrice;//Double 体验价
    private double singleCommodityPrice;//Double 挂牌价
    /**
     * These six min and max fields are independent doubles. Nothing ties them to the single prices
     * above or keeps a minimum at or below its maximum, so each must be set on its own.
     */
    private double minWholesalePrice;//最小批发价 (该条数据不存在)
    private double maxWholesalePrice;//最大批发价(该条数据不存在)
    private double minExperiencePrice;//最小的体验价(该条数据不存在)
    private double maxExperiencePrice;//最大的体验价(该条数据不存在)
    private double maxCommodityPrice;//最大的挂牌价(该条数据不存在)
    private double minCommodityPrice;//最小的挂牌价(该条数据不存在)
    /**
     * Not the same field as commonditySaleCount further down, which is an int; the two names
     * differ by one letter, and setting one leaves the other untouched.
     */
    private String commoditySaleCount;//已售的数量(新的数据)
    private int shopGoodsNum;//商铺商品数量
    /**
     * An int, so it reads as 0 when unset, unlike the Long shopCommodityBasicInformationId, which
     * reads as null.
     */
    private int shopCommoditySKUId;//sku的Id
    private String monthSales;//月销售量(新接口)
    private String goodsName;//所有接口中商品的名字(新的名字统一)
    private String goodsId;//所有接口中商品的id(新的名字统一 )
    /**
     * SKU prices arrive as one String; any splitting or conversion to numbers is done by whoever
     * reads it.
     */
    private String specPrice;//所有接口中sku的传价格(新接口)
    private double discountTicket;//赠送对冲券(新的接口）
    private double consumeTicket;//赠送消费券(新接口)
    private String orderAmount;//(订单实际总金额)
    /**
     * The whole SKU collection is kept as one unparsed String; this class never looks inside it.
     */
    private String skus;//新的商品的所有内容集合
    private double minSecPrice;//最小实际价格
    private String minSingleExperiencePrice;//(最少优惠劵金额)
    private int skuNum;//商品样式个数
    private String activityType;//平台营销活动
    private String giveScore;//活动赠送积分或福袋
    private String giveCount;//活动赠送次数
    private String giveTotal;//活动赠送旺铺样式总数
    /**
     * payRewards and rewards are Strings, while the three reward fields after them are ints. A
     * double amount must be cast before those setters, which drops the fraction, so 2.9 becomes 2.
     */
    private String payRewards;//消费后赠送(新的接口)
    private String rewards;//支付后赠送积分(新的接口)
    private int electronicRewards;//支付后赠送福分(新的接口)
    private int tdxpRewards;//支付后赠送温漂(新的接口)
    private int cashPayRewards;//支付后赠送现金(新的接口)
    private int skuStockCount;//样式的库存
    /**
     * Kept as a String code, whereas FreightEvent.setMailType takes an int for the same codes.
     * Copying it across needs Integer.parseInt, which throws NumberFormatException for null or
     * non-numeric text.
     */
    private String mailType;//1，包邮；2 到付；3 满多少包邮；4 重量计价；5 固定邮费
    /**
     * An int, while FreightEvent stores its postage amount as a double.
     */
    private int postage;
    /**
     * Text, so any of the listed values must be parsed before a numeric comparison; as Strings,
     * "-1" and "-1.0" are not equal.
     */
    private String packageNum;//该商品包邮件数 -1 则不限制包邮；0.0，不包邮
    private int goodsType;//数据里没有，表示不填
    private int source;//返回的时候为空，填的时候是1.0
    private String shopName;//店铺的名字
    /**
     * Boxed Long, null until set; auto-unboxing that null into a long throws NullPointerException.
     */
    private Long shopCommodityBasicInformationId;//商品ID
    private String commodityName;//商品名称
    private String commodityPictureAdress;//0.0，图片地址
    /**
     * The code list in the trailing comment is not enforced; any int is stored as given.
     */
    private int retailUnit; // 0, 粮店销售单位 1公斤  2 件 3盒 4条 5包 6提 7套 8手  9捆 10组 11只  12瓶 13束 14听 15杯  16箱 17桶  18袋
    /**
     * A primitive long, so it reads as 0 when no phone was set.
     */
    private long shopPhone;// 0.0，店铺管理员的手机
    /**
     * These three lists are single delimited Strings; nothing here splits them, so readers must
     * accept either separator.
     */
    private String productShowPictures; // 0.0，商品展示的图片，以|或者，分割
    private String productDetailPictures; // 0.0，商品详情的图片，以|或者，分割
    private String videos; // 0.0，商品详情的视频，以|或者，分割
    private int shopId; // 0.0，商铺ID
    private String shopLogo; // 0.0，商铺Logo
    /**
     * A String, while the related shopGoodsNum above is an int; they are separate fields with no
     * link.
     */
    private String shopCommodityCount; // 0.0，商铺商品数量
    private String shopAddress; // 0.0，商铺地址
    private int stockCount; // 0.0，商品的库存
    /**
     * A separate value from the String commoditySaleCount above, with its own getter and setter.
     */
    private int commonditySaleCount;//月销售量

    /**
     * Returns the stored reference as is, so callers get null until
     * setShopCommodityBasicInformationId has run.
     */
    public Long getShopCommodityBasicInformationId() {
        return shopCommodityBasicInformationId;
    }

    public void setShopCommodityBasicInformationId(Long shopCommodityBasicInformationId) {
        this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityPictureAdress() {
        return commodityPictureAdress;
    }

    public void setCommodityPictureAdress(String commodityPictureAdress) {
        this.commodityPictureAdress = commodityPictureAdress;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    /**
     * retailMinVount and retailRate are declared below these accessors. Java field order does not
     * matter to methods, and both fields read 0 until set.
     */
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

    private int retailMinVount; // 最小打包数量
    private int retailRate; // 零售指数

    public int getShopCommoditySKUId() {
        return shopCommoditySKUId;
    }

    public void setShopCommoditySKUId(int shopCommoditySKUId) {
        this.shopCommoditySKUId = shopCommoditySKUId;
    }

    public double getSingleCommodityPrice() {
        return singleCommodityPrice;
    }

    public void setSingleCommodityPrice(double singleCommodityPrice) {
        this.singleCommodityPrice = singleCommodityPrice;
    }

    public double getMaxCommodityPrice() {
        return maxCommodityPrice;
    }

    public void setMaxCommodityPrice(double maxCommodityPrice) {
        this.maxCommodityPrice = maxCommodityPrice;
    }

    public double getMinCommodityPrice() {
        return minCommodityPrice;
    }

    public void setMinCommodityPrice(double minCommodityPrice) {
        this.minCommodityPrice = minCommodityPrice;
    }

    public double getSingleExperiencePrice() {
        return singleExperiencePrice;
    }

    public void setSingleExperiencePrice(double singleExperiencePrice) {
        this.singleExperiencePrice = singleExperiencePrice;
    }

    public double getSingleSupplyPrice() {
        return singleSupplyPrice;
    }

    public void setSingleSupplyPrice(double singleSupplyPrice) {
        this.singleSupplyPrice = singleSupplyPrice;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    /**
     * Reads the String field; the int field whose name differs by one letter is read by
     * getCommonditySaleCount.
     */
    public String getCommoditySaleCount() {
        return commoditySaleCount;
    }

    public void setCommoditySaleCount(String commoditySaleCount) {
        this.commoditySaleCount = commoditySaleCount;
    }

    /**
     * Reads the int field commonditySaleCount, not the String one returned by
     * getCommoditySaleCount.
     */
    public int getCommonditySaleCount() {
        return commonditySaleCount;
    }

    public void setCommonditySaleCount(int commonditySaleCount) {
        this.commonditySaleCount = commonditySaleCount;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public String getProductShowPictures() {
        return productShowPictures;
    }

    public void setProductShowPictures(String productShowPictures) {
        this.productShowPictures = productShowPictures;
    }

    public String getProductDetailPictures() {
        return productDetailPictures;
    }

    public void setProductDetailPictures(String productDetailPictures) {
        this.productDetailPictures = productDetailPictures;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    /**
     * Returns 0 when no phone has been set.
     */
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

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopCommodityCount() {
        return shopCommodityCount;
    }

    public void setShopCommodityCount(String shopCommodityCount) {
        this.shopCommodityCount = shopCommodityCount;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public String getShopCreateTime() {
        return shopCreateTime;
    }

    public void setShopCreateTime(String shopCreateTime) {
        this.shopCreateTime = shopCreateTime;
    }

    public int getShopGoodsNum() {
        return shopGoodsNum;
    }

    public void setShopGoodsNum(int shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }

    /**
     * Getter for one of the standalone min and max prices; no value is computed from the single
     * prices.
     */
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

    /**
     * goodsType and source are ints that read 0 until a setter runs.
     */
    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getPayRewards() {
        return payRewards;
    }

    public void setPayRewards(String payRewards) {
        this.payRewards = payRewards;
    }

    public double getConsumeTicket() {
        return consumeTicket;
    }

    public void setConsumeTicket(double consumeTicket) {
        this.consumeTicket = consumeTicket;
    }

    public double getDiscountTicket() {
        return discountTicket;
    }

    public void setDiscountTicket(double discountTicket) {
        this.discountTicket = discountTicket;
    }

    /**
     * rewards0 is a double with no link to the String rewards field.
     */
    public double getRewards0() {
        return rewards0;
    }

    public void setRewards0(double rewards0) {
        this.rewards0 = rewards0;
    }

    public int getCashPayRewards() {
        return cashPayRewards;
    }

    public void setCashPayRewards(int cashPayRewards) {
        this.cashPayRewards = cashPayRewards;
    }

    public int getSkuStockCount() {
        return skuStockCount;
    }

    public void setSkuStockCount(int skuStockCount) {
        this.skuStockCount = skuStockCount;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getGiveScore() {
        return giveScore;
    }

    public void setGiveScore(String giveScore) {
        this.giveScore = giveScore;
    }

    public String getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(String giveCount) {
        this.giveCount = giveCount;
    }

    public String getGiveTotal() {
        return giveTotal;
    }

    public void setGiveTotal(String giveTotal) {
        this.giveTotal = giveTotal;
    }

    /**
     * Returns the code as text, or null if it was never set.
     */
    public String getMailType() {
        return mailType;
    }

    public void setMailType(String mailType) {
        this.mailType = mailType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getMinSecPrice() {
        return minSecPrice;
    }

    public void setMinSecPrice(double minSecPrice) {
        this.minSecPrice = minSecPrice;
    }

    public String getMinSingleExperiencePrice() {
        return minSingleExperiencePrice;
    }

    public void setMinSingleExperiencePrice(String minSingleExperiencePrice) {
        this.minSingleExperiencePrice = minSingleExperiencePrice;
    }

    public int getTdxpRewards() {
        return tdxpRewards;
    }

    public void setTdxpRewards(int tdxpRewards) {
        this.tdxpRewards = tdxpRewards;
    }

    public int getElectronicRewards() {
        return electronicRewards;
    }

    public void setElectronicRewards(int electronicRewards) {
        this.electronicRewards = electronicRewards;
    }

    /**
     * Returns the raw SKU text exactly as stored.
     */
    public String getSkus() {
        return skus;
    }

    public void setSkus(String skus) {
        this.skus = skus;
    }
}
