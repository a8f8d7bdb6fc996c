/*
 * Serializable model of one product specification with several prices, stock, spec name, picture
 * and link, plus discount and source fields. Only getCashCoupon computes anything: it derives a
 * coupon amount from experiencePrice and skuDiscount and stores it in cashCoupon, so that field
 * holds the last value computed.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 商品的规格bean
 */

public class CommoditySpecBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * retailPrice : 50.00
     * experiencePrice : 50.00
     * stockCount : 123
     * specName : 颜色:白色,尺码：M码
     * specPictureAddress : http://xiaomi
     * urlPath: http://sksl;
     */
    private int skuId;
    /**
     * Prices are doubles kept as given; the sample shows retailPrice and experiencePrice both at
     * 50.00.
     */
    private double retailPrice;
    private double experiencePrice;
    private double materialPrice;
    private double tbPrice;
    /**
     * stockCount is a bare int with no check against zero or negative values.
     */
    private int stockCount;
    private String specName;
    private String specPictureAddress;
    private String urlPath;
    //折扣率
    private int skuDiscount;
    //代表后登陆的账号还没有获取普惠权限
    private boolean isNew;
    //代表本地商品数据
    private int source;

    /**
     * cashCoupon has no setter; only getCashCoupon writes it, and it stays 0 until that method
     * runs on a spec whose guard passes.
     */
    private double cashCoupon;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getExperiencePrice() {
        return experiencePrice;
    }

    public void setExperiencePrice(double experiencePrice) {
        this.experiencePrice = experiencePrice;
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

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecPictureAddress() {
        return specPictureAddress;
    }

    public void setSpecPictureAddress(String specPictureAddress) {
        this.specPictureAddress = specPictureAddress;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public int getSkuDiscount() {
        return skuDiscount;
    }

    public void setSkuDiscount(int skuDiscount) {
        this.skuDiscount = skuDiscount;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public double getCashCoupon() {
        // A discount or price of zero or below returns 0 without touching cashCoupon, so the field
        // keeps whatever it held before.
        if (skuDiscount <= 0 || experiencePrice <= 0) {
            return 0;
        }
        // The coupon is experiencePrice times (95 minus skuDiscount) over 100: with
        // experiencePrice 50 and skuDiscount 80 this gives 50 × 15 / 100 = 7.5.
        double price = experiencePrice * (double) (95 - skuDiscount) / 100;
        cashCoupon = price;
        return cashCoupon;
    }

    /**
     * Leaves out skuId, materialPrice, tbPrice, skuDiscount, isNew, source and cashCoupon, so two
     * specs can print the same while differing in those.
     */
    @Override
    public String toString() {
        return "CommoditySpecBean{" +
                "retailPrice=" + retailPrice +
                ", experiencePrice=" + experiencePrice +
                ", stockCount=" + stockCount +
                ", specName='" + specName + '\'' +
                ", specPictureAddress='" + specPictureAddress + '\'' +
                ", urlPath='" + urlPath + '\'' +
                '}';
    }
}
