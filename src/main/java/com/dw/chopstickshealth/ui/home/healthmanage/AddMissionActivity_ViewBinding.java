/*
 * Connects AddMissionActivity's annotated fields to the views in the given source layout and sends
 * clicks on the patient, type, time and submit views to onViewClicked. Each clickable view is kept
 * in a field of its own so that unbind can remove its listener later. unbind clears every field
 * reference and listener, then drops the target, so a second call throws.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

public class AddMissionActivity_ViewBinding<T extends AddMissionActivity> implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeat unbind is detected.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View view2131296359;
    private View view2131296373;
    private View view2131296371;
    private View view2131296358;

    @UiThread
    public AddMissionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the message, when the id is missing
        // or the view is not of the given type.
        target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
        target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
        // Clickable views are looked up as plain View first and kept for unbind, then cast for the
        // activity field; the description names both the field and the method so failure messages
        // can point at either.
        view2131296359 = Utils.findRequiredView(source, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient' and method 'onViewClicked'");
        target.btnUpdatePatient = Utils.castView(view2131296359, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on submit
        // reaches onViewClicked only once.
        view2131296359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view2131296373 = Utils.findRequiredView(source, R.id.addReport_tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view2131296373, R.id.addReport_tv_type, "field 'tvType'", TextView.class);
        view2131296373.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view2131296371 = Utils.findRequiredView(source, R.id.addReport_tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view2131296371, R.id.addReport_tv_time, "field 'tvTime'", TextView.class);
        view2131296371.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.etOrg = Utils.findRequiredViewAsType(source, R.id.addReport_et_org, "field 'etOrg'", XEditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.addReport_tv_title, "field 'etTitle'", XEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.addReport_tv_content, "field 'etContent'", EditText.class);
        target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addReport_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
        view2131296358 = Utils.findRequiredView(source, R.id.addReport_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view2131296358, R.id.addReport_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131296358.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.addReport_titleBar, "field 'titleBar'", TitleBar.class);
        // The price field and its layout are bound like the rest, though the submit path in the
        // activity does not read them.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.addReport_et_price, "field 'etPrice'", XEditText.class);
        target.linearPrice = Utils.findRequiredViewAsType(source, R.id.addReport_linear_price, "field 'linearPrice'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.addReport_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target is cleared, fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these stops the activity from holding on to views after unbind.
        target.tvPatientTag = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientNumber = null;
        target.btnUpdatePatient = null;
        target.tvType = null;
        target.tvTime = null;
        target.etOrg = null;
        target.etTitle = null;
        target.etContent = null;
        target.gridViewImage = null;
        target.btnSubmit = null;
        target.titleBar = null;
        target.etPrice = null;
        target.linearPrice = null;
        target.loadingLayout = null;
        target.linearLayout = null;

        // Listeners are removed before each reference is dropped so the views no longer call into
        // the activity.
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;

        // Clearing the target marks this binding as used up.
        this.target = null;
    }
}
