/*
 * Connects ScanCodeActivity's three view fields to its layout and sends clicks on the back image
 * and menu text to onViewClicked. Each lookup is required, so a missing id fails when the binding
 * is created, and the quoted name appears in the error. The clickable views are also kept here so
 * unbind can detach their listeners. unbind undoes everything exactly once.
 */
package com.dw.chopstickshealth.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class ScanCodeActivity_ViewBinding<T extends ScanCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener after the target's own fields have been nulled.
   */
  private View ivBackView;

  private View tvMenuView;

  public ScanCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scanCode_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.scanCode_iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanCode_tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.scanCode_tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is looked up but gets no listener, so it needs no separate reference for
    // unbinding.
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a later failure leaves the binding marked
    // as cleared.
    this.target = null;

    target.ivBack = null;
    target.tvMenu = null;
    target.container = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
  }
}
