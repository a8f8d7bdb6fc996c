/*
 * Retrofit interface for finance calls: account messages, bill lists and their config, VIP
 * packages and activation, invoices, shop activation, recharge and VIP payment results, and
 * withdrawal fees. Every method is a form-encoded POST returning an RxJava Observable of an
 * RxBaseModel; parameters become form fields and the request runs on subscription. Any null
 * argument, including a null boxed Long, Integer or Double, is left out of the body, while
 * primitives are always sent, zero included.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.model.BillConfigModel;
import com.nortatia.brillianceadshop.model.BillModel;
import com.nortatia.brillianceadshop.model.InvoiceAmountModel;
import com.nortatia.brillianceadshop.model.InvoiceModel;
import com.nortatia.brillianceadshop.model.PackageModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.nortatia.brillianceadshop.utils.finace.FinanceModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FinanceAPI {
    @FormUrlEncoded
    @POST("message/financialMessage")
    Observable<RxBaseModel<FinanceModel>> userMessage(@Field("userId") long userId, @Field("shopId") long shopId, @Field("identityType") int identityType);

    /**
     * Pages by start and length rather than pageNo and pageSize, and filters by billType1,
     * billType2 and moneyType as strings; MsgApi.bill posts to the same path with a time range
     * instead of these type fields.
     */
    @FormUrlEncoded
    @POST("bill")
    Observable<RxBaseModel<List<BillModel>>> bill(@Field("userId") long userId, @Field("shopId") long shopId, @Field("start") int start,
                                                  @Field("length") int length, @Field("identityType") int identityType, @Field("billType1") String billType1,
                                                  @Field("billType2") String billType2, @Field("moneyType") String moneyType);

    /**
     * 账户流水配置[billConfig]
     *
     * @param userId
     * @param shopId
     * @return
     */
    @FormUrlEncoded
    @POST("billConfig")
    Observable<RxBaseModel<List<BillConfigModel>>> billConfig(@Field("userId") long userId, @Field("shopId") long shopId);

    @FormUrlEncoded
    @POST("distribution/activateShareShop")
    Observable<RxBaseModel<String>> goActivateShareShop(@Field("userId") long userId);

    /**
     * userId and shopId are boxed, so passing null drops that field from the request instead of
     * sending zero.
     */
    @FormUrlEncoded
    @POST("distribution/packages")
    Observable<RxBaseModel<List<PackageModel>>> packages(@Field("userId") Long userId, @Field("shopId") Long shopId);

    /**
     * Posts the same fields to the same path as openVIPWX; the two differ only in how the reply is
     * decoded, String here and WxPayModel there, so the caller must choose the method matching the
     * response it expects.
     */
    @FormUrlEncoded
    @POST("distribution/openVIP")
    Observable<RxBaseModel<String>> openVIP(
            @Field("userId") Long userId, @Field("shopId") Long shopId,
            @Field("packageId") int packageId,
            @Field("payType") int payType,
            @Field("pwd") String pwd,
            @Field("diyMonths") int diyMonths,
            @Field("source") int source);

    @FormUrlEncoded
    @POST("distribution/openVIP")
    Observable<RxBaseModel<WxPayModel>> openVIPWX(
            @Field("userId") Long userId, @Field("shopId") Long shopId,
            @Field("packageId") int packageId,
            @Field("payType") int payType,
            @Field("pwd") String pwd,
            @Field("diyMonths") int diyMonths,
            @Field("source") int source);

    /**
     * amount is a nullable Double while money is a String, so the two are encoded differently:
     * amount through Double.toString under default conversion, money exactly as passed.
     */
    @FormUrlEncoded
    @POST("shopInvoice/commitInvoice")
    Observable<RxBaseModel<String>> commitInvoice(
            @Field("userId") Long userId, @Field("shopId") Long shopId,
            @Field("amount") Double amount,
            @Field("fpType") Integer fpType,
            @Field("buyerName") String buyerName,
            @Field("buyerTaxno") String buyerTaxno,
            @Field("payType") int payType,
            @Field("payPwd") String payPwd,
            @Field("money") String money,
            @Field("userType") int userType);

    /**
     * Same invoice fields as commitInvoice minus payPwd, posted to Jshop/commitInvoice and decoded
     * into WxPayModel instead of String.
     */
    @FormUrlEncoded
    @POST("Jshop/commitInvoice")
    Observable<RxBaseModel<WxPayModel>> commitInvoiceToWx(
            @Field("userId") Long userId, @Field("shopId") Long shopId,
            @Field("amount") Double amount,
            @Field("fpType") Integer fpType,
            @Field("buyerName") String buyerName,
            @Field("buyerTaxno") String buyerTaxno,
            @Field("payType") int payType,
            @Field("money") String money,
            @Field("userType") int userType);

    /**
     * Takes the ids as userId then shopId and pages with pageSize then pageNo, the reverse of both
     * orders in the BankApi invoice list; userType is a String here although commitInvoice takes
     * it as an int.
     */
    @FormUrlEncoded
    @POST("shopInvoice/getInvoiceList")
    Observable<RxBaseModel<List<InvoiceModel>>> getInvoiceList(@Field("userId") Long userId, @Field("shopId") long shopId,
                                                               @Field("userShopId") Long userShopId, @Field("invoiceStatus") int invoiceStatus,
                                                               @Field("pageSize") int pageSize, @Field("pageNo") int pageNo,
                                                               @Field("userType") String userType);



    /**
     * baseQueryTime is sent exactly as the caller formats it; no parsing or validation happens
     * here.
     */
    @FormUrlEncoded
    @POST("reconciliationBenchmark")
    Observable<RxBaseModel<String>> reconciliationBenchmark(@Field("userId") long userId, @Field("baseQueryTime") String baseQueryTime);

    @FormUrlEncoded
    @POST("recharge/isOpenConsumerTicketRecharge")
    Observable<RxBaseModel<String>> isOpenConsumerTicketRecharge(@Field("userId") long userId, @Field("identityType") int identityType);

    /**
     * 营业执照提交[Jshop/activeShop]
     *
     * @param shopId
     * @param userId
     * @param addrDetail
     * @param regionCode
     * @param regionName
     * @param shopPhone
     * @param shopName
     * @param longitude
     * @param latitude
     * @param shopLogo
     * @param businessLicense
     * @return
     */
    @FormUrlEncoded
    @POST("Jshop/activeShop")
    Observable<RxBaseModel<String>> activeShop(
            @Field("shopId") Long shopId,
            @Field("userId") Long userId,
            @Field("addrDetail") String addrDetail,
            @Field("regionCode") String regionCode,
            @Field("regionName") String regionName,
            @Field("shopPhone") String shopPhone,
            @Field("shopName") String shopName,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("shopLogo") String shopLogo,
            @Field("businessLicense") String businessLicense);

    /**
     * 提现手续费查询 [financialInfo/withdrawalFee]
     *
     * @param userId
     * @param withdrawalType
     * @return
     */
    @FormUrlEncoded
    @POST("financialInfo/withdrawalFee")
    Observable<RxBaseModel<String>> withdrawalFee(@Field("userId") long userId, @Field("withdrawalType") int withdrawalType);

    /**
     * payType is a String here while the other payment calls take an int, and shopId, userId and
     * rechargerId are primitive longs, so each is always sent.
     */
    @FormUrlEncoded
    @POST("recharge/readRechargeCallBackResult")
     Observable<RxBaseModel<String>> readRechargeCallBackResult(@Field("shopId") long shopId,@Field("userId") long userId,
                                                     @Field("rechargerId") long rechargerId, @Field("identityType") int identityType,@Field("orderNo") String orderNo,@Field("payType") String payType);

    /**
     * Sends only shopId, userId and outTradeNo; unlike readRechargeCallBackResult it carries no
     * payType or identityType.
     */
    @FormUrlEncoded
    @POST("distribution/readOpenVipCallBackResult")
    Observable<RxBaseModel<String>> readOpenVipCallBackResult(@Field("shopId") long shopId,@Field("userId") long userId,@Field("outTradeNo") String outTradeNo);


    /**
     * Returns a single InvoiceAmountModel rather than a list; the nullable Long ids are omitted
     * from the body when null.
     */
    @FormUrlEncoded
    @POST("shopInvoice/getInvoiceAmount")
    Observable<RxBaseModel<InvoiceAmountModel>> getInvoiceAmount(@Field("userId") Long userId, @Field("shopId") Long shopId, @Field("userType") int userType);
}
