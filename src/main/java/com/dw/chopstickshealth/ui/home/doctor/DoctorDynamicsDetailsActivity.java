/*
 * Shows the activity_doctor_dynamics_details layout and nothing else; the init hooks it overrides
 * are all empty, so everything on screen comes from the layout.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseActivity;

/**
 * 医生动态详情页
 */
public class DoctorDynamicsDetailsActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor_dynamics_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


}
