/*
 * Fetches a page of bills from the server and turns each bill's numeric codes into display text
 * through a config list cached in a static field. Each getBill call checks the cache first. If it
 * holds entries, the bill request goes out at once; otherwise the config is fetched, stored, and
 * then the bill request follows, with results delivered through CallBack. getMoneyTypeName and
 * getBillDecipher read the same cache and fall back to 未知 (unknown) while it is empty, so they
 * give real text only after a config fetch has succeeded.
 */
package com.nortatia.brillianceadshop.model;

import android.content.Context;
import android.util.Log;

import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class BillModel {
    private boolean showRemarks;
    private int billId;
    private int userId;
    private int userType;
    private int billType1;
    private int billType2;
    private double money;
    private int moneyType;
    private String orderNumber;
    private String source;
    private long createTime;
    private String remark;
    private String billDecipher;
    private String moneyTypeName;
    /**
     * Shared by every BillModel instance and every request. It is filled by a config fetch that
     * returns a non-empty result and is never cleared here, so later getBill calls skip the config
     * request.
     */
    private static List<BillConfigModel> mConfigList;

    /**
     * 账单列表
     */
    public static void getBill(Context context,int pageIndex,int pageSize,int identityType,CallBack onCallBack) {
        // A null or empty cache routes control through the config fetch, which calls obtainBill
        // itself on success.
        if (mConfigList != null && mConfigList.size() > 0){
            //账单数据
            obtainBill(context,pageIndex,pageSize,identityType,onCallBack);
        }else {
            //账单数据配置
            obtainBillConfig(context,pageIndex,pageSize,identityType,onCallBack);

        }

    }

    /**
     * 账单列表
     */
    public static void getBill(Context context,int pageIndex,int pageSize,int identityType,String startTime,String endTime,CallBack onCallBack) {
        // Same routing as the paged overload, but the chain ends in the time-ranged request on
        // MsgService.
        if (mConfigList != null && mConfigList.size() > 0){
            //账单数据
            obtainBill(context,pageIndex,pageSize,identityType,startTime,endTime,onCallBack);
        }else {
            //账单数据配置
            obtainBillConfig(context,pageIndex,pageSize,identityType,startTime,endTime,onCallBack);
        }
    }









    /**
     * 账单列表回调
     */
    public interface CallBack {
        /**
         * Receives the server list as returned; fail receives the error text passed to
         * RxSubscriber.getError.
         */
        void success(List<BillModel> billConfigModels);
        void fail(String errMsg);
    }

    /**
     * 获取账单配置
     */
    private static void obtainBillConfig(Context context, int pageIndex, int pageSize, int identityType, CallBack onCallBack) {
        FinanceService service = new FinanceService();
        service.billConfig(new RxSubscriber<List<BillConfigModel>>(context) {
            @Override
            public void getNext(List<BillConfigModel> result) {
                if (!TextUtils.isEmptys(result)) {
                    // The cache is filled before the bill request, so the returned BillModel
                    // objects can resolve their codes as soon as they arrive.
                    mConfigList = result;
                    //账单数据
                    obtainBill(context,pageIndex,pageSize,identityType,onCallBack);
                } else {
                    // When the config comes back empty, only a toast is shown: neither success nor
                    // fail is called, so the caller's CallBack hears nothing.
                    ToastUtils.showToast("result: null");
                }
            }

            @Override
            public void getError(String s) {
                // A failed config request ends the chain here, and no bill request is made.
                onCallBack.fail(s);
            }
        });
    }

    /**
     * 获取账单配置
     */
    private static void obtainBillConfig(Context context, int pageIndex, int pageSize, int identityType, String startTime, String endTime, CallBack onCallBack) {
        FinanceService service = new FinanceService();
        service.billConfig(new RxSubscriber<List<BillConfigModel>>(context) {
            @Override
            public void getNext(List<BillConfigModel> result) {
                if (!TextUtils.isEmptys(result)) {
                    mConfigList = result;
                    //账单数据
                    obtainBill(context,pageIndex,pageSize,identityType,startTime,endTime,onCallBack);
                } else {
                    ToastUtils.showToast("result: null");
                }
            }

            @Override
            public void getError(String s) {
                onCallBack.fail(s);
            }
        });
    }



    /**
     * 获取账单列表
     */
    private static void obtainBill(Context context, int pageIndex, int pageSize, int identityType, CallBack onCallBack) {

        // Both ids are read from UserManager at call time and sent with the page and identity
        // arguments to FinanceService.bill.
        long userId = UserManager.getuserId();
        long shopId = UserManager.getshopId();
        Log.d("测试","1111111111111111111111111111111111");
        FinanceService service = new FinanceService();
        service.bill(userId,shopId,pageIndex,pageSize,identityType,new RxSubscriber<List<BillModel>>(context) {
            @Override
            public void getNext(List<BillModel> result) {
                // The list is passed on unchanged; its items resolve their display text from
                // mConfigList only when their getters run.
                onCallBack.success(result);
            }

            @Override
            public void getError(String s) {
                onCallBack.fail(s);
            }
        });
    }
    /**
     * 获取账单列表
     */
    private static void obtainBill(Context context, int pageIndex, int pageSize, int identityType,String startTime, String endTime, CallBack onCallBack) {

        long userId = UserManager.getuserId();
        Log.d("测试","2222222222222222222222222222");
        MsgService service = new MsgService();
        // Unlike the paged variant, this request sends no shop id. startTime and endTime are
        // parsed with Long.parseLong before the request, so a null or non-numeric string throws
        // NumberFormatException here and no callback runs.
        service.getbill(userId, pageIndex,pageSize,identityType, Long.parseLong(startTime),Long.parseLong(endTime),new RxSubscriber<List<BillModel>>(context) {
            @Override
            public void getNext(List<BillModel> result) {

                onCallBack.success(result);
            }

            @Override
            public void getError(String s) {
                onCallBack.fail(s);
            }
        });
    }


    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBillType1() {
        return billType1;
    }

    public void setBillType1(int billType1) {
        this.billType1 = billType1;
    }

    public int getBillType2() {
        return billType2;
    }

    public void setBillType2(int billType2) {
        this.billType2 = billType2;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoneyTypeName() {
        // Scans every config entry of type 1 whose code equals moneyType; a later match overwrites
        // an earlier one, so the last match wins.
        if (mConfigList != null && mConfigList.size() > 0){
            for (int i = 0; i < mConfigList.size(); i++) {
                if (mConfigList.get(i).getConfigType() == 1 && mConfigList.get(i).getCode() == moneyType) {
                    moneyTypeName = mConfigList.get(i).getMessage();
                }
            }
            // An empty name after the scan falls back to 未知, the same text returned when the cache
            // is empty.
            if (TextUtils.isEmptys(moneyTypeName)){
                moneyTypeName = "未知";
            }
            return moneyTypeName;
        }
        return "未知";
    }

    /**
     * Joins the text for type 21 with code billType1 and the text for type 22 with code billType2.
     * Example: "A" + "B" gives "AB". Each call starts the join afresh, so if no type-21 entry
     * matches the text is the type-22 part alone.
     */
    public String getBillDecipher() {
        if (mConfigList != null && mConfigList.size() > 0){
            billDecipher = "";
            for (int i = 0; i < mConfigList.size(); i++) {
                // Plain assignment, so when several type-21 entries match, only the last one's
                // message is kept.
                if (mConfigList.get(i).getConfigType() == 21 && mConfigList.get(i).getCode() == billType1) {
                    billDecipher= mConfigList.get(i).getMessage();
                }
            }
            for (int i = 0; i < mConfigList.size(); i++) {
                if (mConfigList.get(i).getConfigType() == 22 && mConfigList.get(i).getCode() == billType2) {
                    // Concatenation, so every matching type-22 entry is appended in list order:
                    // after a type-21 "A", two entries with code 5 and messages "B" and "C" give
                    // "ABC".
                    billDecipher +=  mConfigList.get(i).getMessage();
                }
            }
            if (TextUtils.isEmptys(billDecipher)){
                billDecipher = "未知";
            }
            return billDecipher;
        }
        return "未知";
    }

    /**
     * A plain flag with no link to remark; nothing in this class reads it.
     */
    public boolean isShowRemarks() {
        return showRemarks;
    }

    public void setShowRemarks(boolean showRemarks) {
        this.showRemarks = showRemarks;
    }
}
