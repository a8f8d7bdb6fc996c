/*
 * Message and time-ranged bill calls on MsgApi. The list methods turn a zero-based page number
 * into a start index before the request goes through ServiceHelper.request.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.MsgApi;
import com.nortatia.brillianceadshop.bean.MsgBean;
import com.nortatia.brillianceadshop.model.BillModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

/**
 * 消息、按时间段的流水
 */
public class MsgService {

    private MsgApi api() {
        return RxHttpUtils.getInstance().getService(MsgApi.class);
    }

    /**
     * 消息列表；pageNum 从 0 开始，接口要的是起始下标
     */
    public void doGetMsgList(int noteType, int identityType, int pageNum, int pageSize, long userId, long shopId,
                             RxSubscriber<List<MsgBean>> subscriber) {
        // The start index is pageNum * pageSize: with a page size of 15, page 0 starts at 0 and
        // page 3 at 45.
        ServiceHelper.request(api().getMsgList(noteType, identityType, pageNum * pageSize, pageSize, userId, shopId), subscriber);
    }

    /**
     * 未读消息数
     */
    public void doMsgNum(String noteType, String identityType, RxSubscriber<String> subscriber) {
        // Both filters are Strings here, although doGetMsgList takes them as ints.
        ServiceHelper.request(api().msgNum(noteType, identityType), subscriber);
    }

    /**
     * 标记已读
     */
    public void doMsgReaded(String noteId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().msgReaded(noteId), subscriber);
    }

    /**
     * 时间段内的流水；pageIndex 从 0 开始，接口要的是起始下标
     */
    public void getbill(long userId, int pageIndex, int pageSize, int identityType, long startTime, long endTime,
                        RxSubscriber<List<BillModel>> subscriber) {
        // shopId comes from UserManager while userId is the caller's. startTime and endTime are
        // longs passed unchanged, with the same pageIndex * pageSize start index as doGetMsgList.
        ServiceHelper.request(api().bill(userId, UserManager.getshopId(), pageIndex * pageSize, pageSize, identityType, startTime, endTime), subscriber);
    }
}
