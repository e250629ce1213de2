/*
 * Uses ButterKnife to look up each of the activity's views by id under a source view and store it
 * in the target's fields, throwing when a required view is missing or has the wrong type. It
 * attaches debouncing click listeners to four views: patient re-choose, date, time and submit. All
 * four forward to the activity's onViewClicked. It keeps those four views so that unbind can
 * detach their listeners later; unbind then nulls every bound field, and it can run only once.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

public class AppointmentExpertActivity_ViewBinding<T extends AppointmentExpertActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * This field and the next three are kept only so unbind can remove each view's click listener.
   */
  private View reChoosePatientView;

  private View dateView;

  private View timeView;

  private View submitView;

  /**
   * Must run after the layout containing all these ids is inside source; each findRequired call
   * throws when its id is absent.
   */
  public AppointmentExpertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_TitleBar, "field 'titleBar'", TitleBar.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvUpdateDoctor = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    // The description names both the field and the handler method, so a missing-view error points
    // at both.
    view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
    target.tvReChoosePatient = Utils.castView(view, R.id.appointmentExpert_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
    reChoosePatientView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    target.xetHospital = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_hospital, "field 'xetHospital'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.appointmentExpert_tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.appointmentExpert_tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetDepartment = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_department, "field 'xetDepartment'", XEditText.class);
    target.xetExpertName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_expertName, "field 'xetExpertName'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.appointmentExpert_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.appointmentExpert_btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's showLoading, hideLoading and noNetWork all use this field, so it must be
    // bound before any load starts.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.xetSymptom = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_symptom, "field 'xetSymptom'", XEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorDesc = null;
    target.tvReChoosePatient = null;
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.xetHospital = null;
    target.tvDate = null;
    target.tvTime = null;
    target.xetDepartment = null;
    target.xetExpertName = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.xetSymptom = null;

    // Removing the listeners stops these views from holding callbacks into the activity after
    // unbinding.
    reChoosePatientView.setOnClickListener(null);
    reChoosePatientView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Clearing the target is what makes any later unbind call hit the exception above.
    this.target = null;
  }
}
