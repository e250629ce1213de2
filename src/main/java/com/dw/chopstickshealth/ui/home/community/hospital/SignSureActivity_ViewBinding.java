/*
 * Binds the sign-confirmation screen's views into the fields of a SignSureActivity and routes
 * clicks on the submit button and the team row to its onViewClicked method. The constructor does
 * every lookup against the given root view at once, failing if a required id is absent or has
 * another type. unbind reverses this, clearing the fields, detaching both click listeners and
 * dropping the target, and may be called only once.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.X5WebView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;

public class SignSureActivity_ViewBinding<T extends SignSureActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button only so unbind can remove its click listener.
   */
  private View view2131297756;

  /**
   * Holds the team row for the same listener-removal step in unbind.
   */
  private View view2131297762;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public SignSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found untyped first, so the same instance
    // can be cast into the field, saved for unbind and given a listener.
    View view;
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBarDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_starBar_DoctorStar, "field 'starBarDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorStar, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    target.stvTime = Utils.findRequiredViewAsType(source, R.id.signSure_stv_time, "field 'stvTime'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.signSure_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.signSure_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131297756 = view;
    // The tapped view is passed on, so the one onViewClicked handler can tell the submit button
    // from the team row by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, com.zlsoft.nananhealth.R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.stvOrg = Utils.findRequiredViewAsType(source, R.id.signSure_stv_org, "field 'stvOrg'", SuperTextView.class);
    target.signSureStvServicePackage = Utils.findRequiredViewAsType(source, R.id.signSure_stv_servicePackage, "field 'signSureStvServicePackage'", SuperTextView.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.signSure_webview, "field 'mX5WebView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.signSure_stv_team, "field 'stvTeam' and method 'onViewClicked'");
    target.stvTeam = Utils.castView(view, R.id.signSure_stv_team, "field 'stvTeam'", SuperTextView.class);
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.starBarDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorSignNumber = null;
    target.stvTime = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.stvOrg = null;
    target.signSureStvServicePackage = null;
    target.mX5WebView = null;
    target.stvTeam = null;

    // Removing the listeners drops their captured reference back to the activity.
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;

    this.target = null;
  }
}
