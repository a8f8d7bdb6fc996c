/*
 * Wraps the PtAllApi endpoints for group-buy activities, their goods and orders, and the shop's
 * platform service fee. Each method fetches the API proxy, turns structured input into a JSON
 * request body with ServiceHelper.json where the endpoint takes one, and passes the Observable to
 * ServiceHelper.request. Bodies come in several forms: built here from paging values, given as
 * typed body objects, given as caller-built maps, or, for the batch goods calls, given as JSON
 * text that is sent unchanged. Only getGoodsData, getUerLevelMsg and payPlatformServiceFee read
 * the current shop or user from UserManager.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.PtAllApi;
import com.nortatia.brillianceadshop.api.body.ptbody.PtCreateActionBody;
import com.nortatia.brillianceadshop.api.body.ptbody.PtSubmitGoodsBody;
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
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团：活动、商品、订单，以及入驻服务费
 */
public class PtAllService {

    /**
     * 服务费支付来源：安卓
     */
    private static final String PAY_SOURCE = "1";

    /**
     * Looked up from RxHttpUtils on each call; nothing is cached in this class.
     */
    private PtAllApi api() {
        return RxHttpUtils.getInstance().getService(PtAllApi.class);
    }

    // ------------------------------ 活动 ------------------------------

    public void createPtAction(PtCreateActionBody body, RxSubscriber<Object> subscriber) {
        // createPtAction and editAction send the same body type to different endpoints. Gson
        // serializes the whole object and drops null fields.
        ServiceHelper.request(api().createAction(ServiceHelper.json(body)), subscriber);
    }

    public void editAction(PtCreateActionBody body, RxSubscriber<Object> subscriber) {
        ServiceHelper.request(api().editAction(ServiceHelper.json(body)), subscriber);
    }

    /**
     * 店铺的活动列表（activityStatus 为页签类型）
     */
    public void getActivityData(int pageNum, int pageSize, long shopId, int activityStatus, RxSubscriber<List<PtActivityBean>> subscriber) {
        // Keys go out in insertion order, e.g.
        // {"pageNum":1,"pageSize":10,"shopId":7,"activityStatus":0}.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        body.put("shopId", shopId);
        body.put("activityStatus", activityStatus);
        ServiceHelper.request(api().getActivityData(ServiceHelper.json(body)), subscriber);
    }

    public void ptActionDetails(String groupActivityId, RxSubscriber<PtActivityBean> subscriber) {
        // The activity id is a String here and in the delete, take-down, put-up and send-number
        // calls that follow.
        ServiceHelper.request(api().ptActionDetails(groupActivityId), subscriber);
    }

    public void ptActivityDelete(String groupActivityId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().ptActivityDelete(groupActivityId), subscriber);
    }

    public void ptActivityDown(String groupActivityId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().ptActivityDown(groupActivityId), subscriber);
    }

    public void ptActivityPut(String groupActivityId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().ptActivityPut(groupActivityId), subscriber);
    }

    public void ptActivitySendNum(String groupActivityId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().ptActivitySendNum(groupActivityId), subscriber);
    }

    public void ptUserData(int pageNum, int pageSize, String groupActivityId, RxSubscriber<List<PtUserBean>> subscriber) {
        // Unlike getActivityData, paging goes as separate arguments rather than a JSON body.
        ServiceHelper.request(api().ptUserData(pageNum, pageSize, groupActivityId), subscriber);
    }

    // ------------------------------ 商品 ------------------------------

    /**
     * 可选的拼团商品（当前店铺）
     */
    public void getGoodsData(int pageNum, int pageSize, RxSubscriber<List<PtGoodsBean>> subscriber) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        // The shop id is read at call time, so the list follows whichever shop UserManager
        // currently holds.
        body.put("shopId", UserManager.getshopId());
        ServiceHelper.request(api().getGoodsData(ServiceHelper.json(body)), subscriber);
    }

    /**
     * 商品管理列表（调用处给出全部条件）
     */
    public void getGoodsDataManager(Map<String, String> params, RxSubscriber<List<PtGoodsBean>> subscriber) {
        // Hits the same endpoint as getGoodsData, but the body is the caller's map as given, and
        // no shopId is added here.
        ServiceHelper.request(api().getGoodsData(ServiceHelper.json(params)), subscriber);
    }

    public void getSpecData(String productId, RxSubscriber<SpecTypeBean> subscriber) {
        ServiceHelper.request(api().getSpecData(productId), subscriber);
    }

    public void submitGoodsInfo(PtSubmitGoodsBody body, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().submitGoodsInfo(ServiceHelper.json(body)), subscriber);
    }

    public void editGoodsInfo(PtSubmitGoodsBody body, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().editGoodsInfo(ServiceHelper.json(body)), subscriber);
    }

    /**
     * 批量删除；productIds 为商品ID的 json 数组
     */
    public void ptGoodsDelete(String productIds, RxSubscriber<String> subscriber) {
        // The static type String selects the String overload of json, so the text goes out
        // unchanged: "[3,5]" is sent as the array [3,5] rather than as a quoted string.
        ServiceHelper.request(api().ptGoodsDelete(ServiceHelper.json(productIds)), subscriber);
    }

    /**
     * 批量上架；productIds 为商品ID的 json 数组
     */
    public void ptGoodsPutAway(String productIds, RxSubscriber<String> subscriber) {
        // Like ptGoodsDelete, the JSON text is passed straight through as the body.
        ServiceHelper.request(api().ptGoodsPutAway(ServiceHelper.json(productIds)), subscriber);
    }

    /**
     * 批量下架；productIds 为商品ID的 json 数组
     */
    public void ptGoodsDownShelves(String productIds, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().ptGoodsDownShelves(ServiceHelper.json(productIds)), subscriber);
    }

    public void ptGoodsCategory(int categoryType, RxSubscriber<List<PtCategoryBean>> subscriber) {
        ServiceHelper.request(api().ptGoodsCategory(categoryType), subscriber);
    }

    public void ptGoodsDetails(String productId, RxSubscriber<PtGoodsDetailsBean> subscriber) {
        ServiceHelper.request(api().ptGoodsDetails(productId), subscriber);
    }

    public void ptGoodsListNum(long shopId, RxSubscriber<DistributionProductBean> subscriber) {
        // shopId comes from the caller here, not from UserManager.
        ServiceHelper.request(api().ptGoodsListNum(shopId), subscriber);
    }

    /**
     * 当前用户的等级信息
     */
    public void getUerLevelMsg(RxSubscriber<UserLevelMsg> subscriber) {
        // The current user id is sent as decimal text, e.g. 1024 becomes "1024".
        ServiceHelper.request(api().getUerLevelMsg(String.valueOf(UserManager.getuserId())), subscriber);
    }

    // ------------------------------ 订单 ------------------------------

    public void ptPushProduct(Map<String, String> params, RxSubscriber<Object> subscriber) {
        // The order calls serialize a caller-built string map, and Gson omits any entry whose
        // value is null.
        ServiceHelper.request(api().ptPushProduct(ServiceHelper.json(params)), subscriber);
    }

    public void ptOrderList(Map<String, String> params, RxSubscriber<List<PtOrderBean>> subscriber) {
        ServiceHelper.request(api().ptOrderList(ServiceHelper.json(params)), subscriber);
    }

    public void ptOrderCount(Map<String, String> params, RxSubscriber<PtOrderNumBean> subscriber) {
        ServiceHelper.request(api().ptOrderCount(ServiceHelper.json(params)), subscriber);
    }

    public void ptOrderAdress(String orderId, RxSubscriber<PtOrderDetailAdressBean> subscriber) {
        ServiceHelper.request(api().ptOrderAdress(orderId), subscriber);
    }

    // ------------------------------ 入驻服务费 ------------------------------

    public void getPlatformServiceFee(RxSubscriber<String> subscriber) {
        // Takes no arguments and returns the fee as an unparsed String.
        ServiceHelper.request(api().getPlatformServiceFee(), subscriber);
    }

    /**
     * 支付当前店铺的入驻服务费，返回支付宝的支付信息
     */
    public void payPlatformServiceFee(RxSubscriber<String> subscriber) {
        // The current shop id is sent as text together with PAY_SOURCE "1", and the reply String
        // is passed to the subscriber unparsed.
        ServiceHelper.request(api().payPlatformServiceFee(String.valueOf(UserManager.getshopId()), PAY_SOURCE), subscriber);
    }

    public void getPayResult(String orderNo, RxSubscriber<String> subscriber) {
        // Takes an order number and delivers the server's answer as a String.
        ServiceHelper.request(api().getPayResult(orderNo), subscriber);
    }
}
