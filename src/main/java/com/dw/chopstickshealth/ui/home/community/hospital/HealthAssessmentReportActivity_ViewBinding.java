/*
 * Wires the health assessment report screen's views into fields of the target activity and sends
 * clicks on three of them to its one onViewClicked method. The constructor looks up each view by
 * resource id inside source, casts it to the declared widget type and stores it on the target. The
 * three clickable views are also kept here so their listeners can be removed later. unbind
 * reverses all of this and can run only once per binding.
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
import com.fynn.fluidlayout.FluidLayout;
import com.weavey.loading.lib.LoadingLayout;

public class HealthAssessmentReportActivity_ViewBinding<T extends HealthAssessmentReportActivity> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the next two fields do the same for the
   * doctor-home and chat buttons.
   */
  private View view2131296424;

  private View view2131296419;

  private View view2131296418;

  public HealthAssessmentReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first looked up untyped so one instance can be both
    // cast into the target field and given a listener.
    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field through the quoted description, so a layout mismatch shows up at bind time and not as
    // a null field later.
    target.fluidLayoutSymptom = Utils.findRequiredViewAsType(source, R.id.assessmentReport_symptom_fluidLayout, "field 'fluidLayoutSymptom'", FluidLayout.class);
    target.tvAssessmentInfo = Utils.findRequiredViewAsType(source, R.id.assessmentReport_assessmentInfo_tv, "field 'tvAssessmentInfo'", TextView.class);
    target.fluidLayoutPackage = Utils.findRequiredViewAsType(source, R.id.assessmentReport_package_fluidLayout, "field 'fluidLayoutPackage'", FluidLayout.class);
    target.stvSignInfoTime = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_time, "field 'stvSignInfoTime'", SuperTextView.class);
    target.stvSignInfoPlace = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_place, "field 'stvSignInfoPlace'", SuperTextView.class);
    target.stvSignInfoOrg = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_org, "field 'stvSignInfoOrg'", SuperTextView.class);
    target.stvSignInfoDoctorName = Utils.findRequiredViewAsType(source, R.id.assessmentReport_signInfo_stv_doctorName, "field 'stvSignInfoDoctorName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.assessmentReport_signInfo_stv_doctorPhone, "field 'stvSignInfoDoctorPhone' and method 'onViewClicked'");
    target.stvSignInfoDoctorPhone = Utils.castView(view, R.id.assessmentReport_signInfo_stv_doctorPhone, "field 'stvSignInfoDoctorPhone'", SuperTextView.class);
    view2131296424 = view;
    // A debouncing listener ignores a further click that arrives before the previous one is
    // handled, and all three buttons call the same target method, which has only the passed view
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assessmentReport_doctorHome_btn, "field 'btnDoctorHome' and method 'onViewClicked'");
    target.btnDoctorHome = Utils.castView(view, R.id.assessmentReport_doctorHome_btn, "field 'btnDoctorHome'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assessmentReport_chat_btn, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.assessmentReport_chat_btn, "field 'btnChat'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.assessmentReport_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPackageIntro = Utils.findRequiredViewAsType(source, R.id.assessmentReport_package_intro, "field 'tvPackageIntro'", TextView.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fluidLayoutSymptom = null;
    target.tvAssessmentInfo = null;
    target.fluidLayoutPackage = null;
    target.stvSignInfoTime = null;
    target.stvSignInfoPlace = null;
    target.stvSignInfoOrg = null;
    target.stvSignInfoDoctorName = null;
    target.stvSignInfoDoctorPhone = null;
    target.btnDoctorHome = null;
    target.btnChat = null;
    target.loadingLayout = null;
    target.tvPackageIntro = null;
    target.mX5WebView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;

    // Cleared last so that the check above rejects any later call.
    this.target = null;
  }
}
