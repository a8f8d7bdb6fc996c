/*
 * Declares Retrofit GET calls returning RxJava Observables: a paged notice list, whose three ints
 * go into the query string, and one notice fetched from a fixed path with no parameters.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.model.AnnoModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AnnountAPI {
    @GET("notice/findNoticerByCriteria")
    Observable<RxBaseModel<List<AnnoModel>>> FindNoticerByCriteria(@Query("buyerSeller") int buyerSeller,@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("notice/bs/2")
    Observable<RxBaseModel<AnnoModel>> Notice();
}
