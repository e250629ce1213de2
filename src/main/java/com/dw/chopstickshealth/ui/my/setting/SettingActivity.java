/*
 * Settings screen that sends each tapped row to a sub-screen, a confirmation dialog or a presenter
 * call. All clicks arrive in one switch keyed on the view id. The site-change row asks the
 * presenter for sites, and the list comes back through setSiteData. The chosen site goes back to
 * the presenter, and success returns through changeSiteSuccess. Logging out opens the login screen
 * with a backtomain flag, clears the login state and finishes every tracked activity, in the same
 * order the password and phone screens use after a change.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.SiteBean;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.presenter.SettingPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.utils.CommonUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.AppManager;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseMvpActivity<SettingContract.SettingView, SettingPresenterContract.SettingPresenter>
         implements SettingContract.SettingView {



    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;

    @BindView(R.id.setting_tv_version)
    TextView tvVersion;
    @BindView(R.id.setting_stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.setting_stv_updatePassword)
    SuperTextView stvUpdatePassword;
    @BindView(R.id.setting_stv_help)
    SuperTextView stvHelp;
    @BindView(R.id.setting_stv_loginOut)
    SuperTextView stvLoginOut;

    @BindView(R.id.setting_stv_change_site)
    SuperTextView stvChangeSite;

    @BindView(R.id.setting_stv_setting_finger)
    SuperTextView settingStvSettingFinger;
    @BindView(R.id.setting_stv_face)
    SuperTextView settingStvFace;

    private String filePath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        try {
            // Shows the integer versionCode, not the versionName. If the package lookup fails,
            // only a stack trace is printed and the label keeps its layout text.
            tvVersion.setText("当前版本号：" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each id listed here must exist in the layout, because the binding class looks every one up
     * as required and throws otherwise. tv_clear_cache and setting_stv_shiming have no field and
     * are bound for clicks only.
     */
    @OnClick({R.id.setting_stv_change_site, R.id.setting_stv_setting, R.id.setting_stv_updatePassword, R.id.setting_stv_help, R.id.setting_stv_loginOut,
            R.id.tv_clear_cache, R.id.setting_stv_setting_finger, R.id.setting_stv_face,R.id.setting_stv_shiming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_stv_setting:
                backHelper.forward(UpdatePhoneActivity.class);
                break;
            case R.id.setting_stv_updatePassword:
                backHelper.forward(UpdatePasswordActivity.class);
                break;
            case R.id.setting_stv_help:
                WebActivity.openWeb(activity, FactoryInters.helpIndex);
                break;
            case R.id.setting_stv_loginOut:
                // The logout steps run only if the user confirms in this dialog; cancelling leaves
                // the session untouched.
                HSelector.choose(context, "您确认要退出当前账号吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        // The login screen is started and this one finished before the session is
                        // cleared. Every activity held by AppManager is then closed, so no screen
                        // from before the logout stays behind the login screen.
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        intent.putExtra("backtomain", true);
                        backHelper.forwardAndFinish(intent);
                        App.getInstance().loginOut();
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
                break;
            case R.id.setting_stv_change_site:
                // Nothing is returned here; the presenter answers later by calling setSiteData
                // with the available sites.
                presenter.getResidentsAllSites();
                break;
            case R.id.setting_stv_setting_finger:
                backHelper.forward(FingerSettingActivity.class);
                break;
            case R.id.setting_stv_face:
                //如果在实名审批中
                if (App.getInstance().isVerified()==2){
                    HSelector.alert(context,"实名认证申请中...");
                    return;
                }
                backHelper.forward(FaceSettingAcitivty.class);
                break;
            case R.id.setting_stv_shiming:
                // Unlike the other rows, this one starts the screen with a plain startActivity
                // instead of backHelper.forward.
                startActivity(new Intent(context, AuthenticationActivity.class));
                break;

            case R.id.tv_clear_cache:
                // The caches are cleared only on confirmation, and the app data wipe then ends the
                // app's process.
                HSelector.choose(context, "您确认要清除所有缓存并关闭应用吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        CommonUtils.clearWevViewCache(context);
                        ToastUtils.showShort("已清除缓存");
                        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                    }
                });
                break;

        }
    }

    @Override
    public void setSiteData(List<SiteBean> beans) {
        // Null and an empty list are handled alike: one toast and no dialog, so the chooser never
        // opens with nothing to pick.
        if (beans == null || beans.size() == 0) {
            ToastUtils.showShort("当前无可更换的区域");
            return;
        }
        // The picked entry's text is passed unchanged to changeSite, and success comes back
        // through changeSiteSuccess.
        HSelector.chooseSingleText(context, "请选择要切换区域站点", beans, new HSelector.TransparentDialogListener.onChooseSingleText() {
            @Override
            public void onChooseSingeText(String s) {
                presenter.changeSite(s);
            }
        });
    }

    @Override
    public void changeSiteSuccess() {
        // After a successful switch, the user info is reloaded through the API so that later reads
        // of the user reflect the new site.
        showMessage("切换成功");
        App.getInstance().updateUserInfoByAPI();
    }

    @Override
    public SettingPresenterContract.SettingPresenter initPresenter() {
        return new SettingPresenterContract.SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null and the @OnClick handlers stay unattached until this call
        // binds them to the activity's views.
        ButterKnife.bind(this);
    }

}
