/*
 * Same lifecycle as RxSubscriber: a loading dialog is shown on start when online and dismissed on
 * completion or error, results go to getNext and failures to getError. Only the error texts
 * differ: connection failures count as timeouts, and HTTP errors and JSON parse errors get their
 * own fixed messages.
 */
package com.my.base.commonui.network;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.my.base.commonui.utils.NetWorkUtils;
import com.my.base.commonui.view.LoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RxSubscriber2<T> extends Subscriber<T> {
    private LoadingDialog loadingDialog;
    private Context mContext;


    public RxSubscriber2(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onStart() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            if (!isUnsubscribed()) {
                unsubscribe();
            }
            getError("请检查网络连接");
        } else {
            // The dialog is created on the first start and reused on later starts until completion
            // or error clears it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext);
            }
            loadingDialog.showLoadingDialog("");
        }
    }

    @Override
    public void onNext(T t) {
        getNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Offline is checked before the exception type, so every offline failure reports the
        // network message.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getError("请检查网络连接");
        } else if (e instanceof SocketTimeoutException ||
                e instanceof ConnectException) {
            getError("请求超时");
        } else if (e instanceof HttpException) {
            getError("服务器异常");
        } else if (e instanceof JsonSyntaxException) {
            getError("json解析异常");
        } else {
            // Other failures pass on their message; a null message arrives as "null".
            getError(""+e.getMessage());
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public abstract void getNext(T t);

    public abstract void getError(String error);
}
