/*
 * Signs a user in by phone and password, or by a stored fingerprint id, then hands off to the main
 * screen. A login tap checks the agreement box and an 11-digit phone, then asks the presenter
 * about SMS verification. LoginVerify either opens LoginVerifyActivity or logs in directly, and a
 * 1024 result from that screen logs in afterwards. Both login callbacks end in gotoMainActivity,
 * which stores the user. For verified users it waits for setSitePersonalization before registering
 * the messaging account, notification settings and push alias; userBean carries the user between
 * these callbacks.
 */
package com.dw.chopstickshealth.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.IMAccountVerificationBean;
import com.dw.chopstickshealth.bean.PersonalizationFunctionBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.TouchIdListBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.nim.DemoCache;
import com.dw.chopstickshealth.nim.preference.Preferences;
import com.dw.chopstickshealth.nim.preference.UserPreferences;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.receiver.jpush.JPushTool;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.utils.FingerUtil;
import com.loper7.base.utils.AppConfig;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.interceptor.ParamsInterceptor;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LoginActivity extends BaseMvpActivity<LoginContract.Login, LoginPresenterContract.LoginPresenter> implements LoginContract.Login {


    ImageView ivBack;
    TextView tvRegister;
    XEditText etPhone;
    XEditText etPsw;
    TextView tvLogin;
    TextView tvForgetPassword;
    ImageView imgLogo;
    CheckBox cbAgreement;
    TextView tvAgreement;


    private FingerprintIdentify mFingerprintIdentify;
    private boolean fingerFlag;
    /**
     * Fingerprint records read from storage under the "touchid" key; only the first entry is used.
     */
    private List<TouchIdListBean> touchIdListBean = new ArrayList<>();
    /**
     * An empty string means no fingerprint id is stored, which keeps initView from showing the
     * fingerprint prompt.
     */
    private String touch_id = "";
    private String empi;
    private String phone;
    /**
     * Set by gotoMainActivity so that setSitePersonalization, which receives only site data, can
     * finish sign-in with this user.
     */
    private UserBean userBean;
    /**
     * True only after LoginVerify got a non-null list; gotoMainActivity clears it.
     */
    private boolean isNeedVerify;
    private static final int MAX_AVAILABLE_TIMES = 3;
    /**
     * From the "backtomain" extra. It makes initView sign the current user out and makes back
     * navigation open MainActivity.
     */
    private boolean isBackToMainActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        userBean = new UserBean();
        isNeedVerify = false;
        phone = (String) SharedPreferencesUtils.getParam("phone", "");
        AppConfig.isFingerLogin = (boolean) SharedPreferencesUtils.getParam(AppConfig.IS_FINGER, false);

        // The stored object is cast without checking; a null result leaves touch_id empty and empi
        // unset.
        touchIdListBean = (List<TouchIdListBean>) SharedPreferencesUtils.readObject(this, "touchid");// 获取存储的数据
        AppConfig.isFingerLogin = (boolean) SharedPreferencesUtils.getParam(AppConfig.IS_FINGER, false);
        // 获取 empi
        if (touchIdListBean != null && touchIdListBean.size() > 0) {
            touch_id = touchIdListBean.get(0).getTouchid();
            empi = touchIdListBean.get(0).getTouchkey();
        }

        isBackToMainActivity = getIntent().getBooleanExtra("backtomain", false);

    }

    @Override
    protected void initView() {
        // The sign-in prompt is shown on every entry to this screen.
        showMessage("请您先登录");
        if (isBackToMainActivity)
            App.getInstance().loginOut();
        // With no logged-in user, the messaging UI session, its cache, the drop manager and the
        // SDK auth session are all logged out or cleared.
        if (!App.getInstance().isLogin()) {
            NimUIKit.logout();
            DemoCache.clear();
            DropManager.getInstance().destroy();
            NIMClient.getService(AuthService.class).logout();
        }

        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        etPhone.setFocusable(true);
        tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        // Login starts disabled; textWatcher turns it on.
        tvLogin.setClickable(false);
        // 已开启指纹登录且存有指纹标识时，弹出指纹验证
        if (AppConfig.isFingerLogin && !touch_id.equals("")) {
            new FingerUtil(this).figerBinding(new FingerUtil.FingerDialogListener.OnClick() {
                @Override
                public void onSuccess() {
                    presenter.getFingerLogin(touch_id);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }


    @Override
    protected void initListener() {
        // Only the password field gets the watcher, so the button state is recomputed on password
        // edits.
        etPsw.addTextChangedListener(textWatcher);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_iv_back:
                // When opened with backtomain, the back icon opens MainActivity and finishes;
                // otherwise it just closes.
                if (isBackToMainActivity)
                    backHelper.forwardAndFinish(MainActivity.class);
                else
                    finish();
                break;
            case R.id.login_tv_register:
                // Request code 1 marks the register screen, so onActivityResult reads the phone
                // from its result.
                backHelper.forward(RegisterActivity.class, 1);
                break;
            case R.id.login_tv_login:
                // Nothing is sent until the agreement box is ticked.
                if (cbAgreement.isChecked()) {
                    judgeNeedVerify(); // 验证逻辑
                } else {
                    ToastUtils.showShort("请阅读并同意平台协议");
                }
                break;
            case R.id.login_tv_forgetPassword:
                Intent ForGet = new Intent(activity, ForgetPasswordActivity.class);
                ForGet.putExtra("phone", HUtil.ValueOf(etPhone));
                // Uses request code 0, the same as the verification screen, so a 1024 result from
                // here also leads to a login in onActivityResult.
                backHelper.forward(ForGet, 0);
                break;
            case R.id.register_tv_agreement:  // 协议查看
                WebActivity.openWeb(activity, FactoryInters.registerAgreement);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super has handled back, the same routing as the back icon is applied.
        if (isBackToMainActivity)
            backHelper.forwardAndFinish(MainActivity.class);
        else
            finish();
    }

    @Override
    public void loginSuccess(UserBean usersBean) {  // 登录成功
        gotoMainActivity(usersBean);
    }

    @Override
    public void FingerLindSuccesss(UserBean usersBean) {
        gotoMainActivity(usersBean);
    }

    private void gotoMainActivity(UserBean bean) {
        isNeedVerify = false;
        userBean = bean;
        App.getInstance().setLogin(bean);
        // parseInt throws on a null or non-numeric value. A value of 1 defers the rest of sign-in
        // to setSitePersonalization; any other number finishes here.
        if (Integer.parseInt(bean.getVerified()) == 1) {
            presenter.getSitePersonalization(bean.getRegister_site());
        } else {
            // 云信 登录
            DemoCache.setAccount(bean.getIm_account());
            Preferences.saveUserAccount(bean.getIm_account());
            Preferences.saveUserToken(bean.getIm_password());

            initNotificationConfig();

            // The session token becomes the push alias, with an empty tag set.
            JPushTool.getInstance(context).setAlias(bean.getToken(), new HashSet<String>());

            Intent mainActivity = new Intent(activity, MainActivity.class);
            mainActivity.putExtra("isFromLogin", true);
            backHelper.forwardAndFinish(mainActivity);
            // Finishes every remaining activity, so back from MainActivity cannot reach the login
            // screens.
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    public void LoginVerify(List<UserBean> list) { // 登录验证
        // A non-null list, even an empty one, means verification is required.
        isNeedVerify = list != null;
        // 重置 token 参数
        ParamsInterceptor.addTokenParam("", "", "", "", "", "");
        if (isNeedVerify) { // 需要验证
            hideLoading();
            Intent loginVerify = new Intent(activity, LoginVerifyActivity.class);
            loginVerify.putExtra("phone", HUtil.ValueOf(etPhone));
            // Request code 0; a 1024 result from the verification screen triggers the login in
            // onActivityResult.
            backHelper.forward(loginVerify, 0);
        } else { // 不需要验证
            // No verification is needed, so the password login is sent at once.
            presenter.login(HUtil.ValueOf(etPhone), HUtil.ValueOf(etPsw));
        }
    }

    @Override
    public void setSitePersonalization(SitePersonalizationBean bean) {  // 获取设置权限
        // Functions are replaced only when rows exist; with no rows the current App function
        // setting stays as it was.
        if (bean != null && bean.getTotal() > 0) {
            PersonalizationFunctionBean functionBean = new PersonalizationFunctionBean();
            for (SitePersonalizationBean.RowsBean rowBean : bean.getRows()) {
                // Row "61" enables appointments, and among its children "62" enables visits and
                // "261" sets setCanAppointment_zy. For example, a row 61 with only child 62 sets
                // canAppointment and canAppointmentVisit and leaves the _zy flag unset.
                if (rowBean.getId().equals("61")) {
                    functionBean.setCanAppointment(true);
                    for (SitePersonalizationBean.RowsBean.ChildrenBean childBean : rowBean.getChildren()) {
                        if (childBean.getId().equals("62")) {
                            functionBean.setCanAppointmentVisit(true);
                        }
                        if (childBean.getId().equals("261")) {
                            functionBean.setCanAppointment_zy(true);
                        }
                    }
                }
            }
            App.getInstance().setFunction(functionBean);
        }

        // 云信 登录
        DemoCache.setAccount(userBean.getIm_account());
        Preferences.saveUserAccount(userBean.getIm_account());
        Preferences.saveUserToken(userBean.getIm_password());

        initNotificationConfig();

        // The user is stored again after the function settings are in place.
        App.getInstance().setLogin(userBean);

        JPushTool.getInstance(context).setAlias(userBean.getToken(), new HashSet<>());

        Intent mainActivity = new Intent(activity, MainActivity.class);
        mainActivity.putExtra("isFromLogin", true);
        backHelper.forwardAndFinish(mainActivity);
        // Finishes every activity tracked by AppManager.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void setIMAccountVerification(IMAccountVerificationBean bean) {
        // Messaging counts as available only when an app key is returned.
        if (bean.getIMClientAppKey() != null) {
            AppConfig.isIM = true;
        } else {
            AppConfig.isIM = false;
        }
    }

    @Override
    public LoginPresenterContract.LoginPresenter initPresenter() {
        return new LoginPresenterContract.LoginPresenter();
    }

    private void judgeNeedVerify() {
        // A phone whose length is not 11 disables login and sends nothing; for example, 10 digits
        // keep the button light.
        if (HUtil.ValueOf(etPhone).length() != 11) {
            tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
            tvLogin.setClickable(false);
        } else {
            // With 11 digits, a non-empty password re-enables the button, and the phone is sent
            // for the SMS check either way.
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
                tvLogin.setClickable(true);
                tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent);
            }
            presenter.loginCheckUserSms(HUtil.ValueOf(etPhone));
        }
    }

    // 云信 通知配置
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status bar config, the DemoCache default is used and saved for later.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 处理返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回值
     * @param data        返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1024 is acted on. With request code 1, data must be non-null for
        // getStringExtra; any other code logs in with the current fields.
        if (resultCode == 1024) {
            // 如果是 注册 页面 返回 过来，则才需要获取 参数
            if (requestCode == 1) {
                etPhone.setText(data.getStringExtra("phone"));

            } else {
                // 跳转到 验证 页面后 登录！！！
                presenter.login(HUtil.ValueOf(etPhone), HUtil.ValueOf(etPsw));
            }
        }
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
            // Phone and password both non-empty enable the button; the 11-digit rule is checked
            // only on click.
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPhone)) && !TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
                tvLogin.setBackgroundResource(R.drawable.selector_btn_accent);
                tvLogin.setClickable(true);

            } else {
                tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvLogin.setClickable(false);
            }
        }
    };
}
