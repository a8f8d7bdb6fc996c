/*
 * Bank card, withdrawal and transfer calls on BankApi. Every method fetches the proxy from
 * RxHttpUtils on each call and hands the request and subscriber to ServiceHelper.request. Some
 * methods take shop and user ids from the caller. Others read them from UserManager when the call
 * is made, so those follow whichever user and shop are current at that moment.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.BankApi;
import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.nortatia.brillianceadshop.model.TranBackModel;
import com.nortatia.brillianceadshop.model.TransferModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

/**
 * 银行卡、提现、转账
 */
public class BankService {

    private BankApi api() {
        return RxHttpUtils.getInstance().getService(BankApi.class);
    }

    /**
     * 提现（带备注的接口，备注为空）
     */
    public void cashWithdrawal(long userBankId, double money, String pwd, RxSubscriber<String> subscriber) {
        // The remark slot is always an empty string, and the shop and user ids come from
        // UserManager. Use doAgency when a remark must be sent.
        ServiceHelper.request(api().cashWithdrawal(UserManager.getshopId(), UserManager.getuserId(), userBankId, money, pwd, ""), subscriber);
    }

    /**
     * 提现
     */
    public void withdrawal(long userBankId, double money, String pwd, RxSubscriber<String> subscriber) {
        // Takes the same ids, card, amount and password as cashWithdrawal but goes through the
        // endpoint that takes no remark.
        ServiceHelper.request(api().withdrawal(UserManager.getshopId(), UserManager.getuserId(), userBankId, money, pwd), subscriber);
    }

    /**
     * 添加银行卡
     */
    public void doAddUserBank(long shopId, long userId, String bankNo, long bankId, String branchBankName, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().AddUserBank(shopId, userId, bankNo, bankId, branchBankName), subscriber);
    }

    /**
     * 代理提现
     */
    public void doAgency(long userId, int userType, double money, long userBankId, String pwd, String remark, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().agency(userId, userType, money, userBankId, pwd, remark), subscriber);
    }

    /**
     * 删除银行卡
     */
    public void doDeleteBank(long shopId, long userId, long userBankId, String payPwd, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().DeleteBank(shopId, userId, userBankId, payPwd), subscriber);
    }

    /**
     * 银行卡列表
     */
    public void doGetBankList(long shopId, long userId, RxSubscriber<List<BankCardManageBean>> subscriber) {
        ServiceHelper.request(api().GetBankList(shopId, userId), subscriber);
    }

    /**
     * 按手机号查收款人
     */
    public void doGetUserinfo(long phone, RxSubscriber<TransferModel> subscriber) {
        // This API takes userId before shopId, the reverse of the other calls here. Because phone
        // is a long, a leading zero in a number can't be carried and is lost.
        ServiceHelper.request(api().getTransferName(UserManager.getuserId(), UserManager.getshopId(), phone), subscriber);
    }

    /**
     * 用户转账
     */
    public void dotran(Long shopId, Long userId, String money, String remark, int transferType, String phone, String pwd, int payType, RxSubscriber<String> subscriber) {
        // Ids are boxed Longs and money is a String, all passed as given with no fallback to
        // UserManager.
        ServiceHelper.request(api().tran(shopId, userId, money, remark, transferType, phone, pwd, payType), subscriber);
    }

    /**
     * 商家转账
     */
    public void shopTransfer(int transferType, int payType, String pwd, String phone, double money, String remark, RxSubscriber<TranBackModel> subscriber) {
        // Unlike dotran, money is a double and the ids come from UserManager. The reply is a
        // TranBackModel instead of a string.
        ServiceHelper.request(api().shopTransfer(UserManager.getshopId(), UserManager.getuserId(), transferType, payType, pwd, phone, money, remark), subscriber);
    }
}
