/*
 * Wraps the weekly-draw endpoints of WzyxActiveApi. Each public method builds one call and hands
 * it, with the caller's RxSubscriber, to ServiceHelper.request, so results and errors reach the
 * caller only through that subscriber. active and the two list queries take user and shop ids from
 * the caller. winning, participate, participateResult and getMoney instead read the logged-in ids
 * from UserManager at the moment they are called. The list queries turn a zero-based page number
 * into the start index the endpoint expects, by way of offset.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.WzyxActiveApi;
import com.nortatia.brillianceadshop.bean.BannceBean;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.bean.MillionPeopleUnitedBean;
import com.nortatia.brillianceadshop.bean.ParticipateResultBean;
import com.nortatia.brillianceadshop.bean.PhaseOutBean;
import com.nortatia.brillianceadshop.bean.WinningBean;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.List;

/**
 * 万众一心（每周开奖）活动
 */
public class WzyxActiveService {

    /**
     * Asks RxHttpUtils for the API interface anew on every call; nothing is cached in this class.
     */
    private WzyxActiveApi api() {
        return RxHttpUtils.getInstance().getService(WzyxActiveApi.class);
    }

    public void active(long userId, int identityType, long shopId, RxSubscriber<MillionPeopleUnitedBean> subscriber) {
        ServiceHelper.request(api().active(userId, identityType, shopId), subscriber);
    }

    public void bannce(RxSubscriber<BannceBean> subscriber) {
        ServiceHelper.request(api().bannce(), subscriber);
    }

    /**
     * 我参与的；page 从 0 开始，接口要的是起始下标
     */
    public void participatestate(long userId, long shopId, int state, int identityType, String page, String length,
                                 RxSubscriber<List<MillionMyJoinBean>> subscriber) {
        // page and length are both decimal strings. length is sent unchanged as the page size, and
        // offset supplies the start index from page and length.
        ServiceHelper.request(api().participateState(userId, shopId, state, identityType, offset(page, length), length), subscriber);
    }

    /**
     * 往期揭晓；page 从 0 开始，接口要的是起始下标
     */
    public void toPhaseOut(long userId, String page, String length, RxSubscriber<List<PhaseOutBean>> subscriber) {
        ServiceHelper.request(api().toPhaseOut(userId, offset(page, length), length), subscriber);
    }

    /**
     * 中奖记录（当前用户与店铺）
     */
    public void winning(int identityType, RxSubscriber<List<WinningBean>> subscriber) {
        ServiceHelper.request(api().winning(UserManager.getuserId(), UserManager.getshopId(), identityType), subscriber);
    }

    /**
     * 参与（当前用户与店铺）
     */
    public void participate(int payType, int identityType, String pwd, int num, int packageId, long phaseId, long truePhase,
                            long falsePhase, String participateOrderNum, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().participate(UserManager.getuserId(), UserManager.getshopId(), payType, identityType, pwd, num,
                packageId, phaseId, truePhase, falsePhase, participateOrderNum), subscriber);
    }

    /**
     * 参与结果（当前用户与店铺）
     */
    public void participateResult(int identityType, int packageId, long phaseId, String participateOrderNum,
                                  RxSubscriber<ParticipateResultBean> subscriber) {
        ServiceHelper.request(api().participateResult(UserManager.getuserId(), UserManager.getshopId(), identityType, packageId,
                phaseId, participateOrderNum), subscriber);
    }

    /**
     * 领取奖金（当前用户与店铺）
     */
    public void getMoney(int identityType, long recordId, String truePhase, String orderNum, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().getMoney(UserManager.getuserId(), UserManager.getshopId(), identityType, recordId, truePhase, orderNum), subscriber);
    }

    /**
     * Start index = page × length, returned as a string. For example, page "2" with length "10"
     * gives "20", and page "0" always gives "0". Integer.parseInt throws NumberFormatException for
     * a null or non-numeric page or length, so no request is made in that case.
     */
    private static String offset(String page, String length) {
        return String.valueOf(Integer.parseInt(page) * Integer.parseInt(length));
    }
}
