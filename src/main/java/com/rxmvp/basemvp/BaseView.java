package com.rxmvp.basemvp;

import com.rxmvp.http.exception.ApiException;

/**
 * What every screen driven by a presenter offers: a loading indicator, messages and the
 * network and server error callbacks.
 */
public interface BaseView {

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void showMessage(String msg);

    /**
     * Called by RxSubscriber when a request fails for lack of network.
     */
    void noNetWork();

    /**
     * Called by RxSubscriber with every failed request, after noNetWork for network failures.
     */
    void apiException(ApiException e);
}
