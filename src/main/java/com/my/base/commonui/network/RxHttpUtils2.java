/*
 * Builds a second shared Retrofit client aimed at the announcement base URL, with 10-second
 * timeouts. Its interceptor signs each request like the main client but with a different recipe:
 * form values stay URL-encoded, the URL is used as given, and the time part is the current hour in
 * UTC+8 from the device clock. It also adds shop, device and login headers, sending the shop id
 * even when it is zero. A body-level logging interceptor records each exchange as sent over the
 * network. reset lets RxHttpUtils.resetApi force a rebuild on the next getInstance call.
 */
package com.my.base.commonui.network;

import android.annotation.SuppressLint;

import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.pager.QuestBean;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils2 {
    private static final String TAG = "===NET REQUEST===GJJ";
    /**
     * Null until first use or after reset; getInstance then builds a fresh instance.
     */
    private static RxHttpUtils2 rxHttpUtils;
    private Retrofit retrofit;
    private int DEFAULT_TIME_OUT = 10;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static RxHttpUtils2 getInstance() {
        // Double-checked so concurrent first callers share one instance.
        if (rxHttpUtils == null) {
            synchronized (RxHttpUtils2.class) {
                if (rxHttpUtils == null)
                    rxHttpUtils = new RxHttpUtils2();
            }
        }
        return rxHttpUtils;
    }

    /**
     * 公告地址（HttpConfig.ANNOUNCEMENTAPI）改过后由 RxHttpUtils.resetApi() 调用，下次请求时重建
     */
    static void reset() {
        rxHttpUtils = null;
    }

    private RxHttpUtils2() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The application interceptor signs the request first; the network interceptor chained
        // after it logs full bodies, including the added headers.
        httpClient.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        StringBuilder jTokens = new StringBuilder();
                        // Form posts add "?" plus their sorted fields to the signed string; other
                        // bodies, or none, add "&".
                        if (request.body() instanceof FormBody) {
                            FormBody formBody = (FormBody) request.body();
                            ArrayList<QuestBean> arrayListkey = new ArrayList<>();
                            if (formBody != null) {
                                jTokens.append("?");
                                int i = 0;
                                for (int i1 = 0; i1 < formBody.size(); i1++) {
                                    QuestBean questBean = new QuestBean();
                                    questBean.setStrkey(formBody.encodedName(i1));
                                    // Unlike the main client, values are taken still URL-encoded.
                                    questBean.setStrvalues(formBody.encodedValue(i1));
                                    arrayListkey.add(questBean);
                                }
                                Collections.sort(arrayListkey);
                                if (!arrayListkey.isEmpty()) {
                                    for (; i < arrayListkey.size(); i++) {
                                        jTokens.append(arrayListkey.get(i).toString());
                                    }
                                }
                            }
                        } else {
                            jTokens.append("&");
                        }

                        // Only the hour in UTC+8 enters the signature, e.g. 14:30 there gives
                        // "14", so the time part stays the same for a whole hour and follows the
                        // device clock.
                        SimpleDateFormat dff = new SimpleDateFormat("HH");
                        dff.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                        String ee = dff.format(new Date());
                        LogUtils.d("GJJ", "系统时区时间" + ee);
                        // The signature is the MD5 of the raw URL, the form part, the fixed salt
                        // and the hour, in that order.
                        Request newRequest = request.newBuilder()
                                .addHeader("shopId",""+ UserManager.getshopId())
                                .addHeader("mac", AppLoginManager.getMac())
                                .addHeader("loginWay", "" + AppLoginManager.getLoginWay())
                            .addHeader("jToken", StrUtil.MD5Encode(request.url().toString()
                                    + jTokens + "YOUR_SIGN_SALT" + ee, "utf-8"))
                                .build();
                        return chain.proceed(newRequest);
                    }
                }).addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        // The base URL is read here once, which is why a changed address needs reset.
        retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())//添加gson转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//添加RxJava适配器.  返回Observable<*>
                .baseUrl(HttpConfig.ANNOUNCEMENTAPI)
                .build();
    }

    /**
     * @param service 服务接口
     * @return 获取对应服务
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

}
