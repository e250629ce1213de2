package com.rxmvp.transformer;

import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Unwraps the envelope: code 100 emits data, any other code fails with an ApiException that
 * carries the server's message. The request runs on the io scheduler and the result arrives on
 * the main thread.
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<T>, T> {

    @Override
    public Observable<T> call(Observable<HttpResult<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        if (result == null) {
                            return Observable.error(new ApiException(ApiException.PARSE_ERROR, "数据解析错误"));
                        }
                        if (!result.isSuccess()) {
                            return Observable.error(new ApiException(result.getCode(), result.getErrormessage()));
                        }
                        return Observable.just(result.getData());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
