/*
 * Announcement calls. Each public method asks RxHttpUtils2 for the AnnountAPI proxy, not the
 * RxHttpUtils that the other services here use, and passes the resulting call with the caller's
 * subscriber to ServiceHelper.request.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.AnnountAPI;
import com.nortatia.brillianceadshop.model.AnnoModel;
import com.my.base.commonui.network.RxHttpUtils2;
import com.my.base.commonui.network.RxSubscriber2;

import java.util.List;

/**
 * 公告（HttpConfig.ANNOUNCEMENTAPI）
 */
public class AnnountService {

    private AnnountAPI api() {
        return RxHttpUtils2.getInstance().getService(AnnountAPI.class);
    }

    /**
     * 公告列表
     */
    public void doFindNoticerByCriteria(int buyerSeller, int pageNo, int pageSize, RxSubscriber2<List<AnnoModel>> subscriber) {
        // buyerSeller, pageNo and pageSize go through unchanged, so pageNo is sent as given and
        // not turned into a start index.
        ServiceHelper.request(api().FindNoticerByCriteria(buyerSeller, pageNo, pageSize), subscriber);
    }

    /**
     * 登录页弹出的公告
     */
    public void doNotice(RxSubscriber2<AnnoModel> subscriber) {
        ServiceHelper.request(api().Notice(), subscriber);
    }
}
