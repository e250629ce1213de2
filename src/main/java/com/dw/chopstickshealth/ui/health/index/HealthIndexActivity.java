/*
 * Loads the user's list of indicators through the presenter and turns each one into a tab. When a
 * tab is selected, it asks the presenter for that indicator's readings. The answer comes back to
 * setBloodChart or setKeyIndicators, which both draw into the one shared line chart. The metrics
 * list and the tabs keep the same order, so a tab's position is its index in metrics, and
 * indicatorName carries the selected name on to the chart call.
 */
package com.dw.chopstickshealth.ui.health.index;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.LineChartBloodPressureManager;
import com.dw.chopstickshealth.adapter.LineChartKeyIndicatorsManager;
import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.UserMetricsListBean;
import com.dw.chopstickshealth.iview.HealthContract;
import com.dw.chopstickshealth.presenter.HealthPresenterContract;
import com.github.mikephil.charting.charts.LineChart;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康指数：the user's indicators as tabs; each shows its readings as a line chart against the
 * normal range (blood pressure with its two lines).
 */
public class HealthIndexActivity extends BaseMvpActivity<HealthContract.IndexView, HealthPresenterContract.IndexViewPresenter> implements HealthContract.IndexView {

    /**
     * Indicator id of blood pressure, which has its own chart call.
     */
    private static final String BLOOD_PRESSURE = "3";

    TabLayout tabLayout;
    TextView tvName;
    LineChart lineChart;

    private List<UserMetricsListBean.UserMetricsBean> metrics = new ArrayList<>();
    private String indicatorName = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_index;
    }

    @Override
    public HealthPresenterContract.IndexViewPresenter initPresenter() {
        return new HealthPresenterContract.IndexViewPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.healthIndex_tabLayout);
        tvName = findViewById(R.id.healthIndex_tv_name);
        lineChart = findViewById(R.id.healthIndex_lineChart);
        lineChart.setNoDataText("暂无健康监测数据");
        // The metrics request is keyed by the current user's family doctor id, and its answer
        // arrives in setMetricsData.
        presenter.getUserMetrics(App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showIndicator(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void showIndicator(int position) {
        // Ignores a position that does not match a loaded metric, for example one past the end of
        // the list.
        if (position < 0 || position >= metrics.size()) return;
        UserMetricsListBean.UserMetricsBean metric = metrics.get(position);
        indicatorName = metric.getIndi_name();
        tvName.setText(indicatorName);
        // Clears the previous indicator's chart so it is not shown under the new name while the
        // request runs.
        lineChart.setData(null);
        // Blood pressure uses its own request, and its answer arrives as a BloodPressureBean in
        // setBloodChart.
        if (BLOOD_PRESSURE.equals(metric.getIndi_id())) {
            presenter.getBloodChart(1);
        } else {
            presenter.getUserKeyIndicators(metric.getIndi_id(), "1");
        }
    }

    @Override
    public void setMetricsData(UserMetricsListBean bean) {
        metrics.clear();
        // metrics is refilled before any tab is added. Adding the first tab to an empty TabLayout
        // selects it, which calls onTabSelected and so showIndicator(0), and that call needs the
        // list already in place.
        tabLayout.removeAllTabs();
        // A null bean or a null list leaves no tabs and no chart request.
        if (bean != null && bean.getUserMetrics() != null) metrics.addAll(bean.getUserMetrics());
        for (UserMetricsListBean.UserMetricsBean metric : metrics) {
            tabLayout.addTab(tabLayout.newTab().setText(metric.getIndi_name()));
        }
    }

    @Override
    public void setBloodChart(BloodPressureBean bean) {
        // An empty or null reading list, or basic_data with fewer than two entries, leaves the
        // chart without data so it shows its no-data text.
        if (bean == null || bean.getBlood_chart() == null || bean.getBlood_chart().isEmpty()
                || bean.getBasic_data() == null || bean.getBasic_data().size() < 2) {
            lineChart.setData(null);
            lineChart.invalidate();
            return;
        }
        // A new manager is created for each answer, and invalidate then redraws the chart with the
        // data the manager set.
        new LineChartBloodPressureManager(context, lineChart).showLineChart(bean);
        lineChart.invalidate();
    }

    @Override
    public void setKeyIndicators(BloodSugarBean bean) {
        if (bean == null || bean.getBlood_glucose() == null || bean.getBlood_glucose().isEmpty()
                || bean.getBasic_data() == null || bean.getBasic_data().size() < 2) {
            lineChart.setData(null);
            lineChart.invalidate();
            return;
        }
        // indicatorName is the name of the tab selected last, and it is passed with the accent
        // colour to the chart manager.
        new LineChartKeyIndicatorsManager(context, lineChart).showLineChart(bean, indicatorName, ContextCompat.getColor(context, R.color.colorAccent));
        lineChart.invalidate();
    }
}
