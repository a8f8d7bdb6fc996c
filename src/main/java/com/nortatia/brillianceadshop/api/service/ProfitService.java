/*
 * Wraps the red-packet sharing and distribution-goods endpoints of ProfitApi, so a screen makes
 * one call per request. Each method gets the API proxy from api(), builds the arguments and passes
 * the Observable to ServiceHelper.request, which runs it on an io thread and delivers on the main
 * thread. The two goods listings send their filters as an ordered JSON body, while the two
 * red-packet lookups pass plain values.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.ProfitApi;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.bean.redsharebean.ShareRedPacksItemBean;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分润、分享红包
 */
public class ProfitService {

    /**
     * Fetched from the RxHttpUtils instance on every call; the class keeps no fields.
     */
    private ProfitApi api() {
        return RxHttpUtils.getInstance().getService(ProfitApi.class);
    }

    /**
     * 红包领取情况
     */
    public void getDetailPageFans(long userId, long shopId, long shareRedpackageId, RxSubscriber<List<ShareRedPacksItemBean>> subscriber) {
        ServiceHelper.request(api().getDetailPageFans(userId, shopId, shareRedpackageId), subscriber);
    }

    /**
     * 商品的分享红包（searchType 0 可分享，1 已领取，2 已过期）
     */
    public void getGettingShared(long userId, long shopId, String goodId, String searchType, RxSubscriber<List<CanShareBean>> subscriber) {
        // searchType is a String, so the codes listed above are sent as text, e.g. "1" for
        // received packets.
        ServiceHelper.request(api().getGettingShared(userId, shopId, goodId, searchType), subscriber);
    }

    /**
     * 商户分销商品
     */
    public void selectRedPacketGoods(long userId, int pageNum, int pageSize, int sortType, int type, String categoryId, String likeValue,
                                     RxSubscriber<List<ShareProfitBean>> subscriber) {
        // Gson drops null values, so a search with no categoryId or likeValue sends only the four
        // numbers, e.g. {"pageNum":1,"pageSize":20,"sortType":0,"type":1}.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        body.put("sortType", sortType);
        body.put("type", type);
        body.put("categoryId", categoryId);
        body.put("likeValue", likeValue);
        // userId travels as a separate argument, outside the JSON body.
        ServiceHelper.request(api().selectRedPacketGoods(userId, ServiceHelper.json(body)), subscriber);
    }

    /**
     * 达人分销商品
     */
    public void selectUserRedPacketGoods(long userId, int pageNum, int pageSize, long shopId, RxSubscriber<List<ShareProfitBean>> subscriber) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        // Unlike the merchant listing, shopId goes inside the body, and there are no sort or
        // search fields.
        body.put("shopId", shopId);
        ServiceHelper.request(api().selectUserRedPacketGoods(userId, ServiceHelper.json(body)), subscriber);
    }
}
