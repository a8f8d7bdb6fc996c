/*
 * Declares the Retrofit HTTP endpoints for orders. They cover seller and buyer order lists and
 * details, invoices, logistics, payment, refunds, exchange orders, supply goods and the supply
 * cart. Each method returns an RxJava Observable of RxBaseModel, so no request runs until a caller
 * subscribes. Methods marked FormUrlEncoded send each Field as a form key/value pair. Methods that
 * take a RequestBody send a body the caller has already built, and put userId on the query string.
 * No state is shared between calls. Order ids travel as a single string in orderIds for payState,
 * toPay, toPayWX and getPayRewards.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.BuyerOrderBean;
import com.nortatia.brillianceadshop.bean.BuyerOrderDetailBean;
import com.nortatia.brillianceadshop.bean.DeliverGoodsBean;
import com.nortatia.brillianceadshop.bean.FullGiveBean;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.bean.LogisticsCompanyBean;
import com.nortatia.brillianceadshop.bean.OrderCommitBean;
import com.nortatia.brillianceadshop.bean.OrderConfirmBean;
import com.nortatia.brillianceadshop.bean.OrderDetailItemBean;
import com.nortatia.brillianceadshop.bean.OrderNumberBean;
import com.nortatia.brillianceadshop.bean.OrdershopItemBean;
import com.nortatia.brillianceadshop.bean.RefundDetailBean;
import com.nortatia.brillianceadshop.bean.RobOrderBean;
import com.nortatia.brillianceadshop.bean.RobOrderResultBean;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.bean.SelectCommodityBean;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.bean.SelectLogisticsTrackBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeConfirmGoodsBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.nortatia.brillianceadshop.model.SubCategoriesModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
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
 * Retrofit builds the implementation of this interface from the annotations, and resolves each
 * relative path against the client's base URL. Several methods share one endpoint and differ only
 * in their Java signature. allStateOrder and allShopStateOrder post identical fields to the same
 * path. buyerOrderList and exchangeOrderList do the same. toPay and toPayWX both post to
 * orderPay/toPay, but toPayWX sends no payPwd field and parses the reply as WxPayModel instead of
 * a String. The caller therefore chooses the variant by the payType it sends and the response
 * shape it expects.
 */
public interface OrderApi {

    //掌柜订单
    @FormUrlEncoded
    @POST("Jshop/myEntityShopOrder/buyOrderIsPayList")
    Observable<RxBaseModel<List<OrdershopItemBean>>> GetOrder(@Field("userId") Long userId, @Field("shopId") Long shopId,
                                                              @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("orderState") int orderState);

    //掌柜订单详情
    @FormUrlEncoded
    @POST("Jshop/myEntityShopOrder/buyOrderIsPayDetail")
    Observable<RxBaseModel<OrderDetailItemBean>> GetOrderDetail(@Field("userId") Long userId, @Field("shopId") Long shopId, @Field("orderId") int orderId);

    //传承订单相关模块

    /**
     * 批量开具
     *
     * @param userId
     * @param shopId
     * @param list
     * @return
     */
    @FormUrlEncoded
    @POST("shopInvoice/batchCommitPersonalInvoice")
    Observable<RxBaseModel<String>> batchCommitPersonalInvoice(@Field("userId") long userId, @Field("shopId") long shopId, @Field("list") String list);

    /**
     * Submits one invoice request for a single order. Retrofit leaves a Field out of the form when
     * its value is null. So a null boxed userId or commitId means the key is not sent at all. The
     * primitive drawerShopId, orderId, commitUserType and fpType are always present, even when
     * they are 0. amount is a String, so its decimal formatting is up to the caller. drawerShopId
     * uses the same form key that queryInvoiceList fills from its sellerShopId argument.
     * batchCommitPersonalInvoice instead packs many entries into one list string.
     */
    @FormUrlEncoded
    @POST("shopInvoice/commitPersonalInvoice")
    Observable<RxBaseModel<String>> commitPersonalInvoice(
            @Field("userId") Long userId,
            @Field("commitId") Long commitId,
            @Field("commitUserType") int commitUserType,
            @Field("drawerShopId") long drawerShopId,
            @Field("orderId") int orderId,
            @Field("fpType") int fpType,
            @Field("buyerName") String buyerName,
            @Field("buyerTaxno") String buyerTaxno,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("amount") String amount);


    /**
     * 查询开票列表
     *
     * @param userId
     * @param sellerShopId
     * @param invoiceStatus
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("shopInvoice/queryInvoiceList")
    Observable<RxBaseModel<List<InvoiceOrderBean>>> queryInvoiceList(
            @Field("userId") Long userId,
            @Field("drawerShopId") long sellerShopId,
            @Field("invoiceStatus") int invoiceStatus,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * 确认开票回调
     *
     * @param userId
     * @param invoiceRecordId
     * @return
     */
    @FormUrlEncoded
    @POST("shopInvoice/issueInvoice")
    Observable<RxBaseModel<String>> issueInvoice(@Field("userId") Long userId, @Field("invoiceRecordId") int invoiceRecordId, @Field("jzType") String jzType);







    /**
     * 物流信息管理
     * add add 添加物流信息
     *
     * @return
     */
    @POST("logistics/add")
    Observable<RxBaseModel<String>> add(@Query("userId") Long userId, @Body RequestBody body);

    /**
     * 物流信息管理
     * update 更新物流信息
     *
     * @return
     */
    @POST("logistics/update")
    Observable<RxBaseModel<String>> update(@Query("userId") Long userId,@Body RequestBody body);



    /**
     * 订单发票
     *
     * @param userId
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("logistics/orderInvoice")
    Observable<RxBaseModel<InvoiceOrderBean>> orderInvoice(@Field("userId") Long userId, @Field("orderId") int orderId);


    /**
     * Sends the same two fields as orderInvoice and also parses the reply into InvoiceOrderBean;
     * only the path differs. As with orderInvoice, a null userId leaves the userId key out of the
     * form, while orderId is always sent because it is a primitive int.
     */
    @FormUrlEncoded
    @POST("logistics/orderLogistic")
    Observable<RxBaseModel<InvoiceOrderBean>> orderLogistic(@Field("userId") Long userId, @Field("orderId") int orderId);

    /*
    获取订单相关数目
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/shopOrderNumber")
    Observable<RxBaseModel<OrderNumberBean>> shopOrderNumber(@Field("userId") Long userId, @Field("shopId") Long shopId,
                                                             @Field("orderTypes") String orderTypes);


    /**
     * 所有状态订单
     * orderState 合并待发货 orderType 一人一单 getCommodityMethod 到家
     * 空 不筛选
     *
     * @return
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/allStateOrder")
    Observable<RxBaseModel<List<AllStateOrderBean>>> allStateOrder(@Field("userId") Long userId,
                                                                   @Field("shopId") Long shopId,
                                                                   @Field("pageNumber") int pageNumber,
                                                                   @Field("pageSize") int pageSize,
                                                                   @Field("orderState") int orderState,
                                                                   @Field("shopType") int shopType,
                                                                   @Field("orderType") String orderType,
                                                                   @Field("getCommodityMethod") int getCommodityMethod
    );

    /**
     * 供货协议的订单
     *
     * @param userId
     * @param shopId
     * @param pageNumber
     * @param pageSize
     * @param orderState
     * @param shopType
     * @param orderType
     * @param getCommodityMethod
     * @return
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/allStateOrder")
    Observable<RxBaseModel<List<AllStateOrderBean>>> allShopStateOrder(@Field("userId") Long userId,
                                                                       @Field("shopId") Long shopId,
                                                                       @Field("pageNumber") int pageNumber,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("orderState") int orderState,
                                                                       @Field("shopType") int shopType,
                                                                       @Field("orderType") String orderType,
                                                                       @Field("getCommodityMethod") int getCommodityMethod
    );


    /**
     * 选择物流公司
     *
     * @param userId
     * @param logisticCode
     * @return
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/selectLogisticsCompany")
    Observable<RxBaseModel<LogisticsCompanyBean>> selectLogisticsCompany(@Field("userId") long userId,
                                                                         @Field("logisticCode") String logisticCode
    );

    /**
     * 查询物流信息
     *
     * @param userId
     * @param com
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/selectLogisticsTrack")
    Observable<RxBaseModel<SelectLogisticsTrackBean>> selectLogisticsTrack(@Field("userId") long userId,
                                                                           @Field("logisticsCompany") String com,
                                                                           @Field("waybillNumber") String num
    );

    /**
     * 根据订单商品条形码查询订单详情
     *
     * @param userId
     * @param shopId
     * @param confirmCode
     * @return
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/selectOrderDetailByCode")
    Observable<RxBaseModel<AllStateOrderBean>> selectOrderDetailByCode(@Field("userId") long userId,
                                                                       @Field("shopId") long shopId,
                                                                       @Field("confirmCode") String confirmCode
    );

    /**
     * 根据订单ID查询订单详情展示
     *
     * @param userId  用户ID
     * @param shopId  自己的店铺ID（city）
     * @param orderId 订单ID（city）
     * @return 接口返回 订单信息
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/selectOrderDetail")
    Observable<RxBaseModel<AllStateOrderBean>> selectOrderDetail(@Field("userId") Long userId,
                                                                 @Field("shopId") Long shopId,
                                                                 @Field("orderId") int orderId
    );


    /**
     * 货物发货操作
     *
     * @param userId
     * @return
     */
    @POST("Jshop/myShopOrder/pushCommodity")
    Observable<RxBaseModel<DeliverGoodsBean>> deliverGoods(
            @Body RequestBody body,
            @Query("userId") long userId);

    /**
     * 修改物流信息
     *
     * @param userId
     * @return
     */
    @POST("Jshop/myShopOrder/modifyLogistics")
    Observable<RxBaseModel<DeliverGoodsBean>> modifyLogistics(
            @Body RequestBody body,
            @Query("userId") long userId);

    /**
     * 修改运费
     *
     * @param userId 用户ID
     * @param shopId 店铺ID
     * @param orderId 订单ID
     * @param mailFee 运费
     * @return 接口返回 成功/失败
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/changeMail")
    Observable<RxBaseModel<String>> changeMail(@Field("userId") long userId,
                                               @Field("shopId") long shopId,
                                               @Field("orderId") String orderId,
                                               @Field("mailFee") String mailFee
    );

    /**
     * 获取订单相关数目
     *
     * @param userId  用户ID
     * @param shopId  店铺ID
     * @param orderTypes 场景
     * @param deliveryWay 提货方式（1自主提取，2商家配送）
     * @return 接口返回 各种情形的条目
     */
    @FormUrlEncoded
    @POST("Jshop/myShopOrder/disShopOrderNumber")
    Observable<RxBaseModel<OrderNumberBean>> disShopOrderNumber(@Field("userId") Long userId,
                                                                @Field("shopId") Long shopId,
                                                                @Field("orderTypes") String orderTypes,
                                                                @Field("deliveryWay") int deliveryWay
    );

    /**
     * 查询买家订单列表
     *
     * @param userId
     * @param orderState
     * @param orderType
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("buyerOrder/buyerOrderList")
    Observable<RxBaseModel<List<BuyerOrderBean>>> buyerOrderList(@Field("userId") Long userId,
                                                                 @Field("orderState") int orderState,
                                                                 @Field("orderType") int orderType,
                                                                 @Field("pageNum") int pageNum,
                                                                 @Field("pageSize") int pageSize
    );

    /**
     * 查询买家提交订单前的确认订单
     *
     * @param userId
     * @param body
     * @return
     */
    @POST("buyerOrder/orderConfirm")
    Observable<RxBaseModel<OrderConfirmBean>> orderConfirm(@Query("userId") long userId,
                                                           @Body RequestBody body
    );

    /**
     * 替代人确认收货
     *
     * @param userId
     * @param liveStockcurrentState
     * @return
     */
    @FormUrlEncoded
    @POST("buyerOrder/agencyConfirmReceipt")
    Observable<RxBaseModel<String>> agencyConfirmReceipt(@Field("userId") Long userId, @Field("shopId") long liveStockcurrentState, @Field("orderId") int orderId);


    /**
     * 供货商确认收货
     *
     * @param userId
     * @param state
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("buyerOrder/supplyConfirmReceipt")
    Observable<RxBaseModel<String>> supplyConfirmReceipt(@Field("userId") Long userId, @Field("shopId") long state, @Field("orderId") int orderId);

    /**
     * 接口——从购物车提交商品生成订单
     * 跟传承订单再次转入订单，替代人提交订单有区别，cartIds表示从购物车提交生成订单，为空表示为立即支付，需要传入suitJSON
     * 参数说明：
     * cartIds :Id,Id  如果是从购物车提交生成订单，cartIds表示购物车Id的id,如果cartIds为空表示立即支付，需要传入suitJson
     * spellGroupIds: 传入如下结构的spellGroupIds//{"spellGroupId":2,"groupId":0,"identityType":1,"jgOrderNo":"DD20180315104748597728917"}//分组信息同suitJson
     * 备注：cartIds和spellGroupIds不能同时为空
     */
    @POST("buyerOrder/orderCommit")
    Observable<RxBaseModel<OrderCommitBean>> orderCommit(@Query("userId") long userId,
                                                         @Query("shopIsponsorD") long shopIsponsorD,
                                                         @Body RequestBody body
    );

    /**
     * 待付款订单列表
     *
     * @param orderId   订单ID（2、3、5）（city）
     * @param orderNo   交易流水号（city）
     * @param payType   支付方式（1，生意币//2，生意分//3，商圈券//4，微信//5，支付宝支付//6，线下支付）
     * @return 接口返回 支付结果展示
     */
    @FormUrlEncoded
    @POST("orderPay/payState")
    Observable<RxBaseModel<String>> payState(@Field("orderIds") String orderId,
                                             @Field("orderNo") String orderNo,
                                             @Field("payType") String payType
    );


    /**
     * 支付接口
     *
     * @param userId  用户ID
     * @param identityType  身份类型
     * @param payType  支付方式（1，生意币//2，生意分//3，商圈券//4，微信//5，支付宝支付//6，线下支付）
     * @param orderIds 订单ID（2、3、5）
     * @param money 支付金额
     * @param payPwd 支付密码
     * @param toUse 商圈抵扣信息json
     * @param source 平台（1商圈平台，2传承平台）
     * @return 接口返回 各种条目
     */

    @FormUrlEncoded
    @POST("orderPay/toPay")
    Observable<RxBaseModel<String>> toPay(@Field("userId") Long userId,
                                          @Field("identityType") int identityType,
                                          @Field("payType") int payType,
                                          @Field("orderIds") String orderIds,
                                          @Field("money") String money,
                                          @Field("payPwd") String payPwd,
                                          @Field("toUse") String toUse,
                                          @Field("source") int source
    );


    /**
     * 微信支付接口
     *
     * @param userId  用户ID
     * @param identityType  身份类型
     * @param payType  支付方式（1，生意币//2，生意分//3，商圈券//4，微信//5，支付宝支付//6，线下支付）
     * @param orderIds 订单ID（2、3、5）
     * @param money 支付金额
     * @param toUse 商圈抵扣信息json
     * @param source 平台（1商圈平台，2传承平台）
     * @return 接口返回 各种条目
     */

    @FormUrlEncoded
    @POST("orderPay/toPay")
    Observable<RxBaseModel<WxPayModel>> toPayWX(@Field("userId") Long userId,
                                                @Field("identityType") int identityType,
                                                @Field("payType") int payType,
                                                @Field("orderIds") String orderIds,
                                                @Field("money") String money,
                                                @Field("toUse") String toUse,
                                                @Field("source") int source
    );






    /**
     * 获取订单相关数目
     *
     * @param userId  用户ID
     * @param orderTypes 场景
     * @return 接口返回 各种情形的条目
     */
    @FormUrlEncoded
    @POST("buyerOrder/buyerOrderNumber")
    Observable<RxBaseModel<OrderNumberBean>> buyerOrderNumber(@Field("userId") Long userId,
                                                              @Field("orderTypes") int orderTypes
    );


    /**
     * 获取支付奖励
     *
     * @param userId  用户ID
     * @param orderIds 订单ID
     * @return 接口返回 支付结果展示
     */
    @FormUrlEncoded
    @POST("orderPay/getPayRewards")
    Observable<RxBaseModel<String>> getPayRewards(@Field("userId") long userId,
                                                  @Field("orderIds") String orderIds
    );


    /**
     * 退款
     *
     * @param orderDetailId :注意如果是商品回寄和不退货退款orderDetailId必须为空，其他情况需要传
     * @param refundType    :退款类型  1-退货退款 2-仅退款 3-不退货退款 4-商品回寄
     * @param handleType    : 处理类型（如果是退货的话   1-申请退货 3-退货运费补偿  4-待取货） 1：收货人收到商品0：收货人未收到商品（如果是退款 2-申请退款 3-退货运费补偿 4-商品回寄）
     * @param refundReason  :退款原因
     * @param image         ：图片
     */
    @POST("buyerOrder/refund")
    Observable<RxBaseModel<String>> refund(@Query("userId") long userId,
                                           @Body RequestBody body
    );

    /**
     * 获取进货相关订单列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("buyerOrder/buyerOrderList")
    Observable<RxBaseModel<List<BuyerOrderBean>>> exchangeOrderList(@Field("userId") Long userId,
                                                                    @Field("orderState") int orderState,
                                                                    @Field("orderType") int orderType,
                                                                    @Field("pageNum") int pageNum,
                                                                    @Field("pageSize") int pageSize
    );

    /**
     * 查询买家提交订单前的确认换货订单
     *
     * @param userId
     * @param body
     * @return
     */
    @POST("exchangeOrder/orderConfirm")
    Observable<RxBaseModel<ExchangeConfirmGoodsBean>> exOrderConfirm(@Query("userId") long userId,
                                                                     @Body RequestBody body
    );

    /**
     * 接口——从购物车提交商品生成订单
     * 跟传承订单再次换入订单，替代人提交订单有区别，cartIds表示从购物车提交生成订单，为空表示为立即支付，需要传入suitJSON
     * 参数说明：
     * cartIds :Id,Id  如果是从购物车提交生成订单，cartIds表示购物车Id的id,如果cartIds为空表示立即支付，需要传入suitJson
     * 备注：cartIds和spellGroupIds不能同时为空
     */
    @POST("exchangeOrder/orderCommit")
    Observable<RxBaseModel<ExchangeOrderCommitReturnGoosBean>> exOrderCommit(@Query("userId") long userId,
                                                                             @Body RequestBody body
    );

    /***********************************供货相关模块********************************************/

    /**
     * 查询供货商品列表
     * categoryIds    分类ID,分类ID 这个要从接口二获取，就是一二级分类级联选择。如想展示全部，就传0
     * orderby   排序類型 是价格1是从高到低  2是由底到高
     *
     * @return RxBaseModel<List<SupplyGoodsBean>>
     */
    @POST("goodsSearch/selectSupplyGoods")
    Observable<RxBaseModel<List<SupplyGoodsBean>>> selectSupplyGoods(

            @Body RequestBody body
    );

    /**
     * 查询 供货商商品详情图文详情
     *
     * @param userId
     * @param goodsId
     * @return RxBaseModel<SupplyGoodsDetailBean>
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectSupplyGoodsDetail")
    Observable<RxBaseModel<SupplyGoodsDetailBean>> selectSupplyGoodsDetail(@Field("userId") long userId, @Field("goodsId") int goodsId);

    /**
     * 接口——兑换接收者确认收货(跟给予相同)
     *
     * @param userId
     * @param state
     * @param orderId
     * @return RxBaseModel<String>
     */
    @FormUrlEncoded
    @POST("exchangeOrder/confirmReceipt")
    Observable<RxBaseModel<String>> confirmReceipt(@Field("userId") Long userId,
                                                   @Field("shopId") long state,
                                                   @Field("orderId") int orderId);


    /**
     * 初始化进货框
     *
     * @return RxBaseModel<SelectCommodityBean>
     */
    @FormUrlEncoded
    @POST("Jcar/initSupplyBox")
    Observable<RxBaseModel<SelectCommodityBean>> initSupplyBox(@Field("userId") long userId,
                                                               @Field("shopCommodityBasicInformationId") int shopCommodityBasicInformationId);

    /**
     * 批发商进货车列表
     *
     * @return RxBaseModel<List<ListSupplyCarBean>>
     */
    @FormUrlEncoded
    @POST("Jcar/listSupplyCar")
    Observable<RxBaseModel<List<ListSupplyCarBean>>> listSupplyCar(@Field("userId") long userId,
                                                                   @Field("carType") int carType);


    /**
     * 进货车编辑商品
     *
     * @return RxBaseModel<String>
     */
    @FormUrlEncoded
    @POST("Jcar/editSupplyItem")
    Observable<RxBaseModel<String>> editSupplyItem(@Field("userId") long userId,
                                                   @Field("shopId") long shopId,
                                                   @Field("count") int count,
                                                   @Field("shopCommoditySkuId") int shopCommoditySkuId,
                                                   @Field("editShopId") int editShopId,
                                                   @Field("carType") int carType);

    /**
     * 批发商进货车商品移除
     *
     * @return RxBaseModel<String>
     */
    @FormUrlEncoded
    @POST("Jcar/removeSupplyItem")
    Observable<RxBaseModel<String>> removeSupplyItem(@Field("userId") long userId,
                                                     @Field("shopCommoditySkuIds") String shopCommoditySkuIds,
                                                     @Field("carType") int carType);


    /**
     * 批发商进货车商品的添加
     *
     * @return RxBaseModel<String>
     */
    @FormUrlEncoded
    @POST("Jcar/addSupplyCar")
    Observable<RxBaseModel<String>> addSupplyCar(@Field("userId") long userId
            , @Field("skuCountJson") String skuCountJson
            , @Field("carType") int carType);


    /**
     * 初始化分类
     *
     * @param userId
     * @param goodsType
     * @return
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectCategories")
    Observable<RxBaseModel<List<SelectCategoriesBean>>> selectCategories(@Field("userId") long userId,
                                                                         @Field("goodsType") int goodsType);

    /**
     * 选择二级目录
     *
     * @return RxBaseModel<List<SubCategoriesModel>>
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectSubCategories")
    Observable<RxBaseModel<List<SubCategoriesModel>>> selectSupplierSelfOperateCate(
            @Field("userId") long userId,
            @Field("categoryId") String categoryId);

    /**
     * 查询满赠
     *
     * @param userId
     * @param orderType
     * @return
     */
    @FormUrlEncoded
    @POST("goodsSearch/queryFullGives")
    Observable<RxBaseModel<List<FullGiveBean>>> queryFullGives(@Field("userId") long userId,
                                                               @Field("orderType") int orderType);

    /**
     * 查询换货分类
     *
     * @param userId
     * @return List<SelectCategoriesBean>
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectExchangeClassify")
    Observable<RxBaseModel<List<SelectCategoriesBean>>> selectExchangeClassify(@Field("userId") long userId);

    /**
     * 买家订单详情
     *
     * @return BuyerOrderDetailBean
     */
    @FormUrlEncoded
    @POST("buyerOrder/buyerOrderDetail")
    Observable<RxBaseModel<BuyerOrderDetailBean>> buyerOrderDetail(@Field("userId") Long userId, @Field("orderId") int orderId);


    /**
     * 选择换货商品
     *
     * @return List<SelectExchangeGoodsBean>
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectExchangeGoods")
    Observable<RxBaseModel<List<SelectExchangeGoodsBean>>> selectExchangeGoods(
            @Field("userId") long userId,
            @Field("minPrice") int minPrice,
            @Field("maxPrice") int maxPrice,
            @Field("sales") int sales,
            @Field("commodityCategoriesId") int commodityCategoriesId,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * 换货商品详情
     *
     * @return SelectExchangeGoodsBean
     */
    @FormUrlEncoded
    @POST("goodsSearch/selectExchangeGoodsDetail")
    Observable<RxBaseModel<SelectExchangeGoodsBean>> selectExchangeGoodsDetail(@Field("userId") long userId, @Field("goodsId") int goodsId);

    /**
     * 订单退款详情
     *
     * @param userId
     * @param orderId
     * @return RxBaseModel<RefundDetailBean>
     */
    @FormUrlEncoded
    @POST("buyerOrder/getRefundDetail")
    Observable<RxBaseModel<RefundDetailBean>> getRefundDetail(@Field("userId") long userId, @Field("orderId") String orderId);


    /**
     * 用户抢单操作
     *
     * @return RxBaseModel<RobOrderResultBean>
     */
    @FormUrlEncoded
    @POST("robSingle/doRobSingle")
    Observable<RxBaseModel<RobOrderResultBean>> doRobSingle(@Field("userId") long userId,
                                                            @Field("shopId") long shopId
    );

    /**
     * 用户查询抢单的列表
     *
     **/
    @FormUrlEncoded
    @POST("robOrder/robOrderList")
    Observable<RxBaseModel<List<RobOrderBean>>> robOrderList(
            @Field("userId") long userId,
            @Field("shopId") long shopId,
            @Field("start") int start,
            @Field("length") int length);

}
