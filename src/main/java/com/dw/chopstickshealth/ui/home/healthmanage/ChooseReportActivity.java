/*
 * Hosts a ReportFragment made with newInstance("select") inside chooseReport_controller, and sets
 * result 1024 in initData, so the caller gets that code before anything is chosen.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseActivity;

public class ChooseReportActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_report;
    }

    @Override
    protected void initData() {
        setResult(1024);
    }

    @Override
    protected void initView() {
        ReportFragment reportFragment = new ReportFragment().newInstance("select");
        getSupportFragmentManager().beginTransaction().add(R.id.chooseReport_controller, reportFragment).commit();
    }

    @Override
    protected void initListener() {

    }
}
