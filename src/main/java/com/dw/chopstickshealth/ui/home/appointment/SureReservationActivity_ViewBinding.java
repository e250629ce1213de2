/*
 * Connects the reservation confirmation screen's views to the activity's fields, and routes taps
 * on the submit view to the activity's onViewClicked(). The constructor looks up every view by id
 * under the given root view. It fails at once if a required view is absent or has the wrong type.
 * unbind() nulls those fields, detaches the click listener and drops the target, so it must be
 * called only once, after the constructor.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;

public class SureReservationActivity_ViewBinding<T extends com.dw.chopstickshealth.ui.home.appointment.SureReservationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null by unbind, which is what the guard in
   * unbind tests to detect a second call.
   */
  protected T target;

  /**
   * Held separately from target.tvSubmit so unbind can still reach the view and remove its
   * listener after the activity field has been nulled.
   */
  private View tvSubmitView;

  public SureReservationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'tvType'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_org, "field 'tvOrg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_price, "field 'tvPrice'", TextView.class);
    target.linearPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_linear_price, "field 'linearPrice'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_personName, "field 'tvPersonName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.sureReservation_et_phone, "field 'etPhone'", EditText.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_payPrice, "field 'tvPayPrice'", TextView.class);
    // Looked up as a plain View first because the same view serves both the tvSubmit field and the
    // click handler; castView then checks it really is a TextView.
    View view = Utils.findRequiredView(source, R.id.sureReservation_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.sureReservation_tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_address, "field 'tvAddress'", TextView.class);
    target.linear_payPrice = Utils.findRequiredViewAsType(source, R.id.sureReservation_linear_payPrice, "field 'linear_payPrice'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.sureReservation_TitleBar, "field 'titleBar'", TitleBar.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_project, "field 'tvProject'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvOrg = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.linearPrice = null;
    target.tvPersonName = null;
    target.etPhone = null;
    target.tvPayPrice = null;
    target.tvSubmit = null;
    target.tvAddress = null;
    target.linear_payPrice = null;
    target.titleBar = null;
    target.tvProject = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable after unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
