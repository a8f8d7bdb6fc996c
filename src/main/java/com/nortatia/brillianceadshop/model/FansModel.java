/*
 * Holds one user's profile fields together with fan counts and a list of fan entries, with getters
 * and setters and no derived values. Each fan entry is a FansVosBean whose Gson annotations bind
 * the JSON keys userId, logo, phone and authentication to fields ending in X. As a result, the
 * nested entries use the same key names as the outer profile.
 */
package com.nortatia.brillianceadshop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FansModel implements Serializable {

    private int fansCount;
    private int shopFansCount;
    private int userFansCount;
    /**
     * Null until it is set; getFansVos returns the stored list itself, so edits to it change this
     * object.
     */
    private List<FansVosBean> fansVos;
    /**
     * These profile fields are public as well as having getters and setters, so they can be
     * changed directly without going through the setters.
     */
    public long userId;//id
    public String nickName;//用户昵称
    public String logo;//头像
    public long phone;//电话号码
    public int userLevel;//用户等级
    /**
     * Boxed Long, so it can be null, unlike the primitive registerTime inside FansVosBean, which
     * reads 0 when absent.
     */
    public Long registerTime;
    public int authentication;//认证状态

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public Long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Long registerTime) {
        this.registerTime = registerTime;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }


    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getShopFansCount() {
        return shopFansCount;
    }

    /**
     * Writes shopFansCount even though the parameter is named fansCount; the fansCount field is
     * left unchanged.
     */
    public void setShopFansCount(int fansCount) {
        this.shopFansCount = fansCount;
    }

    public int getUserFansCount() {
        return userFansCount;
    }

    public void setUserFansCount(int userFansCount) {
        this.userFansCount = userFansCount;
    }

    public List<FansVosBean> getFansVos() {
        return fansVos;
    }

    public void setFansVos(List<FansVosBean> fansVos) {
        this.fansVos = fansVos;
    }

    public static class FansVosBean implements Serializable {

        private boolean isSelect;
        /**
         * Gson reads and writes this field under the key userId. It is an int, narrower than the
         * outer long userId, so Gson cannot parse a JSON value beyond the int range into it.
         */
        @SerializedName("userId")
        private int userIdX;
        private String name;
        @SerializedName("logo")
        private String logoX;
        /**
         * The key phone maps here; the renaming affects only the JSON binding, so the Java
         * accessors keep the X suffix.
         */
        @SerializedName("phone")
        private long phoneX;
        @SerializedName("authentication")
        private int authenticationX;
        private long registerTime;
        private int userLevel;
        /**
         * Unannotated, like name, registerTime and userLevel, so these bind to JSON keys equal to
         * their field names.
         */
        private int partnerLevel;

        public int getPartnerLevel() {
            return partnerLevel;
        }

        public void setPartnerLevel(int partnerLevel) {
            this.partnerLevel = partnerLevel;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getUserIdX() {
            return userIdX;
        }

        public void setUserIdX(int userIdX) {
            this.userIdX = userIdX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoX() {
            return logoX;
        }

        public void setLogoX(String logoX) {
            this.logoX = logoX;
        }

        public long getPhoneX() {
            return phoneX;
        }

        public void setPhoneX(long phoneX) {
            this.phoneX = phoneX;
        }

        public int getAuthenticationX() {
            return authenticationX;
        }

        public void setAuthenticationX(int authenticationX) {
            this.authenticationX = authenticationX;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }
    }
}
