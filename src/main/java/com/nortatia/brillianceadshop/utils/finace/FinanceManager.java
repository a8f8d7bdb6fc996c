/*
 * Static helpers that read the cached account snapshot in FinanceModel by FinanceType code, map
 * some types to payment codes, report whether transfer or exchange features are switched on, and
 * start a refresh of the snapshot. All reads go through FinanceModel.getInstance(), so until a
 * fetch succeeds they see an empty model and return 0 or false. The turnover figure instead comes
 * from a static value set with setDayIncome.
 */
package com.nortatia.brillianceadshop.utils.finace;

import android.content.Context;

/**
 * 余额管理
 */
public class FinanceManager {

    private FinanceManager() {
    }

    /**
     * Each type code picks one model field, and an unknown code returns 0. INTEGRAL and
     * PROXY_INTEGRAL share a label but read different fields, and DIVIDEND_CHAIN's int count is
     * widened to double.
     */
    public static double getMoneyNumByType(int financeType) {
        double moneyNum = 0;
        switch (financeType) {
            case FinanceType.WALLET: // 钱包
                moneyNum = FinanceModel.getInstance().balance;
                break;
            case FinanceType.COMMISSION: // 佣金
                moneyNum = FinanceModel.getInstance().commission;
                break;
            case FinanceType.RED_ENVELOPES: // 红包
                moneyNum = FinanceModel.getInstance().consumerTicket;
                break;
            case FinanceType.CASH_COUPON: // 代金券
                moneyNum = FinanceModel.getInstance().discountTicket;
                break;
            case FinanceType.INTEGRAL: // 礼品券
                moneyNum = FinanceModel.getInstance().exchangeLimit;
                break;
            case FinanceType.DIVIDEND_CHAIN: // 分红链
                moneyNum = FinanceModel.getInstance().holdChainNum;
                break;
            case FinanceType.FROZEN_PAYMENT: // 冻结货款
                moneyNum = FinanceModel.getInstance().frozenPayment;
                break;
            case FinanceType.PROXY_INTEGRAL: // 礼品券
                moneyNum = FinanceModel.getInstance().agentExchangeLimit;
                break;
            case FinanceType.PAYMENT: // 货款
                moneyNum = FinanceModel.getInstance().payment;
                break;
            case FinanceType.TDXP: // TDXP
                moneyNum = FinanceModel.getInstance().exchangeTicket;
                break;
            case FinanceType.TURNOVER:
                // TURNOVER reads this class's own dayIncome, not the model's dayIncome field, so
                // it stays 0 until setDayIncome is called.
                moneyNum = dayIncome;
                break;
        }
        return moneyNum;
    }

    /**
     * Only six types have a pay code, for example CASH_COUPON gives 7; COMMISSION, TURNOVER and
     * every other code fall through to 0.
     */
    public static int getPayTypeByFinanceType(int financeType) {
        int payType = 0;
        switch (financeType) {
            case FinanceType.WALLET: // 钱包
                payType = 3;
                break;
            case FinanceType.RED_ENVELOPES: // 红包
                payType = 4;
                break;
            case FinanceType.INTEGRAL: // 礼品券
                payType = 5;
                break;
            case FinanceType.CASH_COUPON: // 代金券
                payType = 7;
                break;
            case FinanceType.PAYMENT: // 货款
                payType = 8;
                break;
            case FinanceType.TDXP: // TDXP
                payType = 9;
                break;

        }
        return payType;
    }

    private static double dayIncome; // 今日营业

    public static void setDayIncome(double dayIncome) {
        FinanceManager.dayIncome = dayIncome;
    }

    public static double getHoldChainWait() {
        return FinanceModel.getInstance().holdChainWait;
    }

    /**
     * 判断代金券是否可以转账
     */
    public static boolean isDisTransferOpen() {
        // Only the exact value 1 counts as open; the default 0 of an unfetched model reads as
        // closed.
        return FinanceModel.getInstance().openDiscountTran == 1;
    }

    /**
     * 判断TDXP是否可以转账
     */
    public static boolean isTdxpTransferOpen() {
        return true;
    }


    /**
     * 判断红包是否可以兑换
     */
    public static boolean isHbRechargeOpen() {
        return FinanceModel.getInstance().openConsumerTicketRecharge == 1;
    }

    public static void updateFinance(Context context) {
    }

    public static void updateFinance(Context context, int userType) {
        // 更新余额
        FinanceModel.getUserMoney(context, userType, null);
    }

}
