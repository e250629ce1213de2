/*
 * Shows a set of health indicator buttons and, on a click, opens HealthMonitorCommonActivity for
 * the chosen indicator, passing an integer code under "type" and a display label under "typeName".
 * The button fields are filled by the companion binding class, which also routes every click to
 * onViewClicked. onDestroyView releases those bindings through the inherited unbinder.
 */
package com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseFragment;

public class HealthMonitorFragment extends BaseFragment {
    /**
     * The arguments bundle is attached empty, and nothing in this class reads it.
     */
    public static HealthMonitorFragment newInstance() {
        HealthMonitorFragment fragment = new HealthMonitorFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_monitor;
    }

    /**
     * initData, initListener and initView are left empty; view lookup and click wiring are done in
     * HealthMonitorFragment_ViewBinding instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Unbinding after super.onDestroyView nulls the button fields and detaches their listeners.
     * Because unbind throws on a second call, it must run once per created view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Only the seven button ids are handled, and any other id falls through the switch with no
     * effect. Each case builds a fresh intent; for example, the blood pressure button sends type 3
     * with the label 血压 and hands the intent to backHelper.forward.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.healthMonitor_btn_bloodPressure:
                Intent intentBloodPressure = new Intent(context,HealthMonitorCommonActivity.class);
                intentBloodPressure.putExtra("type",3);
                intentBloodPressure.putExtra("typeName","血压");
                backHelper.forward(intentBloodPressure);
                break;
            case R.id.healthMonitor_btn_bloodSugar:
                Intent intentBloodSugar = new Intent(context,HealthMonitorCommonActivity.class);
                intentBloodSugar.putExtra("type",1);
                intentBloodSugar.putExtra("typeName","血糖");
                backHelper.forward(intentBloodSugar);
                break;
            case R.id.healthMonitor_btn_bloodOxygen:
                Intent intentBloodOxygen = new Intent(context,HealthMonitorCommonActivity.class);
                intentBloodOxygen.putExtra("type",8);
                intentBloodOxygen.putExtra("typeName","血氧");
                backHelper.forward(intentBloodOxygen);
                break;
            case R.id.healthMonitor_btn_weight:
                Intent intentWeight = new Intent(context,HealthMonitorCommonActivity.class);
                intentWeight.putExtra("type",6);
                intentWeight.putExtra("typeName","体重");
                backHelper.forward(intentWeight);
                break;
            case R.id.healthMonitor_btn_temperature:
                Intent intentTemperature = new Intent(context,HealthMonitorCommonActivity.class);
                intentTemperature.putExtra("type",5);
                intentTemperature.putExtra("typeName","体温");
                backHelper.forward(intentTemperature);
                break;
            // The electrocardiogram button opens nothing; it only shows a message that the feature
            // is not yet available.
            case R.id.healthMonitor_btn_electrocardiogram:
                showMessage("暂未开通该功能");
                break;
            case R.id.healthMonitor_btn_stepNumber:
                Intent intentStep = new Intent(context,HealthMonitorCommonActivity.class);
                intentStep.putExtra("type",10);
                intentStep.putExtra("typeName","运动");
                backHelper.forward(intentStep);
                break;
        }
    }

    /**
     * These fields are package-private so the binding class in the same package can assign and
     * clear them. They are null before binding and again after unbind.
     */
    TextView btnBloodPressure;
    TextView btnBloodSugar;
    TextView btnBloodOxygen;
    TextView btnWeight;
    TextView btnTemperature;
    TextView btnElectrocardiogram;
    TextView btnStepNumber;
}
