/*
 * Declares the Retrofit HTTP endpoints for product management. They cover adding and updating
 * distributor and supplier goods, product lists and details, batch delete and shelf changes,
 * coupon and activity goods, shop postage, units, franchise firms and cart counts. Every method
 * returns an RxJava Observable of RxBaseModel that runs its request when subscribed. Three request
 * styles are mixed: form posts with Field, posts with a caller-built RequestBody, and GET requests
 * with Query or Path values. getActivitySkus places activityId into the URL path itself.
 * getShopAndProjectIntroData returns an untyped fastjson JSONObject instead of a bean.
 */
package com.nortatia.brillianceadshop.api;

import com.alibaba.fastjson.JSONObject;
import com.nortatia.brillianceadshop.bean.ActiveSkusBean;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.bean.FirmGoodsBean;
import com.nortatia.brillianceadshop.bean.FreightEvent;
import com.nortatia.brillianceadshop.bean.GiftIntegralBean;
import com.nortatia.brillianceadshop.bean.HatchBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.model.AddCommodityModel;
import com.nortatia.brillianceadshop.model.AllUnitsModel;
import com.nortatia.brillianceadshop.model.GoodsImagesModel;
import com.nortatia.brillianceadshop.model.TicketDetailModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each method maps one server path, and nothing is stored between calls. The add and update
 * methods here use distributorGoods paths, while proxyAdd and proxyUpdate use supplyGoods paths.
 * All four take bodies the caller has already serialized. The batch methods expect ids joined by
 * commas, and send cutOff and isOnShelf verbatim as strings. doFreightSetting sends its
 * logisticsIsFree argument under the key mailType. Boxed arguments such as Double, Integer and
 * Long are dropped from the form when null. So a null pageNumber or orderAmount omits that key
 * rather than sending 0.
 */
public interface ProductManagementApi {
    /**
     * 添加商品
     */
    @POST("distributorGoods/add")
    Observable<RxBaseModel<AddCommodityModel>> add(@Body RequestBody body);

    /**
     * 更新商品
     */
    @POST("distributorGoods/update")
    Observable<RxBaseModel<String>> update(@Body RequestBody body);

    /**
     * 查询商品列表
     */
    @FormUrlEncoded
    @POST("commodityManage/selectDistributorGoodsByType")
    Observable<RxBaseModel<DistributionProductBean>> GetProductList(
            @Field("userId") Long userId,
            @Field("shopId") Long shopId,
            @Field("pageNumber") Integer pageNumber,
            @Field("pageSize") Integer pageSize,
            @Field("type") String type,
            @Field("categoryId") String categoryId,
            @Field("source") String source);


    /**
     * 查询商品详情
     */
    @FormUrlEncoded
    @POST("commodityManage/selectCommodityAndSkuDetail")
    Observable<RxBaseModel<SupplyGoodsDetailBean>> GetProductDetial(
            @Field("userId") Long userId,
            @Field("commodityId") String commodityId
    );

    /**
     * 商品批量删除 delete
     * shopCommodityBasicInformationId  商品ID组合 格式（1,2）
     */
    @FormUrlEncoded
    @POST("commodityManage/batchUpdateCutOffState")
    Observable<RxBaseModel<String>> doBatchProductDel(@Field("userId") Long userId,
                                                      @Field("shopCommodityBasicInformationIds") String shopCommodityBasicInformationId,
                                                      @Field("cutOff") String cutOff);

    /**
     * 商品批量上下架
     * shopCommodityBasicInformationId  商品ID组合 格式（1,2）
     *
     * @return RxBaseModel<String>
     */
    @FormUrlEncoded
    @POST("commodityManage/batchUpdateIsOnShelfState")
    Observable<RxBaseModel<String>> doBatchProductUpUnder(@Field("userId") Long userId,
                                                          @Field("shopCommodityBasicInformationIds") String shopCommodityBasicInformationId,
                                                          @Field("isOnShelf") String isOnShelf);


    /**
     * 查询供货商商品图片
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectGoodsImages")
    Observable<RxBaseModel<GoodsImagesModel>> selectGoodsImages(@Field("userId") Long userId,
                                                                @Field("goodsId") Long goodsId);


    /**
     * 赠送优惠券商品列表
     */
    @FormUrlEncoded
    @POST("activityCommodity/activityTicketDetail")
    Observable<RxBaseModel<List<TicketDetailModel>>> activityTicketDetail(@Field("shopId") long shopId,
                                                                          @Field("activityId") int activityid,
                                                                          @Field("pageSize") int pageSize,
                                                                          @Field("pageNum") int pageNum
    );

    /**
     * 单品券查询商品商品
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectDisGoods")
    Observable<RxBaseModel<List<DistributionProductBean.TygCommodityManageExtListBean>>> selectDisGoods(@Field("userId") long userId,
                                                                                                       @Field("shopId") long shopId,
                                                                                                       @Field("start") int start,
                                                                                                       @Field("length") int length,
                                                                                                       @Field("discount") int discount,
                                                                                                       @Field("source") int source);

    /**
     * 健康动态查询活动商品列表
     */
    @FormUrlEncoded
    @POST("activityCommodity/activityTicketList")
    Observable<RxBaseModel<List<GiftIntegralBean>>> activityTicketList(@Field("userId") Long userId,
                                                                       @Field("shopId") long shopId,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("pageNum") int pageNum
    );

    /**
     * 查询参加活动的商品
     * ******shopId   店铺ID,queryType  (商品查询类型：0-查询未参加活动的商品：1-查询已参加该活动得商品)
     * activityId  活动id      ****queryType  (商品查询类型：0-查询未参加活动的商品：1-查询已参加该活动得商品)
     * levelsName  标签名称（春节初一，春节初二...）
     * type 生意币或者生意分（1生意币 2生意分）
     * intProportionJson  积分支付比例
     * ** integralDeduction  积分抵扣
     *
     * @return RxBaseModel<List<TygCommodityManageExtListBean>>
     */
    @POST("goodsSearch/selectNoActivityGoods")
    Observable<RxBaseModel<List<DistributionProductBean.TygCommodityManageExtListBean>>> selectNoActivityGoods(@Body RequestBody body);

    /**
     * 配送设置单笔金额展示
     *
     * @param userId            用户ID
     * @param singleSalePostage 单品包邮金额
     * @param shopId            店铺ID
     * @param logisticsIsFree   邮费设置方式（1物流 2固定金额 3包邮）
     * @param orderAmount       订单金额
     */
    @FormUrlEncoded
    @POST("Jshop/setShopPostage")
    Observable<RxBaseModel<String>> doFreightSetting(@Field("userId") Long userId,
                                                     @Field("singleSalePostage") Double singleSalePostage,
                                                     @Field("shopId") Long shopId,
                                                     @Field("mailType") int logisticsIsFree,
                                                     @Field("orderAmount") Double orderAmount
    );

    /**
     * 查询店铺单笔运费
     *
     * @param userId 用户ID
     * @param shopId 店铺ID
     * @return 接口返回 各种情形的条目
     */
    @FormUrlEncoded
    @POST("Jshop/selectShopPostage")
    Observable<RxBaseModel<FreightEvent>> getShopPostage(@Field("userId") Long userId, @Field("shopId") Long shopId);

    /**
     * 添加赠送优惠券
     */
    @POST("activityCommodity/addGiveTicket")
    Observable<RxBaseModel<String>> addGiveTicket(@Body RequestBody body);



    /**
     * 查询商圈信息与简介
     *
     * @param userId
     * @param shopId
     * @return RxBaseModel<JSONObject>
     */
    @FormUrlEncoded
    @POST("Jshop/getShopAndProjectIntro")
    Observable<RxBaseModel<JSONObject>> getShopAndProjectIntroData(
            @Field("userId") long userId,
            @Field("shopId") long shopId
    );

    /**
     * 查询用户进货车商品数量
     *
     * @param userId
     * @return RxBaseModel<String>
     */
    @FormUrlEncoded
    @POST("car/countGoodInCar")
    Observable<RxBaseModel<String>> getShopingCarts(@Field("userId") long userId, @Field("carType") int carType);


    /**
     * 加盟企业查询
     * isRetailOrWholeSale 1  零售    2 批发
     */
    @GET("Jshop/selectHatchList")
    Observable<RxBaseModel<List<HatchBean>>> getHatchFirmList(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("isRetailOrWholeSale") int isRetailOrWholeSale
    );

    /**
     * 查询企业商品
     */
    @POST("singleSaleProduct/findShopGoods")
    Observable<RxBaseModel<List<FirmGoodsBean>>> getFirmPage(@Body RequestBody body);


    /**
     * 添加供货商商品
     * <p>
     * listImage                   宣传图片（传图片缩略图数组）
     * intro                       商品描述(JSON字符串传)
     * shopId                      用户店铺ID（city）
     * stockQuantity               库存量（city）
     * wifiImgDefinition            WiFi下高清原图
     * noWifiImgDefinition          非WiFi下缩略图
     * categoryId                   所属类别ID
     * categoryName                 所属类别名称
     * tygCommoditySkuEx：商品规格
     *
     * @return RxBaseModel<AddCommodityModel>
     */
    @POST("supplyGoods/add")
    Observable<RxBaseModel<AddCommodityModel>> proxyAdd(
            @Body RequestBody body
    );

    /**
     * 更新供货商商品
     *
     * @return RxBaseModel<String>
     */
    @POST("supplyGoods/update")
    Observable<RxBaseModel<String>> proxyUpdate(
            @Body RequestBody body
    );

    /**
     * 获取单位
     */

    @FormUrlEncoded
    @POST("unit/getAllUnits")
    Observable<RxBaseModel<List<AllUnitsModel>>> getAllUnits(@Field("type") int type);


    /**
     * 查询活动商品规格
     *
     * @param activityId 活动id
     */

    @GET("activityCommodity/getActivitySkus/{activityId}")
    Observable<RxBaseModel<List<ActiveSkusBean>>> getActivitySkus(@Path("activityId") int activityId);

    /**
     * 修改赠送优惠券
     */
    @POST("activityCommodity/updateGiveTicket")
    Observable<RxBaseModel<String>> updateGiveTicket(@Body RequestBody body);


    /**
     * 删除赠送优惠券
     */
    @FormUrlEncoded
    @POST("activityCommodity/cutOffGiveTicket")
    Observable<RxBaseModel<String>> cutOffGiveTicket(@Field("shopId") long shopId,
                                                     @Field("activityId") int activityId
    );

    /**
     * 设置规格折扣
     */
    @POST("distributorGoods/setSkuDiscount")
    Observable<RxBaseModel<String>> setSkuDiscount(@Query("userId") long userId, @Body RequestBody body);


}
