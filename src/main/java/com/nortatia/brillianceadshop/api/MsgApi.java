/*
 * Retrofit interface for user notes and bill statistics: a paged note list, an unread count,
 * marking a note read, a bill count over a time range and a bill list. All are form-encoded POSTs
 * returning an RxJava Observable of an RxBaseModel.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.bean.MsgBean;
import com.nortatia.brillianceadshop.model.BillModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MsgApi {

    /**
     * Pages by start and length like the bill calls; all six fields are primitives, so each is
     * always sent.
     */
    @FormUrlEncoded
    @POST("note/noteList")
    Observable<RxBaseModel<List<MsgBean>>> getMsgList(@Field("noteType") int noteType, @Field("identityType") int identityType, @Field("start") int start,
                                                      @Field("length") int length, @Field("userId") long userId, @Field("shopId") long shopId);


    /**
     * noteType and identityType are Strings here but ints in getMsgList, so callers convert before
     * calling; a null value is left out of the form.
     */
    @FormUrlEncoded
    @POST("note/unreadMessagesNum")
    Observable<RxBaseModel<String>> msgNum(@Field("noteType") String noteType, @Field("identityType") String identityType);

    /**
     * noteId is a String and is the only field sent.
     */
    @FormUrlEncoded
    @POST("note/readTag")
    Observable<RxBaseModel<String>> msgReaded(@Field("noteId") String noteId);



    /**
     * 流水统计
     *
     * @param startTime    开始时间
     * @param userId       用户id
     * @param endTime      结束时间
     */
    @FormUrlEncoded
    @POST("billCount")
    Observable<RxBaseModel<String>> billCount(@Field("startTime") long startTime, @Field("userId") int userId,
                                 @Field("endTime") long endTime);
    /**
     * 流水
     *
     * @param userId       用户id
     * @param shopId       店铺id
     * @param start        页面的起始下标 从0开始
     * @param length       页面大小
     * @param identityType 用户身份信息
     * @param startTime    开始时间
     * @param endTime      结束时间
     */

    @FormUrlEncoded
    @POST("bill")
    Observable<RxBaseModel<List<BillModel>>> bill(@Field("userId") long userId, @Field("shopId") long shopId, @Field("start") int start,
                                                  @Field("length") int length, @Field("identityType") int identityType,
                                                  @Field("startTime") long startTime, @Field("endTime") long endTime
    );



}
