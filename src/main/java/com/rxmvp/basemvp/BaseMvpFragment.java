package com.rxmvp.basemvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.loper7.base.ui.BaseFragment;
import com.loper7.base.utils.LoadingDialog;
import com.rxmvp.http.exception.ApiException;

/**
 * A fragment with a presenter. The presenter is made once by initPresenter() and attached in
 * onViewCreated before initData runs; it is detached when the view is destroyed, so answers
 * that come later find mView null.
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends BaseFragment implements BaseView {

    protected T presenter;

    /**
     * True until a subclass marks the first load done.
     */
    protected boolean isFirst = true;

    private LoadingDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = initPresenter();
        }
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    public abstract T initPresenter();

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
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
