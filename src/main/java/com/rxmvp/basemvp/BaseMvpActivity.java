package com.rxmvp.basemvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.LoadingDialog;
import com.rxmvp.http.exception.ApiException;

/**
 * A screen with a presenter. The presenter is made by initPresenter() and attached before
 * BaseActivity.onCreate runs initData, so initData can use it; it is detached in onDestroy.
 * The view callbacks show and hide a loading dialog and show messages as toasts.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity implements BaseView {

    protected T presenter;

    /**
     * True until a subclass marks the first load done.
     */
    protected boolean isFirst = true;
    protected int page = 1;
    protected boolean isRefresh = false;

    private LoadingDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract T initPresenter();

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    public void noNetWork() {
        hideLoading();
    }

    @Override
    public void apiException(ApiException e) {
    }
}
