/*
 * Holds one user registration record as plain serializable fields with getters and setters,
 * covering passwords, identity fields, referral ids, levels, times and spending totals. No method
 * checks or derives anything, so each value comes back exactly as last set; unset numbers read as
 * 0 and unset strings as null.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

public class RegisterModel implements Serializable {
    /**
     * Fixed at 1, so the serialized version id stays the same when fields change, and a stream
     * written before a field was added still deserializes with that field left at its default.
     */
    private static final long serialVersionUID = 1L;
    private int userId;
    private int userOrShop;
    private int parentUserId;
    /**
     * userPwd and paypwd are plain Strings that are serialized with the rest of the object and
     * returned unchanged by their getters.
     */
    private String userPwd;
    private String nickName;
    private String logo;
    private int gender;
    private long registerTime;
    private String paypwd;
    private int authentication;
    private long createTime;
    private int cutOff;
    private int userLevel;
    private int userRoot;
    /**
     * idZ, idF and idNo are Strings the code does not parse or check; because idNo is a String,
     * any leading zeros or letters it holds are kept.
     */
    private String idZ;
    private String idF;
    private String idNo;
    private int auditorId;
    /**
     * phone is a long, so only digits fit: a leading zero or a plus sign cannot be kept, and the
     * largest value is 9223372036854775807.
     */
    private long phone;
    private int referrerIdentity;

    //消费总额，总消费券
    private double consumeSum;
    /**
     * sumConsumTicket, like consumeSum, is a double, so totals added up from decimal amounts can
     * carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double sumConsumTicket;
    /**
     * enoughFansV0 is an int with no range check, and it reads as 0 when unset.
     */
    private int enoughFansV0;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserOrShop() {
        return userOrShop;
    }

    public void setUserOrShop(int userOrShop) {
        this.userOrShop = userOrShop;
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

    public double getConsumeSum() {
        return consumeSum;
    }

    public void setConsumeSum(double consumeSum) {
        this.consumeSum = consumeSum;
    }

    public double getSumConsumTicket() {
        return sumConsumTicket;
    }

    public void setSumConsumTicket(double sumConsumTicket) {
        this.sumConsumTicket = sumConsumTicket;
    }

    public int getEnoughFansV0() {
        return enoughFansV0;
    }

    public void setEnoughFansV0(int enoughFansV0) {
        this.enoughFansV0 = enoughFansV0;
    }
}
