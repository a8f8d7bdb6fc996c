/*
 * Retrofit interface for bank cards, withdrawals, transfers and an invoice list; each call is a
 * form-encoded POST whose parameters become body fields, returning an RxJava Observable of an
 * RxBaseModel that sends the request when subscribed. Card list, delete and add each have a Juser
 * overload and a Jshop overload that adds shopId, and Java picks one by argument count and types.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.nortatia.brillianceadshop.model.TranBackModel;
import com.nortatia.brillianceadshop.model.TransferModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BankApi {
    //获取银行卡列表
    @FormUrlEncoded
    @POST("Juser/getUserBankList")
    Observable<RxBaseModel<List<BankCardManageBean>>> GetBankList(@Field("userId") long userId);

    /**
     * The added leading shopId selects this Jshop overload; since both arguments are long,
     * swapping them compiles but sends the ids under the wrong field names.
     */
    @FormUrlEncoded
    @POST("Jshop/getUserBankList")
    Observable<RxBaseModel<List<BankCardManageBean>>> GetBankList(@Field("shopId") long shopId, @Field("userId") long userId);

    //删除银行卡
    @FormUrlEncoded
    @POST("Juser/delUserBank")
    Observable<RxBaseModel<String>> DeleteBank(@Field("userId") long userId, @Field("userBankId") long userBankId,@Field("payPwd") String payPwd);

    @FormUrlEncoded
    @POST("Jshop/delUserBank")
    Observable<RxBaseModel<String>> DeleteBank(@Field("shopId") long shopId, @Field("userId") long userId, @Field("userBankId") long userBankId,@Field("payPwd") String payPwd);

    //添加银行卡
    @FormUrlEncoded
    @POST("Juser/addUserBank")
    Observable<RxBaseModel<String>> AddUserBank(@Field("userId") long userId, @Field("bankNo") String bankNo,
                                                @Field("bankId") String bankId, @Field("branchBankName") String branchBankName, @Field("userName") String userName, @Field("regionId") long regionId);
    /**
     * Unlike the Juser variant, bankId is a long here and there is no userName or regionId field,
     * so the two overloads are not interchangeable argument for argument.
     */
    @FormUrlEncoded
    @POST("Jshop/addUserBank")
    Observable<RxBaseModel<String>> AddUserBank(@Field("shopId") long shopId, @Field("userId") long userId, @Field("bankNo") String bankNo,
                                                @Field("bankId") long bankId, @Field("branchBankName") String branchBankName);

    //提现

    @FormUrlEncoded
    @POST("Withdrawal/withdrawal")
    Observable<RxBaseModel<String>> withdrawal(@Field("shopId") long shopId, @Field("userId") long userId, @Field("userBankId") long userBankId,
                                               @Field("money") double money, @Field("pwd") String pwd);

    /**
     * Same fields as withdrawal plus remark, posted to a different path. money is a double, so
     * with Retrofit's default string conversion 100 goes out as "100.0" and ten million as
     * "1.0E7".
     */
    @FormUrlEncoded
    @POST("Withdrawal/cashWithdrawal")
    Observable<RxBaseModel<String>> cashWithdrawal(@Field("shopId") long shopId, @Field("userId") long userId, @Field("userBankId") long userBankId, @Field("money") double money, @Field("pwd") String pwd,@Field("remark") String remark );

    //分销代理商提现
    @FormUrlEncoded
    @POST("Withdrawal/agentWithdrawal")
    Observable<RxBaseModel<String>> agency(@Field("userId") long userId, @Field("userType") int userType, @Field("money") double money, @Field("userBankId") long userBankId, @Field("pwd") String pwd, @Field("remark") String remark);

    //转账
    @FormUrlEncoded
    @POST("transfer/userTransfer")
    Observable<RxBaseModel<String>> tran(@Field("shopId") Long shopId, @Field("userId") Long userId,
                                         @Field("money") String money, @Field("remark") String remark,
                                         @Field("transferType") int transferType, @Field("phone") String phone,
                                         @Field("pwd") String pwd, @Field("payType") int payType);

    /**
     * phone is a long here, so it is sent as its decimal digits rather than as the String used by
     * tran and shopTransfer.
     */
    @FormUrlEncoded
    @POST("Juser/paySelectUserMsg")
    Observable<RxBaseModel<TransferModel>> getTransferName(@Field("userId") long userId, @Field("shopId") long shopId, @Field("phone") long phone);


    /**
     * Pages with pageNo and pageSize and decodes each list element as a String; FinanceAPI posts
     * to the same path with more fields and decodes InvoiceModel instead.
     */
    @FormUrlEncoded
    @POST("shopInvoice/getInvoiceList")
    Observable<RxBaseModel<List<String>>> getInvoiceList(@Field("shopId") long shopId, @Field("userId") long userId,
                                                         @Field("invoiceStatus") int invoiceStatus, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    //商家转账
    @FormUrlEncoded
    @POST("transfer/shopTransfer")
    Observable<RxBaseModel<TranBackModel>> shopTransfer(@Field("shopId") long shopId, @Field("userId") long userId,
                                            @Field("transferType") int transferType, @Field("payType") int payType,
                                            @Field("pwd") String pwd, @Field("phone") String phone,
                                            @Field("money") double money, @Field("remark") String remark);
}
