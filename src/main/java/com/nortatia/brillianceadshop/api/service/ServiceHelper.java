/*
 * Gives every service in this package one pipeline: data() unwraps or rejects each RxBaseModel
 * envelope, and request() adds main-thread delivery. One Gson instance serves both request bodies
 * and error messages, so both share the same settings. Every reply passing through overwrites the
 * code stored in UserManager.
 */
package com.nortatia.brillianceadshop.api.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxBaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 各个 Service 共用的请求方式：在 io 线程请求，在主线程回调。
 * 返回码是成功时把信封里的 data 交给 getNext；否则记下返回码（UserManager.getCode()），
 * 并以回复的 json（code、msg、data）作为异常信息结束，RxSubscriber.onError 再把它交给 getError。
 */
final class ServiceHelper {

    /**
     * 服务器表示成功的返回码
     */
    static final String SUCCESS_CODE = "200";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private ServiceHelper() {
    }

    static <T> void request(Observable<RxBaseModel<T>> observable, Subscriber<? super T> subscriber) {
        // The map in data() already runs on io; observeOn moves only the callbacks after it, so
        // the subscriber runs on the main thread.
        data(observable).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 在 io 线程请求，取出信封里的 data（返回码不是成功时以回复的 json 结束）
     */
    static <T> Observable<T> data(Observable<RxBaseModel<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(new Func1<RxBaseModel<T>, T>() {
                    @Override
                    public T call(RxBaseModel<T> model) {
                        String code = String.valueOf(model.getCode());
                        // The code is stored before the success test, so failures are recorded
                        // too; when requests overlap, the last reply processed wins.
                        UserManager.setCode(code);
                        if (SUCCESS_CODE.equals(code)) {
                            return model.getData();
                        }
                        // Throwing inside map reaches the subscriber as onError. Because null
                        // fields are skipped, a reply without data gives JSON with no data key.
                        throw new ReplyException(GSON.toJson(model));
                    }
                });
    }

    /**
     * 对象（body 类、Map、List）转成 json 请求体
     */
    static RequestBody json(Object body) {
        return RequestBody.create(JSON, GSON.toJson(body));
    }

    /**
     * 调用方已拼好的 json 文本作为请求体
     */
    static RequestBody json(String json) {
        // Sent unchanged: text "[1,2]" becomes the body [1,2], whereas the Object overload would
        // send the quoted string "[1,2]".
        return RequestBody.create(JSON, json);
    }

    /**
     * Uses the same Gson settings as the request bodies, for callers that need JSON text rather
     * than a RequestBody.
     */
    static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 服务器返回了非成功的返回码；message 是回复的 json
     */
    static final class ReplyException extends RuntimeException {
        ReplyException(String replyJson) {
            super(replyJson);
        }
    }
}
