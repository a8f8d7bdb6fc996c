/*
 * Serializable state of the current shop and its user. Most values have getters only, while those
 * the app edits locally, such as counters, sound, opening times and labels, also have setters.
 * Boxed Long and Double fields keep null apart from zero; getSingleSalePostage folds its null to
 * 0, but getEndTime does not. The two isUnActive methods combine shopActive, vipIsEnd and
 * userLevel into access checks.
 */
package com.nortatia.brillianceadshop.model.user;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 当前店铺和用户的信息（首页、我的、店铺管理等读取 MyApplication.userInfoModels）。
 */
public class UserInfoModel implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from rejecting stored copies after
     * compatible changes such as added fields. Changing the number makes copies written under the
     * old one fail to load.
     */
    private static final long serialVersionUID = 1L;

    /** 实名（代理首页写入） */
    public String realName;
    /** 身份证号（代理首页写入） */
    public String idNo;

    /**
     * shopId and shopNo are primitive longs with getters only, so an absent value reads as 0.
     * newShopNo is a string that also has a setter.
     */
    private long shopId;
    /** 店铺编号 */
    private long shopNo;
    /** 新的店铺编号 */
    private String newShopNo;
    private String shopName;
    private String shopLogo;
    /** 店铺电话 */
    private long shopPhone;
    /** 用户手机号 */
    private long phone;
    /** 省市区 */
    private String addressDetail1;
    /** 详细地址 */
    private String addressDetail2;
    /** "0" / "1"：实体店类型 */
    private String physicalType;
    private int shopLevel;
    /** 用户等级，0 = v0 */
    private int userLevel;
    /** 实名认证状态 */
    private int authentication;
    /** 绑定的银行卡数 */
    private int userBankCount;
    /** 0 = 未开通，1 = 已开通 */
    private int shopActive;
    /** 1 = 已到期 */
    private int vipIsEnd;
    /** 到期时间（毫秒），未开通时为 null */
    private Long endTime;
    /** 余额 */
    private double payment;
    /** 消费券 */
    private double consumerTicket;
    /** 积分 */
    private double exchangeLimit;
    /** 今日收入 */
    private double dayIncome;
    /** 折扣（百分比） */
    private int discount;
    private int fansCount;
    /** 推店数 */
    private int referShop;
    /** 待发货 */
    private int shopSendCount;
    /** 已发货 */
    private int shopReceiveCount;
    /** 1 = 开启语音播报 */
    private int sound;
    /** 播报时段 HH:mm-HH:mm */
    private String soundPushHour;
    /** 播报的星期 */
    private String soundPushWeek;
    /** 营业时间 */
    private String openingHour;
    /** 营业日 */
    private String openingWeek;
    /** 店铺特色 */
    private String shopFeature;
    /** 店铺公告 */
    private String shopNotice;
    /** 店铺标签 */
    private ArrayList<PhysicalLabels> physicalLabels;
    /** 评分 */
    private float grade;
    /** 评价数 */
    private int commentCount;
    /** 1 = 开启买单用消费券 */
    private int openInBuyTicketPay;
    /** 买单可用消费券的比例 */
    private double qrpayInBuyTicket;
    /** 运费方式 */
    private int mailType;
    /** 满额包邮的金额 */
    private Double enoughMoney;
    /** 运费 */
    private Double singleSalePostage;

    public long getShopId() {
        return shopId;
    }

    public long getShopNo() {
        return shopNo;
    }

    public String getNewShopNo() {
        return newShopNo;
    }

    public void setNewShopNo(String newShopNo) {
        this.newShopNo = newShopNo;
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

    /**
     * Phone numbers are stored as longs, so a leading zero or a plus sign cannot be kept, and an
     * absent number reads 0.
     */
    public long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }

    public String getPhysicalType() {
        return physicalType;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getUserBankCount() {
        return userBankCount;
    }

    public void setUserBankCount(int userBankCount) {
        this.userBankCount = userBankCount;
    }

    public int getShopActive() {
        return shopActive;
    }

    public void setShopActive(int shopActive) {
        this.shopActive = shopActive;
    }

    public int getVipIsEnd() {
        return vipIsEnd;
    }

    public void setVipIsEnd(int vipIsEnd) {
        this.vipIsEnd = vipIsEnd;
    }

    /**
     * Returns the boxed Long unchanged, so assigning it straight to a long throws
     * NullPointerException when it is null.
     */
    public Long getEndTime() {
        return endTime;
    }

    /**
     * Money values are doubles, so arithmetic on them carries binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before displaying or comparing them.
     */
    public double getPayment() {
        return payment;
    }

    public double getConsumerTicket() {
        return consumerTicket;
    }

    public double getExchangeLimit() {
        return exchangeLimit;
    }

    public double getDayIncome() {
        return dayIncome;
    }

    /**
     * These setters let the counters and totals be overwritten in place; nothing in this class
     * recomputes or checks them.
     */
    public void setDayIncome(double dayIncome) {
        this.dayIncome = dayIncome;
    }

    /**
     * Getter only, so a missing discount reads 0, not 100.
     */
    public int getDiscount() {
        return discount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getReferShop() {
        return referShop;
    }

    public void setReferShop(int referShop) {
        this.referShop = referShop;
    }

    public int getShopSendCount() {
        return shopSendCount;
    }

    public void setShopSendCount(int shopSendCount) {
        this.shopSendCount = shopSendCount;
    }

    public int getShopReceiveCount() {
        return shopReceiveCount;
    }

    public void setShopReceiveCount(int shopReceiveCount) {
        this.shopReceiveCount = shopReceiveCount;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public String getSoundPushHour() {
        return soundPushHour;
    }

    /**
     * Stored as given; nothing here checks the HH:mm-HH:mm shape noted on the field.
     */
    public void setSoundPushHour(String soundPushHour) {
        this.soundPushHour = soundPushHour;
    }

    public String getSoundPushWeek() {
        return soundPushWeek;
    }

    public void setSoundPushWeek(String soundPushWeek) {
        this.soundPushWeek = soundPushWeek;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public String getOpeningWeek() {
        return openingWeek;
    }

    public void setOpeningWeek(String openingWeek) {
        this.openingWeek = openingWeek;
    }

    public String getShopFeature() {
        return shopFeature;
    }

    public void setShopFeature(String shopFeature) {
        this.shopFeature = shopFeature;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    /**
     * Returns the stored list object itself, so adding or removing labels through it changes this
     * model. The setter likewise keeps the caller's list.
     */
    public ArrayList<PhysicalLabels> getPhysicalLabels() {
        return physicalLabels;
    }

    public void setPhysicalLabels(ArrayList<PhysicalLabels> physicalLabels) {
        this.physicalLabels = physicalLabels;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getOpenInBuyTicketPay() {
        return openInBuyTicketPay;
    }

    /**
     * Plain double, so an absent ratio reads 0.0 rather than null.
     */
    public double getQrpayInBuyTicket() {
        return qrpayInBuyTicket;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    /**
     * Accepts null, which keeps the free-shipping threshold unset, as distinct from 0.
     */
    public void setEnoughMoney(Double enoughMoney) {
        this.enoughMoney = enoughMoney;
    }

    public void setSingleSalePostage(Double singleSalePostage) {
        this.singleSalePostage = singleSalePostage;
    }

    /** 运费，未设置时为 0 */
    public double getSingleSalePostage() {
        // Unboxes only after the null check: a null postage gives 0.0, and a stored 6.5 gives 6.5.
        return singleSalePostage == null ? 0 : singleSalePostage;
    }

    /** 修改消费券买单的开关（即 openInBuyTicketPay） */
    public void setOpenRedemptionPay(int openRedemptionPay) {
        // Any int is stored; nothing limits it to 0 or 1.
        this.openInBuyTicketPay = openRedemptionPay;
    }

    /**
     * Takes a primitive that is autoboxed into the Long field, so this setter can never put
     * endTime back to null.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 店铺未开通或已到期
     */
    public boolean isUnActive() {
        // Example: shopActive 1 with vipIsEnd 0 gives false; shopActive 0 gives true whatever
        // vipIsEnd holds; shopActive 1 with vipIsEnd 1 gives true.
        return shopActive == 0 || vipIsEnd == 1;
    }

    /**
     * @param checkLevel 为 true 时，用户等级达到 v1 也算有权限（分享、发红包）
     */
    public boolean isUnActive(boolean checkLevel) {
        // Trace: an active shop gives false regardless of the flag. An inactive shop with
        // checkLevel false gives true. Inactive with checkLevel true gives true at userLevel 0 and
        // false at userLevel 1 or higher.
        return isUnActive() && (!checkLevel || userLevel < 1);
    }

    /**
     * 店铺标签
     */
    public static class PhysicalLabels implements Serializable {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}
