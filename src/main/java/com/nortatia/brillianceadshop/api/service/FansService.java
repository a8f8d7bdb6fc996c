/*
 * Fan list lookup: dofans passes its filters straight to UserApi.GetFansList2 through
 * ServiceHelper.request.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.UserApi;
import com.nortatia.brillianceadshop.model.FansModel;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

/**
 * 粉丝
 */
public class FansService {

    private UserApi api() {
        return RxHttpUtils.getInstance().getService(UserApi.class);
    }

    /**
     * 粉丝列表（按手机号、昵称筛选，空串为不筛选）
     */
    public void dofans(Long userId, Long shopId, int pageSize, int pageNo, int fansType, String phone, String nickName, RxSubscriber<FansModel> subscriber) {
        // Note the order: pageSize comes before pageNo here, and both go through in that order.
        ServiceHelper.request(api().GetFansList2(userId, shopId, pageSize, pageNo, fansType, phone, nickName), subscriber);
    }
}
