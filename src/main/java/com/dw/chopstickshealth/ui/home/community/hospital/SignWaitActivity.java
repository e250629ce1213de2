/*
 * Shows a waiting screen and refreshes the stored user info when its data is initialised. It
 * handles two exits differently: the title-bar back posts a RefreshEvent and returns to
 * MainActivity, while the system back first finishes any DoctorActivity and DoctorListActivity and
 * then steps back.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.RefreshEvent;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class SignWaitActivity extends BaseActivity {


    /**
     * Assigned by SignWaitActivity_ViewBinding and null until that binding runs.
     */
    TitleBar signWaitTitleBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_wait;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

        App.getInstance().updateUserInfoByAPI();
    }

    @Override
    protected void initListener() {

        signWaitTitleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {

                EventBus.getDefault().post(new RefreshEvent());
                AppManager.getAppManager().goToActivityForName(MainActivity.class);
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Closing the doctor screens first means stepping back does not land on them.
        AppManager.getAppManager().finishActivity(DoctorActivity.class);
        AppManager.getAppManager().finishActivity(DoctorListActivity.class);
        backHelper.backward();
    }
}
