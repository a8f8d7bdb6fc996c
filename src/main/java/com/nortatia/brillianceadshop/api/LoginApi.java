/*
 * Retrofit interface for login, registration, verification codes, certification, logout and
 * password changes. The two token calls are parameterless GETs; the rest are POSTs, form-encoded
 * where they carry fields, each returning an RxJava Observable of an RxBaseModel that sends its
 * request on subscription. Phone numbers are Strings in some calls and longs in others, so callers
 * must convert to match each signature.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.SelectDataDiscountBean;
import com.nortatia.brillianceadshop.bean.ShopCertificationBean;
import com.nortatia.brillianceadshop.model.RegisterModel;
import com.nortatia.brillianceadshop.model.ShopListModel;
import com.nortatia.brillianceadshop.model.ShopModel;
import com.nortatia.brillianceadshop.model.user.StoreCategoryModel;
import com.my.base.commonui.network.RxBaseModel;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    @GET("easyToken")
    Observable<RxBaseModel<String>> easyToken();

    @GET("coveToken")
    Observable<RxBaseModel<String>> coveToken();


    @FormUrlEncoded
    @POST("Jshop/sendMessageCode")
    Observable<RxBaseModel<List<String>>> VerifyCoad(@Field("phone") String phone,@Field("token") String token);


    /**
     * Any null argument, String or Integer, is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Jshop/shopLogin")
    Observable<RxBaseModel<ShopListModel>> shopNoLogin(@Field("shopNo") String shopNo, @Field("phone") String phone,
                                                       @Field("userPwd") String userPwd,
                                                       @Field("loginWay") Integer loginWay,
                                                       @Field("mac") String mac);


    /**
     * registerSource is a primitive int and so is always sent, whereas a null parentPhone is
     * simply left out of the body.
     */
    @FormUrlEncoded
    @POST("Juser/userRegister")
    Observable<RxBaseModel<RegisterModel>> userRegister(@Field("phone") String phone,
                                                        @Field("userPwd") String userPwd,
                                                        @Field("mac") String mac,
                                                        @Field("phoneCode") String phoneCode,
                                                        @Field("parentPhone") String parentPhone,
                                                        @Field("registerSource") int registerSource);

    @FormUrlEncoded
    @POST("Jshop/registerCheckPhone")
    Observable<RxBaseModel<RxBaseModel>> VerifyPhone(@Field("phone") String phone,@Field("loginShopId") String loginShopId);

    /**
     * phone is a long and is sent as its decimal digits; the other five fields are Strings.
     */
    @FormUrlEncoded
    @POST("Jshop/commitUserMsg")
    Observable<RxBaseModel<ShopModel>> OwnerCertification(@Field("phone") long phone,@Field("phoneCode") String phoneCode,
                                                          @Field("realName") String realName,@Field("idNo") String idNo,
                                                          @Field("idZ") String idZ,@Field("idF") String idF);
    /**
     * Carries the full merchant profile in one form. longitude and latitude are BigDecimal, so
     * with default conversion they go through BigDecimal.toString, which keeps the scale given,
     * for example 120.150000 stays 120.150000; discount is an int and always sent.
     */
    @FormUrlEncoded
    @POST("Jshop/commitShopMsg")
    Observable<RxBaseModel<ShopCertificationBean>> MerchantCertification(@Field("userId")long userId,@Field("phone") long phone,
                                                                         @Field("shopPhone") long shopphone,@Field("shopName") String shopName,
                                                                         @Field("commodityCategoriesId") long commodityCategoriesId,@Field("physicalLabels") String physicalLabels,
                                                                         @Field("regionCode") long regionCode,@Field("regionName") String regionName,
                                                                         @Field("addressDetail2") String addressDetail2,@Field("longitude") BigDecimal longitude,
                                                                         @Field("latitude") BigDecimal latitude,@Field("discount") int discount,
                                                                         @Field("shopFeature") String shopFeature,@Field("businessLicense") String businessLicense,
                                                                         @Field("shopLogo") String shopLogo,@Field("shopPicture") String shopPicture,
                                                                         @Field("realName")String realName,@Field("idNo")String idNo,@Field("idZ") String idZ,
                                                                         @Field("idF")String idF,@Field("openingWeek")  String openingWeek
                                                                        ,@Field("openingHour") String openingHour,@Field("shopNotice") String shopNotice,
                                                                         @Field("loginShopId") String loginShopId,@Field("shopCode") String shopCode);

    @FormUrlEncoded
    @POST("Jshop/shopLogout")
    Observable<RxBaseModel<String>> OutLogin(@Field("shopId") long shopId,@Field("userId") long userId);

    /**
     * payOrLogin is a byte here but an int in ChangePassword; either way it is sent as its decimal
     * string, so 1 goes out as "1".
     */
    @FormUrlEncoded
    @POST("Jshop/resetPwdByPass")
    Observable<RxBaseModel<String>> resetPwdByPass(@Field("shopId") long shopId,@Field("userId") long userId,
                                                   @Field("oldPass") String oldPass,@Field("newPass") String newPass,
                                                   @Field("payOrLogin") byte payOrLogin);


    @FormUrlEncoded
    @POST("Juser/checkParentPhone")
    Observable<RxBaseModel<String>> checkParentPhone(@Field("parentPhone") String parentPhone);

    /**
     * POST with no annotated parameters and no FormUrlEncoded; Retrofit rejects a form-encoded
     * method with no Field, so adding fields here means adding that annotation too, and removing
     * every field from another method means dropping it.
     */
    @POST("Jshop/findShopCategoriesAndLabel")
    Observable<RxBaseModel<List<StoreCategoryModel>>> StoreCategory();

    /**
     * Like StoreCategory, posts without fields; this and selectDataDiscount decode the same
     * SelectDataDiscountBean from different paths.
     */
    @POST("distributorGoods/selectSkuDiscountData")
    Observable<RxBaseModel<SelectDataDiscountBean>> selectSkuDiscountData();

    @POST("Jshop/selectDataDiscount")
    Observable<RxBaseModel<SelectDataDiscountBean>> selectDataDiscount();

    /**
     * Resets using phone, phoneCode and userPwd without any id; phone is a long.
     */
    @FormUrlEncoded
    @POST("Juser/resetLoginPwd")
    Observable<RxBaseModel<List<String>>> ResetLoginPwd(@Field("phone") long phone,@Field("phoneCode") String phoneCode
            , @Field("userPwd") String userPwd);

    /**
     * shopNo is a long here although shopNoLogin takes it as a String, so the caller converts it
     * before calling.
     */
    @FormUrlEncoded
    @POST("Jshop/resetPwd")
    Observable<RxBaseModel<List<String>>> ForgotPassword(@Field("phone")long phone,@Field("shopNo") long shopNo, @Field("phoneCode") String phoneCode
            , @Field("userPwd") String userPwd);

    /**
     * Combines the shop and user ids with phone and phoneCode; payOrLogin is an int here but a
     * byte in resetPwdByPass.
     */
    @FormUrlEncoded
    @POST("Jshop/resetShopPwd")
    Observable<RxBaseModel<String>> ChangePassword(@Field("shopId")long shopId, @Field("userId") long userId, @Field("phone") long phone,
                                                   @Field("phoneCode") String phoneCode, @Field("pass") String pass,
                                                   @Field("payOrLogin") int payOrLogin);

}
