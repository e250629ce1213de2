/*
 * Runs the login verification screen for a phone number passed in by the caller. On start it asks
 * the presenter to check that number, shows it in the phone field, and sets up a list whose
 * adapter later holds the users that setVerifyData receives. A tap on the send label requests an
 * SMS code, and a tap on submit sends the phone, the code and the selected user's register site
 * and id card. Presenter callbacks then either return result 1024 to the caller, or store the IM
 * login and notification settings, record the user and open the main screen.
 */
package com.dw.chopstickshealth.ui.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.LoginVerifyAdapter;
import com.dw.chopstickshealth.bean.LoginVerifyBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.nim.DemoCache;
import com.dw.chopstickshealth.nim.preference.Preferences;
import com.dw.chopstickshealth.nim.preference.UserPreferences;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.receiver.jpush.JPushTool;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.utils.HUtil;
import com.netease.nim.avchatkit.common.recyclerview.decoration.SpacingDecoration;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

import java.util.HashSet;

public class LoginVerifyActivity extends BaseMvpActivity<LoginContract.LoginVerify, LoginPresenterContract.LoginVerifyPresenter> implements LoginContract.LoginVerify{
    XEditText etPhone;
    XEditText etVerifyCode;
    TextView tvSendVersion;
    EasyRecyclerView easyRecyclerView;
    TextView BtnSubmit;
    /**
     * initData replaces this empty default with the "phone" intent extra, which is null when the
     * caller did not supply one.
     */
    private String phone = "";

    private LoginVerifyAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_verify;
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        // The check starts as soon as the view is built, using the number taken from the intent in
        // initData.
        presenter.loginCheckUserSms(phone);
        etPhone.setText(phone);

        SpacingDecoration itemDecoration = new SpacingDecoration(1, 1, false);
        easyRecyclerView.addItemDecoration(itemDecoration);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty and is filled only by setVerifyData.
        adapter = new LoginVerifyAdapter(context);
        easyRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public LoginPresenterContract.LoginVerifyPresenter initPresenter() {
        return new LoginPresenterContract.LoginVerifyPresenter();
    }

    @Override
    public void loginVerifySuccess() {
        // 1024 is the same result code that RegisterActivity returns on success.
        setResult(1024);
        backHelper.backward();
    }

    /**
     * 验证码发送成功，显示返回的提示
     * @param phone
     */
    @Override
    public void verifyCodeSuccess(String phone) {
        // Each success starts a new countdown on the send label: 60000 ms in total, ticking every
        // 1000 ms, which gives 60 ticks.
        new VerifyCodeTimerUtils(tvSendVersion, 60000, 1000).start();
        // Despite its name, the argument is the text shown to the user.
        showMessage(phone);
    }

    /**
     * 登录成功
     * @param userBean
     */
    @Override
    public void loginSuccess(UserBean userBean) {
        //成功的获取到用户信息, 再切换存储的数据
        DemoCache.setAccount(userBean.getIm_account());
        // The IM account is cached in DemoCache and saved to preferences, and the IM password is
        // stored as the token.
        Preferences.saveUserAccount(userBean.getIm_account());
        Preferences.saveUserToken(userBean.getIm_password());

        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 初始化免打扰
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the default from DemoCache is used and saved, so later
        // logins read it back from preferences.
        if (config == null) {
            config = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(config);
        }
        NIMClient.updateStatusBarNotificationConfig(config);

        // The loading indicator is hidden before the user is recorded and the screen moves to
        // MainActivity. The push alias is then set from the user's token with an empty tag set.
        hideLoading();   // 隐藏进度条
        App.getInstance().setLogin(userBean);
        backHelper.backwardAndFinish(MainActivity.class);
        /*极光推送别名*/
        JPushTool.getInstance(context).setAlias(userBean.getToken(), new HashSet<>());
    }

    /**
     * 适配验证后的用户列表
     * @param loginVerifyBean
     */
    @Override
    public void setVerifyData(LoginVerifyBean loginVerifyBean) {
        // The list is cleared first so that repeated results replace the old rows rather than add
        // to them. A null bean or null data leaves the list empty.
        adapter.clear();
        if (loginVerifyBean != null && loginVerifyBean.getData() != null)
            adapter.addAll(loginVerifyBean.getData());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginVerify_tv_sendVersion:
                // The org id stays empty when the app has no stored user.
                UserBean user = App.getInstance().getUser_2();
                String orgId = "";
                if (user != null)
                    orgId = user.getDoctor_org_id();
                presenter.sendVerifyCode(HUtil.ValueOf(etPhone), orgId);
                break;
            case R.id.loginVerify_btn_submit:
                // The register site and id card come from the row that the adapter reports as
                // selected.
                presenter.verifyUserSms(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVerifyCode),
                        adapter.getSelectUser().getRegister_site(), adapter.getSelectUser().getIcard());
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call builds LoginVerifyActivity_ViewBinding, which fills the view fields and
        // attaches the click listeners. It searches the activity's content, so it comes after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }
}
