/*
 * Lists the current user's family members and, depending on the "type" extra, either manages them
 * or lets the caller pick one. The presenter loads the list by the user's family id on start, on
 * pull-to-refresh and whenever a child screen returns result code 1024, and setFamilyList fills
 * the adapter. The add button checks verification status before it opens AddFamilyActivity.
 * Switching members from an item replaces the logged-in user and restarts from MainActivity. The
 * inherited isFirst flag decides whether the list's own progress and error views are used or the
 * base activity's loading handling.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.FamilyAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.File;

public class FamilyActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {


    EasyRecyclerView easyRecyclerView;
    TextView familyBtnAdd;

    private FamilyAdapter adapter;
    private boolean canRefresh;
    /**
     * Read from the "type" extra; 5555 turns on pick mode, and a missing extra gives 0.
     */
    private int jumpType = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_family;
    }

    @Override
    protected void initData() {

        jumpType = getIntent().getIntExtra("type", 0);
        // Set once and not cleared in this class, so each setFamilyList call replaces the list
        // instead of appending to it.
        isRefresh = true;

    }

    @Override
    protected void initView() {

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));

        // jump type 5555: pick a family member and return it to the caller
        easyRecyclerView.setAdapter(adapter = new FamilyAdapter(context, jumpType == 5555));

        // Only this first load checks for a missing family id; the refresh and result-code reloads
        // pass the id as it is.
        if (App.getInstance().getUser_2().getFamily_id() != null) {
            presenter.getFamilyList(App.getInstance().getUser_2().getFamily_id());
        }

    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marking the load as first makes showLoading and noNetWork use the list's own
                // progress and error views.
                isFirst = true;
                presenter.getFamilyList(App.getInstance().getUser_2().getFamily_id());
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (jumpType == 5555) {

                    // Members whose state is "0" or "2" cannot be picked and only produce a
                    // message; a member in any other state is returned to the caller.
                    if (TextUtils.equals("0", adapter.getItem(position).getMember_state())) {
                        showMessage("该家庭成员正在认证中");
                        return;
                    } else if (TextUtils.equals("2", adapter.getItem(position).getMember_state())) {
                        showMessage("该家庭成员的认证已退回");
                        return;
                    }

                    // The Intent that started this screen is reused, so its extras go back to the
                    // caller together with the chosen "family" item under result code 1024.
                    Intent intent = getIntent();
                    intent.putExtra("family", adapter.getItem(position));
                    setResult(1024, intent);
                    backHelper.backward();
                }
            }
        });
        adapter.setOnHandleListener(new FamilyAdapter.OnHandleListener() {
            @Override
            public void onChangeFamilyMember(int position) {
                // Switches to the member identified by their ID card number within the current
                // family; on success the presenter calls changeFamilyMemberSuccess.
                presenter.changeFamilyMember(App.getInstance().getUser_2().getFamily_id(), adapter.getItem(position).getMember_id_card());
            }
        });
    }


    public void onViewClicked() {

        // Status 0 or 3 offers to open verification, and status 2 reports that review is in
        // progress; both paths also empty the list and disable the add button, while 1 or any
        // other value goes on to AddFamilyActivity.
        switch (App.getInstance().isVerified()) {
            case 0:
            case 3:
                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(context, AuthenticationActivity.class);
                        startActivityForResult(intent, 0);
                    }
                });

                easyRecyclerView.showEmpty();
                familyBtnAdd.setEnabled(false);

                return;
            case 1:

                break;
            case 2:
                HSelector.alert(context, "实名认证审核中...");
                easyRecyclerView.showEmpty();
                familyBtnAdd.setEnabled(false);
                return;
        }

        backHelper.forward(AddFamilyActivity.class, 0);
    }

    @Override
    public void setFamilyList(FamilyBean familyBean) {
        // Clearing isFirst means later loads use the base loading indicator instead of the list's
        // progress view.
        isFirst = false;
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(familyBean.getRow_data());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded for result code 1024 whatever the request code, which covers the
        // reply AddFamilyActivity sends after a submission.
        if (resultCode == 1024) {
            presenter.getFamilyList(App.getInstance().getUser_2().getFamily_id());
        }
    }

    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean bean) {

    }

    @Override
    public void setCardInfo(int type, File file, YoutuCardBean cardBean) {

    }


    @Override
    public void changeFamilyMemberSuccess(UserBean user) {

        showMessage("切换家庭成员成功");

        // The main screen is started first, then the old session is replaced with the returned
        // user, and finally all activities tracked by AppManager are finished.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isFromLogin", true);
        backHelper.forward(intent);

        App.getInstance().loginOut();
        App.getInstance().setLogin(user);

        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void addFamilySuccess() {
    }

    @Override
    public void showLoading() {
        if (isFirst)
            easyRecyclerView.showProgress();
        else
            super.showLoading();

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner after every load, whether or not a swipe started it.
        easyRecyclerView.setRefreshing(false);
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst)
            easyRecyclerView.showError();
    }
}
