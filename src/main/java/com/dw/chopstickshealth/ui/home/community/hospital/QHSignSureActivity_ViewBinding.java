/*
 * Connects QHSignSureActivity's annotated view fields to views found under a given source view,
 * and sends clicks on the update-doctor, more-package and submit views to onViewClicked. The
 * constructor fills the fields and installs the listeners. unbind clears the fields, removes the
 * listeners and drops the target, and it may run only once.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;

public class QHSignSureActivity_ViewBinding<T extends QHSignSureActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the three clickable views separately so that unbind can detach their listeners
   * after the target's fields have been set to null.
   */
  private View tvUpdateDoctorView;
  private View tvMorePackageView;
  private View tvSubmitView;

  @UiThread
  public QHSignSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the source
    // view. The quoted description is used in that error message.
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBarDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_starBar_DoctorStar, "field 'starBarDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorStar, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
    target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    tvUpdateDoctorView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a rapid double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDoctorTeam = Utils.findRequiredViewAsType(source, R.id.sign_tv_doctorTeam, "field 'tvDoctorTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tv_morePackage, "field 'tvMorePackage' and method 'onViewClicked'");
    target.tvMorePackage = Utils.castView(view, R.id.sign_tv_morePackage, "field 'tvMorePackage'", TextView.class);
    tvMorePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.sign_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.continueSign_tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueSign_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.continueSign_tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The binding can be cleared only once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.starBarDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorSignNumber = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorTeam = null;
    target.tvMorePackage = null;
    target.recyclerViewService = null;
    target.loadingLayout = null;
    target.tvPrice = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listener classes.
    tvUpdateDoctorView.setOnClickListener(null);
    tvUpdateDoctorView = null;
    tvMorePackageView.setOnClickListener(null);
    tvMorePackageView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // Clearing target last is what makes the check at the top of unbind fail on any later call.
    this.target = null;
  }
}
