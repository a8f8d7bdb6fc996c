/*
 * Order, purchase cart, invoice and logistics calls on OrderApi. Most methods fetch the proxy from
 * RxHttpUtils and pass their arguments, sometimes packed into a LinkedHashMap or body object that
 * ServiceHelper.json turns into JSON. They then hand the call to ServiceHelper.request.
 * allStateOrders instead builds one Observable per order state, runs them one after another and
 * folds the pages into a single list delivered on the main thread. The constants pin the cart type
 * used by the four supply-cart calls, the order type used by queryFullGives and the pay source
 * used by both pay calls.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.OrderApi;
import com.nortatia.brillianceadshop.api.body.BatchCommitPersonalInvoiceBody;
import com.nortatia.brillianceadshop.api.body.OrderCommitBody;
import com.nortatia.brillianceadshop.api.body.OrderConfirmBody;
import com.nortatia.brillianceadshop.api.body.SelectSupplyGoodsBody;
import com.nortatia.brillianceadshop.api.body.ShopCommodityDeleteParam;
import com.nortatia.brillianceadshop.api.body.ShopCommodityParam;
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
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderConfirmBean;
import com.nortatia.brillianceadshop.model.SubCategoriesModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

/**
 * 订单、进货车、发票、物流
 */
public class OrderServer {

    /**
     * 进货车类型：批发进货
     */
    private static final int CAR_TYPE = 0;
    /**
     * 进货订单的订单类型（与 buyerOrderList 的 6 相同）
     */
    private static final int SUPPLY_ORDER_TYPE = 6;
    /**
     * 支付平台：商圈平台
     */
    private static final int PAY_SOURCE = 1;

    /**
     * The proxy is looked up on every call rather than kept in a field, so each request uses
     * whatever RxHttpUtils returns at that moment.
     */
    private OrderApi api() {
        return RxHttpUtils.getInstance().getService(OrderApi.class);
    }

    // ------------------------------ 实体店订单 ------------------------------

    public void doGetOrderList(Long userId, Long shopId, int pageNumber, int pageSize, int orderState,
                               RxSubscriber<List<OrdershopItemBean>> subscriber) {
        // pageNumber goes through unchanged, unlike robOrderList, which turns its page into a
        // start index.
        ServiceHelper.request(api().GetOrder(userId, shopId, pageNumber, pageSize, orderState), subscriber);
    }

    public void doGetOrderDateil(Long userId, Long shopId, int orderId, RxSubscriber<OrderDetailItemBean> subscriber) {
        // orderId is an int here, while changeMail takes it as a String.
        ServiceHelper.request(api().GetOrderDetail(userId, shopId, orderId), subscriber);
    }

    public void allStateOrder(Long userId, Long shopId, int pageNumber, int pageSize, int orderState, int shopType, String orderType,
                              int getCommodityMethod, RxSubscriber<List<AllStateOrderBean>> subscriber) {
        // Single-state version of allStateOrders; here the caller picks the page.
        ServiceHelper.request(api().allStateOrder(userId, shopId, pageNumber, pageSize, orderState, shopType, orderType, getCommodityMethod), subscriber);
    }

    /**
     * 各状态的订单依次各取一页，合成一个列表
     */
    public void allStateOrders(Long userId, Long shopId, int[] orderStates, int pageSize, int shopType, String orderType,
                               int getCommodityMethod, RxSubscriber<List<AllStateOrderBean>> subscriber) {
        // ServiceHelper.data yields one Observable of a list per state, kept in the order given in
        // orderStates.
        List<Observable<List<AllStateOrderBean>>> pages = new ArrayList<>();
        for (int orderState : orderStates) {
            // Every state asks for page 1 with the same pageSize, so each state adds at most its
            // first page. Further pages need allStateOrder for each state.
            pages.add(ServiceHelper.data(api().allStateOrder(userId, shopId, 1, pageSize, orderState, shopType, orderType,
                    getCommodityMethod)));
        }
        // concat subscribes to the next page only after the previous one completes, so the
        // requests run one at a time and the merged list keeps the states' order. Example: states
        // {1, 3} with pageSize 10 make two requests, and state 1's orders come first. If any
        // request fails, the error goes to the subscriber and no list is emitted. An empty
        // orderStates makes reduce emit its empty seed, which is created anew on each call so
        // calls never share a list. The result is delivered on the Android main thread, and the
        // subscribe happens here rather than through ServiceHelper.request.
        Observable.concat(Observable.from(pages))
                .reduce(new ArrayList<AllStateOrderBean>(), new Func2<List<AllStateOrderBean>, List<AllStateOrderBean>, List<AllStateOrderBean>>() {
                    @Override
                    public List<AllStateOrderBean> call(List<AllStateOrderBean> all, List<AllStateOrderBean> page) {
                        // A null page is skipped because ArrayList.addAll(null) would throw and
                        // end the whole merge with an error.
                        if (page != null) {
                            all.addAll(page);
                        }
                        // The same list is returned each time, so the pages accumulate into the
                        // seed.
                        return all;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 可抢的订单（page 从 0 起）
     */
    public void robOrderList(long userId, long shopId, int page, int pageSize, Subscriber<? super List<RobOrderBean>> subscriber) {
        // The start index is page * pageSize: with a page size of 20, page 0 starts at 0 and page
        // 2 at 40. This is the only method here that accepts any Subscriber of a RobOrderBean
        // list, not just an RxSubscriber.
        ServiceHelper.request(api().robOrderList(userId, shopId, page * pageSize, pageSize), subscriber);
    }

    /**
     * 一键抢单
     */
    public void doRobSingle(long userId, long shopId, RxSubscriber<RobOrderResultBean> subscriber) {
        ServiceHelper.request(api().doRobSingle(userId, shopId), subscriber);
    }

    /**
     * 一个订单的发票
     */
    public void orderInvoice(Long userId, int orderId, RxSubscriber<InvoiceOrderBean> subscriber) {
        ServiceHelper.request(api().orderInvoice(userId, orderId), subscriber);
    }

    public void allShopStateOrder(Long userId, Long shopId, int pageNumber, int pageSize, int orderState, int shopType, String orderType,
                                  int getCommodityMethod, RxSubscriber<List<AllStateOrderBean>> subscriber) {
        // Takes the same arguments as allStateOrder but calls the allShopStateOrder endpoint.
        ServiceHelper.request(api().allShopStateOrder(userId, shopId, pageNumber, pageSize, orderState, shopType, orderType, getCommodityMethod), subscriber);
    }

    public void shopOrderNumber(Long userId, Long shopId, String orderTypes, RxSubscriber<OrderNumberBean> subscriber) {
        ServiceHelper.request(api().shopOrderNumber(userId, shopId, orderTypes), subscriber);
    }

    public void selectOrderDetail(Long userId, Long shopId, int orderId, RxSubscriber<AllStateOrderBean> subscriber) {
        ServiceHelper.request(api().selectOrderDetail(userId, shopId, orderId), subscriber);
    }

    /**
     * 按核销码查订单
     */
    public void selectOrderDetailByCode(String confirmCode, RxSubscriber<AllStateOrderBean> subscriber) {
        // Ids come from UserManager at call time; only the code comes from the caller.
        ServiceHelper.request(api().selectOrderDetailByCode(UserManager.getuserId(), UserManager.getshopId(), confirmCode), subscriber);
    }

    /**
     * 修改运费
     */
    public void changeMail(String orderId, String mailFee, RxSubscriber<String> subscriber) {
        // orderId and mailFee are Strings passed as given, with the current user and shop taken
        // from UserManager.
        ServiceHelper.request(api().changeMail(UserManager.getuserId(), UserManager.getshopId(), orderId, mailFee), subscriber);
    }

    // ------------------------------ 发货与物流 ------------------------------

    /**
     * 发货（核销时 confirmCode 为核销码，物流为空）
     */
    public void deliverGoods(long userId, long shopId, int orderId, String logisticsCompany, String waybillNumber, String confirmCode,
                             RxSubscriber<DeliverGoodsBean> subscriber) {
        // A LinkedHashMap iterates in the order the keys are put, and ServiceHelper.json builds
        // the body from it. userId is not in the body; it goes as a separate argument after it.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("shopId", shopId);
        body.put("orderId", orderId);
        body.put("logisticsCompany", logisticsCompany);
        body.put("waybillNumber", waybillNumber);
        body.put("confirmCode", confirmCode);
        ServiceHelper.request(api().deliverGoods(ServiceHelper.json(body), userId), subscriber);
    }

    /**
     * 修改物流信息
     */
    public void modifyLogistics(long userId, long shopId, int orderId, String logisticsCompany, String waybillNumber,
                                RxSubscriber<DeliverGoodsBean> subscriber) {
        // Builds the same body as deliverGoods without confirmCode and sends it to the
        // modifyLogistics endpoint.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("shopId", shopId);
        body.put("orderId", orderId);
        body.put("logisticsCompany", logisticsCompany);
        body.put("waybillNumber", waybillNumber);
        ServiceHelper.request(api().modifyLogistics(ServiceHelper.json(body), userId), subscriber);
    }

    public void selectLogisticsCompany(long userId, String logisticCode, RxSubscriber<LogisticsCompanyBean> subscriber) {
        ServiceHelper.request(api().selectLogisticsCompany(userId, logisticCode), subscriber);
    }

    public void selectLogisticsTrack(long userId, String logisticsCompany, String waybillNumber, RxSubscriber<SelectLogisticsTrackBean> subscriber) {
        ServiceHelper.request(api().selectLogisticsTrack(userId, logisticsCompany, waybillNumber), subscriber);
    }

    /**
     * 添加发票的物流信息
     */
    public void add(Long userId, int invoiceRecordId, int type, String logisticsCompany, String waybillNumber, RxSubscriber<String> subscriber) {
        // The body carries invoiceRecordId, type and the two logistics fields. Here userId is the
        // first argument and the JSON body the second, the reverse of deliverGoods.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("invoiceRecordId", invoiceRecordId);
        body.put("type", type);
        body.put("logisticsCompany", logisticsCompany);
        body.put("waybillNumber", waybillNumber);
        ServiceHelper.request(api().add(userId, ServiceHelper.json(body)), subscriber);
    }

    /**
     * 更新发票的物流信息
     */
    public void update(Long userId, int logisticsId, String logisticsCompany, String waybillNumber, RxSubscriber<String> subscriber) {
        // The body is keyed by logisticsId rather than the invoiceRecordId that add uses.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("logisticsId", logisticsId);
        body.put("logisticsCompany", logisticsCompany);
        body.put("waybillNumber", waybillNumber);
        ServiceHelper.request(api().update(userId, ServiceHelper.json(body)), subscriber);
    }

    public void orderLogistic(Long userId, int orderId, RxSubscriber<InvoiceOrderBean> subscriber) {
        // Returns an InvoiceOrderBean, the same type as orderInvoice.
        ServiceHelper.request(api().orderLogistic(userId, orderId), subscriber);
    }

    // ------------------------------ 发票 ------------------------------

    public void queryInvoiceList(Long userId, long sellerShopId, int invoiceStatus, int pageNo, int pageSize,
                                 RxSubscriber<List<InvoiceOrderBean>> subscriber) {
        // pageNo comes before pageSize here, and sellerShopId is supplied by the caller.
        ServiceHelper.request(api().queryInvoiceList(userId, sellerShopId, invoiceStatus, pageNo, pageSize), subscriber);
    }

    public void issueInvoice(Long userId, int invoiceRecordId, String jzType, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().issueInvoice(userId, invoiceRecordId, jzType), subscriber);
    }

    public void commitPersonalInvoice(Long userId, Long commitId, int commitUserType, long drawerShopId, int orderId, int fpType,
                                      String buyerName, String buyerTaxno, String phone, String email, String amount,
                                      RxSubscriber<String> subscriber) {
        // Every value passes straight through: amount is a String and orderId an int.
        ServiceHelper.request(api().commitPersonalInvoice(userId, commitId, commitUserType, drawerShopId, orderId, fpType,
                buyerName, buyerTaxno, phone, email, amount), subscriber);
    }

    /**
     * 批量补开发票：body 的 list 以 json 文本提交
     */
    public void batchCommitPersonalInvoice(long userId, long shopId, BatchCommitPersonalInvoiceBody body, RxSubscriber<String> subscriber) {
        // Only body.getList() is sent, as one JSON string. A null body hands toJson a null instead
        // of throwing here.
        String list = ServiceHelper.toJson(body == null ? null : body.getList());
        ServiceHelper.request(api().batchCommitPersonalInvoice(userId, shopId, list), subscriber);
    }

    // ------------------------------ 进货与买家订单 ------------------------------

    public void buyerOrderList(Long userId, int orderState, int orderType, int pageNum, int pageSize, RxSubscriber<List<BuyerOrderBean>> subscriber) {
        // pageNum goes through unchanged, not as a start index.
        ServiceHelper.request(api().buyerOrderList(userId, orderState, orderType, pageNum, pageSize), subscriber);
    }

    public void buyerOrderDetail(Long userId, int orderId, RxSubscriber<BuyerOrderDetailBean> subscriber) {
        ServiceHelper.request(api().buyerOrderDetail(userId, orderId), subscriber);
    }

    /**
     * confirmReceipt takes the same three ids but calls a different endpoint.
     */
    public void supplyConfirmReceipt(Long userId, long shopId, int orderId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().supplyConfirmReceipt(userId, shopId, orderId), subscriber);
    }

    public void orderConfirm(long userId, OrderConfirmBody body, RxSubscriber<OrderConfirmBean> subscriber) {
        // The whole body object is turned into JSON, and userId goes separately.
        ServiceHelper.request(api().orderConfirm(userId, ServiceHelper.json(body)), subscriber);
    }

    public void orderCommit(long userId, long shopIsponsorD, OrderCommitBody body, RxSubscriber<OrderCommitBean> subscriber) {
        // shopIsponsorD is passed as its own argument, ahead of the JSON body.
        ServiceHelper.request(api().orderCommit(userId, shopIsponsorD, ServiceHelper.json(body)), subscriber);
    }

    /**
     * 支付状态
     */
    public void payState(String orderIds, String orderNo, String payType, RxSubscriber<String> subscriber) {
        // All three values are Strings passed unchanged, and the reply is a plain string.
        ServiceHelper.request(api().payState(orderIds, orderNo, payType), subscriber);
    }

    /**
     * 支付（不使用商圈抵扣）
     */
    public void toPay(int identityType, int payType, String orderIds, String money, String payPwd, RxSubscriber<String> subscriber) {
        // The seventh argument is always an empty string and PAY_SOURCE is always 1. The user
        // comes from UserManager, while identityType, payType, orderIds, money and payPwd come
        // from the caller.
        ServiceHelper.request(api().toPay(UserManager.getuserId(), identityType, payType, orderIds, money, payPwd, "", PAY_SOURCE), subscriber);
    }

    /**
     * 微信支付（不使用商圈抵扣）
     */
    public void toPayWX(int identityType, int payType, String orderIds, String money, RxSubscriber<WxPayModel> subscriber) {
        // Same as toPay without payPwd; the reply is a WxPayModel.
        ServiceHelper.request(api().toPayWX(UserManager.getuserId(), identityType, payType, orderIds, money, "", PAY_SOURCE), subscriber);
    }

    public void getPayRewards(long userId, String orderIds, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().getPayRewards(userId, orderIds), subscriber);
    }

    /**
     * 申请退款
     */
    public void refund(String orderId, String refundReason, String refundMessage, String payPwd, RxSubscriber<String> subscriber) {
        // payPwd travels inside the JSON body, not as a separate argument as in toPay, and userId
        // comes from UserManager.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("orderId", orderId);
        body.put("refundReason", refundReason);
        body.put("refundMessage", refundMessage);
        body.put("payPwd", payPwd);
        ServiceHelper.request(api().refund(UserManager.getuserId(), ServiceHelper.json(body)), subscriber);
    }

    public void getRefundDetail(String orderId, RxSubscriber<RefundDetailBean> subscriber) {
        // Uses the current user from UserManager, with orderId as a String.
        ServiceHelper.request(api().getRefundDetail(UserManager.getuserId(), orderId), subscriber);
    }

    // ------------------------------ 兑换 ------------------------------

    public void exchangeOrderList(Long userId, int orderState, int orderType, int pageNum, int pageSize, RxSubscriber<List<BuyerOrderBean>> subscriber) {
        // Same parameters and return type as buyerOrderList, but on the exchange endpoint.
        ServiceHelper.request(api().exchangeOrderList(userId, orderState, orderType, pageNum, pageSize), subscriber);
    }

    public void exOrderConfirm(long userId, ExchangeOrderConfirmBean body, RxSubscriber<ExchangeConfirmGoodsBean> subscriber) {
        // The body object goes as JSON. exOrderCommit sends the same ExchangeOrderConfirmBean type
        // to the commit endpoint.
        ServiceHelper.request(api().exOrderConfirm(userId, ServiceHelper.json(body)), subscriber);
    }

    public void exOrderCommit(long userId, ExchangeOrderConfirmBean body, RxSubscriber<ExchangeOrderCommitReturnGoosBean> subscriber) {
        ServiceHelper.request(api().exOrderCommit(userId, ServiceHelper.json(body)), subscriber);
    }

    public void confirmReceipt(Long userId, long shopId, int orderId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().confirmReceipt(userId, shopId, orderId), subscriber);
    }

    public void selectExchangeClassify(long userId, RxSubscriber<List<SelectCategoriesBean>> subscriber) {
        ServiceHelper.request(api().selectExchangeClassify(userId), subscriber);
    }

    public void selectExchangeGoods(long userId, int minPrice, int maxPrice, int sales, int commodityCategoriesId, int pageNo, int pageSize,
                                    RxSubscriber<List<SelectExchangeGoodsBean>> subscriber) {
        // minPrice, maxPrice and sales are ints passed unchanged, with pageNo before pageSize.
        ServiceHelper.request(api().selectExchangeGoods(userId, minPrice, maxPrice, sales, commodityCategoriesId, pageNo, pageSize), subscriber);
    }

    public void selectExchangeGoodsDetail(long userId, int goodsId, RxSubscriber<SelectExchangeGoodsBean> subscriber) {
        ServiceHelper.request(api().selectExchangeGoodsDetail(userId, goodsId), subscriber);
    }

    // ------------------------------ 供货商品与进货车 ------------------------------

    /**
     * 供货商品列表
     */
    public void selectSupplyGoods(int sortType, int categoryId, String likeValue, int pageSize, int pageNum, String activityType,
                                  String goodsType, String tagId, RxSubscriber<List<SupplyGoodsBean>> subscriber) {
        // The body is filled through setters on SelectSupplyGoodsBody and sent as JSON; no user id
        // goes with this request.
        SelectSupplyGoodsBody body = new SelectSupplyGoodsBody();
        body.setSortType(sortType);
        // The single int category becomes the categoryIds String: 12 is sent as "12" and 0 as "0".
        body.setCategoryIds(String.valueOf(categoryId));
        body.setLikeValue(likeValue);
        body.setPageSize(pageSize);
        body.setPageNum(pageNum);
        body.setActivityType(activityType);
        body.setGoodsType(goodsType);
        body.setTagId(tagId);
        ServiceHelper.request(api().selectSupplyGoods(ServiceHelper.json(body)), subscriber);
    }

    public void selectSupplyGoodsDetail(long userId, int goodsId, RxSubscriber<SupplyGoodsDetailBean> subscriber) {
        ServiceHelper.request(api().selectSupplyGoodsDetail(userId, goodsId), subscriber);
    }

    /**
     * 商品分类；接口只按 goodsType 查，第三个参数只是调用处的区分（批发、分润页为 true），不上传
     */
    public void selectCategories(long userId, int goodsType, boolean wholesale, RxSubscriber<List<SelectCategoriesBean>> subscriber) {
        ServiceHelper.request(api().selectCategories(userId, goodsType), subscriber);
    }

    /**
     * 二级分类
     */
    public void selectSelfOperateCate(long userId, String categoryId, RxSubscriber<List<SubCategoriesModel>> subscriber) {
        // Calls selectSupplierSelfOperateCate. categoryId is a String here, unlike the int in
        // selectSupplyGoods.
        ServiceHelper.request(api().selectSupplierSelfOperateCate(userId, categoryId), subscriber);
    }

    /**
     * 进货满赠
     */
    public void queryFullGives(long userId, RxSubscriber<List<FullGiveBean>> subscriber) {
        // The order type is fixed to SUPPLY_ORDER_TYPE, so the caller can't ask for other order
        // types.
        ServiceHelper.request(api().queryFullGives(userId, SUPPLY_ORDER_TYPE), subscriber);
    }

    public void initSupplyBox(long userId, int shopCommodityBasicInformationId, RxSubscriber<SelectCommodityBean> subscriber) {
        // Does not send CAR_TYPE, unlike the four cart calls below.
        ServiceHelper.request(api().initSupplyBox(userId, shopCommodityBasicInformationId), subscriber);
    }

    public void listSupplyCar(long userId, RxSubscriber<List<ListSupplyCarBean>> subscriber) {
        // All four cart calls send CAR_TYPE 0, so they read and change the same kind of cart.
        // Changing the constant moves all four together.
        ServiceHelper.request(api().listSupplyCar(userId, CAR_TYPE), subscriber);
    }

    /**
     * 加入进货车：所选规格与数量以 json 提交
     */
    public void addSupplyCar(long userId, List<ShopCommodityParam> skuCounts, RxSubscriber<String> subscriber) {
        // The list goes as one JSON string, and an empty list is not filtered out before sending.
        ServiceHelper.request(api().addSupplyCar(userId, ServiceHelper.toJson(skuCounts), CAR_TYPE), subscriber);
    }

    /**
     * 移出进货车：所选规格以 json 提交
     */
    public void removeSupplyItem(long userId, List<ShopCommodityDeleteParam> skus, RxSubscriber<String> subscriber) {
        // Same pattern as addSupplyCar, with the delete params as the JSON list.
        ServiceHelper.request(api().removeSupplyItem(userId, ServiceHelper.toJson(skus), CAR_TYPE), subscriber);
    }

    public void editSupplyItem(long userId, long shopId, int count, int shopCommoditySkuId, int editShopId, RxSubscriber<String> subscriber) {
        // Sends both shopId and editShopId, along with count, the sku id and CAR_TYPE.
        ServiceHelper.request(api().editSupplyItem(userId, shopId, count, shopCommoditySkuId, editShopId, CAR_TYPE), subscriber);
    }
}
