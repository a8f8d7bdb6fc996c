/*
 * Stores the user's session values, location, flags and cached info as static getter/setter pairs
 * over the "userConfig" SPUtils store. ProxyTip is kept in "FunTipConfig" and isLogin in
 * "userModelConfig". Each call opens a new SPUtils, and each getter casts to the type of its
 * default, so a key must be written and read with one type. clearCommodityInfo and clearAll drop
 * preference data and then recursively delete the tyg directory on external storage.
 * AppLoginManager.setIsLogin also reaches clearAll.
 */
package com.my.base.commonui.config;

import android.os.Environment;

import com.my.base.commonui.utils.SPUtils;

import java.io.File;

/**
 * 用户登录内容
 */
public class UserManager extends AppLoginManager {


    /**
     * 返回码
     *
     * @param code
     */
    public static void setCode(String code) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("code", code);
    }

    /**
     * Returns the string "0", not the empty string, when no code has been saved.
     */
    public static String getCode() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("code", "0");
    }


    /**
     * 返回内容
     *
     * @param msg
     */
    public static void setMsg(String msg) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("msg", msg);
    }

    public static String getMsg() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("msg", "");
    }

    /**
     * EasyToken
     *
     * @param EasyToken
     */
    public static void setEasyToken(String EasyToken) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("EasyToken", EasyToken);
    }

    /**
     * After removal, getEasyToken falls back to the empty string, the same as before any token was
     * set.
     */
    public static void removeEasyToken() {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.remove("EasyToken");
    }

    public static String getEasyToken() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("EasyToken", "");
    }

    /**
     * 百度定位的 纬度
     *
     * @param BaiDuLat
     */
    public static void setBaiDuLat(String BaiDuLat) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("BaiDuLat", BaiDuLat);
    }

    public static void setBaiDuCity(String city) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("BaiDuCity", city);
    }

    /**
     * 百度定位的 经度
     *
     * @param BaiDuLon
     */
    public static void setBaiDuLon(String BaiDuLon) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("BaiDuLon", BaiDuLon);
    }

    /**
     * Returns a fixed default coordinate string when no latitude has been saved. Values stay
     * strings and are not parsed here.
     */
    public static String getBaiDuLat() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("BaiDuLat", "39.098411"); //39.098411, 117.159644 天津
    }

    public static String getBaiDuCity() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("BaiDuCity", "天津市");
    }

    /**
     * Falls back to its default independently of getBaiDuLat, so a saved latitude can be read
     * together with the default longitude.
     */
    public static String getBaiDuLon() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("BaiDuLon", "117.159644");
    }

    /**
     * Hides AppLoginManager.setIsLogin. A call made as UserManager.setIsLogin only writes the flag
     * and leaves "userConfig" and the tyg directory intact, while AppLoginManager.setIsLogin also
     * runs clearAll.
     */
    public static void setIsLogin(boolean isLogin) {
        SPUtils spUtils = new SPUtils("userModelConfig");
        spUtils.put("isLogin", isLogin);
    }

    /**
     * 抽奖提示记录
     *
     * @param lotteryId
     */
    public static void setLottery(long lotteryId) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("lotteryTip", lotteryId);
    }

    public static long getLottery() {
        SPUtils spUtils = new SPUtils("userConfig");
        // The Object result is cast straight to long, which needs a stored Long. The default 0l is
        // a Long, giving 0 when unset.
        return (long) spUtils.get("lotteryTip", 0l);
    }


    /**
     * 店铺id
     *
     * @param shopId
     */
    public static void setshopId(Long shopId) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("shopId", shopId);
    }

    public static Long getshopId() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Long.parseLong("0") gives 0L, boxed as the default, so an unsaved id reads as 0 rather
        // than null. The other Long getters below follow the same rule.
        return (Long) spUtils.get("shopId", Long.parseLong("0"));
    }

    /**
     * 用户iD
     *
     * @param userId
     */
    public static void setuserId(Long userId) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("userId", userId);
    }

    public static Long getuserId() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (Long) spUtils.get("userId", Long.parseLong("0"));
    }



    /**
     * 用户登录的token
     *
     * @param userToken
     */
    public static void setUserToken(String userToken) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("sbljToken", userToken);
    }

    public static String getUserToken() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("sbljToken", "");
    }


    /**
     * 合作商的ID
     *
     * @param pid
     */
    public static void setPartnerId(Long pid) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("partnerId", pid);
    }

    public static Long getPartnerId() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (Long) spUtils.get("partnerId", Long.parseLong("0"));
    }


    /**
     * 手机号
     *
     * @param date
     */
    public static void setPhone(Long date) {
        SPUtils spUtils = new SPUtils("userConfig");
        // The phone is kept as a Long, so getPhone reads 0 when unset, and any leading zeros of
        // the number cannot be kept.
        spUtils.put("phone", date);
    }

    public static Long getPhone() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (Long) spUtils.get("phone", Long.parseLong("0"));
    }

    /**
     * 是否提示，代理
     *
     * @param date
     */
    public static void setFunTip(boolean date) {
        // Kept in its own "FunTipConfig" store, so clearAll, which clears only "userConfig",
        // leaves this flag in place. It reads true when never set.
        SPUtils spUtils = new SPUtils("FunTipConfig");
        spUtils.put("ProxyTip", date);
    }

    public static boolean getFunTip() {
        SPUtils spUtils = new SPUtils("FunTipConfig");
        return (boolean) spUtils.get("ProxyTip", true);
    }

    /**
     * 隐藏底下跳转
     *
     * @param closeCheckout
     */
    public static void setCheckout(boolean closeCheckout) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("Checkout", closeCheckout);
    }

    public static boolean getCheckout() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Reads false when nothing is stored, so the checkout flag starts off.
        return (boolean) spUtils.get("Checkout", false);
    }

    /**
     * 是否打开积分活动
     *
     * @param integralActivity
     */
    public static void setIntegralActivity(boolean integralActivity) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("integralActivity", integralActivity);
    }

    public static boolean getIntegralActivity() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Reads true when nothing is stored, so the flag counts as on until it is set to false.
        return (boolean) spUtils.get("integralActivity", true);
    }


    /**
     * 这个是 实名默认  String
     *
     * @param shiming
     */
    public static void setShiming(String shiming) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("shiming", shiming);
    }

    /**
     * Reads the value that setShiming writes under the key "shiming".
     */
    public static String getsetShiming() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("shiming", "");
    }

    /**
     * 账户全部信息
     *
     * @param AllInfo
     */
    public static void setAllInfo(Object AllInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("AllInfo", AllInfo);
    }

    public static Object getAllInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        // The default is null, so callers get null when nothing has been saved and must check
        // before use.
        return spUtils.get("AllInfo", null);
    }

    /**
     * 是否播放语音
     *
     * @param isPlay
     */
    public static void setIsPlay(Boolean isPlay) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("isplay", isPlay);
    }

    public static Boolean getIsPlay() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (Boolean) spUtils.get("isplay", false);
    }

    /**
     * 这个是 网络时间
     *
     * @param httpTime
     */
    public static void setHttpTime(String httpTime) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("httptime", httpTime);
    }

    public static String getHttpTime() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("httptime", "");
    }

    /**
     * 这个是 公告是否显示
     *
     * @param isShow
     */
    public static void setAnnoShow(Integer isShow) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("annoshow", isShow);
    }

    public static Integer getAnnoShow() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (Integer) spUtils.get("annoshow", 0);
    }

    /**
     * 这个是 用户身份
     *
     * @param isShow
     */
    public static void setChooseIdentity(Integer isShow) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("identity", isShow);
    }

    public static Integer getChooseIdentity() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Identity reads as 2 when nothing has been saved, not 0 like getAnnoShow.
        return (Integer) spUtils.get("identity", 2);
    }

    /**
     * 这个是 手机号登录返回的别名
     *
     * @param phoneLoginAliasName
     */
    public static void setPhoneLoginAliasName(String phoneLoginAliasName) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("phoneLoginAliasName", phoneLoginAliasName);
    }

    public static String getPhoneLoginAliasName() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("phoneLoginAliasName", "");
    }

    /**
     * 这个是 商户号登录返回的别名
     *
     * @param shopNoLoginAliasName
     */
    public static void setShopNoLoginAliasName(String shopNoLoginAliasName) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("shopNoLoginAliasName", shopNoLoginAliasName);
    }

    public static String getShopNoLoginAliasName() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("shopNoLoginAliasName", "");
    }

    /**
     * 二维码样式选择
     *
     * @param styleType
     */
    public static void setQrCoeStyle(int styleType) {
        SPUtils spUtils = new SPUtils("userConfig");
        // The key is spelled "QrCoeStyle" in both the setter and the getter. Changing it in only
        // one place would make the getter return its default 1 for values already saved.
        spUtils.put("QrCoeStyle", styleType);
    }

    public static int getQrCodeStyle() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (int) spUtils.get("QrCoeStyle", 1);
    }

    /**
     * 商品信息
     *
     * @param commodityInfo
     */
    public static void setCommodityInfo(String commodityInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("commodityInfo", commodityInfo);
    }

    public static String getCommodityInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("commodityInfo", "");
    }

    /**
     * 清除商品信息，并删除本地缓存目录
     */
    public static void clearCommodityInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        // The preference is removed before the directory is touched, so it is gone even if
        // deletion fails.
        spUtils.remove("commodityInfo");

        try {
            // Builds the external storage root plus /tyg/. Any exception from the lookup or the
            // deletion is caught and printed, not thrown.
            String cPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "tyg" + File.separator;
            File file = new File(cPath);
            deleteFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteFile(File file) {
        // Children are deleted first because File.delete removes a directory only when it is
        // empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // If listFiles returns null, this loop throws NullPointerException, which both callers
            // catch.
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                deleteFile(f);
            }
            // Return values of delete are ignored, so a file that cannot be removed is skipped
            // silently and leaves its parent non-empty.
            file.delete();//如要保留文件夹，只删除文件，请注释这行
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 清除所有信息，并删除本地缓存目录
     */
    public static void clearAll() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Removes every key in "userConfig" only. Values in "FunTipConfig" and "userModelConfig"
        // survive.
        spUtils.clear();

        try {
            String cPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "tyg" + File.separator;
            File file = new File(cPath);
            deleteFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setApi(String url) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("api", url);
    }

    public static String getApi() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Reads back as the empty string when never set.
        return (String) spUtils.get("api", "");
    }

    public static void setShopNo(String shopNofee) {
        SPUtils spUtils = new SPUtils("userConfig");
        // Stored under the key "shopNofee", which getShopNo reads.
        spUtils.put("shopNofee", shopNofee);
    }

    public static String getShopNo() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("shopNofee", "");
    }

}
