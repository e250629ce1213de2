/*
 * Wires the see-doctor screen's views into a SeeDoctorActivity instance and later detaches them.
 * The constructor looks up each view in source by resource id, casts it to the declared widget
 * type and stores it in the matching field of target. Three of those views also get a click
 * listener that forwards to target.onViewClicked with the clicked view: the change-doctor text,
 * the re-choose-patient text and the submit button. The activity therefore tells them apart by id.
 * unbind undoes all of this and can run only once per binding object.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * The caller holds this as an Unbinder; target stays set from construction until unbind, and a
 * null target marks the binding as already cleared.
 */
public class SeeDoctorActivity_ViewBinding<T extends SeeDoctorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same applies to
   * the two view fields below.
   */
  private View view2131297721;

  private View view2131297718;

  private View view2131297706;

  public SeeDoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw instead of returning null when the id is absent from
    // source or has another widget type, so every field is non-null once construction succeeds.
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.seeDoctor_iv_doctorHead, "field 'ivDoctorHead'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
    target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    view2131297721 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.seeDoctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.tvAppTime = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_appTime, "field 'tvAppTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
    target.tvReChoosePatient = Utils.castView(view, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
    view2131297718 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.seeDoctor_btn_submit, "field 'btnSubmit'", TextView.class);
    view2131297706 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.seeDoctor_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.seeDoctor_TitleBar, "field 'titleBar'", TitleBar.class);
    target.linearRemark = Utils.findRequiredViewAsType(source, R.id.linear_remark, "field 'linearRemark'", LinearLayout.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorDesc = null;
    target.recyclerWork = null;
    target.tvAppTime = null;
    target.tvReChoosePatient = null;
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.titleBar = null;
    target.linearRemark = null;
    target.editRemark = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity through the anonymous listener classes.
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;

    // Clearing target last is what makes the check at the top reject any further call.
    this.target = null;
  }
}
