/*
 * Phone-number change screen that works in two steps. The code button asks the presenter to send
 * an SMS code to the typed number, and verifyCodeSuccess then starts a countdown on that button.
 * Submit sends the number together with the typed code. On success, the new number is stored in
 * SharedPreferences and the user is sent back to login.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.presenter.SettingPresenterContract;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

/**
 * 修改手机号页面
 */
public class UpdatePhoneActivity extends BaseMvpActivity<SettingContract.UpdatePhoneView, SettingPresenterContract.UpdatePhonePresenter>
        implements SettingContract.UpdatePhoneView {

    @BindView(R.id.updatePhone_xet_phone)
    XEditText xetPhone;
    @BindView(R.id.updatePhone_tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.updatePhone_xet_code)
    XEditText xetCode;
    @BindView(R.id.updatePhone_btn_submit)
    TextView btnSubmit;

    private String orgId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_phone;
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

    @Override
    public void handleSuccess() {
        showMessage("修改手机号成功,请重新登录");
        // The value stored is the input's text at the moment success is reported.
        SharedPreferencesUtils.setParam("phone", HUtil.ValueOf(xetPhone));//修改成功时，将手机缓存
        // Same exit as after a password change: open login with backtomain, finish this screen,
        // clear the login state and close every tracked activity.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("backtomain", true);
        backHelper.forwardAndFinish(intent);
        App.getInstance().loginOut();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void verifyCodeSuccess(String verfityCode) {
        // 60000 ms in 1000 ms ticks gives a 60-second countdown in one-second steps on tvGetCode.
        // It starts only once the presenter reports the code was sent.
        new VerifyCodeTimerUtils(tvGetCode, 60000, 1000).start();
        showMessage("短信验证码已发送");
    }

    @Override
    public SettingPresenterContract.UpdatePhonePresenter initPresenter() {
        return new SettingPresenterContract.UpdatePhonePresenter();
    }

    @OnClick({R.id.updatePhone_tv_getCode, R.id.updatePhone_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updatePhone_tv_getCode:
                // Sends the typed number with the current user's doctor org id; getUser_2 must not
                // return null.
                presenter.sendVerifyCode(HUtil.ValueOf(xetPhone), App.getInstance().getUser_2().getDoctor_org_id());
                break;
            case R.id.updatePhone_btn_submit:
                // The phone and code are passed as typed; any checking is left to the presenter.
                presenter.updatePhone(HUtil.ValueOf(xetPhone), HUtil.ValueOf(xetCode));
                break;
        }
    }
}
