/*
 * Sends an agent's shop-review requests: one lists shops by review status within the agent's
 * regions, and the other submits a pass or reject decision. Both build an insertion-ordered JSON
 * body, send it with the current user id read from UserManager at call time, and hand the
 * Observable to ServiceHelper.request.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.ProxyAPI;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.model.proxymodel.ReviewItemModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理审核店铺信息
 */
public class ProxyService {

    private ProxyAPI api() {
        return RxHttpUtils.getInstance().getService(ProxyAPI.class);
    }

    /**
     * 待审核/已审核的店铺（代理的区域内）
     */
    public void selectList(Byte checkStatus, List<RegionStatBean> regions, int pageNum, int pageSize, String shopName,
                           RxSubscriber<List<ReviewItemModel>> subscriber) {
        Map<String, Object> body = new LinkedHashMap<>();
        // checkStatus is a boxed Byte, and when it is null Gson leaves the key out of the body.
        // regions is written as a JSON array of RegionStatBean objects.
        body.put("checkStatus", checkStatus);
        body.put("regions", regions);
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        body.put("shopName", shopName);
        ServiceHelper.request(api().selectCheckPhysical(UserManager.getuserId(), ServiceHelper.json(body)), subscriber);
    }

    /**
     * 审核（通过或驳回，驳回时 checkDetail 为意见）
     */
    public void passReview(int regionId, String shopDiscount, String checkStatus, String checkDetail, List<RegionStatBean> regions,
                           String payPwd, long shopId, RxSubscriber<String> subscriber) {
        Map<String, Object> body = new LinkedHashMap<>();
        // shopDiscount and checkStatus are Strings here, whereas selectList takes checkStatus as a
        // Byte.
        body.put("regionId", regionId);
        body.put("shopDiscount", shopDiscount);
        body.put("checkStatus", checkStatus);
        body.put("checkDetail", checkDetail);
        body.put("regions", regions);
        body.put("payPwd", payPwd);
        body.put("shopId", shopId);
        // The reviewing user is not a parameter; its id comes from UserManager when the call is
        // made.
        ServiceHelper.request(api().commitCheckPhysical(UserManager.getuserId(), ServiceHelper.json(body)), subscriber);
    }
}
