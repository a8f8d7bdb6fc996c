/*
 * Integer codes 101 to 111 naming each kind of balance, used as the switch keys in FinanceManager,
 * plus their Chinese labels for display.
 */
package com.nortatia.brillianceadshop.utils.finace;

/**
 * 余额类型
 */
public class FinanceType {
    private FinanceType(){

    }

    public static final int RED_ENVELOPES = 101; // 红包
    public static final int WALLET = 102; // 钱包
    public static final int CASH_COUPON = 103; // 代金券
    public static final int INTEGRAL = 104; // 礼品券
    public static final int DIVIDEND_CHAIN = 105; // 分红链
    public static final int TDXP = 106; // TDXP
    public static final int PAYMENT = 107; // 货款
    public static final int TURNOVER = 108; // 营业额
    public static final int FROZEN_PAYMENT = 109; // 冻结货款
    public static final int COMMISSION = 110; // 佣金
    /**
     * Shares its label with INTEGRAL, but FinanceManager reads it from a different model field and
     * gives it no pay code.
     */
    public static final int PROXY_INTEGRAL = 111; // 礼品券

    /**
     * Unknown codes return an empty string. Because INTEGRAL and PROXY_INTEGRAL both yield "礼品券",
     * the label alone cannot tell them apart.
     */
    public static String getFinanceTypeStr(int financeType) {
        String financeStr = "";
        switch (financeType) {
            case RED_ENVELOPES:
                financeStr = "红包";
                break;
            case WALLET:
                financeStr = "钱包";
                break;
            case CASH_COUPON:
                financeStr = "代金券";
                break;
            case INTEGRAL:
                financeStr = "礼品券";
                break;
            case DIVIDEND_CHAIN:
                financeStr = "分红链";
                break;
            case TDXP:
                financeStr = "TDXP";
                break;
            case PAYMENT:
                financeStr = "货款";
                break;
            case TURNOVER:
                financeStr = "今日营业额";
                break;
            case FROZEN_PAYMENT:
                financeStr = "冻结货款";
                break;
            case COMMISSION:
                financeStr = "佣金";
                break;
            case PROXY_INTEGRAL:
                financeStr = "礼品券";
                break;
        }
        return financeStr;
    }
}
