/*
 * Every public method does the same two steps: it asks api() for the LoginApi service and builds
 * one call from its arguments, then hands that call and the caller's RxSubscriber to
 * ServiceHelper.request. Results and errors therefore reach the caller only through the
 * subscriber. The class keeps no state besides one constant, so its methods can be called in any
 * order. Any sequencing, such as sending an SMS code before a reset that needs it, is left to the
 * calling screen.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.LoginApi;
import com.nortatia.brillianceadshop.bean.SelectDataDiscountBean;
import com.nortatia.brillianceadshop.bean.ShopCertificationBean;
import com.nortatia.brillianceadshop.model.RegisterModel;
import com.nortatia.brillianceadshop.model.ShopListModel;
import com.nortatia.brillianceadshop.model.ShopModel;
import com.nortatia.brillianceadshop.model.user.StoreCategoryModel;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.math.BigDecimal;
import java.util.List;

/**
 * 登录、注册、入驻认证、密码
 */
public class LoginService {

    /**
     * 注册来源：安卓
     */
    private static final int REGISTER_SOURCE_ANDROID = 1;

    /**
     * Looks the service up from the RxHttpUtils singleton on each call instead of holding it in a
     * field, so every request uses whatever service that singleton returns at that moment.
     */
    private LoginApi api() {
        return RxHttpUtils.getInstance().getService(LoginApi.class);
    }

    /**
     * 七牛上传凭证
     */
    public void easyToken(RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().easyToken(), subscriber);
    }

    /**
     * 发送短信验证码
     */
    public void doVerifyCoad(String phone, String token, RxSubscriber<List<String>> subscriber) {
        ServiceHelper.request(api().VerifyCoad(phone, token), subscriber);
    }

    /**
     * 店铺号或手机号登录
     */
    public void doshopNoLogin(String shopNo, String phone, String userPwd, Integer loginWay, String mac, RxSubscriber<ShopListModel> subscriber) {
        ServiceHelper.request(api().shopNoLogin(shopNo, phone, userPwd, loginWay, mac), subscriber);
    }

    /**
     * 注册
     */
    public void userRegister(String phone, String userPwd, String mac, String phoneCode, String parentPhone, RxSubscriber<RegisterModel> subscriber) {
        // The registration source is fixed to REGISTER_SOURCE_ANDROID (1) and appended after the
        // caller's five values, so callers cannot choose it.
        ServiceHelper.request(api().userRegister(phone, userPwd, mac, phoneCode, parentPhone, REGISTER_SOURCE_ANDROID), subscriber);
    }

    /**
     * 入驻第一步：提交手机号、验证码和实名信息
     */
    public void ownerCertification(long phone, String phoneCode, String realName, String idNo, String idZ, String idF,
                                   RxSubscriber<ShopModel> subscriber) {
        // The phone goes over as a long here, while doVerifyCoad takes it as a String, so callers
        // must parse the typed number before this call.
        ServiceHelper.request(api().OwnerCertification(phone, phoneCode, realName, idNo, idZ, idF), subscriber);
    }

    /**
     * 商户入驻认证
     */
    public void doMerchantsCertification(long userId, long phone, long shopPhone, String shopName, long commodityCategoriesId,
                                         String physicalLabels, long regionCode, String regionName, String addressDetail2,
                                         BigDecimal longitude, BigDecimal latitude, int discount, String shopFeature,
                                         String businessLicense, String shopLogo, String shopPicture, String realName, String idNo,
                                         String idZ, String idF, String openingWeek, String openingHour, String shopNotice,
                                         String loginShopId, String shopCode, RxSubscriber<ShopCertificationBean> subscriber) {
        // Arguments are passed by position in the same order as this method's own parameters. Many
        // neighbours share a type (realName, idNo, idZ, idF as Strings; userId, phone, shopPhone
        // as longs), so swapping two of them in either list still compiles and sends the wrong
        // fields.
        ServiceHelper.request(api().MerchantCertification(userId, phone, shopPhone, shopName, commodityCategoriesId, physicalLabels,
                regionCode, regionName, addressDetail2, longitude, latitude, discount, shopFeature, businessLicense, shopLogo,
                shopPicture, realName, idNo, idZ, idF, openingWeek, openingHour, shopNotice, loginShopId, shopCode), subscriber);
    }

    /**
     * 退出登录
     */
    public void doOutLogin(long shopId, long userId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().OutLogin(shopId, userId), subscriber);
    }

    /**
     * 用旧密码修改登录/支付密码
     */
    public void resetPwdByPass(long shopId, long userId, String oldPass, String newPass, byte payOrLogin, RxSubscriber<String> subscriber) {
        // payOrLogin is a byte here but an int in doChangePassword, so a caller holding an int
        // must cast it for this method.
        ServiceHelper.request(api().resetPwdByPass(shopId, userId, oldPass, newPass, payOrLogin), subscriber);
    }

    /**
     * 校验邀请人手机号
     */
    public void checkParentPhone(String parentPhone, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().checkParentPhone(parentPhone), subscriber);
    }

    /**
     * 店铺分类与标签
     */
    public void doStoreCategory(RxSubscriber<List<StoreCategoryModel>> subscriber) {
        ServiceHelper.request(api().StoreCategory(), subscriber);
    }

    /**
     * 规格折扣数据
     */
    public void selectSkuDiscountData(RxSubscriber<SelectDataDiscountBean> subscriber) {
        ServiceHelper.request(api().selectSkuDiscountData(), subscriber);
    }

    /**
     * 折扣数据
     */
    public void selectDataDiscount(RxSubscriber<SelectDataDiscountBean> subscriber) {
        ServiceHelper.request(api().selectDataDiscount(), subscriber);
    }

    /**
     * 用短信验证码重设登录密码
     */
    public void doResetLoginPwd(long phone, String phoneCode, String userPwd, RxSubscriber<List<String>> subscriber) {
        // Resets with phone and code alone; doForgotPassword below adds the shop number for the
        // same kind of reset.
        ServiceHelper.request(api().ResetLoginPwd(phone, phoneCode, userPwd), subscriber);
    }

    /**
     * 用短信验证码重设店铺号密码
     */
    public void doForgotPassword(long phone, long shopNo, String phoneCode, String userPwd, RxSubscriber<List<String>> subscriber) {
        ServiceHelper.request(api().ForgotPassword(phone, shopNo, phoneCode, userPwd), subscriber);
    }

    /**
     * 用短信验证码重设密码（payOrLogin 0 为支付密码）
     */
    public void doChangePassword(long shopId, long userId, long phone, String phoneCode, String pass, int payOrLogin, RxSubscriber<String> subscriber) {
        // All six values are forwarded unchanged, so whatever form the server expects for pass
        // must already be prepared by the caller.
        ServiceHelper.request(api().ChangePassword(shopId, userId, phone, phoneCode, pass, payOrLogin), subscriber);
    }
}
