/*
 * Fills the shared paged list with mission rows: load sends the page to the presenter's mission
 * list request, and setMissionList hands the answer to showPage. The type argument, read in
 * initData, decides whether the add button is hidden. A tapped row opens MissionDetailsActivity
 * with its id and REQUEST_RELOAD, so returning from the details screen reloads page one. The other
 * view callbacks do nothing in this class.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;

/**
 * 自助报告：the user's report-analysis missions, 10 a page. The floating button publishes a new
 * one (AddMissionActivity), a row opens its details. Opened with type "look" (报告查阅) the list
 * is read-only.
 */
public class MissionFragment extends HealthManageListFragment<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {

    /**
     * Set from the arguments; it is null when the fragment was built without arguments, and null
     * counts as any type other than "look".
     */
    private String type;

    /**
     * Building through this factory puts the type in the arguments bundle, which Android restores
     * when it recreates the fragment.
     */
    public static MissionFragment newInstance(String type) {
        MissionFragment fragment = new MissionFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    protected void initData() {
        type = getArguments() == null ? null : getArguments().getString("type");
    }

    @Override
    protected void load(int page) {
        presenter.getMissionList(page);
    }

    @Override
    protected int rowType() {
        return 1;
    }

    @Override
    protected boolean hidesAddButton() {
        // Only the exact value "look" hides the button; any other value, or a null type, shows it.
        return TextUtils.equals("look", type);
    }

    @Override
    protected Class<?> addScreen() {
        return AddMissionActivity.class;
    }

    @Override
    protected void onRowClick(ReportListBean.RowDataBean row) {
        Intent intent = new Intent(context, MissionDetailsActivity.class);
        // The row id travels under "id".
        intent.putExtra("id", row.getId());
        backHelper.forward(intent, REQUEST_RELOAD);
    }

    @Override
    public void setMissionList(ReportListBean bean) {
        showPage(bean);
    }

    @Override
    public void uploadImageSuccess(String url, String filePath, String fileName) {
    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean servicePackagePayBean) {
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {
    }

    @Override
    public void setMissionDetails(MissionDetailsBean bean) {
    }

    @Override
    public void analysisCompletednSuccess() {
    }
}
