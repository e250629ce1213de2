/*
 * Binds the home screen's views to the fragment's fields by id, and gives many of them a click
 * listener that forwards to the fragment's single onViewClicked method. Each clickable view is
 * also kept in a field of this object, so unbind can remove its listener after clearing the
 * fragment's fields. Construction needs every listed id to be present in the source view with the
 * expected type. unbind may be called only once, because a second call finds target already
 * cleared and throws.
 */
package com.dw.chopstickshealth.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null means the binding has already
   * been released.
   */
  protected T target;

  /**
   * One reference for each view that gets a click listener, kept only so unbind can detach it. The
   * QR code and scan images appear here without a matching fragment field.
   */
  private View tvMarqueeView;
  private View linearDoctorView;
  private View tvViewAllView;
  private View llChatView;
  private View llHealthManageView;
  private View llHealthTaskView;
  private View llReservationView;
  private View llHealthArchivesView;
  private View llHealthPlanView;
  private View llPaymentBetweenClinicsView;
  private View llFindDoctorView;
  private View llHealthMallView;
  private View llHealthEncyclopediaView;
  private View llMoreServiceView;
  private View llHealthReportView;
  private View imgQrcodeView;
  private View imgScanView;

  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, stored in the fragment field
    // after a cast, kept in a local field and given its listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has another type,
    // with the quoted text naming the field, so renaming or retyping any of these views in the
    // layout breaks construction.
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.home_bgaBanner, "field 'bgaBanner'", BGABanner.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'tvDoctorType'", TextView.class);
    target.sbDoctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_star, "field 'sbDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_star, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_number, "field 'tvDoctorNumber'", TextView.class);
    target.fluidLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'fluidLayoutDoctor'", FluidLayout.class);
    // Clickable views are found with findRequiredView and cast in a separate step, so the same
    // View object can both fill the fragment field and be kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.home_tv_marquee, "field 'tvMarquee' and method 'onViewClicked'");
    target.tvMarquee = Utils.castView(view, R.id.home_tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    tvMarqueeView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs its re-enable step, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with the clicked view, so the fragment must
        // tell the views apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The doctor row is clickable as a whole, while the doctor's head, name, type, star bar and
    // counts above are bound only for display.
    view = Utils.findRequiredView(source, R.id.home_linear_doctor, "field 'linearDoctor' and method 'onViewClicked'");
    target.linearDoctor = Utils.castView(view, R.id.home_linear_doctor, "field 'linearDoctor'", LinearLayout.class);
    linearDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like these get no listener and no local copy, because unbind only has to
    // clear the fragment's fields for them.
    target.recyclerRecommendedPackage = Utils.findRequiredViewAsType(source, R.id.home_easyRecyclerView_recommendedPackage, "field 'recyclerRecommendedPackage'", EasyRecyclerView.class);
    target.linearRecommendedPackage = Utils.findRequiredViewAsType(source, R.id.home_linear_recommendedPackage, "field 'linearRecommendedPackage'", LinearLayout.class);
    target.tvHealthScheduleTitle = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_title, "field 'tvHealthScheduleTitle'", TextView.class);
    target.recyclerHealthSchedule = Utils.findRequiredViewAsType(source, R.id.home_recycler_healthSchedule, "field 'recyclerHealthSchedule'", EasyRecyclerView.class);
    target.tvHealthScheduleName = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_name, "field 'tvHealthScheduleName'", TextView.class);
    target.tvHealthScheduleState = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_state, "field 'tvHealthScheduleState'", TextView.class);
    target.tvHealthScheduleRemark = Utils.findRequiredViewAsType(source, R.id.home_tv_healthSchedule_remark, "field 'tvHealthScheduleRemark'", TextView.class);
    target.linearHealthSchedule = Utils.findRequiredViewAsType(source, R.id.home_linear_healthSchedule, "field 'linearHealthSchedule'", LinearLayout.class);
    target.tvCommunityDynamics = Utils.findRequiredViewAsType(source, R.id.home_tv_communityDynamics, "field 'tvCommunityDynamics'", TextView.class);
    // The view-all text is a clickable label for the community section whose list is bound just
    // below.
    view = Utils.findRequiredView(source, R.id.home_tv_viewAll, "field 'tvViewAll' and method 'onViewClicked'");
    target.tvViewAll = Utils.castView(view, R.id.home_tv_viewAll, "field 'tvViewAll'", TextView.class);
    tvViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is read from com.loper7.base.R rather than the app's own R imported at the top.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.linearCommunityDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.home_linear_communityDynamicsTitle, "field 'linearCommunityDynamicsTitle'", LinearLayout.class);
    // Bound here only as a field; any refresh listener has to be set by the fragment.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The title and the health plan row below take their ids from a package other than the one
    // imported at the top.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.zlsoft.nananhealth.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvChatDes = Utils.findRequiredViewAsType(source, R.id.tv_chat_des, "field 'tvChatDes'", TextView.class);
    // The chat row is clickable as a whole, while its title and description texts above are bound
    // only for display.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_manage, "field 'llHealthManage' and method 'onViewClicked'");
    target.llHealthManage = Utils.castView(view, R.id.ll_health_manage, "field 'llHealthManage'", LinearLayout.class);
    llHealthManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_task, "field 'llHealthTask' and method 'onViewClicked'");
    target.llHealthTask = Utils.castView(view, R.id.ll_health_task, "field 'llHealthTask'", LinearLayout.class);
    llHealthTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reservation image and text are display fields; taps on them reach onViewClicked through
    // the clickable reservation row that follows.
    target.imgReservation = Utils.findRequiredViewAsType(source, R.id.img_reservation, "field 'imgReservation'", ImageView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reservation, "field 'llReservation' and method 'onViewClicked'");
    target.llReservation = Utils.castView(view, R.id.ll_reservation, "field 'llReservation'", LinearLayout.class);
    llReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_archives, "field 'llHealthArchives' and method 'onViewClicked'");
    target.llHealthArchives = Utils.castView(view, R.id.ll_health_archives, "field 'llHealthArchives'", LinearLayout.class);
    llHealthArchivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the lookup and the cast use the same fully named id, so the error text and the found
    // view refer to the same resource.
    view = Utils.findRequiredView(source, com.zlsoft.nananhealth.R.id.ll_health_plan, "field 'llHealthPlan' and method 'onViewClicked'");
    target.llHealthPlan = Utils.castView(view, com.zlsoft.nananhealth.R.id.ll_health_plan, "field 'llHealthPlan'", LinearLayout.class);
    llHealthPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_between_clinics, "field 'llPaymentBetweenClinics' and method 'onViewClicked'");
    target.llPaymentBetweenClinics = Utils.castView(view, R.id.ll_payment_between_clinics, "field 'llPaymentBetweenClinics'", LinearLayout.class);
    llPaymentBetweenClinicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_doctor, "field 'llFindDoctor' and method 'onViewClicked'");
    target.llFindDoctor = Utils.castView(view, R.id.ll_find_doctor, "field 'llFindDoctor'", LinearLayout.class);
    llFindDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_mall, "field 'llHealthMall' and method 'onViewClicked'");
    target.llHealthMall = Utils.castView(view, R.id.ll_health_mall, "field 'llHealthMall'", LinearLayout.class);
    llHealthMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_encyclopedia, "field 'llHealthEncyclopedia' and method 'onViewClicked'");
    target.llHealthEncyclopedia = Utils.castView(view, R.id.ll_health_encyclopedia, "field 'llHealthEncyclopedia'", LinearLayout.class);
    llHealthEncyclopediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_service, "field 'llMoreService' and method 'onViewClicked'");
    target.llMoreService = Utils.castView(view, R.id.ll_more_service, "field 'llMoreService'", LinearLayout.class);
    llMoreServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFindDoctor = Utils.findRequiredViewAsType(source, R.id.tv_find_doctor, "field 'tvFindDoctor'", TextView.class);
    // A plain RecyclerView, unlike the EasyRecyclerView fields above, so only the base
    // RecyclerView API is available on this field.
    target.recyclerFeature = Utils.findRequiredViewAsType(source, R.id.recycler_feature, "field 'recyclerFeature'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_health_report, "field 'llHealthReport' and method 'onViewClicked'");
    target.llHealthReport = Utils.castView(view, R.id.ll_health_report, "field 'llHealthReport'", LinearLayout.class);
    llHealthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two images get a listener but no fragment field, so the quoted text names only the
    // method and unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.img_qrcode, "method 'onViewClicked'");
    imgQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanView = view;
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
    // Guards against a second unbind, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first, so the fragment no longer holds views from a layout that
    // may be discarded.
    target.bgaBanner = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorType = null;
    target.sbDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorNumber = null;
    target.fluidLayoutDoctor = null;
    target.tvMarquee = null;
    target.linearDoctor = null;
    target.recyclerRecommendedPackage = null;
    target.linearRecommendedPackage = null;
    target.tvHealthScheduleTitle = null;
    target.recyclerHealthSchedule = null;
    target.tvHealthScheduleName = null;
    target.tvHealthScheduleState = null;
    target.tvHealthScheduleRemark = null;
    target.linearHealthSchedule = null;
    target.tvCommunityDynamics = null;
    target.tvViewAll = null;
    target.easyRecyclerView = null;
    target.linearCommunityDynamicsTitle = null;
    target.swipeRefreshLayout = null;
    target.tvTitle = null;
    target.tvChat = null;
    target.tvChatDes = null;
    target.llChat = null;
    target.llHealthManage = null;
    target.llHealthTask = null;
    target.imgReservation = null;
    target.tvReservation = null;
    target.llReservation = null;
    target.llHealthArchives = null;
    target.llHealthPlan = null;
    target.llPaymentBetweenClinics = null;
    target.llFindDoctor = null;
    target.llHealthMall = null;
    target.llHealthEncyclopedia = null;
    target.llMoreService = null;
    target.tvFindDoctor = null;
    target.recyclerFeature = null;
    target.llHealthReport = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures target and would otherwise keep calling into the fragment.
    tvMarqueeView.setOnClickListener(null);
    tvMarqueeView = null;
    linearDoctorView.setOnClickListener(null);
    linearDoctorView = null;
    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    llHealthManageView.setOnClickListener(null);
    llHealthManageView = null;
    llHealthTaskView.setOnClickListener(null);
    llHealthTaskView = null;
    llReservationView.setOnClickListener(null);
    llReservationView = null;
    llHealthArchivesView.setOnClickListener(null);
    llHealthArchivesView = null;
    llHealthPlanView.setOnClickListener(null);
    llHealthPlanView = null;
    llPaymentBetweenClinicsView.setOnClickListener(null);
    llPaymentBetweenClinicsView = null;
    llFindDoctorView.setOnClickListener(null);
    llFindDoctorView = null;
    llHealthMallView.setOnClickListener(null);
    llHealthMallView = null;
    llHealthEncyclopediaView.setOnClickListener(null);
    llHealthEncyclopediaView = null;
    llMoreServiceView.setOnClickListener(null);
    llMoreServiceView = null;
    llHealthReportView.setOnClickListener(null);
    llHealthReportView = null;
    // The images with no fragment field are cleaned up the same way as the rest, since a listener
    // was set on them too.
    imgQrcodeView.setOnClickListener(null);
    imgQrcodeView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;

    // Cleared last, so any later unbind call fails at the check at the top of this method.
    this.target = null;
  }
}
