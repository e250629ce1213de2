/*
 * Connects HealthFragment's view fields to its layout and routes clicks on its six entry views to
 * onViewClicked, in the ButterKnife binding pattern. The constructor looks up each view in the
 * source view, failing with a descriptive error if one is missing or of the wrong type. It keeps
 * the clickable views so unbind can detach their listeners. unbind nulls the fragment's fields,
 * removes the listeners and clears target, so a second call throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.health;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

public class HealthFragment_ViewBinding<T extends HealthFragment> implements Unbinder {
    /**
     * Set to null by unbind and checked there to detect a repeated unbind.
     */
    protected T target;

    /**
     * Kept only so unbind can clear this view's click listener.
     */
    private View myHealthViewRef;
    private View indexRef;
    private View presentationRef;
    private View healthPlanRef;
    private View yearReportRef;
    private View reportOnlineRef;

    public HealthFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted description names the field in that error.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.health_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.health_tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.health_tv_userAge, "field 'tvUserAge'", TextView.class);
        // Each clickable view is looked up once, cast to its field type, remembered for unbind and
        // wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.health_tv_myHealthView, "field 'tvMyHealthView' and method 'onViewClicked'");
        target.tvMyHealthView = Utils.castView(view, R.id.health_tv_myHealthView, "field 'tvMyHealthView'", SuperTextView.class);
        myHealthViewRef = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, on
        // top of the InputUtils check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_tv_index, "field 'tvIndex' and method 'onViewClicked'");
        target.tvIndex = Utils.castView(view, R.id.health_tv_index, "field 'tvIndex'", SuperTextView.class);
        indexRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_tv_presentation, "field 'tvPresentation' and method 'onViewClicked'");
        target.tvPresentation = Utils.castView(view, R.id.health_tv_presentation, "field 'tvPresentation'", SuperTextView.class);
        presentationRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout has no click handler, so it is bound without a stored reference.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.health_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.health_tv_healthPlan, "field 'tvHealthPlan' and method 'onViewClicked'");
        target.tvHealthPlan = Utils.castView(view, R.id.health_tv_healthPlan, "field 'tvHealthPlan'", SuperTextView.class);
        healthPlanRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_tv_yearReport, "field 'tvYearReport' and method 'onViewClicked'");
        target.tvYearReport = Utils.castView(view, R.id.health_tv_yearReport, "field 'tvYearReport'", SuperTextView.class);
        yearReportRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_tv_ReportOnline, "field 'tvReportOnLine' and method 'onViewClicked'");
        target.tvReportOnLine = Utils.castView(view, R.id.health_tv_ReportOnline, "field 'tvReportOnLine'", SuperTextView.class);
        reportOnlineRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the fragment's hold on the views; fragment code that touches
        // them afterwards sees null.
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserAge = null;
        target.tvMyHealthView = null;
        target.tvIndex = null;
        target.tvPresentation = null;
        target.swipeRefreshLayout = null;
        target.tvHealthPlan = null;
        target.tvYearReport = null;
        target.tvReportOnLine = null;

        // Removing the listeners stops the views from calling back into the fragment after
        // unbinding.
        myHealthViewRef.setOnClickListener(null);
        myHealthViewRef = null;
        indexRef.setOnClickListener(null);
        indexRef = null;
        presentationRef.setOnClickListener(null);
        presentationRef = null;
        healthPlanRef.setOnClickListener(null);
        healthPlanRef = null;
        yearReportRef.setOnClickListener(null);
        yearReportRef = null;
        reportOnlineRef.setOnClickListener(null);
        reportOnlineRef = null;

        this.target = null;
    }
}
