/*
 * Connects the doctor profile layout to a DoctorActivity. The constructor finds each view by id
 * inside source and stores it in the activity's matching field. For nine clickable views it also
 * keeps its own reference and attaches a click listener that forwards to the activity's single
 * onViewClicked(View) handler. unbind reverses all of this: it clears the activity's fields,
 * detaches those listeners and drops target, so it must follow the constructor and can succeed
 * only once. It follows ButterKnife's Unbinder contract and uses its Utils lookup helpers.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.DrawableTextView;
import com.dw.chopstickshealth.widget.ExpandableTextView;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generic over T, so a subclass of DoctorActivity can be bound with the same code.
 */
public class DoctorActivity_ViewBinding<T extends DoctorActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null here as proof it already
   * ran.
   */
  protected T target;

  /**
   * These view fields are kept only so unbind can remove the click listeners; the activity's own
   * fields are cleared separately.
   */
  private View ivComplaintView;

  private View ivDoctorPhoneView;

  private View ivDoctorAddressView;

  private View marqueeClickView;

  private View btnDoctorMoreView;

  private View btnDoctorDescMoreView;

  private View tvChatView;

  private View tvSignView;

  private View tvReserveView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, and construction stops partway, leaving the fields
   * already assigned in place.
   */
  public DoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, to say which field and method
    // needed this id.
    view = Utils.findRequiredView(source, R.id.doctor_iv_complaint, "field 'ivComplaint' and method 'onViewClicked'");
    target.ivComplaint = Utils.castView(view, R.id.doctor_iv_complaint, "field 'ivComplaint'", ImageView.class);
    ivComplaintView = view;
    // DebouncingOnClickListener ignores any further debounced click, on this or any other view,
    // until the main thread has run its posted re-enable. The anonymous listener captures target,
    // which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into this one handler, so onViewClicked has to tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_iv_doctorPhone, "field 'ivDoctorPhone' and method 'onViewClicked'");
    target.ivDoctorPhone = Utils.castView(view, R.id.doctor_iv_doctorPhone, "field 'ivDoctorPhone'", ImageView.class);
    ivDoctorPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_iv_doctorAddress, "field 'ivDoctorAddress' and method 'onViewClicked'");
    target.ivDoctorAddress = Utils.castView(view, R.id.doctor_iv_doctorAddress, "field 'ivDoctorAddress'", ImageView.class);
    ivDoctorAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call, with no listener and no entry
    // among this class's fields.
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.doctor_starBar, "field 'starBar'", StarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.doctor_tv_star, "field 'tvStar'", TextView.class);
    target.tvinfo = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorInfo, "field 'tvinfo'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    target.tvDoctorReplyNumber = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorReplyNumber, "field 'tvDoctorReplyNumber'", TextView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.doctor_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    // The marquee text is both a bound field and a click target, handled like the image buttons
    // above.
    view = Utils.findRequiredView(source, R.id.doctor_tv_marquee, "field 'marqueeView' and method 'onViewClicked'");
    target.marqueeView = Utils.castView(view, R.id.doctor_tv_marquee, "field 'marqueeView'", MarqueeTextView.class);
    marqueeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introduction, "field 'tvDoctorDesc'", ExpandableTextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.doctor_titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.doctor_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doctor_btn_doctorMore, "field 'btnDoctorMore' and method 'onViewClicked'");
    target.btnDoctorMore = Utils.castView(view, R.id.doctor_btn_doctorMore, "field 'btnDoctorMore'", ImageView.class);
    btnDoctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.doctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.doctor_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.doctor_btn_doctorDescMore, "field 'btnDoctorDescMore' and method 'onViewClicked'");
    target.btnDoctorDescMore = Utils.castView(view, R.id.doctor_btn_doctorDescMore, "field 'btnDoctorDescMore'", ImageView.class);
    btnDoctorDescMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_at, "field 'tvDoctorGoodAt'", ExpandableTextView.class);
    target.tvPractExperi = Utils.findRequiredViewAsType(source, R.id.tv_pract_experi, "field 'tvPractExperi'", ExpandableTextView.class);
    target.recyclerEvaluation = Utils.findRequiredViewAsType(source, R.id.recycler_evaluation, "field 'recyclerEvaluation'", RecyclerView.class);
    target.recyclerArticle = Utils.findRequiredViewAsType(source, R.id.recycler_article, "field 'recyclerArticle'", RecyclerView.class);
    target.tvArticleMore = Utils.findRequiredViewAsType(source, R.id.tv_article_more, "field 'tvArticleMore'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvEvaluationMore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_more, "field 'tvEvaluationMore'", TextView.class);
    // Chat, sign and reserve are cast to DrawableTextView, so changing their class in the layout
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.doctor_tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.doctor_tv_chat, "field 'tvChat'", DrawableTextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.doctor_tv_sign, "field 'tvSign'", DrawableTextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onViewClicked'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", DrawableTextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and all the clears act on one reference.
    T target = this.target;
    // A second call fails here at once, instead of hitting a NullPointerException on the listener
    // views cleared last time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views, so they are not kept alive through the
    // activity after the layout is gone.
    target.ivComplaint = null;
    target.ivDoctorPhone = null;
    target.ivDoctorAddress = null;
    target.tvDoctorName = null;
    target.starBar = null;
    target.tvStar = null;
    target.tvinfo = null;
    target.tvDoctorSignNumber = null;
    target.tvDoctorReplyNumber = null;
    target.ivDoctorHead = null;
    target.marqueeView = null;
    target.tvDoctorDesc = null;
    target.titleBar = null;
    target.recyclerDoctor = null;
    target.btnDoctorMore = null;
    target.recyclerWork = null;
    target.loadingLayout = null;
    target.btnDoctorDescMore = null;
    target.tvDoctorGoodAt = null;
    target.tvPractExperi = null;
    target.recyclerEvaluation = null;
    target.recyclerArticle = null;
    target.tvArticleMore = null;
    target.tvArticle = null;
    target.tvEvaluationMore = null;
    target.tvChat = null;
    target.tvSign = null;
    target.tvReserve = null;

    // Removing each listener breaks the path from the view back to target that the anonymous
    // listener held.
    ivComplaintView.setOnClickListener(null);
    ivComplaintView = null;
    ivDoctorPhoneView.setOnClickListener(null);
    ivDoctorPhoneView = null;
    ivDoctorAddressView.setOnClickListener(null);
    ivDoctorAddressView = null;
    marqueeClickView.setOnClickListener(null);
    marqueeClickView = null;
    btnDoctorMoreView.setOnClickListener(null);
    btnDoctorMoreView = null;
    btnDoctorDescMoreView.setOnClickListener(null);
    btnDoctorDescMoreView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;

    // Marks the binding as used up, so the check at the top throws on any later call.
    this.target = null;
  }
}
