/*
 * Lists the user's trading records. initView sends one request with two empty strings and refresh
 * true. tradingRecordSuccess replaces the rows when refresh is set and appends them otherwise. A
 * failed load leaves the list as it was.
 */
package com.dw.chopstickshealth.ui.my.account;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.account.TradingRecordAdapter;
import com.dw.chopstickshealth.bean.response.TradingRecord;
import com.dw.chopstickshealth.bean.response.TradingRecordItem;
import com.dw.chopstickshealth.iview.AccountContract;
import com.dw.chopstickshealth.presenter.AccountPresenterContract;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;

/**
 * 交易记录: the user's point and coin transactions, newest first.
 */
public class TradingRecordActivity extends BaseMvpActivity<AccountContract.TradingRecordView, AccountPresenterContract.TradingRecordresenter>
        implements AccountContract.TradingRecordView {

    RecyclerView recyclerView;

    private TradingRecordAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_trading_record;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.tradingRecord_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list, so the first reply has something to replace.
        recyclerView.setAdapter(adapter = new TradingRecordAdapter(new ArrayList<TradingRecordItem>()));
        // The two empty strings are passed as they stand. refresh true makes the first reply
        // replace the empty list.
        presenter.tradingRecord("", "", true);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public AccountPresenterContract.TradingRecordresenter initPresenter() {
        return new AccountPresenterContract.TradingRecordresenter();
    }

    @Override
    public void tradingRecordSuccess(TradingRecord data, boolean refresh) {
        if (refresh) {
            // Wrapping the items in a new ArrayList gives the adapter a list of its own that it
            // can change.
            adapter.setNewData(new ArrayList<>(data.getItems()));
        } else {
            adapter.addData(data.getItems());
        }
    }

    @Override
    public void tradingRecordFailed(boolean refresh) {
    }
}
