/*
 * Handles the fingerprint-login settings screen. initData loads the user's empi, the cached
 * per-user list of touch ids and the saved login flag, and the switch is set to show that flag.
 * Tapping the switch records the wanted state in type and opens the fingerprint dialog through
 * FingerUtil. After a successful scan, enabling either asks the presenter to bind when this user
 * has no cached id or turns the flag on directly, while disabling turns it off. When the presenter
 * reports a successful bind, the returned id is cached under empi and the flag is turned on; a
 * failed bind offers a retry or giving up.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FingerBindBean;
import com.dw.chopstickshealth.bean.TouchIdListBean;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.presenter.SettingPresenterContract;
import com.dw.chopstickshealth.utils.FingerUtil;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.AppConfig;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

public class FingerSettingActivity extends BaseMvpActivity<SettingContract.FingerSetting, SettingPresenterContract.FingerSetting> implements SettingContract.FingerSetting {


    TextView settingTvVersion;
    Switch switchFinger;

    private static final String DEFAULT_KEY_NAME = "MyFingerPrint";

    private KeyStore keyStore;
    /**
     * An empty string means no id is cached for this user, and showFinger uses that to decide
     * whether a server bind is needed.
     */
    private String touch_id = "";
    private String empi;
    /**
     * Holds pairs of touchkey (a user's empi) and touchid, persisted under the key "touchid" and
     * shared by every user of the device.
     */
    private List<TouchIdListBean> touchIdListBean = new ArrayList<>();

    /**
     * 1 means the user is enabling fingerprint login and 2 means disabling it.
     */
    private int type = 1;

    @Override
    protected void initData() {

        empi = App.getInstance().getUser_2().getEmpi();

        // The cache list holds one entry per user; only the logged-in user's entry is read here.
        touchIdListBean = (List<TouchIdListBean>) SharedPreferencesUtils.readObject(this, "touchid");//取出缓存的id

        // Falls back to false when the flag has never been saved.
        AppConfig.isFingerLogin = (Boolean) SharedPreferencesUtils.getParam(AppConfig.IS_FINGER, false);//拿到是否指纹登录

        if (touchIdListBean != null && touchIdListBean.size() > 0) {
            for (int i = 0; i < touchIdListBean.size(); i++) {
                // Only the first entry whose key matches is used; when none matches, touch_id
                // stays "".
                if (touchIdListBean.get(i).getTouchkey().equals(empi)) {
                    touch_id = touchIdListBean.get(i).getTouchid();
                    break;
                }
            }

        }

        switchFinger.setChecked(AppConfig.isFingerLogin);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        //点击事件
        switchFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Switch has already toggled itself when onClick runs, so checked here means
                // the user wants to enable.
                if (switchFinger.isChecked()) {
                    type = 1;
                } else {
                    type = 2;
                }
                showFinger();
            }
        });
    }


    private void showFinger() {
        FingerUtil fingerUtil = new FingerUtil(this);
        fingerUtil.figerBinding(new FingerUtil.FingerDialogListener.OnClick() {
            @Override
            public void onSuccess() {

                if (type == 1) {
                    // Without a cached id, the bind request goes to the presenter and its outcome
                    // arrives in fingerSettingSuccess or fingerSettingFail.
                    if (touch_id.isEmpty()) {
                        presenter.setFinger1();
                    } else {
                        openFinger();
                    }
                } else if (type == 2) {
                    closeFinger();
                    HSelector.choose(FingerSettingActivity.this, "指纹登录已关闭", "", "好的", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                }
                            }
                    );
                }
            }

            @Override
            public void onCancel() {
                // Puts the switch back to its state before the tap; setChecked does not fire the
                // click listener, so no new dialog opens.
                switchFinger.setChecked(!switchFinger.isChecked());

            }
        });
    }

    @Override
    public void fingerSettingSuccess(FingerBindBean bean) {
        Log.d("FingerBindSuccesss", "data: " + bean);
        // Storing the id means a later enable for this user skips the server bind.
        touch_id = bean.getData().getTouchid();
        saveTouchid();
        openFinger();
    }

    @Override
    public void fingerSettingFail(String data) {
        // The retry button reopens the fingerprint dialog, and the give-up button turns
        // fingerprint login off.
        HSelector.choose(FingerSettingActivity.this, true, "指纹验证失败", "放弃", "重新绑定"
                , new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {//重新打开弹窗。
                        showFinger();
                    }
                }, new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {//放弃
                        closeFinger();
                    }
                });
    }

    /**
     * The switch, the in-memory flag and the stored flag are updated together, so the next
     * initData shows the same state.
     */
    private void openFinger() {
        switchFinger.setChecked(true);
        AppConfig.isFingerLogin = true;
        SharedPreferencesUtils.setParam(AppConfig.IS_FINGER, AppConfig.isFingerLogin);//是否指纹登录

        HSelector.choose(FingerSettingActivity.this, "指纹验证成功", "", "好的", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {

                    }
                }
        );
    }

    private void closeFinger() {
        switchFinger.setChecked(false);
        AppConfig.isFingerLogin = false;
        SharedPreferencesUtils.setParam(AppConfig.IS_FINGER, AppConfig.isFingerLogin);//是否指纹登录
    }

    @Override
    public void fingerunBindSuccess(Object data) {

    }

    @Override
    public void fingerunBindFail(Object data) {
        // A failed unbind leaves login enabled, so the switch is turned back on.
        switchFinger.setChecked(true);
    }

    /**
     * 缓存指纹id
     */
    private void saveTouchid() {

        // Existing entries for this user are removed before the new one is added, which keeps one
        // id per empi.
        if (touchIdListBean != null && touchIdListBean.size() > 0) {

            for (int i = 0; i < touchIdListBean.size(); i++) {
                if (touchIdListBean.get(i).getTouchkey().equals(empi)) {
                    touchIdListBean.remove(i);
                }
            }
        } else {
            // A null or empty cache is replaced with a new list.
            touchIdListBean = new ArrayList<>();
        }
        TouchIdListBean touchIdBean = new TouchIdListBean();
        touchIdBean.setTouchid(touch_id);
        touchIdBean.setTouchkey(empi);
        // The entry is inserted at index 0 so the list stays newest first.
        touchIdListBean.add(0, touchIdBean);
        // The whole list is saved, so other users' ids are kept; for example, [A, B] becomes
        // [B:new, A] when B binds.
        SharedPreferencesUtils.saveObject(getApplicationContext(), "touchid", touchIdListBean);
    }


    @Override
    public SettingPresenterContract.FingerSetting initPresenter() {
        return new SettingPresenterContract.FingerSetting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fingerbind;
    }


}
