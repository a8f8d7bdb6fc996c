/*
 * Mutable data holder for one account's profile, referral, identity-check and status values,
 * reached through plain getter and setter pairs that each touch only their own field. Apart from
 * the Long partnerPhone, every numeric field is a primitive, so an unset number reads as 0 and an
 * unset string reads as null. An unset number cannot be told apart from one set to 0. Nothing here
 * computes derived values or checks input.
 */
package com.nortatia.brillianceadshop.model;

public class ShopModel {

    /**
     * userId is a long, while parentUserId and auditorId are int, so assigning a long id to them
     * needs a cast that wraps large values; for example, 2147483648L becomes -2147483648.
     */
    private long userId;
    private int userorshop;
    //推荐人
    private int parentUserId;
    //登陆密码
    private String userPwd;
    //用户别名
    private String nickName;
    //头像
    private String logo;
    //性别
    private int gender;
    private String userQrcode;
    private long registerTime;
    private String paypwd;
    private int authentication;
    private long authenticateTime;
    private long createTime;
    private int cutOff;
    private int userLevel;
    private int userRoot;
    private String idZ;
    private String idF;
    private String idNo;
    private long checkPassTime;
    private int checkStatus;
    private int auditorId;
    /**
     * phone is a primitive long and starts at 0, unlike partnerPhone, which is a Long and starts
     * null. A numeric phone keeps no leading zeros.
     */
    private long phone;
    private String realName;
    private int referrerIdentity;
    /**
     * sumConsumTicket is a binary double, so sums can drift; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. ShopListModel holds its amount fields as BigDecimal instead.
     */
    private double sumConsumTicket;
    private int enoughFansV0;//0不足1足够
    private Long partnerPhone;

    /**
     * This getter can return null, so unboxing its result into a long without a null check throws
     * a NullPointerException.
     */
    public Long getPartnerPhone() {
        return partnerPhone;
    }

    public void setPartnerPhone(Long partnerPhone) {
        this.partnerPhone = partnerPhone;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Any int is accepted here, and the class enforces no fixed set of codes.
     */
    public int getUserorshop() {
        return userorshop;
    }

    public void setUserorshop(int userorshop) {
        this.userorshop = userorshop;
    }

    public int getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUserQrcode() {
        return userQrcode;
    }

    public void setUserQrcode(String userQrcode) {
        this.userQrcode = userQrcode;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public long getAuthenticateTime() {
        return authenticateTime;
    }

    public void setAuthenticateTime(long authenticateTime) {
        this.authenticateTime = authenticateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCutOff() {
        return cutOff;
    }

    public void setCutOff(int cutOff) {
        this.cutOff = cutOff;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserRoot() {
        return userRoot;
    }

    public void setUserRoot(int userRoot) {
        this.userRoot = userRoot;
    }

    /**
     * idZ, idF and idNo are independent Strings, and the class does not check that they agree or
     * are filled together.
     */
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

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public long getCheckPassTime() {
        return checkPassTime;
    }

    public void setCheckPassTime(long checkPassTime) {
        this.checkPassTime = checkPassTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(int auditorId) {
        this.auditorId = auditorId;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public int getReferrerIdentity() {
        return referrerIdentity;
    }

    public void setReferrerIdentity(int referrerIdentity) {
        this.referrerIdentity = referrerIdentity;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getSumConsumTicket() {
        return sumConsumTicket;
    }

    public void setSumConsumTicket(double sumConsumTicket) {
        this.sumConsumTicket = sumConsumTicket;
    }

    /**
     * This returns 0 both when the field was set to 0 and when it was never set, because the field
     * is a primitive int.
     */
    public int getEnoughFansV0() {
        return enoughFansV0;
    }

    public void setEnoughFansV0(int enoughFansV0) {
        this.enoughFansV0 = enoughFansV0;
    }
}
