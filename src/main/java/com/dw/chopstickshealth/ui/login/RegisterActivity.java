/*
 * Runs the registration screen. The register button starts dimmed and unclickable, and one shared
 * text watcher enables it only while the phone, code, password and repeat-password fields all hold
 * text. A send-code tap accepts only an 11-character phone and first asks the presenter whether
 * the number is already registered. registerVerifySuccess stores that answer and then either warns
 * the user or requests the SMS code. A register tap is refused while the stored flag is true;
 * otherwise every field and the agreement tick go to the presenter. On success the phone is saved
 * and returned to the caller.
 */
package com.dw.chopstickshealth.ui.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

public class RegisterActivity extends BaseMvpActivity<LoginContract.Register, LoginPresenterContract.RegisterPresenter> implements LoginContract.Register{
    ImageView ivBack;
    TextView tvLogin;
    XEditText etPhone;
    XEditText etVersionCode;
    TextView tvSendVersion;
    XEditText etPsw;
    XEditText etRePsw;
    TextView tvRegister;
    CheckBox cbAgreement;
    TextView tvAgreement;
    /**
     * Only registerVerifySuccess sets this flag to true. Before any check it is false, so a
     * register tap goes straight to the presenter.
     */
    private boolean isPhoneExist;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        isPhoneExist = false;
    }

    @Override
    protected void initView() {
        // This disabled state matches the watcher's else branch, because the watcher runs only
        // after some text changes.
        tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        tvRegister.setClickable(false);
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvAgreement.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initListener() {
        // All four fields share one watcher, so any edit re-evaluates all four fields together.
        etPhone.addTextChangedListener(textWatcher);
        etPsw.addTextChangedListener(textWatcher);
        etRePsw.addTextChangedListener(textWatcher);
        etVersionCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.register_iv_back, R.id.register_tv_login, R.id.register_tv_sendVersion,
            R.id.register_tv_register, R.id.register_tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_iv_back:
            // The back icon and the login link fall through to the same backward step.
            case R.id.register_tv_login:
                backHelper.backward();
                break;
            case R.id.register_tv_sendVersion:
                // 验证手机
                if (HUtil.ValueOf(etPhone).length() != 11) {
                    showMessage("请输入正确的手机号码");
                } else {
                    presenter.registerCheckUserSms(HUtil.ValueOf(etPhone));
                }
                break;
            case R.id.register_tv_register:
                // 注册
                if (isPhoneExist)
                    showMessage("该手机号已经注册过了");
                else
                    presenter.register(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVersionCode),
                            HUtil.ValueOf(etPsw), HUtil.ValueOf(etRePsw), cbAgreement.isChecked());
                break;
            case R.id.register_tv_agreement:
                WebActivity.openWeb(activity, FactoryInters.registerAgreement);
                break;

        }
    }

    @Override
    public void registerVerifySuccess(boolean isExist) {
        isPhoneExist = isExist;
        // Loading is hidden only on this branch, where no further request follows.
        if (isPhoneExist) {
            hideLoading();
            showMessage("该手机号已经注册过了");
        } else {
            // The org id stays empty when the app has no stored user.
            UserBean user = App.getInstance().getUser_2();
            String orgId = "";
            if (user!=null)
                orgId = user.getDoctor_org_id();
            presenter.sendVerifyCode(HUtil.ValueOf(etPhone), orgId);
        }
    }

    @Override
    public void verifyCodeSuccess(String string) {
        // The label counts down for 60000 ms in steps of 1000 ms.
        new VerifyCodeTimerUtils(tvSendVersion, 60000, 1000).start();
        showMessage(string);
    }

    @Override
    public void registerSuccess(String phone) {
        showMessage("注册成功");
        // The phone is stored under "phone" and also returned in the intent under the same key
        // with result 1024, the code that LoginVerifyActivity also uses.
        SharedPreferencesUtils.setParam("phone", phone);
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        setResult(1024, intent);
        backHelper.backward();
    }

    @Override
    public LoginPresenterContract.RegisterPresenter initPresenter() {
        return new LoginPresenterContract.RegisterPresenter();
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled only when all four fields are non-empty. For example, with the
            // phone, code and password filled but the repeat empty, it stays dimmed and
            // unclickable.
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPhone)) &&
                    !TextUtils.isEmpty(HUtil.ValueOf(etPsw)) && !TextUtils.isEmpty(HUtil.ValueOf(etRePsw)) &&
                    !TextUtils.isEmpty(HUtil.ValueOf(etVersionCode))) {
                tvRegister.setBackgroundResource(R.drawable.selector_btn_accent);
                tvRegister.setClickable(true);
            } else {
                tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvRegister.setClickable(false);
            }
        }
    };

}
