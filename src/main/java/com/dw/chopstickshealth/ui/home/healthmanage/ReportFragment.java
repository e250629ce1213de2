/*
 * Fills the shared paged list with report rows and turns a tap into a details request: onRowClick
 * asks the presenter for the report, and setReportDetails decides where it goes from the mode
 * argument. In select mode the add button is hidden, and the details go back to the host activity,
 * which then finishes; otherwise they open AddMissionActivity. setReportList passes each page to
 * showPage, and the other callbacks do nothing in this class.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;

/**
 * 我的报告：the user's reports, 10 a page. The floating button adds one (AddReportActivity). In
 * mode "select" (ChooseReportActivity) a row is picked: its details go back to the activity as
 * extra "report" with result 1024; otherwise a row is published for analysis (AddMissionActivity
 * with the same extra).
 */
public class ReportFragment extends HealthManageListFragment<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {

    /**
     * Read in initData; it is null without arguments, and then behaves like any mode other than
     * "select".
     */
    private String mode;

    public static ReportFragment newInstance(String mode) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    @Override
    protected void initData() {
        mode = getArguments() == null ? null : getArguments().getString("mode");
    }

    @Override
    protected void load(int page) {
        presenter.getReportList(page);
    }

    @Override
    protected int rowType() {
        return 0;
    }

    @Override
    protected boolean hidesAddButton() {
        return isSelect();
    }

    /**
     * One check serves both the add button's visibility and where tapped details go, so the two
     * cannot disagree.
     */
    private boolean isSelect() {
        return TextUtils.equals("select", mode);
    }

    @Override
    protected Class<?> addScreen() {
        return AddReportActivity.class;
    }

    @Override
    protected void onRowClick(ReportListBean.RowDataBean row) {
        // A tap only requests the full report; nothing changes on screen until setReportDetails
        // runs.
        presenter.getReportDetails(row.getId());
    }

    @Override
    public void setReportList(ReportListBean bean) {
        showPage(bean);
    }

    @Override
    public void setReportDetails(ReportDetailsBean bean) {
        if (isSelect()) {
            Activity activity = getActivity();
            // The answer may arrive after the fragment has left its activity; in that case the
            // result is dropped.
            if (activity == null) return;
            // The result code is 1024 rather than RESULT_OK, so the caller has to check for that
            // value; the bean goes under "report".
            activity.setResult(1024, new Intent().putExtra("report", bean));
            activity.finish();
        } else {
            backHelper.forward(new Intent(context, AddMissionActivity.class).putExtra("report", bean));
        }
    }

    @Override
    public void uploadImageSuccess(String url) {
    }

    @Override
    public void addReportSuccess() {
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {
    }
}
