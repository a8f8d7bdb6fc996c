/*
 * Holds a shop's verification data and derives a combined status from two codes, checkStatus and
 * beSearch, which are stored as strings but written and read as ints. isPerfect, getStatus and
 * getStatusStr each read both codes through the int getters, and a beSearch of 1 takes priority
 * over everything else. getDisCheckStatus fetches a filled instance from UserService and hands it
 * to a callback.
 */
package com.nortatia.brillianceadshop.model;

import android.content.Context;

import com.nortatia.brillianceadshop.api.service.UserService;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;

public class DisCheckModel implements Serializable {

    /** 店铺名称 */
    public String shopName;
    /** 招牌照片 */
    public String shopLogo;
    /** 环境照片 */
    public String shopPicture;
    /** 详细地址 */
    public String addressDetail1;
    /** 详细门牌号 */
    public String addressDetail2;
    /** 营业执照，多个用,隔开 */
    public String businessLicense;
    /** 省市区代码 */
    public String regionCode;
    /** 区域code */
    public String regionId;
    /** 纬度 */
    public double latitude;
    /** 经度 */
    public double longitude;
    /** 店铺id */
    public int shopId;
    /** 实名认证审核情况 */
    private String checkStatus;
    /** 搜索商家状况 */
    private String beSearch;
    /** 审核提示的详情 */
    public String checkDetail;
    /** 是否不能编辑 */
    public boolean isNoEdit;


    /**
     * 是否为完善实名认证 和搜索商家
     */
    public boolean isPerfect() {
        boolean isPerfect = true;
        // A beSearch of 1 is enough on its own; otherwise checkStatus must be exactly 1, so an
        // unset checkStatus (-1) returns false.
        if (getBeSearch() == 1) {
            isPerfect = true;
        } else {
            if (getCheckStatus() != 1) {
                isPerfect = false;
            }
        }
        return isPerfect;
    }

    public void setBeSearch(int beSearch) {
        this.beSearch = String.valueOf(beSearch);
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = String.valueOf(checkStatus);
    }

    /**
     * 实名状态
     */
    public int getCheckStatus() {
        // Unset or empty text gives -1, which getStatus tests for. Other text is parsed with
        // Integer.valueOf, which throws NumberFormatException on non-numeric strings.
        if (TextUtils.isEmpty(checkStatus)) {
            return -1;
        }
        return Integer.valueOf(checkStatus);
    }

    /**
     * 商家状态
     */
    public int getBeSearch() {
        if (TextUtils.isEmpty(beSearch)) {
            return -1;
        }
        return Integer.valueOf(beSearch);
    }

    /**
     * 商家状态
     * */
    public int getStatus() {
        int status;
        if (getBeSearch() == 1) {
            status = 1;
        } else {
            // 0 is checked before 2, so a checkStatus of 2 with a beSearch of 0 gives 0.
            if (getCheckStatus() == 0 || getBeSearch() == 0) {
                status = 0;
            } else if (getCheckStatus() == 2 || getBeSearch() == 2) {
                status = 2;
            } else {
                // Reached only when beSearch is not 1 and neither code is 0 or 2. With beSearch -1
                // and checkStatus 3 the result is 3; with both at -1 it is -1.
                if (getBeSearch() == -1) {
                    status = getCheckStatus();
                } else  {
                    status = getBeSearch();
                }
            }
        }
        return status;
    }

    /**
     * 商家状态
     * */
    public String getStatusStr() {
        String statusStr = "";
        if (getBeSearch() == 1) {
            statusStr = "";
        } else {
            if (getCheckStatus() == 0 || getBeSearch() == 0) {
                statusStr = "审核中";
            } else if (getCheckStatus() == 2 || getBeSearch() == 2) {
                statusStr = "审核失败";
            } else {
                // getStatus returns -1 here only when both codes are -1. Other leftover values,
                // such as checkStatus 1 with beSearch -1, keep the empty string.
                if (getStatus() == -1) {
                    statusStr = "待完善";
                }
            }
        }
        return statusStr;
    }

    public static void getDisCheckStatus(Context context, final GetDisCheckStatusCallback callback) {
        UserService service = new UserService();
        service.getDisCheckStatus(new RxSubscriber<DisCheckModel>(context) {
            @Override
            public void getNext(DisCheckModel result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void getError(String s) {
                if (callback != null) {
                    callback.onFail(s);
                }
            }
        });
    }

    public interface GetDisCheckStatusCallback {
        void onSuccess(DisCheckModel model);
        void onFail(String errMsg);
    }

}
