/*
 * Finance, shop-opening and invoice calls built on FinanceAPI. Each method gets the proxy from
 * RxHttpUtils, fills any ids it does not take as parameters with UserManager's current user and
 * shop, and passes the call to ServiceHelper.request with the caller's subscriber. bill is the
 * only method that computes an argument: it turns a page index into a start index.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.FinanceAPI;
import com.nortatia.brillianceadshop.model.BillConfigModel;
import com.nortatia.brillianceadshop.model.BillModel;
import com.nortatia.brillianceadshop.model.InvoiceAmountModel;
import com.nortatia.brillianceadshop.model.InvoiceModel;
import com.nortatia.brillianceadshop.model.PackageModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.nortatia.brillianceadshop.utils.finace.FinanceModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

/**
 * 财务、开店、发票
 */
public class FinanceService {

    private FinanceAPI api() {
        return RxHttpUtils.getInstance().getService(FinanceAPI.class);
    }

    /**
     * 财务信息（当前用户与店铺）
     */
    public void userMessage(int identityType, RxSubscriber<FinanceModel> subscriber) {
        // userId and shopId come from UserManager when the call is made; only identityType is
        // chosen by the caller.
        ServiceHelper.request(api().userMessage(UserManager.getuserId(), UserManager.getshopId(), identityType), subscriber);
    }

    /**
     * 账户流水；pageIndex 从 0 开始，接口要的是起始下标
     */
    public void bill(long userId, long shopId, int pageIndex, int pageSize, int identityType, RxSubscriber<List<BillModel>> subscriber) {
        // The start index is pageIndex * pageSize, so pageIndex 0 with size 20 asks from 0 and
        // pageIndex 2 asks from 40. The product is an int, so it wraps past Integer.MAX_VALUE. The
        // last three arguments are always null here, while MsgService.getbill calls a bill
        // endpoint on MsgApi that also sends a start and end time.
        ServiceHelper.request(api().bill(userId, shopId, pageIndex * pageSize, pageSize, identityType, null, null, null), subscriber);
    }

    /**
     * 账户流水配置
     */
    public void billConfig(RxSubscriber<List<BillConfigModel>> subscriber) {
        ServiceHelper.request(api().billConfig(UserManager.getuserId(), UserManager.getshopId()), subscriber);
    }

    /**
     * 开通分享店
     */
    public void goActivateShareShop(RxSubscriber<String> subscriber) {
        // Only the current user id is sent; no shop id goes with this request.
        ServiceHelper.request(api().goActivateShareShop(UserManager.getuserId()), subscriber);
    }

    /**
     * 开店套餐
     */
    public void doPpackages(Long userId, Long shopId, RxSubscriber<List<PackageModel>> subscriber) {
        ServiceHelper.request(api().packages(userId, shopId), subscriber);
    }

    /**
     * 补开发票（余额支付）
     */
    public void doCommitInvoice(Long userId, Long shopId, Double amount, Integer fpType, String buyerName, String buyerTaxno,
                                int payType, String payPwd, String money, int userType, RxSubscriber<String> subscriber) {
        // Balance payment: payPwd is sent along with payType, and amount (a Double) and money (a
        // String) both go through unchanged. The reply is a plain string, unlike
        // doCommitInvoiceToWx.
        ServiceHelper.request(api().commitInvoice(userId, shopId, amount, fpType, buyerName, buyerTaxno, payType, payPwd, money, userType), subscriber);
    }

    /**
     * 补开发票（微信支付）
     */
    public void doCommitInvoiceToWx(Long userId, Long shopId, Double amount, Integer fpType, String buyerName, String buyerTaxno,
                                    int payType, String money, int userType, RxSubscriber<WxPayModel> subscriber) {
        // Sends the same fields as doCommitInvoice minus payPwd. The reply is a WxPayModel.
        ServiceHelper.request(api().commitInvoiceToWx(userId, shopId, amount, fpType, buyerName, buyerTaxno, payType, money, userType), subscriber);
    }

    /**
     * 发票列表
     */
    public void doGetInvoiceList(Long userId, long shopId, Long userShopId, int invoiceStatus, int pageSize, int pageNo, String userType,
                                 RxSubscriber<List<InvoiceModel>> subscriber) {
        // userType is a String here, while doGetInvoiceAmount and both invoice commits take it as
        // an int. shopId is a primitive long and can't be null, while userId and userShopId are
        // boxed and can.
        ServiceHelper.request(api().getInvoiceList(userId, shopId, userShopId, invoiceStatus, pageSize, pageNo, userType), subscriber);
    }

    /**
     * 对账
     */
    public void reconciliationBenchmark(String baseQueryTime, RxSubscriber<String> subscriber) {
        // Only the current user id and the caller's baseQueryTime string are sent.
        ServiceHelper.request(api().reconciliationBenchmark(UserManager.getuserId(), baseQueryTime), subscriber);
    }

    /**
     * 是否开放消费券充值
     */
    public void isOpenConsumerTicketRecharge(int identityType, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().isOpenConsumerTicketRecharge(UserManager.getuserId(), identityType), subscriber);
    }

    /**
     * 营业执照提交
     */
    public void doactiveShop(Long shopId, Long userId, String addrDetail, String regionCode, String regionName, String shopPhone,
                             String shopName, String longitude, String latitude, String shopLogo, String businessLicense,
                             RxSubscriber<String> subscriber) {
        // All eleven values go through unchanged. longitude and latitude are Strings, so their
        // formatting is up to the caller.
        ServiceHelper.request(api().activeShop(shopId, userId, addrDetail, regionCode, regionName, shopPhone, shopName,
                longitude, latitude, shopLogo, businessLicense), subscriber);
    }

    /**
     * 提现手续费
     */
    public void withdrawalFee(int withdrawalType, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().withdrawalFee(UserManager.getuserId(), withdrawalType), subscriber);
    }

    /**
     * 充值结果
     */
    public void doreadRechargeCallBackResult(long shopId, long userId, long rechargerId, int identityType, String orderNo, String payType,
                                             RxSubscriber<String> subscriber) {
        // payType is a String here, unlike the int payType of the invoice calls.
        ServiceHelper.request(api().readRechargeCallBackResult(shopId, userId, rechargerId, identityType, orderNo, payType), subscriber);
    }

    /**
     * 开通会员结果
     */
    public void doreadOpenVipCallBackResult(long shopId, long userId, String outTradeNo, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().readOpenVipCallBackResult(shopId, userId, outTradeNo), subscriber);
    }

    /**
     * 可开票金额
     */
    public void doGetInvoiceAmount(Long userId, Long shopId, int userType, RxSubscriber<InvoiceAmountModel> subscriber) {
        ServiceHelper.request(api().getInvoiceAmount(userId, shopId, userType), subscriber);
    }
}
