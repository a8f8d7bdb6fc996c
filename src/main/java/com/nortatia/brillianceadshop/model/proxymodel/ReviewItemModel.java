/*
 * Serializable data holder for one review record: shop details, applicant identity strings,
 * timestamps, review status codes and a list of labels. Each field has a plain getter and setter
 * with no validation or conversion. Primitive fields that were never set read as 0, and object
 * fields that were never set read as null.
 */
package com.nortatia.brillianceadshop.model.proxymodel;

import java.io.Serializable;
import java.util.List;

/**
 * 审核数据
 */
public class ReviewItemModel implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class structure;
     * adding, removing or retyping fields changes it and can make earlier serialized instances
     * unreadable.
     */
    private int regionId;
    private String realName;
    private String shopName;
    private int shopCategoriesId;
    private String commodityCategoriesName;
    private String addressDetail1;
    private String addressDetail2;
    private String shopLogo;
    private String businessLicense;
    private String shopPicture;
    /**
     * createTime and checkTime are stored as plain long values; no unit or conversion is applied
     * here.
     */
    private long createTime;
    /**
     * checkStatus and checkPersonType are plain int codes; the setters check no range.
     */
    private int checkStatus;
    private int checkPersonType;
    /**
     * idNo, idZ and idF are plain strings that get no format check.
     */
    private String idNo;
    private String idZ;
    private String idF;
    private String phone;
    private String agencyName;
    private long shopId;
    /**
     * Stored as a raw double; the setter accepts any value, including negatives.
     */
    private double shopDiscount;

    /**
     * These accessors sit above the field they use; in Java, where a field is declared in the
     * class body does not change how its accessors work.
     */
    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    private long checkTime;

    private String checkDetail;
    /**
     * Each element must also be Serializable for the whole model to serialize, which
     * TygPhysicalLabelsBean satisfies.
     */
    private List<TygPhysicalLabelsBean> tygPhysicalLabels;

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getShopDiscount() {
        return shopDiscount;
    }

    public void setShopDiscount(double shopDiscount) {
        this.shopDiscount = shopDiscount;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopCategoriesId() {
        return shopCategoriesId;
    }

    public void setShopCategoriesId(int shopCategoriesId) {
        this.shopCategoriesId = shopCategoriesId;
    }

    public String getCommodityCategoriesName() {
        return commodityCategoriesName;
    }

    public void setCommodityCategoriesName(String commodityCategoriesName) {
        this.commodityCategoriesName = commodityCategoriesName;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public void setAddressDetail1(String addressDetail1) {
        this.addressDetail1 = addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }

    public void setAddressDetail2(String addressDetail2) {
        this.addressDetail2 = addressDetail2;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCheckPersonType() {
        return checkPersonType;
    }

    public void setCheckPersonType(int checkPersonType) {
        this.checkPersonType = checkPersonType;
    }

    public String getCheckDetail() {
        return checkDetail;
    }

    public void setCheckDetail(String checkDetail) {
        this.checkDetail = checkDetail;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdZ() {
        return idZ;
    }

    public void setIdZ(String idZ) {
        this.idZ = idZ;
    }

    public String getIdF() {
        return idF;
    }

    public void setIdF(String idF) {
        this.idF = idF;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this model.
     */
    public List<TygPhysicalLabelsBean> getTygPhysicalLabels() {
        return tygPhysicalLabels;
    }

    /**
     * Stores the given reference without copying it; null is accepted.
     */
    public void setTygPhysicalLabels(List<TygPhysicalLabelsBean> tygPhysicalLabels) {
        this.tygPhysicalLabels = tygPhysicalLabels;
    }

    /**
     * Static nested class, so unlike an inner class it holds no reference to a ReviewItemModel and
     * serializes with just its two fields.
     */
    public static class TygPhysicalLabelsBean implements Serializable{
        private int physicalLabelId;
        private String labelName;

        public int getPhysicalLabelId() {
            return physicalLabelId;
        }

        public void setPhysicalLabelId(int physicalLabelId) {
            this.physicalLabelId = physicalLabelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
