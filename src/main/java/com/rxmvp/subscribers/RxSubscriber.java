package com.rxmvp.subscribers;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.exception.ApiException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * Subscriber for requests made for a view. It shows the view's loading indicator when the
 * request starts (unless asked not to) and hides it when the request ends. A failure hides it
 * too; a network failure also calls noNetWork(); then onError(ApiException) gets the failure, and
 * by default the view shows its message.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    protected BaseView view;
    private boolean showLoading;

    public RxSubscriber(BaseView view) {
        this(view, true);
    }

    public RxSubscriber(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (isNetworkError(e)) {
            ex = new ApiException(e, ApiException.NETWORK_ERROR, "网络连接失败，请检查网络");
            if (view != null) {
                view.noNetWork();
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException) {
            ex = new ApiException(e, ApiException.PARSE_ERROR, "数据解析错误");
        } else {
            ex = new ApiException(e, ApiException.UNKNOWN, "请求失败，请稍后再试");
        }
        if (view != null) {
            view.apiException(ex);
        }
        onError(ex);
    }

    /**
     * Default handling of a failed request: hide the loading indicator and show the message.
     */
    protected void onError(ApiException ex) {
        if (view != null) {
            view.hideLoading();
            view.showMessage(ex.message);
        }
    }

    @Override
    public abstract void onNext(T t);

    private static boolean isNetworkError(Throwable e) {
        return e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException
                || (e instanceof IOException && !(e instanceof MalformedJsonException));
    }
}
