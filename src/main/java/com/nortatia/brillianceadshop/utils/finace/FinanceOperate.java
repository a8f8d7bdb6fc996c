/*
 * Integer codes for the account operations, from TRANSFER 201 to EXCHANGE 206, with their Chinese
 * display labels.
 */
package com.nortatia.brillianceadshop.utils.finace;

/**
 * 余额操作
 */
public class FinanceOperate {
    private FinanceOperate() {

    }

    public static final int TRANSFER = 201; // 转账
    public static final int RECHARGE = 202; // 充值
    public static final int CASH_WITHDRAWAL = 203; // 提现
    public static final int INTO_ACCOUNT = 204; // 入户
    public static final int ASSIST_HOLD = 205; // 代持
    public static final int EXCHANGE = 206; // 兑换

    /**
     * Compares against each code in turn; an unmatched code, such as 207, returns an empty string.
     */
    public static String getOperationStr(int operation) {
        String handler = "";
        if (operation == TRANSFER) {
            handler = "转账";
        } else if (operation == RECHARGE) {
            handler = "充值";
        } else if (operation == CASH_WITHDRAWAL) {
            handler = "提现";
        } else if (operation == INTO_ACCOUNT) {
            handler = "入户";
        } else if (operation == ASSIST_HOLD) {
            handler = "代持";
        } else if (operation == EXCHANGE) {
            handler = "兑换";
        }
        return handler;
    }
}
