/*
 * Shows the user's points and a list of point rules, each row with its own action button. initView
 * requests the account for the logged-in user's person_id, and the rules with refresh true. The
 * presenter answers through getAccountInformation and getIntegralRuleSuccess. Tapping a row's
 * tv_do sends that row's scene code to doIntergralMoudle, and on success both requests are sent
 * again. The title-bar menu opens TradingRecordActivity.
 */
package com.dw.chopstickshealth.ui.my.account;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.account.IntegralRuleItemAdapter;
import com.dw.chopstickshealth.bean.response.AccountInformation;
import com.dw.chopstickshealth.bean.response.IntegralRule;
import com.dw.chopstickshealth.bean.response.IntegralRuleItem;
import com.dw.chopstickshealth.bean.response.ModuleGetIntegral;
import com.dw.chopstickshealth.iview.AccountContract;
import com.dw.chopstickshealth.presenter.AccountPresenterContract;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;

/**
 * 我的账户: the user's points, the rules that earn points (check-in and tasks, each with its
 * button) and, from the title-bar menu, the trading records.
 */
public class MyAccountActivity extends BaseMvpActivity<AccountContract.MyAccountView, AccountPresenterContract.InquireIntegralPresenter>
        implements AccountContract.MyAccountView {

    TitleBar titleBar;
    TextView tvIntegral;
    TextView tvTotalIntegral;
    RecyclerView recyclerView;

    private IntegralRuleItemAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.account_titleBar);
        tvIntegral = findViewById(R.id.account_tv_integral);
        tvTotalIntegral = findViewById(R.id.account_tv_totalIntegral);
        recyclerView = findViewById(R.id.account_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list of its own, so the first rule reply can replace it
        // or add to it.
        recyclerView.setAdapter(adapter = new IntegralRuleItemAdapter(new ArrayList<IntegralRuleItem>()));
        // getUser_2() is dereferenced directly, so a logged-in user must exist before this screen
        // opens.
        presenter.inquireAccountIntegral(App.getInstance().getUser_2().getPerson_id());
        presenter.getIntegralRuleItems(true);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(TradingRecordActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only clicks on tv_do trigger an action; clicks on any other child view are
                // ignored.
                if (view.getId() == R.id.tv_do) {
                    presenter.doIntergralMoudle(adapter.getItem(position).getScenecode());
                }
            }
        });
    }

    @Override
    public AccountPresenterContract.InquireIntegralPresenter initPresenter() {
        return new AccountPresenterContract.InquireIntegralPresenter();
    }

    @Override
    public void getAccountInformation(AccountInformation ai) {
        tvIntegral.setText(String.valueOf(ai.getIntegral()));
        tvTotalIntegral.setText("累计积分 " + ai.getTotal_integral());
    }

    /**
     * A failed rule load leaves the rows already shown unchanged.
     */
    @Override
    public void getIntegralRuleFailed(boolean refresh) {
    }

    @Override
    public void getIntegralRuleSuccess(IntegralRule data, boolean refresh) {
        if (refresh) {
            // With refresh, a new list copied from the returned items replaces the rows. Otherwise
            // the items are appended after the existing rows.
            adapter.setNewData(new ArrayList<>(data.getItems()));
        } else {
            adapter.addData(data.getItems());
        }
    }

    /**
     * The points went up: show how many, and reload the account and the rules' counts.
     */
    @Override
    public void doMoudleSuccess(ModuleGetIntegral data) {
        showMessage("积分 +" + data.getAddnum());
        // Both reloads pass refresh true, so the rule list is replaced with fresh counts instead
        // of being doubled.
        presenter.inquireAccountIntegral(App.getInstance().getUser_2().getPerson_id());
        presenter.getIntegralRuleItems(true);
    }
}
