package com.rxmvp.basemvp;

/**
 * Base of the presenters. mView is set by attachView and is null again after detachView, so
 * callbacks that arrive late must check it.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }
}
