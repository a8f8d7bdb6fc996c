/*
 * Declares Retrofit endpoints for the "allweek" activity, each a POST that returns an RxJava 1
 * Observable of an RxBaseModel wrapping the response type. Every method except bannce sends its
 * arguments as form-encoded fields named by @Field. Retrofit's RxJava adapter sends the request
 * only when the Observable is subscribed to, so callers must subscribe and pick threads
 * themselves. participate and participateResult both carry packageId, phaseId and
 * participateOrderNum, so a caller can ask for a result using the values it sent when joining.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.BannceBean;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.bean.MillionPeopleUnitedBean;
import com.nortatia.brillianceadshop.bean.ParticipateResultBean;
import com.nortatia.brillianceadshop.bean.PhaseOutBean;
import com.nortatia.brillianceadshop.bean.WinningBean;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WzyxActiveApi {

    /**
     * Returns a single MillionPeopleUnitedBean, not a list, for the given user, identity type and
     * shop.
     */
    @FormUrlEncoded
    @POST("allweek/activity")
    Observable<RxBaseModel<MillionPeopleUnitedBean>> active(@Field("userId") long userId, @Field("identityType") int identityType,@Field("shopId") long shopId);

    @POST("allweek/bannce")
    Observable<RxBaseModel<BannceBean>>bannce();
    /**
     * Returns only a String payload; truePhase and falsePhase are sent as long numbers here.
     */
    @FormUrlEncoded
    @POST("allweek/participate")
    Observable<RxBaseModel<String>>participate(@Field("userId")long userId,@Field("shopId")long shopId,@Field("payType")int payType,@Field("identityType")int identityType,@Field("pwd")String pwd,
                                               @Field("num")int num,@Field("packageId")int packageId,@Field("phaseId")long phaseId,
    @Field("truePhase")long truePhase,@Field("falsePhase")long falsePhase,@Field("participateOrderNum")String participateOrderNum);


    /**
     * start and length are Strings, so the caller formats the paging offset and size itself, e.g.
     * "0" and "10".
     */
    @FormUrlEncoded
    @POST("allweek/participatestate")
    Observable<RxBaseModel<List<MillionMyJoinBean>>>participateState(@Field("userId")long userId,@Field("shopId")long shopId,@Field("state")int state,@Field("identityType")int identityType
            ,@Field("start")String start,@Field("length")String length
    );




    /**
     * truePhase is a String here, unlike the long that participate sends.
     */
    @FormUrlEncoded
    @POST("allweek/award")
    Observable<RxBaseModel<String>>getMoney(@Field("userId")long userId,@Field("shopId")long shopId,@Field("identityType")int identityType,
                                            @Field("recordId")long recordId,@Field("truePhase")String truePhase,@Field("orderNum")String orderNum);




    /**
     * Sends participateOrderNum as a String and phaseId as a long, the same types participate uses
     * for them.
     */
    @FormUrlEncoded
    @POST("allweek/participateResult")
    Observable<RxBaseModel<ParticipateResultBean>>participateResult(@Field("userId")long userId,@Field("shopId")long shopId,@Field("identityType")int identityType,
                                            @Field("packageId")int packageId,@Field("phaseId")long phaseId,@Field("participateOrderNum")String participateOrderNum);




        /**
         * Sends only userId, without shopId or identityType, and pages with String start and
         * length.
         */
        @FormUrlEncoded
        @POST("allweek/tophaseout")
        Observable<RxBaseModel<List<PhaseOutBean>>>toPhaseOut(@Field("userId")long userId,@Field("start")String start,@Field("length")String length);
        @FormUrlEncoded
        @POST("allweek/winning")
        Observable<RxBaseModel<List<WinningBean>>>winning(@Field("userId")long userId,@Field("shopId")long shopId,@Field("identityType") int identityType);
}
