/*
 * Retrofit service for group-buy features, in four groups: activities (create, edit, list, detail,
 * take down, put up, end), products (publish, edit, batch delete, batch put up or take down
 * shelves, categories, units, counts), orders (list, counts, address), and the platform service
 * fee. Write calls and list queries take a RequestBody built by the caller. Lookups of a single
 * item put the id into the URL path. Every method returns an rx Observable of RxBaseModel, and its
 * type argument decides how the payload is decoded.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtActivityBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtCategoryBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsDetailsBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderDetailAdressBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderNumBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtUserBean;
import com.nortatia.brillianceadshop.bean.ptbean.SpecTypeBean;
import com.nortatia.brillianceadshop.bean.ptbean.UserLevelMsg;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PtAllApi {

    /**
     * 创建活动
     */
    @POST("group/groupActivity/createActivity")
    Observable<RxBaseModel<Object>> createAction(@Body RequestBody requestBody);

    /**
     * 编辑活动
     */
    @PUT("group/groupActivity/editActivity")
    Observable<RxBaseModel<Object>> editAction(@Body RequestBody requestBody);

    /**
     * 活动列表
     */
    @POST("group/groupActivity/selectActivityList")
    Observable<RxBaseModel<List<PtActivityBean>>> getActivityData(@Body RequestBody requestBody);

    /**
     * 拼团商品
     */
    @POST("group/product/searchSelectProduct")
    Observable<RxBaseModel<List<PtGoodsBean>>> getGoodsData(@Body RequestBody requestBody);

    /**
     * 规格数据
     */
    @GET("group/product/getAttributeList/{productId}")
    Observable<RxBaseModel<SpecTypeBean>> getSpecData(@Path("productId") String productId);

    /**
     * 参团人详情
     */
    @FormUrlEncoded
    @POST("group/order/selectJoinUser")
    Observable<RxBaseModel<List<PtUserBean>>> ptUserData(@Field("pageNum") int pageNum,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("groupActivityId") String groupActivityId);


    // --------------------------------- 商品 Start -----------------------------------------

    /**
     * 发布新商品
     */
    @POST("group/product/addProduct")
    Observable<RxBaseModel<String>> submitGoodsInfo(@Body RequestBody requestBody);

    /**
     * 编辑商品
     */
    @PUT("group/product/editProduct")
    Observable<RxBaseModel<String>> editGoodsInfo(@Body RequestBody requestBody);

    /**
     * 批量删除商品
     */
    @HTTP(method = "DELETE", path = "group/product/batchDeleteProduct", hasBody = true)
    Observable<RxBaseModel<String>> ptGoodsDelete(@Body RequestBody requestBody);

    /**
     * 批量上架商品
     */
    @PUT("group/product/batchUpShelf")
    Observable<RxBaseModel<String>> ptGoodsPutAway(@Body RequestBody requestBody);

    /**
     * 批量下架商品
     */
    @PUT("group/product/batchDownShelf")
    Observable<RxBaseModel<String>> ptGoodsDownShelves(@Body RequestBody requestBody);

    /**
     * 获取商品分类
     */
    @GET("group/category/selectByType/{categoryType}")
    Observable<RxBaseModel<List<PtCategoryBean>>> ptGoodsCategory(@Path("categoryType") int categoryType);

    /**
     * 获取商品详情
     */
    @GET("group/product/getDetail/{productId}")
    Observable<RxBaseModel<PtGoodsDetailsBean>> ptGoodsDetails(@Path("productId") String productId);

    /**
     * 商品数量列表
     */
    @GET("group/product/selectProductCount/{shopId}")
    Observable<RxBaseModel<DistributionProductBean>> ptGoodsListNum(@Path("shopId") long shopId);

    /**
     * 获取所有单位
     */
    @GET("group/unit/getAllUnits/{type}")
    Observable<RxBaseModel<String>> ptAllUnits(@Path("type") String type);

    // --------------------------------- 商品 End ----------------------------

    // --------------------------------- 订单 Start -----------------------------------------

    /**
     * 查看推荐人/全部
     */
    @POST("group/order/pushProduct")
    Observable<RxBaseModel<Object>> ptPushProduct(@Body RequestBody requestBody);

    /**
     * 订单列表
     */
    @POST("group/order/searchBuyerOrderList")
    Observable<RxBaseModel<List<PtOrderBean>>> ptOrderList(@Body RequestBody requestBody);

    /**
     * 订单数量列表
     */
    @POST("group/order/selectOrderCount")
    Observable<RxBaseModel<PtOrderNumBean>> ptOrderCount(@Body RequestBody requestBody);

    /**
     * 订单详情 / 地址
     */
    @GET("group/order/selectAddressByOrder/{orderId}")
    Observable<RxBaseModel<PtOrderDetailAdressBean>> ptOrderAdress(@Path("orderId") String orderId);

    // --------------------------------- 订单 End ----------------------------

    /**
     * 结束活动
     */
    @DELETE("group/groupActivity/deleteActivity/{groupActivityId}")
    Observable<RxBaseModel<String>> ptActivityDelete(@Path("groupActivityId") String groupActivityId);

    /**
     * 本期活动已开团待发货的总数量
     */
    @GET("group/groupActivity/selectWaitSendCount/{groupActivityId}")
    Observable<RxBaseModel<String>> ptActivitySendNum(@Path("groupActivityId") String groupActivityId);

    /**
     * 下架活动
     */
    @PUT("group/groupActivity/downActivity/{groupActivityId}")
    Observable<RxBaseModel<String>> ptActivityDown(@Path("groupActivityId") String groupActivityId);

    /**
     * 活动详情
     */
    @GET("group/groupActivity/searchActivityDetail/{groupActivityId}")
    Observable<RxBaseModel<PtActivityBean>> ptActionDetails(@Path("groupActivityId") String groupActivityId);

    /**
     * 上架活动
     */
    @PUT("group/groupActivity/upActivity/{groupActivityId}")
    Observable<RxBaseModel<String>> ptActivityPut(@Path("groupActivityId") String groupActivityId);

    /**
     * 查询服务费价格
     */
    @GET("payPlatformServiceFee/serviceFee")
    Observable<RxBaseModel<String>> getPlatformServiceFee();

    /**
     * 支付平台服务费
     */
    @GET("payPlatformServiceFee/pay")
    Observable<RxBaseModel<String>> payPlatformServiceFee(@Query("shopId") String shopId,
                                                          @Query("source") String source);

    /**
     * 轮询服务费支付结果
     *
     * @param orderNo 订单编号
     */
    @GET("payPlatformServiceFee/payState")
    Observable<RxBaseModel<String>> getPayResult(@Query("orderNo") String orderNo);

    /**
     * 用户信息
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("Juser/getUerLevelMsg")
    Observable<RxBaseModel<UserLevelMsg>> getUerLevelMsg(@Field("userId") String userId);

}
