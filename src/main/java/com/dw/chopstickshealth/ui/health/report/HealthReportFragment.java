/*
 * A list page for the report screen. Once its view exists, it hides its floating action button and
 * shows an EasyRecyclerView as a vertical list backed by a HealthManageReportAdapter. It loads no
 * data and registers no listeners itself.
 */
package com.dw.chopstickshealth.ui.health.report;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthManageReportAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.ui.BaseFragment;

import butterknife.BindView;

public class HealthReportFragment extends BaseFragment {


    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;


    HealthManageReportAdapter adapter;

    /**
     * Sets no argument Bundle, so every instance is configured the same way.
     */
    public static HealthReportFragment newInstance() {
        HealthReportFragment healthReportFragment = new HealthReportFragment();
        return healthReportFragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // GONE removes the button from layout as well as hiding it, so it takes up no space above
        // the list.
        actionButton.setVisibility(View.GONE);

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);

        adapter = new HealthManageReportAdapter(context, 0);
        easyRecyclerView.setAdapter(adapter);


    }

    @Override
    protected void initListener() {

    }


}
