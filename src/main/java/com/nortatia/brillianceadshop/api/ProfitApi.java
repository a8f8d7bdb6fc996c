/*
 * Retrofit service for the red-packet sharing and distribution-goods screens. getDetailPageFans
 * and getGettingShared are form-encoded posts keyed by user and shop ids. The two goods-list
 * queries put userId in the URL query string and send a RequestBody built by the caller unchanged.
 * Every method returns an rx Observable wrapping RxBaseModel, so the request only runs when the
 * Observable is subscribed to. The server payload is decoded into the bean type named in the
 * signature.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.bean.redsharebean.ShareRedPacksItemBean;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Primitive long ids are always written into the request, so an id cannot be left out. The String
 * fields goodId and searchType are dropped from the form when they are null.
 * selectUserRedPacketGoods and selectRedPacketGoods have the same signature and differ only in
 * their server path.
 */
public interface ProfitApi {

    /**
     * 根据红包id（点击红包详情里的某一个红包）查找红包领取状态
     * @param userId            用户id
     * @param shopId            商户id
     * @param shareRedpackageId 红包id
     */
    @FormUrlEncoded
    @POST("jRedPackage/getDetailPageFans")
    Observable<RxBaseModel<List<ShareRedPacksItemBean>>> getDetailPageFans(@Field("userId") long userId,
                                                                           @Field("shopId") long shopId,
                                                                           @Field("shareRedpackageId") long shareRedpackageId);
    /**
     * 获得可分享的商品
     * @param userId
     * @param shopId
     * @param goodId
     * @param searchType
     */
    @FormUrlEncoded
    @POST("jRedPackage/getGettingShared")
    Observable<RxBaseModel<List<CanShareBean>>> getGettingShared(@Field("userId") long userId,
                                                                 @Field("shopId") long shopId,
                                                                 @Field("goodId") String goodId,
                                                                 @Field("searchType") String searchType);
    /**
     * 查询达人分销商品列表
     */
    @POST("goodsSearch/selectUserRedPacketGoods")
    Observable<RxBaseModel<List<ShareProfitBean>>> selectUserRedPacketGoods(@Query("userId") long userId,
                                                                            @Body RequestBody requestBody);
    /**
     * 查询商户分销商品列表
     */
    @POST("goodsSearch/selectRedPacketGoods")
    Observable<RxBaseModel<List<ShareProfitBean>>> selectRedPacketGoods(@Query("userId") long userId,
                                                                        @Body RequestBody requestBody);
}
