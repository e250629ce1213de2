/*
 * Connects the evaluation screen's layout to its activity. The constructor fills the activity's
 * view fields and wires the submit button, and unbind clears them so the activity no longer holds
 * the views.
 */
package com.dw.chopstickshealth.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binds activity_evaluation's views into EvaluationActivity's fields and sends clicks on the
 * submit button to onViewClicked.
 */
public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the submit button.
   */
  private View viewBtnSubmit;

  public EvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when its id is missing from the layout, so a
    // renamed id fails as soon as the screen binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBar.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.fluidLayout, "field 'fluidLayout'", FluidLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.loadingLayout = null;
    target.star = null;
    target.fluidLayout = null;
    target.etContent = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
