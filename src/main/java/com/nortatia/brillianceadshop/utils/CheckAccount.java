/*
 * Starts an account check when constructed and lets callers ask later whether it passed. The reply
 * arrives asynchronously through the RxSubscriber callbacks, which set isOk and msg. isAvailable
 * only reads those fields, so before a reply arrives it sees isOk still false.
 */
package com.nortatia.brillianceadshop.utils;

import android.app.Activity;

import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

/**
 * 结账
 */

public class CheckAccount {

    private String msg;
    private boolean isOk = false;
    private Activity context;

    /**
     * @param userType 4是用户，其余是商家
     */
    public CheckAccount(int userType, Activity context) {
        // Only the activity is kept. The branch below picks a user id or a shop id by type and
        // starts the check with it.
        this.context = context;
        long userId;
        if (userType == Constant.FINANCE_IDENTITYTYPE_USER) {
            userId = UserManager.getuserId();
        } else {
            userId = UserManager.getshopId();
        }
        checkAccount(userId, userType);
    }

    public boolean isAvailable() {
        // When MyApplication.closeCheckout is set, the check is bypassed and true is returned
        // without any message handling.
        if (MyApplication.closeCheckout) {
            return true;
        }
        // Runs whenever checkout is not bypassed, with msg null unless getError has already stored
        // a message.
        UserLoginManager.getInstance().errorMessageHandle(context, msg);
        return isOk;
    }

    private void checkAccount(Long userId, int userType) {
        FinanceService financeService = new FinanceService();
        financeService.reconciliationBenchmark("", new RxSubscriber<String>(context) {
            @Override
            public void getNext(String msg) {
                isOk = true;
            }

            @Override
            public void getError(String msg) {
                CheckAccount.this.msg = msg;
                isOk = false;
            }
        });
    }

}
