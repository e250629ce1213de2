/*
 * Binds AddReportActivity's view fields to the views with matching ids under source, and sends
 * clicks on the patient-update, type, time and submit views to target.onViewClicked. unbind
 * reverses this: it nulls every field it set, detaches the four click listeners and drops the
 * target. A second unbind throws IllegalStateException. The required lookups fail if an id is
 * missing or its view has the wrong class, so the layout must contain all thirteen views with the
 * classes given.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

public class AddReportActivity_ViewBinding<T extends AddReportActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the target's fields
   * have been cleared.
   */
  private View view2131296359;

  private View view2131296373;

  private View view2131296371;

  private View view2131296358;

  public AddReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // For each clickable view, the same local variable is used to find the view, cast it into the
    // field, store it and attach the listener, in that order.
    View view;
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient' and method 'onViewClicked'");
    target.btnUpdatePatient = Utils.castView(view, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient'", TextView.class);
    view2131296359 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addReport_tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.addReport_tv_type, "field 'tvType'", TextView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addReport_tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.addReport_tv_time, "field 'tvTime'", TextView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrg = Utils.findRequiredViewAsType(source, R.id.addReport_et_org, "field 'etOrg'", XEditText.class);
    // The ids for these two fields use a tv_ prefix, but the cast is checked against XEditText and
    // EditText, so the layout views must be of those classes.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.addReport_tv_title, "field 'etTitle'", XEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.addReport_tv_content, "field 'etContent'", EditText.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addReport_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.addReport_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.addReport_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.addReport_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once this check passes, the bindings are cleared and this.target is set to null at the end,
    // which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.loadingLayout = null;

    // The stored view references are still needed at this point, since the target's fields were
    // already nulled above.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    this.target = null;
  }
}
