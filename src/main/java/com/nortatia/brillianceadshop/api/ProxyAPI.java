/*
 * Retrofit service for the agency review flow. selectCheckPhysical fetches the review list and
 * commitCheckPhysical submits a result. Both pass userId as a query parameter and send a
 * caller-built body.
 */
package com.nortatia.brillianceadshop.api;

import com.nortatia.brillianceadshop.model.proxymodel.ReviewItemModel;
import com.my.base.commonui.network.RxBaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The body is sent exactly as given, so its content type and format are fixed by whoever builds
 * the RequestBody.
 */
public interface ProxyAPI {
    /**
     * 信息验证审核列表
     */
    @POST("agency/selectCheckPhysical")
    Observable<RxBaseModel<List<ReviewItemModel>>> selectCheckPhysical(@Query("userId") long userId,
                                                                       @Body RequestBody requestBody);

    /**
     * 信息验证审核
     */
    @POST("agency/commitCheckPhysical")
    Observable<RxBaseModel<String>> commitCheckPhysical(@Query("userId") long userId,
                                                        @Body RequestBody requestBody);

}
