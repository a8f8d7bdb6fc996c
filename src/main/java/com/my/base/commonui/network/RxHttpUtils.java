/*
 * Builds the one shared Retrofit client for the main API and signs every outgoing request. Callers
 * get the instance through getInstance and create service proxies with getService. resetApi drops
 * this instance and the announcement client so both pick up a changed base URL. A single
 * interceptor runs on each request: it gathers the form fields in sorted order, reloads the stored
 * user token, and adds version, client, device, login and signature headers before passing the
 * request on.
 */
package com.my.base.commonui.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.pager.QuestBean;
import com.my.base.commonui.utils.LoggerInterceptor;
import com.my.base.commonui.utils.NetTimeUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.UrlParamSortUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils {
    /**
     * Created lazily and then reused; only resetApi sets it back to null.
     */
    private static RxHttpUtils rxHttpUtils;
    private Retrofit retrofit;
    private static final int DEFAULT_TIME_OUT = 20;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Read on every request to fill the version header, so a new value takes effect from the next
     * request without a reset.
     */
    public static String VERSION="4.6.0";//版本号


    /**
     * 单例
     */
    public static RxHttpUtils getInstance() {
        // Checks once without the lock and again inside it, so concurrent first callers build only
        // one instance.
        if (rxHttpUtils == null) {
            synchronized (RxHttpUtils.class) {
                if (rxHttpUtils == null)
                    rxHttpUtils = new RxHttpUtils();
            }
        }
        return rxHttpUtils;
    }
    /**
     *api 重置
     */
    public static void resetApi(){
        // HttpConfig.API is read only in the constructor, so a new base URL needs a fresh
        // instance.
        rxHttpUtils=null;
        RxHttpUtils2.reset();
        // Rebuilds this client at once; the announcement client is rebuilt only on its next
        // getInstance call.
        getInstance();
    }

    /**
     * 初始化Retrofit
     */
    private RxHttpUtils() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        StringBuilder jTokens = new StringBuilder();
                        // Form posts sign their fields; any other body, or none as on a GET, adds
                        // only "&" to the signed string.
                        if (request.body() instanceof FormBody) {
                            FormBody formBody = (FormBody) request.body();
                            if (formBody != null) {
                                MediaType type = formBody.contentType();
                                type.charset(UTF8);
                                ArrayList<QuestBean> arrayListKey = new ArrayList<>();
                                jTokens.append("?");
                                int i = 0;
                                //获得请求参数
                                for (int i1 = 0; i1 < formBody.size(); i1++) {
                                    QuestBean questBean = new QuestBean();
                                    questBean.setStrkey(formBody.encodedName(i1));
                                    // Names stay URL-encoded while values are decoded as UTF-8, so
                                    // the signature covers the plain values.
                                    questBean.setStrvalues(URLDecoder.decode(formBody.encodedValue(i1), "utf-8"));
                                    arrayListKey.add(questBean);
                                }
                                // Sorted by QuestBean's own ordering, so the signature does not
                                // depend on the order the fields were added; an empty form leaves
                                // jTokens as just "?".
                                Collections.sort(arrayListKey);
                                if (!arrayListKey.isEmpty()) {
                                    for (; i < arrayListKey.size(); i++) {
                                        jTokens.append(arrayListKey.get(i).toString());
                                    }
                                }
                            }
                        } else {
                            jTokens.append("&");
                        }
                        // The token is read from storage on every request and pushed into
                        // UserManager, so the sbljToken header below uses the latest saved value;
                        // a missing entry gives an empty string.
                        SharedPreferences sharedPreferences = BaseApplication.getBaseApplicationContext().getSharedPreferences("SBLJToken", Context.MODE_PRIVATE);
                        String sbljToken = sharedPreferences.getString("sbljToken", "");
                        UserManager.setUserToken(sbljToken);
                        Request.Builder newRequest = request.newBuilder();
                        // The signature is the MD5 of the parameter-sorted URL, then the form
                        // part, the fixed salt and the network time, in that order; changing any
                        // piece or its order changes the digest.
                        newRequest
                                .addHeader("version", VERSION)//版本号
                                .addHeader("clientType", "1")//客户端类型
                                .addHeader("mac",AppLoginManager.getMac())
                                .addHeader("loginWay",""+ AppLoginManager.getLoginWay())//登录方式
                                .addHeader("jToken", StrUtil.MD5Encode(UrlParamSortUtil.sortParam(request.url().toString())
                                        +jTokens+"YOUR_SIGN_SALT"+ NetTimeUtils.getNetTime(),"utf-8")); //验签算法
                        // Token, user id and shop id headers are sent only when logged in or when
                        // the ids are positive, so anonymous requests carry none of them.
                        if (AppLoginManager.isLogin()) {
                            newRequest.addHeader("sbljToken", UserManager.getUserToken());//用户的token
                        }
                        if (UserManager.getuserId() >0) {
                            newRequest.addHeader("userId",""+UserManager.getuserId());
                        }
                        if (UserManager.getshopId() >0) {
                            newRequest.addHeader("shopId",""+UserManager.getshopId());
                        }
                        request = newRequest.build();
                        return chain.proceed(request);
                    }
                });
        // Added after the signing interceptor, so the logger sees the request with its new
        // headers.
        httpClient.addInterceptor(new LoggerInterceptor());
        retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())//添加gson转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//添加RxJava适配器.  返回Observable<*>
                .baseUrl(HttpConfig.API)
                .build();
    }


    /**
     * @param service 服务接口
     * @return 获取对应服务
     */
    public <T> T getService(Class<T> service) {
        // Retrofit builds a proxy that turns each annotated method of the interface into a call
        // through the client above.
        return retrofit.create(service);
    }

}
