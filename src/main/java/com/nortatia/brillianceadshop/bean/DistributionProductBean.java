/*
 * Holds one page of distributed products: shop-level shelf and sale counts, a postage value, and a
 * list of commodity entries that each carry their own list of SKUs. All three classes are
 * Serializable data holders with plain accessors. The only logic is in the commodity entry's text
 * methods, which turn either a single price or the spread of SKU prices and discounts into display
 * text. Those methods scan skus on every call and cache nothing, so their results follow the
 * current contents of the list. Several of them need skus to be non-null, and all of them format
 * amounts through MathUtils.formatDoubleToInt.
 */
package com.nortatia.brillianceadshop.bean;

import com.nortatia.brillianceadshop.utils.MathUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分销-----商品列表
 */
public class DistributionProductBean implements Serializable {

    /**
     * onShelfCount     上架数量
     * unShelfCount     下架数量
     * onSaleCount      在售总量
     * soldOutCount     已售总量
     */

    private int onShelfCount;
    private int unShelfCount;
    /**
     * The accessors for this field are named getSingsalePostage and setSingsalePostage, which do
     * not match the field name, so search by those names when tracing where it is read or written.
     */
    private double singleSalePostage;
    private int onSaleCount;
    private int soldOutCount;
    /**
     * An independent field with its own accessors, kept apart from soldOutCount; neither value is
     * derived from the other.
     */
    private int sellOutCount;
    /**
     * Stays null until set. The getter returns this stored list itself, so changes made through it
     * change this bean.
     */
    private List<TygCommodityManageExtListBean> tygCommodityManageExtList;

    public int getOnShelfCount() {
        return onShelfCount;
    }

    public void setOnShelfCount(int onShelfCount) {
        this.onShelfCount = onShelfCount;
    }

    public int getUnShelfCount() {
        return unShelfCount;
    }

    public void setUnShelfCount(int unShelfCount) {
        this.unShelfCount = unShelfCount;
    }

    /**
     * Returns singleSalePostage even though the method name is shorter than the field name.
     */
    public double getSingsalePostage() {
        return singleSalePostage;
    }

    public void setSingsalePostage(double singsalePostage) {
        this.singleSalePostage = singsalePostage;
    }

    public int getOnSaleCount() {
        return onSaleCount;
    }

    public void setOnSaleCount(int onSaleCount) {
        this.onSaleCount = onSaleCount;
    }

    public int getSoldOutCount() {
        return soldOutCount;
    }

    public void setSoldOutCount(int soldOutCount) {
        this.soldOutCount = soldOutCount;
    }

    public int getSellOutCount() {
        return sellOutCount;
    }

    public void setSellOutCount(int sellOutCount) {
        this.sellOutCount = sellOutCount;
    }

    public List<TygCommodityManageExtListBean> getTygCommodityManageExtList() {
        return tygCommodityManageExtList;
    }

    public void setTygCommodityManageExtList(List<TygCommodityManageExtListBean> tygCommodityManageExtList) {
        this.tygCommodityManageExtList = tygCommodityManageExtList;
    }

    /**
     * One commodity entry in the list. A positive scalar price on the entry takes precedence in
     * its text methods. A zero or lower one sends them to the prices in skus instead.
     */
    public static class TygCommodityManageExtListBean implements Serializable {
        /**
         * shopCommodityBasicInformationId    分销列表id
         * commodityName：商品名字
         * singleCommodityPrice   市场价格
         * singleExperiencePrice    单品体验价
         */
        private boolean isChecked;
        private int shopCommodityBasicInformationId;
        private String commodityName;
        private String commodityPictureAdress;
        private int shopCommoditySKUId;
        private double singleExperiencePrice;
        /**
         * When positive, getWholesalePriceStr shows it directly. When zero or lower, that method
         * falls back to the range of SKU wholesale prices.
         */
        private double wholesalePrice;
        private int commonditySaleCount;
        private double singleCommodityPrice;
        private String integralStr;
        private double maxCommodityPrice;//返回最高体验价
        private double maxWholesalePrice;//返回最高批发价
        private int monthSales;//上月销量
        private int stockCount;//商品总库存=0为已售空标记已售罄
        /**
         * Per-SKU prices and discounts. getDiscountPriceStr always reads this list. The experience
         * and wholesale price texts read it when their own price is not positive. Only getPriceStr
         * and getDiscountStr check it for null.
         */
        private List<SkuBean> skus;
        private double integral;//token积分
        private int skuStockCount;
        private String goodsStatus;
        private String tbName;
        private double tbPrice;
        private String goodsStatusReason;


        private int count;//分销量

        public String getGoodsStatusReason() {
            return goodsStatusReason;
        }

        public void setGoodsStatusReason(String goodsStatusReason) {
            this.goodsStatusReason = goodsStatusReason;
        }

        public String getTbName() {
            return tbName;
        }

        public void setTbName(String tbName) {
            this.tbName = tbName;
        }

        public double getTbPrice() {
            return tbPrice;
        }

        public void setTbPrice(double tbPrice) {
            this.tbPrice = tbPrice;
        }


        /**
         * The boolean is exposed as getChecked and setChecked rather than isChecked.
         */
        public boolean getChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        public int getShopCommoditySKUId() {
            return shopCommoditySKUId;
        }

        public void setShopCommoditySKUId(int shopCommoditySKUId) {
            this.shopCommoditySKUId = shopCommoditySKUId;
        }

        public double getSingleExperiencePrice() {
            return singleExperiencePrice;
        }

        /**
         * A positive singleExperiencePrice is shown as is; a zero or negative one falls back to
         * the range over skus. In that branch skus must be non-null, since it is read without a
         * null check.
         */
        public String getSingleExperiencePriceStr() {
            if (singleExperiencePrice > 0) {
                return "¥" + MathUtils.formatDoubleToInt(singleExperiencePrice);
            } else {
                // Zero marks a bound that is not yet set, so the first SKU price seeds both min
                // and max. For example, prices 30, 50 and 40 give min 30 and max 50.
                double min = 0, max = 0;
                for (int i = 0; i < skus.size(); i++) {
                    if (min == 0 || min > skus.get(i).getSingleExperiencePrice()) {
                        min = skus.get(i).getSingleExperiencePrice();
                    }
                    if (max == 0 || max < skus.get(i).getSingleExperiencePrice()) {
                        max = skus.get(i).getSingleExperiencePrice();
                    }
                }
                // Equal bounds print one amount. An empty skus list leaves both bounds at 0, so
                // the text is ¥ followed by the formatted 0.
                if (min == max) {
                    return "¥" + MathUtils.formatDoubleToInt(max);
                } else {
                    return "¥" + MathUtils.formatDoubleToInt(min) + "-¥" + MathUtils.formatDoubleToInt(max);
                }

            }


        }

        public void setSingleExperiencePrice(double singleExperiencePrice) {
            this.singleExperiencePrice = singleExperiencePrice;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        /**
         * Follows the same rule as getSingleExperiencePriceStr, applied to wholesale prices. In
         * the fallback branch, skus must be non-null.
         */
        public String getWholesalePriceStr() {
            if (wholesalePrice > 0) {
                return "¥" + MathUtils.formatDoubleToInt(wholesalePrice);
            } else {
                double min = 0, max = 0;
                // Uses the same zero-seeded min/max scan, over each SKU's wholesale price. For
                // example, 60 and 75 give min 60 and max 75, which prints as a ¥min-¥max range.
                for (int i = 0; i < skus.size(); i++) {
                    if (min == 0 || min > skus.get(i).getWholesalePrice()) {
                        min = skus.get(i).getWholesalePrice();
                    }
                    if (max == 0 || max < skus.get(i).getWholesalePrice()) {
                        max = skus.get(i).getWholesalePrice();
                    }
                }
                // SKUs that share one wholesale price print as a single amount rather than a
                // range.
                if (min == max) {
                    return "¥" + MathUtils.formatDoubleToInt(max);
                } else {
                    return "¥" + MathUtils.formatDoubleToInt(min) + "-¥" + MathUtils.formatDoubleToInt(max);
                }

            }
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public int getCommonditySaleCount() {
            return commonditySaleCount;
        }

        public void setCommonditySaleCount(int commonditySaleCount) {
            this.commonditySaleCount = commonditySaleCount;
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

        public double getMaxWholesalePrice() {
            return maxWholesalePrice;
        }

        public void setMaxWholesalePrice(double maxWholesalePrice) {
            this.maxWholesalePrice = maxWholesalePrice;
        }

        public int getMonthSales() {
            return monthSales;
        }

        public void setMonthSales(int monthSales) {
            this.monthSales = monthSales;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public int getSkuStockCount() {
            return skuStockCount;
        }

        public void setSkuStockCount(int skuStockCount) {
            this.skuStockCount = skuStockCount;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public String getIntegralStr() {
            return integralStr;
        }

        public void setIntegralStr(String integralStr) {
            this.integralStr = integralStr;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }

        /**
         * Stores the given list reference as it is. Later changes to that list show up in every
         * text built from skus.
         */
        public void setSkus(List<SkuBean> skuBean) {
            this.skus = skuBean;
        }

        /**
         * Always builds its text from the SKU experience prices and ignores the entry's own
         * singleExperiencePrice. A null or empty list returns the fixed text ¥0 without calling
         * MathUtils.
         */
        public String getPriceStr() {
            if (skus == null || skus.size() <= 0) {
                return "¥0";
            }
            double min = 0, max = 0;
            for (int i = 0; i < skus.size(); i++) {
                if (min == 0 || min > skus.get(i).getSingleExperiencePrice()) {
                    min = skus.get(i).getSingleExperiencePrice();
                }
                if (max == 0 || max < skus.get(i).getSingleExperiencePrice()) {
                    max = skus.get(i).getSingleExperiencePrice();
                }
            }
            // A single SKU, or several SKUs sharing one price, print one amount. Otherwise the
            // text is the formatted min and max joined by -¥.
            if (min == max) {
                return "¥" + MathUtils.formatDoubleToInt(max);
            } else {
                return "¥" + MathUtils.formatDoubleToInt(min) + "-¥" + MathUtils.formatDoubleToInt(max);
            }
        }

        /**
         * Gives the range of discounted experience prices, where each is price * skuDiscount /
         * 100, so skuDiscount acts as a percentage. skus must be non-null. An empty list gives the
         * empty string.
         */
        public String getDiscountPriceStr() {
            double min = 0, max = 0;
            for (int i = 0; i < skus.size(); i++) {
                int discount = skus.get(i).getSkuDiscount();
                // discount is an int but the price is a double, so the multiply and divide run in
                // double arithmetic. For example, price 200 with discount 85 gives 170.0, and
                // price 99 with 85 gives 84.15.
                if (min == 0 || min > skus.get(i).getSingleExperiencePrice() * discount / 100) {
                    min = skus.get(i).getSingleExperiencePrice() * discount / 100;
                }
                if (max == 0 || max < skus.get(i).getSingleExperiencePrice() * discount / 100) {
                    max = skus.get(i).getSingleExperiencePrice() * discount / 100;
                }
            }
            // Both bounds stay 0 only when the list is empty or every discounted price is 0. In
            // that case the method returns empty text instead of ¥0.
            if (min == 0 && max == 0) {
                return "";
            } else if (min == max) {
                return "¥" + MathUtils.formatDoubleToInt(max);
            } else {
                return "¥" + MathUtils.formatDoubleToInt(min) + "-¥" + MathUtils.formatDoubleToInt(max);
            }

        }

        /**
         * Builds the discount text without a currency sign. A null or empty skus list gives the
         * empty string.
         */
        public String getDiscountStr() {
            if (skus == null || skus.size() <= 0) {
                return "";
            }
            int min = 0, max = 0;
            for (int i = 0; i < skus.size(); i++) {
                // Zero seeds both bounds, as in the price methods. For example, discounts 90, 80
                // and 85 give min 80 and max 90.
                if (min == 0 || min > skus.get(i).getSkuDiscount()) {
                    min = skus.get(i).getSkuDiscount();
                }
                if (max == 0 || max < skus.get(i).getSkuDiscount()) {
                    max = skus.get(i).getSkuDiscount();
                }
            }
            // One shared value is shown only when it is strictly between 0 and 100. For example,
            // 85 gives "85", while 100 or 0 give empty text. Differing values always give
            // "min-max", such as "80-90", with no range check.
            if (min == max) {
                if (max < 100 && max > 0) {
                    return String.valueOf(max);
                } else {
                    return "";
                }
            } else {
                return min + "-" + max;
            }
        }


        /**
         * One SKU of a commodity entry. The enclosing entry's text methods read its
         * singleExperiencePrice, wholesalePrice and skuDiscount.
         */
        public static class SkuBean implements Serializable{

            private int shopCommoditySkuId;
            private String commoditySkuName;
            private double singleCommodityPrice;
            private double singleExperiencePrice;
            private double wholesalePrice;
            private double singleSupplyPrice;
            private double giveScore;
            /**
             * A whole-number percentage. getDiscountPriceStr multiplies the experience price by it
             * and divides by 100. getDiscountStr shows a lone value only when it lies strictly
             * between 0 and 100.
             */
            private int skuDiscount;
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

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

            public int getSkuDiscount() {
                return skuDiscount;
            }

            public void setSkuDiscount(int skuDiscount) {
                this.skuDiscount = skuDiscount;
            }

            public double getGiveScore() {
                return giveScore;
            }

            public void setGiveScore(double giveScore) {
                this.giveScore = giveScore;
            }
        }
    }
}
