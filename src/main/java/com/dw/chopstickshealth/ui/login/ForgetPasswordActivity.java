/*
 * Lets a user reset a password by phone: the user fills in phone, SMS code, new password and its
 * repeat, and the submit button stays light and unclickable until all four fields are non-empty.
 * Clicks go through onViewClicked to the presenter. The presenter's callbacks then either start a
 * resend countdown (verifyCodeSuccess) or leave the screen (updateSuccess). The phone field can be
 * prefilled from the launching intent.
 */
package com.dw.chopstickshealth.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

public class ForgetPasswordActivity extends BaseMvpActivity<LoginContract.ForgetPassword, LoginPresenterContract.ForgetPasswordPresenter> implements LoginContract.ForgetPassword {
    /**
     * View fields are package-visible so ForgetPasswordActivity_ViewBinding can assign them; they
     * are null again after its unbind.
     */
    ImageView ivBack;
    XEditText etPhone;
    XEditText etVersionCode;
    TextView tvSendVersion;
    XEditText etPsw;
    XEditText etRePsw;
    TextView tvRegister;

    /**
     * Phone number passed in under the "phone" extra; it may be null when the launcher sent none.
     */
    private String phone;


    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        // Submit starts disabled; textWatcher turns it on once every field has text.
        tvRegister.setClickable(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_password;
    }


    @Override
    protected void initListener() {
        // The prefill runs before any watcher is attached, so setting the text here does not
        // recompute the submit button.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        etPhone.addTextChangedListener(textWatcher);
        etPsw.addTextChangedListener(textWatcher);
        etRePsw.addTextChangedListener(textWatcher);
        etVersionCode.addTextChangedListener(textWatcher);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_iv_back:
                backHelper.backward();
                break;
            case R.id.register_tv_sendVersion:
                // The organization id comes from the second user record when one exists; otherwise
                // an empty string is sent.
                String id = App.getInstance().getUser_2() != null ? App.getInstance().getUser_2().getDoctor_org_id() : "";
                presenter.sendVerifyCode(HUtil.ValueOf(etPhone), id);
                break;
            case R.id.register_tv_register:
                // Field values are passed as read; this screen itself does not compare the two
                // passwords.
                presenter.resetPassword(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVersionCode), HUtil.ValueOf(etPsw), HUtil.ValueOf(etRePsw));
                break;
        }
    }

    @Override
    public void verifyCodeSuccess(String s) {  // 发送短信验证码成功
        // Runs a 60000 ms countdown in 1000 ms steps, 60 ticks, on the send button. The server
        // message is shown after the timer starts.
        new VerifyCodeTimerUtils(tvSendVersion, 60000, 1000).start();
        showMessage(s);
    }

    @Override
    public void updateSuccess(String s) {// 重置密码成功
        showMessage("重置密码成功");
        // Returns to the previous screen after the fixed success message; the text in s is not
        // shown.
        backHelper.backward();
    }

    @Override
    public LoginPresenterContract.ForgetPasswordPresenter initPresenter() {
        return new LoginPresenterContract.ForgetPasswordPresenter();
    }

    /**
     * 监听 EditText 事件
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // All four must be non-empty. For example, with phone, code and password filled but
            // the repeat empty, the button stays light and unclickable.
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPhone)) && !TextUtils.isEmpty(HUtil.ValueOf(etPsw))
                    && !TextUtils.isEmpty(HUtil.ValueOf(etRePsw)) && !TextUtils.isEmpty(HUtil.ValueOf(etVersionCode))) {
                tvRegister.setBackgroundResource(R.drawable.selector_btn_accent);
                tvRegister.setClickable(true);

            } else {
                tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvRegister.setClickable(false);
            }
        }
    };


}
