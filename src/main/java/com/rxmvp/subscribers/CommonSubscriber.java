package com.rxmvp.subscribers;

import rx.Subscriber;

/**
 * Subscriber for requests made without a view: failures and completion are ignored, only
 * onNext is handled.
 */
public abstract class CommonSubscriber<T> extends Subscriber<T> {

    public CommonSubscriber() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public abstract void onNext(T t);
}
