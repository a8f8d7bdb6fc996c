/*
 * Summarizes an order before confirmation: user, goods count and kinds, goods total, postage, gift
 * score, and a per-supplier-shop breakdown in SupplyShopOrderFormsBean. All members are plain
 * accessors. The top-level totals are set on their own rather than summed from the shop list, so
 * they stay consistent only if the caller that fills the bean keeps them in line.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmBean implements Serializable {
    /**
     * The stream id is fixed at 1L; the nested shop class declares its own.
     */
    private  static final long serialVersionUID = 1L;

    //用户ID
    private int userId;
    //总商品数
    private int totalGoodsNum;
    //商品种类
    private int totalGoodsTypeNum;
    //总商品金额
    private double totalGoodsAmount;
    //总邮费
    private double totalMailFee;
    //赠送德信鸭币
    private double giveScore;
    //分店订单
    private List<SupplyShopOrderFormsBean> supplyShopOrderForms;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public int getTotalGoodsTypeNum() {
        return totalGoodsTypeNum;
    }

    public void setTotalGoodsTypeNum(int totalGoodsTypeNum) {
        this.totalGoodsTypeNum = totalGoodsTypeNum;
    }

    public double getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public void setTotalGoodsAmount(double totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public double getTotalMailFee() {
        return totalMailFee;
    }

    public void setTotalMailFee(double totalMailFee) {
        this.totalMailFee = totalMailFee;
    }

    public double getGiveScore() {
        return giveScore;
    }

    public void setGiveScore(double giveScore) {
        this.giveScore = giveScore;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean's contents.
     */
    public List<SupplyShopOrderFormsBean> getSupplyShopOrderForms() {
        return supplyShopOrderForms;
    }

    public void setSupplyShopOrderForms(List<SupplyShopOrderFormsBean> supplyShopOrderForms) {
        this.supplyShopOrderForms = supplyShopOrderForms;
    }

    /**
     * One supplier shop's share of the order: its contact, postage, goods kinds, count and amount.
     */
    public static class SupplyShopOrderFormsBean implements Serializable{
        private static final long serialVersionUID = 1L;

        //供货店家ID
        private int shopId;
        //供货店家联系方式
        private long shopPhone;
        //供货店家邮费
        private double mailFee;
        //供货店家商品种类
        private int goodsTypeNum;
        //供货店家商品总数
        private int goodsNum;
        //供货店家商品总额
        private double goodsAmount;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * Held as a long, so any leading zero, plus sign or separator in the number cannot be
         * kept.
         */
        public long getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(long shopPhone) {
            this.shopPhone = shopPhone;
        }

        /**
         * Per-shop postage as a double; summing these need not exactly equal totalMailFee because
         * of floating-point rounding.
         */
        public double getMailFee() {
            return mailFee;
        }

        public void setMailFee(double mailFee) {
            this.mailFee = mailFee;
        }

        public int getGoodsTypeNum() {
            return goodsTypeNum;
        }

        public void setGoodsTypeNum(int goodsTypeNum) {
            this.goodsTypeNum = goodsTypeNum;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }
    }
}
