/*
 * Holds one region record with ids, names, a code, time values and several int fields, as
 * serializable plain fields with getters and setters. No method reads or changes anything beyond
 * its own field, so any combination of values is accepted.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives the id from the class members, so a
 * stream written before a field change may fail to read back after it.
 */
public class RegionAreaModel implements Serializable {
    private int regionId;
    private String regionName;
    private String agencyName;
    /**
     * regionCode is an int, so a code with a leading zero loses that zero once stored, and nothing
     * ties it to regionId.
     */
    private int regionCode;
    private int apply;
    private int agencyId;
    private int userId; //用户ID

    private int partnerId;  //伙伴id
    /**
     * expireTime and pcreateTime are longs with no unit given in the code; when unset, they read
     * as 0.
     */
    private long expireTime;
    private int levelType;
    private int pcutOff;
    private long pcreateTime;
    private int ccutOff;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public int getPcutOff() {
        return pcutOff;
    }

    public void setPcutOff(int pcutOff) {
        this.pcutOff = pcutOff;
    }

    public long getPcreateTime() {
        return pcreateTime;
    }

    public void setPcreateTime(long pcreateTime) {
        this.pcreateTime = pcreateTime;
    }

    public int getCcutOff() {
        return ccutOff;
    }

    public void setCcutOff(int ccutOff) {
        this.ccutOff = ccutOff;
    }
}
