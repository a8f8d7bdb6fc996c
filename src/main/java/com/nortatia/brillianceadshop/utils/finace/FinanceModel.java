/*
 * Holds one account snapshot whose fields are filled from the FinanceService response and read by
 * FinanceManager in the same package. getUserMoney requests a fresh snapshot and, on a non-null
 * result, replaces the shared static instance before notifying the optional callback. getInstance
 * lazily supplies an all-zero model, so readers never get null.
 */
package com.nortatia.brillianceadshop.utils.finace;

import android.content.Context;

import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.my.base.commonui.network.RxSubscriber;

public class FinanceModel {
    // 余额
    protected double balance;
    // 商城转EPD到用户额度
    protected int shopTransferExchangeTicketToUser;
    // 佣金
    protected double commission;
    // 冻结货款
    protected double frozenPayment;
    // 今日营业额
    protected double dayIncome;
    // 是否可以代金券转账 (0表示否，1表示是)
    protected int openDiscountTran;
    // 是否可以红包兑换 (0表示否，1表示是)
    protected int openConsumerTicketRecharge;
    // 代金券
    protected double discountTicket;
    // 分红链
    protected int holdChainNum;
    // 红包
    protected double consumerTicket;
    // 礼品券
    protected double exchangeLimit;
    // TDXP
    protected double exchangeTicket;
    // 货款
    protected double payment;
    // 会员持有链
    protected double holdChainWait;
    // 礼品券
    protected double agentExchangeLimit;

    private static long INTERVAL_TIME = 10 * 1000;
    private static long oldTime = 0;

    /**
     * Replaced as a whole by each successful fetch rather than updated field by field.
     */
    private static FinanceModel instance = null;

    private FinanceModel() {
    }

    public static void getUserMoney(Context context, int identityType, IObtainFinanceCallBack callBack) {
        getUserMoney(context, identityType, 0, callBack);
    }

    /**
     * 获取用户账户
     */
    public static void getUserMoney(final Context context, int identityType, int flag, final IObtainFinanceCallBack callBack) {
        new FinanceService().userMessage(identityType, (new RxSubscriber<FinanceModel>(context) {
            @Override
            public void getNext(FinanceModel financeModel) {
                // A null result keeps the previous snapshot yet still reports success to the
                // callback.
                if (financeModel != null) {
                    instance = financeModel;
                }
                if (null != callBack) {
                    callBack.success();
                }
            }
            @Override
            public void getError(String error) {
                // On error the cached snapshot is left untouched.
                if (null != callBack) {
                    callBack.fail(error);
                }
            }
        }));
    }

    /**
     * A read before any fetch creates an empty model with every amount 0 and both open flags 0; a
     * later successful fetch overwrites it.
     */
    protected static FinanceModel getInstance() {
        if (instance == null) {
            synchronized (FinanceModel.class) {
                if (instance == null) {
                    instance = new FinanceModel();
                }
            }
        }
        return instance;
    }
}
