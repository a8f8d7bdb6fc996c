/*
 * Application subclass whose static fields hold switches that last for the whole process, along
 * with the current login's session data. onCreate restores the server address and checkout switch
 * saved in UserManager. exitLogin clears the session data but leaves isDebug, closeCheckout,
 * closeWxPay and isAnnoShow unchanged, so those keep their values until the process ends.
 */
package com.nortatia.brillianceadshop.base;

import android.text.TextUtils;

import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.nortatia.brillianceadshop.bean.FullGiveBean;
import com.nortatia.brillianceadshop.bean.SelectDataDiscountBean;
import com.nortatia.brillianceadshop.model.user.ProxyModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;

import java.util.List;

/**
 * 应用入口。静态字段是本次登录的会话数据，退出登录时由 exitLogin() 清空。
 */
public class MyApplication extends BaseApplication {

    /** 调试开关：打开后登录页和"我的"里可以更换服务器地址 */
    public static boolean isDebug = false;
    /** 关闭结账检查（ServiceConnectActivity 里设置，启动时从设置里恢复） */
    public static boolean closeCheckout = false;
    /** 关闭微信支付 */
    public static boolean closeWxPay = false;

    /** 当前店铺和用户的信息 */
    public static UserInfoModel userInfoModels;
    /** 代理首页信息 */
    public static ProxyModel proxyModel;
    /** 批发的满赠活动 */
    public static List<FullGiveBean> fullGiveList;
    /** 商品折扣和规格折扣的设置 */
    public static SelectDataDiscountBean mCommodityDiscount;
    public static SelectDataDiscountBean mSkuDiscount;
    /** 本次启动已弹过公告 */
    public static boolean isAnnoShow = false;
    /** 本次登录已查询过中奖 */
    public static boolean isRequestPrize = false;
    /** 分享店信息已完善 */
    public static boolean isPerfect = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // 恢复 ServiceConnectActivity 保存的服务器地址和结账开关
        String api = UserManager.getApi();
        if (!TextUtils.isEmpty(api)) {
            // Only a non-empty saved address replaces HttpConfig.API, and resetApi is called right
            // after the change. With nothing saved, the built-in address stays.
            HttpConfig.API = api;
            RxHttpUtils.resetApi();
        }
        closeCheckout = UserManager.getCheckout();
    }

    /**
     * 退出登录：清空本次登录的会话数据。
     */
    public static void exitLogin() {
        userInfoModels = null;
        proxyModel = null;
        fullGiveList = null;
        mCommodityDiscount = null;
        mSkuDiscount = null;
        // Both flags go back to false, so they start fresh for the next login.
        isRequestPrize = false;
        isPerfect = false;
    }
}
