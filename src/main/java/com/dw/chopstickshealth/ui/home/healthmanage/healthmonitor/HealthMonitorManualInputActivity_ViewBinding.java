/*
 * Binds the activity's view fields to views in the inflated layout and routes clicks on the time
 * row, state row and submit button to onViewClicked. The constructor needs a source that already
 * contains every listed id, because each lookup is required and fails otherwise. unbind may run
 * only once, and it clears the fields and click listeners the constructor set.
 */
package com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.R;
import com.qindachang.widget.RulerView;

public class HealthMonitorManualInputActivity_ViewBinding<T extends HealthMonitorManualInputActivity>
        implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings have already been released.
     */
    protected T target;
    /**
     * These three clickable views are kept only so unbind can remove the listeners set on them.
     */
    private View monitorTimeView;
    private View monitorStateView;
    private View submitView;

    public HealthMonitorManualInputActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The title bar id comes from the IM UI kit's R class, while every other id here uses the
        // app's own R. Both must resolve in the layout.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        View view;
        view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_stv_monitorTime, "field 'stvMonitorTime' and method 'onViewClicked'");
        target.stvMonitorTime = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorManualInput_stv_monitorTime, "field 'stvMonitorTime'", SuperTextView.class);
        monitorTimeView = view;
        // The debouncing listener ignores further clicks until the current one has been handled
        // and re-enabled on the main thread. A fast double tap on submit therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_stv_monitorState, "field 'stvMonitorState' and method 'onViewClicked'");
        target.stvMonitorState = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorManualInput_stv_monitorState, "field 'stvMonitorState'", SuperTextView.class);
        monitorStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUnit = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_tv_unit, "field 'tvUnit'", TextView.class);
        target.tvInputValue = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_tv_inputValue, "field 'tvInputValue'", TextView.class);
        target.rulerView = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_rulerView, "field 'rulerView'", RulerView.class);
        view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorManualInput_btn_submit, "field 'btnSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSubUnit = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_tv_sub_unit, "field 'tvSubUnit'", TextView.class);
        target.tvSubInputValue = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_tv_sub_inputValue, "field 'tvSubInputValue'", TextView.class);
        target.subRulerView = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_sub_rulerView, "field 'subRulerView'", RulerView.class);
        // This container is made visible by initView only for type 3.
        target.linearSub = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorManualInput_linear_sub, "field 'linearSub'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here rather than failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.stvMonitorTime = null;
        target.stvMonitorState = null;
        target.tvUnit = null;
        target.tvInputValue = null;
        target.rulerView = null;
        target.btnSubmit = null;
        target.tvSubUnit = null;
        target.tvSubInputValue = null;
        target.subRulerView = null;
        target.linearSub = null;

        // Each listener is removed before the view reference is dropped, so the view no longer
        // holds an anonymous listener that refers to the target.
        monitorTimeView.setOnClickListener(null);
        monitorTimeView = null;
        monitorStateView.setOnClickListener(null);
        monitorStateView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
