/*
 * Notified by FinanceModel.getUserMoney: success after a response, fail with error text.
 */
package com.nortatia.brillianceadshop.utils.finace;

public interface IObtainFinanceCallBack {
    void success();
    void fail(String error);
}
