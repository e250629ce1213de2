/*
 * Password change screen: the submit button sends the current user's name and the three typed
 * passwords to the presenter, which does any checking. On success, handleSuccess sends the user
 * back to login to sign in again.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.presenter.SettingPresenterContract;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

/**
 * 修改密码页面
 */
public class UpdatePasswordActivity extends BaseMvpActivity<SettingContract.UpdatePasswordView, SettingPresenterContract.UpdatePasswordPresenter>
        implements SettingContract.UpdatePasswordView {

    @BindView(R.id.updatePassword_xet_oldPassword)
    XEditText xetOldPassword;
    @BindView(R.id.updatePassword_xet_newPassword)
    XEditText xetNewPassword;
    @BindView(R.id.updatePassword_xet_rePassword)
    XEditText xetRePassword;
    @BindView(R.id.updatePassword_btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.updatePassword_btn_submit)
    public void onViewClicked() {
        // The argument order is user name, new password, repeated password, then old password
        // last. Swapping inputs here would send the wrong values. getUser_2 must return a user, or
        // this call throws.
        presenter.updatePassword(App.getInstance().getUser_2().getUser_name(), HUtil.ValueOf(xetNewPassword), HUtil.ValueOf(xetRePassword), HUtil.ValueOf(xetOldPassword));
    }

    @Override
    public SettingPresenterContract.UpdatePasswordPresenter initPresenter() {
        return new SettingPresenterContract.UpdatePasswordPresenter();
    }

    @Override
    public void handleSuccess() {
        // Same order as logout on the settings screen: open login with backtomain, finish this
        // screen, clear the login state, then close every tracked activity, so the new password
        // must be entered.
        showMessage("修改密码成功,请您重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("backtomain", true);
        backHelper.forwardAndFinish(intent);
        App.getInstance().loginOut();
        AppManager.getAppManager().finishAllActivity();
    }
}
