/*
 * Holds discount settings fetched through LoginService and offers two static loaders that store
 * the fetched bean in static fields of MyApplication. Each loader builds its own LoginService and
 * an RxSubscriber tied to the given Context, and the stored value changes only inside getNext,
 * when a non-null bean arrives.
 */
package com.nortatia.brillianceadshop.bean;

import android.content.Context;

import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.my.base.commonui.network.RxSubscriber;

public class SelectDataDiscountBean {
    private int commoditySkuDefaultDiscount;
    private int commoditySkuMaxDiscount;
    private int defaultDiscount;
    private int maxDiscount;

    public int getDefaultDiscount() {
        return defaultDiscount;
    }

    public void setDefaultDiscount(int defaultDiscount) {
        this.defaultDiscount = defaultDiscount;
    }

    public int getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(int maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public static void selectDataDiscount(Context context) {
        new LoginService().selectDataDiscount(new RxSubscriber<SelectDataDiscountBean>(context) {
            @Override
            public void getNext(SelectDataDiscountBean bean) {
                // A null result returns early, leaving any bean stored by an earlier call in
                // place.
                if(bean==null){
                    return;
                }
                MyApplication.mCommodityDiscount=bean;
            }

            // The empty handler means a failed request leaves MyApplication.mCommodityDiscount
            // unchanged and reports nothing.
            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * 折扣率
     */
    public static void selectSkuDiscountData(Context context) {
        new LoginService().selectSkuDiscountData(new RxSubscriber<SelectDataDiscountBean>(context) {
            @Override
            public void getNext(SelectDataDiscountBean bean) {
                if(bean==null){
                    return;
                }
                // Writes a different static field from selectDataDiscount, so the two loaders
                // never overwrite each other's result.
                MyApplication.mSkuDiscount=bean;
            }

            @Override
            public void getError(String message) {

            }
        });
    }

}
