/*
 * Asks FinanceService for the fee of one fee-type code, such as the public static ints below, and
 * hands the parsed amount to an optional callback.
 */
package com.nortatia.brillianceadshop.model.finance;

import android.content.Context;

import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.my.base.commonui.network.RxSubscriber;

/**
 * @ClassName: WithdrawalFee
 * @Description: 获取提现手续费
 */
public class WithdrawalFee {

    public static int FEE_TYPE_SHOP_WITHDRAW_PAYMENT = 0; //商户提现（支付密码方式）
    public static int FEE_TYPE_SHOP_WITHDRAW_WALLET = 1; //商户资金提现（钱包方式）
    public static int FEE_TYPE_SHOP_COMMISSION_WALLET = 5; //商户佣金提现（钱包方式）
    public static int FEE_TYPE_PROXY_INTEGRAL_TRANSFER = 8; //平台代理人（集分宝转账）
    public static int FEE_TYPE_PROXY_COMMISSION_WITHDRAW = 10; //平台代理人（佣金提现）
    public static int FEE_TYPE_RECHARGE_GIVE_DISCOUNT = 15; //购物津贴充值（后台赠送折扣）
    public static int FEE_TYPE_RED_WALLET = 17; //红包钱包提现
    public static int FEE_TYPE_PAYMENT_RED = 18; //红包付款

    /**
     *  获取提现手续费
     * @param context 应用程序上下文
     * @param type 提现类型
     * @param callBack 成功后回调手续费
     */
    public static void withdrawalFee(Context context, final int type, final IFeeCallBack callBack) {
        // A negative type returns at once, so no request is made and the callback is never called.
        if(type < 0) return;
        new FinanceService().withdrawalFee(type, new RxSubscriber<String>(context) {
            @Override
            public void getNext(String s) {
                // The reply string is parsed as a double; a reply that is not a number throws
                // NumberFormatException here, before the callback runs.
                double poundage = Double.valueOf(s);
                // A null callBack is allowed; the parsed fee is then dropped.
                if(callBack != null){
                    callBack.onSuccess(poundage);
                }
            }

            @Override
            public void getError(String message) {

            }
        });
    }

    public interface IFeeCallBack {
        void onSuccess(double poundage);
    }
}
