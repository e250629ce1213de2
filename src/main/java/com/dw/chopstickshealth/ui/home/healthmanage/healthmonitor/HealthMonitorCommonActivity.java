/*
 * Shows one health indicator's latest reading, standard range and line chart for a chosen period,
 * and lets the user add readings. initData reads the type and title from the intent. initView then
 * sets up the labels for that type and calls selectDate(1), which stores the period, highlights
 * its button and asks the presenter for data. Blood pressure (type 3) goes through
 * getHealthMonitoringBloodPressure and returns in setHealthMonitoringBloodPressureData; every
 * other type goes through getHealthMonitoringStandard and returns in setHealthMonitorCommonData.
 * After a manual reading is saved, the same type and period are loaded again.
 */
package com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.LineChartBloodPressureManager;
import com.dw.chopstickshealth.adapter.LineChartKeyIndicatorsManager;
import com.dw.chopstickshealth.bean.HealthMonitoringBloodPressureBean;
import com.dw.chopstickshealth.bean.HealthMonitoringStandardBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.my.device.haotang.SearchDeviceActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.List;

/**
 * History of one health indicator (extra "type": 1 sugar, 3 blood pressure, 5 temperature,
 * 6 weight, 8 oxygen, 10 exercise; "typeName" is the title): the latest reading, its chart by
 * day, week or month, and the standard range. Blood pressure shows systolic over diastolic.
 */
public class HealthMonitorCommonActivity extends BaseMvpActivity<HealthManageContract.HealthMonitorView, HealthManagePresenterContract.HealthMonitorPresenter> implements HealthManageContract.HealthMonitorView {
    TitleBar titleBar;
    TextView tvTime;
    TextView tvHealthIndicatorName;
    TextView tvSubHealthIndicatorName;
    TextView tvHealthIndicatorValue;
    TextView tvSubHealthIndicatorValue;
    LinearLayout linearSubHealthIndicator;
    TextView tvHealthIndicatorUnit;
    TextView btnDeviceInput;
    TextView btnManualInput;
    TextView btnDateDay;
    TextView btnDateWeek;
    TextView btnDateMonth;
    LineChart lineChart;
    TextView tvStandardRange;
    TextView tvSubStandardRange;
    LinearLayout linearSlash;
    TextView tvC;
    TextView tvStep;

    /**
     * Request code for the manual input screen. onActivityResult compares the result code with its
     * own literal 1024, so changing this constant changes only the request side of that check.
     */
    public static final int REQUEST_MANUAL_INPUT = 1024;

    /**
     * Indicator code from the intent. It stays fixed for the activity's life and is sent with
     * every load.
     */
    private int type;
    /**
     * Used for the title, as the single indicator's name and by the chart manager, and passed on
     * to the manual input screen.
     */
    private String typeName;
    /**
     * 1 day, 2 week, 3 month
     */
    private int dateType = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_monitor_common;
    }

    @Override
    public HealthManagePresenterContract.HealthMonitorPresenter initPresenter() {
        return new HealthManagePresenterContract.HealthMonitorPresenter();
    }

    @Override
    protected void initData() {
        // Defaults to 1, the blood sugar layout, when no type is passed.
        type = getIntent().getIntExtra("type", 1);
        typeName = getIntent().getStringExtra("typeName");
    }

    @Override
    protected void initView() {
        titleBar.setNameText(typeName);
        tvHealthIndicatorUnit.setText(Constants.IndicatorUint.getIndicatorUint(type));
        // These are placeholders until the first response arrives; the value fields show "--" so
        // an indicator with no reading is never blank.
        tvTime.setText("");
        tvHealthIndicatorValue.setText("--");
        tvSubHealthIndicatorValue.setText("--");
        tvStandardRange.setText("");
        tvSubStandardRange.setText("");
        // tvC is shown only for type 5 and tvStep only for type 10; every other type hides both.
        tvC.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        tvStep.setVisibility(type == 10 ? View.VISIBLE : View.GONE);
        // Blood pressure shows two values joined by a slash, so it swaps the single name for two
        // fixed labels and reveals the second value and the slash. Every other type hides these
        // and the second standard range line.
        if (type == 3) {
            tvHealthIndicatorName.setText("收缩压");
            tvSubHealthIndicatorName.setText("舒张压");
            linearSubHealthIndicator.setVisibility(View.VISIBLE);
            linearSlash.setVisibility(View.VISIBLE);
        } else {
            tvHealthIndicatorName.setText(typeName);
            linearSubHealthIndicator.setVisibility(View.GONE);
            linearSlash.setVisibility(View.GONE);
            tvSubStandardRange.setVisibility(View.GONE);
        }
        // Only blood sugar has a measuring device here (the BLE glucose meter); exercise is
        // counted by the phone, so neither input applies to it.
        btnDeviceInput.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        btnManualInput.setVisibility(type == 10 ? View.GONE : View.VISIBLE);
        lineChart.setNoDataText("暂无健康监测数据");
        // Starts on the day view; selectDate also starts the first load, so no separate load call
        // is needed here.
        selectDate(1);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Stores the period so later reloads, such as the one after manual input, reuse the period the
     * user picked. It marks one of the three buttons selected and then loads.
     */
    private void selectDate(int dateType) {
        this.dateType = dateType;
        btnDateDay.setSelected(dateType == 1);
        btnDateWeek.setSelected(dateType == 2);
        btnDateMonth.setSelected(dateType == 3);
        loadData();
    }

    /**
     * Blood pressure uses its own request because its response carries two series. Both requests
     * send the current type and period.
     */
    private void loadData() {
        if (type == 3) {
            presenter.getHealthMonitoringBloodPressure(type, dateType);
        } else {
            presenter.getHealthMonitoringStandard(type, dateType);
        }
    }

    /**
     * The device button opens the device search screen whatever the type, though initView shows
     * that button only for type 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.healthMonitorCommon_btn_deviceInput:
                backHelper.forward(SearchDeviceActivity.class);
                break;
            case R.id.healthMonitorCommon_btn_manualInput:
                // The manual screen gets the same type and title, so it records a reading of this
                // indicator.
                Intent intent = new Intent(context, HealthMonitorManualInputActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("typeName", typeName);
                backHelper.forward(intent, REQUEST_MANUAL_INPUT);
                break;
            case R.id.healthMonitorCommon_btn_date_day:
                selectDate(1);
                break;
            case R.id.healthMonitorCommon_btn_date_week:
                selectDate(2);
                break;
            case R.id.healthMonitorCommon_btn_date_month:
                selectDate(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manual input screen answers 1024 after a saved reading.
        if (requestCode == REQUEST_MANUAL_INPUT && resultCode == 1024) {
            // Reloads with the current dateType, so the chart stays on the period the user chose.
            loadData();
        }
    }

    @Override
    public void setHealthMonitoringBloodPressureData(HealthMonitoringBloodPressureBean bean) {
        // A null response leaves the placeholders and the previous values as they were.
        if (bean == null) return;
        tvTime.setText(bean.getRecent_parameter_time());
        // The latest value comes as "systolic/diastolic".
        String value = bean.getRecent_parameter_value();
        if (!TextUtils.isEmpty(value)) {
            // For example, "120/80" puts 120 in the systolic field and 80 in the diastolic one. A
            // value without a slash, such as "120", fills only the first field and leaves "--" in
            // the second.
            String[] values = value.split("/");
            tvHealthIndicatorValue.setText(values[0]);
            tvSubHealthIndicatorValue.setText(values.length > 1 ? values[1] : "--");
        } else {
            tvHealthIndicatorValue.setText("--");
            tvSubHealthIndicatorValue.setText("--");
        }
        List<HealthMonitoringBloodPressureBean.YitemsBean> yitems = bean.getYitems();
        // The first Y item is taken as the systolic limit and the second as the diastolic one.
        // With fewer than two items, the range lines keep their previous text.
        if (yitems != null && yitems.size() > 1) {
            tvStandardRange.setText("收缩压标准：<" + yitems.get(0).getA1() + Constants.IndicatorUint.getIndicatorUint(type));
            tvSubStandardRange.setText("舒张压标准：<" + yitems.get(1).getA1() + Constants.IndicatorUint.getIndicatorUint(type));
        }
        // With no X items the chart is cleared so it shows its no-data text; the range lines set
        // above stay.
        if (bean.getXitems() == null || bean.getXitems().isEmpty()) {
            lineChart.setData(null);
            return;
        }
        // A new chart manager is built for each response, and invalidate redraws the chart with
        // the new data.
        new LineChartBloodPressureManager(context, lineChart).showLineChart(bean);
        lineChart.invalidate();
    }

    @Override
    public void setHealthMonitorCommonData(HealthMonitoringStandardBean bean) {
        // A null response changes nothing, as on the blood pressure path.
        if (bean == null) return;
        tvTime.setText(bean.getRecent_parameter_time());
        tvHealthIndicatorValue.setText(TextUtils.isEmpty(bean.getRecent_parameter_value()) ? "--" : bean.getRecent_parameter_value());
        List<HealthMonitoringStandardBean.YitemsBean> yitems = bean.getYitems();
        // Y items hold the upper limit first, then the lower one.
        if (yitems != null && yitems.size() > 1) {
            // For example, Y items [6.1, 3.9] give the range 3.9-6.1 followed by the type's unit.
            tvStandardRange.setText("标准范围：" + yitems.get(1).getA1() + "-" + yitems.get(0).getA1() + Constants.IndicatorUint.getIndicatorUint(type));
        }
        // The chart needs both limits as well, so with fewer than two Y items it is cleared even
        // when X items exist.
        if (bean.getXitems() == null || bean.getXitems().isEmpty() || yitems == null || yitems.size() < 2) {
            lineChart.setData(null);
            return;
        }
        // typeName and the accent color are handed to the manager along with the data.
        new LineChartKeyIndicatorsManager(context, lineChart).showLineChart(bean, typeName, ContextCompat.getColor(context, R.color.colorAccent));
        lineChart.invalidate();
    }
}
