/*
 * Retrofit service for the user and shop account features: identity checks, shop switching and
 * statistics, balances and recharge, agency regions, stock entry, delivery addresses, full-give
 * and entry-gift settings, comments, fans, discounts and red packets. Almost every method is a
 * form-encoded POST whose @Field values are converted to strings. Boxed Long, Integer or String
 * arguments that are null are left out of the form, while primitive ones are always sent. The two
 * checkUserAuths overloads go to different endpoints, chosen by arity. userRecharge and
 * wxuserRecharge post identical fields to the same path and differ only in whether the payload
 * decodes as String or WxPayModel.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.AddressBean;
import com.nortatia.brillianceadshop.bean.AgencyConfigBean;
import com.nortatia.brillianceadshop.bean.AuthAndLevelBean;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.bean.EnterRecordBean;
import com.nortatia.brillianceadshop.bean.HistoryRedEnvelopeBean;
import com.nortatia.brillianceadshop.bean.RedEnvelopeBean;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.bean.ShopLabelBean;
import com.nortatia.brillianceadshop.model.AuthenticationModel;
import com.nortatia.brillianceadshop.model.CommentModel;
import com.nortatia.brillianceadshop.model.DisCheckModel;
import com.nortatia.brillianceadshop.model.FansModel;
import com.nortatia.brillianceadshop.model.GetFullGiveForm;
import com.nortatia.brillianceadshop.model.LoginShopListModel;
import com.nortatia.brillianceadshop.model.PromotionStoreModel;
import com.nortatia.brillianceadshop.model.user.EnterCount;
import com.nortatia.brillianceadshop.model.user.IdentityModel;
import com.nortatia.brillianceadshop.model.user.MoneyModel;
import com.nortatia.brillianceadshop.model.user.ProxyModel;
import com.nortatia.brillianceadshop.model.user.ShopCalculateModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.model.user.UserLockRegionModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.my.base.commonui.network.RxBaseModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <p>描述：个人用户信息</p>
 */

public interface UserApi {
    /**
     * 菜单：企业认证
     * 用户的实体店验证信息
     * @param userId
     */
    @FormUrlEncoded
    @POST("Jshop/checkUserAuths")
    Observable<RxBaseModel<AuthenticationModel>> checkUserAuths(@Field("userId") long userId,
                                                                @Field("shopId") long shopId);

    /**
     * 用户的认证信息
     * @param userId
     */
    @FormUrlEncoded
    @POST("Juser/getAuths")
    Observable<RxBaseModel<AuthenticationModel>> checkUserAuths(@Field("userId") long userId);

    /**
     * 信息认证
     */
    @FormUrlEncoded
    @POST("Jshop/userAuths")
    Observable<RxBaseModel<AuthenticationModel>> userAuths(@Field("userId") long userId,
                                                           @Field("realName") String realName,
                                                           @Field("idNo") String idNo,
                                                           @Field("idZ") String idZ,
                                                           @Field("idF") String idF);
    /**
     * 开店认证-提交认证申请
     * @param shopId
     */
    @FormUrlEncoded
    @POST("checkShop/commitCheckApply")
    Observable<RxBaseModel<String>> commitCheckApply(@Field("shopId") long shopId,
                                                     @FieldMap Map<String, String> map);
    /**
     * 获取开店认证状态
     * @param shopId
     */
    @FormUrlEncoded
    @POST("checkShop/getDisCheckStatus")
    Observable<RxBaseModel<DisCheckModel>> getDisCheckStatus(@Field("userId") long userId,
                                                             @Field("shopId") long shopId);
    /**
     * 手机登录张家 1->b端 2->c端
     */
    @FormUrlEncoded
    @POST("Jshop/phoneLoginCut")
    Observable<RxBaseModel<IdentityModel>> phoneLoginCut(@Field("userId") String userId,
                                                         @Field("shopTypes") Integer shopTypes);

    /**
     * 用户的实体点列表
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("Jshop/phoneLoginShopList")
    Observable<RxBaseModel<List<LoginShopListModel>>> GetShopList(@Field("userId") long userId,
                                                                  @Field("shopId") long shopId);

    /**
     * 若是商户，返回商户余额，若是达人，返回达人现金，buyOrder，lockCash
     *
     * @param shopId
     */
    @GET("Jshop/user/money")
    Observable<RxBaseModel<UserInfoModel>> getMoney(@Query("shopId") String shopId,
                                                    @Query("userId") String userId);

    /**
     * 滑动开关切换商户
     *
     * @param shopId
     */
    @FormUrlEncoded
    @POST("message/switchPhysicalShopId")
    Observable<RxBaseModel<String>> switchPhysicalShopId(@Field("shopId") long shopId);

    /**
     * 开始认证
     *
     * @param shopId
     * @param shopTypes
     * @param userId
     */
    @FormUrlEncoded
    @POST("Jshop/updateShopMsg")
    Observable<RxBaseModel<String>> updateShopMsg(@Field("shopId") String shopId,
                                                  @Field("shopTypes") String shopTypes,
                                                  @Field("userId") String userId,
                                                  @FieldMap Map<String, String> map);

    /**
     * 获取统计信息
     */
    @FormUrlEncoded
    @POST("Jshop/selectShopStatisticsMsg")
    Observable<RxBaseModel<ShopCalculateModel>> selectShopStatisticsMsg(@Field("shopId") long shopId,
                                                                        @Field("userId") long userId,
                                                                        @Field("shopTypes") int shopTypes,
                                                                        @Field("shopActive") String shopActive,
                                                                        @Field("userLevel") int userLevel);

    /**
     * 充值
     *
     * @param userId
     * @param money        金额
     * @param moneyType    资金类型
     * @param payType      支付方式 1-微信 2-余额
     * @param pwd          交易密码
     * @param remark       备注
     * @param identityType 用户身份, 1->用户, 2->达人
     * @param source       来源，1安卓，0ios
     */
    @FormUrlEncoded
    @POST("recharge/doRecharge")
    Observable<RxBaseModel<String>> userRecharge(@Field("userId") long userId,
                                                 @Field("money") String money,
                                                 @Field("moneyType") int moneyType,
                                                 @Field("payType") int payType,
                                                 @Field("pwd") String pwd,
                                                 @Field("remark") String remark,
                                                 @Field("identityType") int identityType,
                                                 @Field("source") int source);

    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("recharge/doRecharge")
    Observable<RxBaseModel<WxPayModel>> wxuserRecharge(@Field("userId") long userId,
                                                       @Field("money") String money,
                                                       @Field("moneyType") int moneyType,
                                                       @Field("payType") int payType,
                                                       @Field("pwd") String pwd,
                                                       @Field("remark") String remark,
                                                       @Field("identityType") int identityType,
                                                       @Field("source") int source);

    /**
     * 企业认证首页
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("message/financialMessage")
    Observable<RxBaseModel<MoneyModel>> userMessage(@Field("userId") Long userId,
                                                    @Field("identityType") int identityType);

    /**
     * 查看用户信息是否实名，分销商，商户
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("Juser/checkAuthAndLevel")
    Observable<RxBaseModel<AuthAndLevelBean>> checkAuthAndLevel(@Field("userId") long userId);

    /**
     * 获取所有省
     */
    @POST("Jcar/getAllRegions")
    Observable<RxBaseModel<String>> getAllRegions();

    /**
     * 根据省级名称获取城市
     *
     * @param userId
     * @param regionId 2，3
     */
    @FormUrlEncoded
    @POST("agency/getRegion")
    Observable<RxBaseModel<List<CityBean>>> getRegion(@Field("userId") long userId,
                                                      @Field("regionId") long regionId);

    /**
     * 用户申请代表
     */
    @FormUrlEncoded
    @POST("agency/commitAgency")
    Observable<RxBaseModel<String>> commitAgency(@Field("userId") long userId,
                                                 @Field("regionId") int regionId,
                                                 @Field("payPwd") String payPwd,
                                                 @Field("money") double money,
                                                 @Field("payType") int payType);

    /**
     * 用户的（转让/） regionId，partnerId
     */
    @FormUrlEncoded
    @POST("agency/renewAgency")
    Observable<RxBaseModel<AgencyConfigBean>> renewAgency(@Field("userId") long userId,
                                                          @Field("regionId") int regionId,
                                                          @Field("partnerId") int partnerId,
                                                          @Field("payPwd") String payPwd,
                                                          @Field("money") double money,
                                                          @Field("payType") int payType);

    /**
     * 达人用户的分销区域列表
     */
    @FormUrlEncoded
    @POST("agency/getUserRegionList")
    Observable<RxBaseModel<List<RegionStatBean>>> getUserRegionList(@Field("userId") long userId);

    /**
     * 获取代理配置
     */
    @FormUrlEncoded
    @POST("agency/selectTygAgencyConfig")
    Observable<RxBaseModel<List<AgencyConfigBean>>> selectTygAgencyConfig(@Field("userId") long userId,
                                                                          @Field("levelType") String levelType);

    /**
     * 推广首页
     *
     * @param shopId
     * @param userId
     */
    @FormUrlEncoded
    @POST("agency/initAgencyHomePage")
    Observable<RxBaseModel<ProxyModel>> initAgencyHomePage(@Field("shopId") long shopId,
                                                           @Field("userId") long userId);

    /**
     * 推广的商户
     */
    @FormUrlEncoded
    @POST("Jshop/findReferedShop")
    Observable<RxBaseModel<PromotionStoreModel>> GetRecommend(@Field("userId") long userId,
                                                              @Field("shopId") long shopId,
                                                              @Field("pageSize") Integer pageSize,
                                                              @Field("pageNo") Integer pageNo,
                                                              @Field("shopTypes") int shopTypes

    );

    /**
     * 推广
     */
    @FormUrlEncoded
    @POST("agency/getRegionStat")
    Observable<RxBaseModel<List<RegionStatBean>>> getRegionStat(@Field("userId") long userId,
                                                                @Field("shopId") long shopId,
                                                                @Field("shopTypes") int shopTypes);

    /**
     * 商户余额预锁单
     */
    @FormUrlEncoded
    @POST("stock/enterStock")
    Observable<RxBaseModel<String>> enterStock(@Field("userId") long userId,
                                               @Field("shopId") long shopId,
                                               @Field("enterId") long enterId,
                                               @Field("userType") int userType,
                                               @Field("enterNum") String enterNum,
                                               @Field("moneyType") int moneyType,
                                               @Field("pwd") String pwd);

    /**
     * 进货数量
     */
    @FormUrlEncoded
    @POST("stock/readEnterCount")
    Observable<RxBaseModel<EnterCount>> readEnterCount(@Field("userId") long userId,
                                                       @Field("shopId") long shopId,
                                                       @Field("enterId") long enterId,
                                                       @Field("userType") int userType);

    /**
     * /获取代表
     */
    @FormUrlEncoded
    @POST("agency/getUserLockRegion")
    Observable<RxBaseModel<List<UserLockRegionModel>>> getUserLockRegion(@Field("userId") long userId);

    /**
     * 判断是否是达人，商铺，申请达人或者商户
     *
     * @param shopId
     */
    @FormUrlEncoded
    @POST("Jshop/initPhysicalShop")
    Observable<RxBaseModel<UserInfoModel>> initPhysicalShop(@Field("shopId") long shopId,
                                                            @Field("userId") long userId,
                                                            @Field("shopTypes") int type);

    /**
     * 设置默认地址
     *
     * @param userId
     * @param addressId
     */
    @FormUrlEncoded
    @POST("Juser/setDefaultAddr")
    Observable<RxBaseModel<String>> setDefaultAddr(@Field("userId") long userId,
                                                   @Field("addressId") int addressId);

    /**
     * 用户查询地址
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("Juser/getUserAddr")
    Observable<RxBaseModel<List<AddressBean>>> getUserAddr(@Field("userId") long userId);

    /**
     * 获取用户默认地址
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("Juser/getUserDefaultAddr")
    Observable<RxBaseModel<AddressBean>> getUserDefaultAddr(@Field("userId") long userId);

    /**
     * 用户新增地址
     *
     * @param userId
     * @param name
     * @param phone
     * @param addressDetail
     */
    @FormUrlEncoded
    @POST("Juser/addUserAddr")
    Observable<RxBaseModel<AddressBean>> addUserAddr(@Field("userId") long userId,
                                                     @Field("name") String name,
                                                     @Field("phone") String phone,
                                                     @Field("regionId") int regionId,
                                                     @Field("addressDetail") String addressDetail);

    /**
     * 更改用户地址
     *
     * @param userId
     * @param addressId
     */
    @FormUrlEncoded
    @POST("Juser/updateUserAddr")
    Observable<RxBaseModel<String>> updateUserAddr(@Field("userId") long userId,
                                                   @Field("addressId") int addressId,
                                                   @Field("name") String name,
                                                   @Field("phone") String phone,
                                                   @Field("regionId") int regionId,
                                                   @Field("addressDetail") String addressDetail);

    /**
     * 用户删除地址
     *
     * @param userId
     * @param addressId
     */
    @FormUrlEncoded
    @POST("Juser/deleteUserAddr")
    Observable<RxBaseModel<String>> deleteUserAddr(@Field("userId") long userId,
                                                   @Field("addressId") int addressId);

    /**
     * 提交满赠设置
     */
    @FormUrlEncoded
    @POST("Jshop/commitFullGive")
    Observable<RxBaseModel<String>> commitFullGive(@Field("userId") long userId,
                                                   @Field("shopId") long shopId,
                                                   @Field("openFullgive") Integer openFullgive,
                                                   @Field("fullGiveForms") String fullGiveForms,
                                                   @Field("fullGiveType") int fullGiveType);

    /**
     * 获取满赠列表
     */
    @FormUrlEncoded
    @POST("Jshop/getFullGiveList")
    Observable<RxBaseModel<GetFullGiveForm>> getFullGiveList(@Field("userId") long userId,
                                                             @Field("shopId") long shopId,
                                                             @Field("fullGiveType") int fullGiveType);

    /**
     * 删除满赠设置
     */
    @FormUrlEncoded
    @POST("Jshop/delFullGive")
    Observable<RxBaseModel<String>> delFullGive(@Field("userId") long userId,
                                                @Field("shopId") long shopId,
                                                @Field("fullGiveType") int fullGiveType);

    /**
     * 进店有礼设置
     */
    @FormUrlEncoded
    @POST("Jshop/setQrpayTicket")
    Observable<RxBaseModel<String>> setQrpayTicket(@Field("shopId") long shopId,
                                                   @Field("openQrpayInBuyTicket") int openQrpayInBuyTicket,
                                                   @Field("qrpayInBuyTicket") String qrpayInBuyTicket);


    /**
     * 获取评论列表
     *
     * @param shopId      商铺ID
     * @param commentType 评论类型 0 好评 1 中评 3 差评
     * @param pageSize
     * @param pageNo
     */
    @FormUrlEncoded
    @POST("Juser/getCommentList")
    Observable<RxBaseModel<CommentModel>> getCommentList(@Field("shopId") long shopId,
                                                         @Field("commentType") int commentType,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("pageNo") int pageNo);

    /**
     * 粉丝
     */
    @FormUrlEncoded
    @POST("Jshop/findShopFans")
    Observable<RxBaseModel<FansModel>> GetFansList2(@Field("userId") Long userId,
                                                    @Field("shopId") Long shopId,
                                                    @Field("pageSize") Integer pageSize,
                                                    @Field("pageNo") Integer pageNo,
                                                    @Field("fansType") Integer fansType,
                                                    @Field("phone") String phone,
                                                    @Field("nickName") String nickName
    );

    /**
     * 更新音频消息推送
     */
    @FormUrlEncoded
    @POST("Jshop/updateSoundPush")
    Observable<RxBaseModel<String>> updateSoundPush(@Field("shopId") long shopId,
                                                    @Field("userId") long userId,
                                                    @Field("soundPushWeek") String soundPushWeek,
                                                    @Field("soundPushHour") String soundPushHour);

    /**
     * 获取实体店标签
     */
    @FormUrlEncoded
    @POST("Jshop/selectShopLabel")
    Observable<RxBaseModel<List<ShopLabelBean>>> selectShopLabel(@Field("userId") String userId,
                                                                 @Field("shopId") String shopId,
                                                                 @Field("shopTypes") String shopTypes);

    /**
     * 查询商户折扣
     */
    @FormUrlEncoded
    @POST("Jshop/selectShopDiscount")
    Observable<RxBaseModel<String>> selectShopDiscount(@Field("userId") long userId,
                                                       @Field("shopId") long shopId,
                                                       @Field("shopTypes") int shopTypes);

    /**
     * 修改用户折扣
     */
    @FormUrlEncoded
    @POST("Jshop/updateShopDiscount")
    Observable<RxBaseModel<String>> changeAndEditDiscount(@Field("userId") long userId,
                                                          @Field("shopId") long shopId,
                                                          @Field("discount") BigDecimal discount,
                                                          @Field("shopTypes") int shopTypes);

    /**
     * 查看支付状态
     *
     * @param userId
     * @param shopId
     * @param orderNo
     */
    @FormUrlEncoded
    @POST("shopInvoice/checkInvoiceResult")
    Observable<RxBaseModel<String>> checkInvoiceResult(@Field("userId") Long userId,
                                                       @Field("shopId") Long shopId,
                                                       @Field("orderNo") String orderNo);

    /**
     * 查看历史红包
     *
     * @param userId
     * @param shopId
     * @param pageNo
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("jRedPackage/getRedPackageRecord")
    Observable<RxBaseModel<HistoryRedEnvelopeBean>> getRedPackageRecord(@Field("userId") long userId,
                                                                        @Field("shopId") long shopId,
                                                                        @Field("pageNo") String pageNo,
                                                                        @Field("pageSize") String pageSize);

    /**
     * 查看支付状态
     *
     * @param userId
     * @param shopId
     * @param orderNo
     * @param shareId
     * @param userType
     * @param payType
     */
    @FormUrlEncoded
    @POST("jRedPackage/checkRedpackageResult")
    Observable<RxBaseModel<String>> checkRedpackageResult(@Field("userId") long userId,
                                                          @Field("shopId") long shopId,
                                                          @Field("orderNo") String orderNo,
                                                          @Field("shareId") long shareId,
                                                          @Field("userType") String userType,
                                                          @Field("payType") String payType);

    /**
     * 用户发送红包
     *
     * @param userId      用户ID
     * @param shopId      店铺ID
     * @param singleMoney 单笔金额
     * @param count       数量
     * @param payType     支付类型 0-微信支付 1-余额支付
     */
    @FormUrlEncoded
    @POST("jRedPackage/insertRedPackage")
    Observable<RxBaseModel<WxPayModel>> insertRedPackageWX(@Field("userId") long userId,
                                                           @Field("shopId") long shopId,
                                                           @Field("singleMoney") String singleMoney,
                                                           @Field("count") String count,
                                                           @Field("payType") String payType,
                                                           @Field("fansIds") String fansIds,
                                                           @Field("shareType") byte shareType,
                                                           @Field("goodId") long goodId);

    /**
     * Sends the same red-packet request as insertRedPackageWX, with an extra payPwd field. The
     * result decodes as a plain String instead of a WxPayModel. shareType is a byte and goodId a
     * long, so both are always sent; a goodId of 0 is written as "0", not omitted. A null fansIds,
     * payPwd or other String argument drops that field from the form. Choosing this method over
     * insertRedPackageWX decides only how the response payload is parsed, since both hit
     * jRedPackage/insertRedPackage.
     */
    @FormUrlEncoded
    @POST("jRedPackage/insertRedPackage")
    Observable<RxBaseModel<String>> insertRedPackage(@Field("userId") long userId,
                                                     @Field("shopId") long shopId,
                                                     @Field("singleMoney") String singleMoney,
                                                     @Field("count") String count,
                                                     @Field("payType") String payType,
                                                     @Field("payPwd") String payPwd,
                                                     @Field("fansIds") String fansIds,
                                                     @Field("shareType") byte shareType,
                                                     @Field("goodId") long goodId);

    /**
     * 商户进货记录
     */
    @FormUrlEncoded
    @POST("Jshop/queryEnterRecords")
    Observable<RxBaseModel<List<EnterRecordBean>>> queryEnterRecords(@Field("userId") long userId,
                                                                     @Field("shopId") long shopId,
                                                                     @Field("shopTypes") int shopTypes,
                                                                     @Field("checkStatus") int checkStatus,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("pageNo") int pageNo);

    /**
     * 分享红包
     * @param userId
     * @param shopId
     * @param pageNo
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("jRedPackage/getShareRedPackage")
    Observable<RxBaseModel<List<RedEnvelopeBean>>> getShareRedPackage(@Field("userId") long userId,
                                                                      @Field("shopId") long shopId,
                                                                      @Field("pageNo") String pageNo,
                                                                      @Field("pageSize") String pageSize);

}
