/*
 * Connects ReservationSuccessActivity's view fields and click handling to its inflated layout, and
 * later releases them. The constructor looks up each view by id and fails at once if a view is
 * missing or of the wrong type. Clicks on the look button, the two channel rows and the pay button
 * all go to onViewClicked through debouncing listeners. Those four clickable views are kept so
 * unbind can remove their listeners; unbind also clears the target's fields and may run only once.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.loper7.base.widget.TitleBar;

public class ReservationSuccessActivity_ViewBinding<T extends ReservationSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so unbind can detach the click listeners it set.
   */
  private View lookClickView;

  private View aliPayClickView;

  private View wxPayClickView;

  private View payTvPayClickView;

  public ReservationSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout without any of these ids makes construction throw instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reservationSuccess_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.reservationSuccess_look, "field 'tvLook'", TextView.class);
    lookClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_aliPay, "field 'payAliPay' and method 'onViewClicked'");
    target.payAliPay = Utils.castView(view, R.id.view_pay_aliPay, "field 'payAliPay'", SuperTextView.class);
    aliPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_wxPay, "field 'payWxPay' and method 'onViewClicked'");
    target.payWxPay = Utils.castView(view, R.id.view_pay_wxPay, "field 'payWxPay'", SuperTextView.class);
    wxPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTvPrice = Utils.findRequiredViewAsType(source, R.id.view_pay_tv_price, "field 'payTvPrice'", PriceTextView.class);
    view = Utils.findRequiredView(source, R.id.view_pay_tv_pay, "field 'payTvPay' and method 'onViewClicked'");
    target.payTvPay = Utils.castView(view, R.id.view_pay_tv_pay, "field 'payTvPay'", TextView.class);
    payTvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearPay = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_linear_pay, "field 'linearPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDesc = null;
    target.tvLook = null;
    target.payAliPay = null;
    target.payWxPay = null;
    target.payTvPrice = null;
    target.payTvPay = null;
    target.linearPay = null;

    // Listeners are removed so the views no longer reference the activity through them.
    lookClickView.setOnClickListener(null);
    lookClickView = null;
    aliPayClickView.setOnClickListener(null);
    aliPayClickView = null;
    wxPayClickView.setOnClickListener(null);
    wxPayClickView = null;
    payTvPayClickView.setOnClickListener(null);
    payTvPayClickView = null;
  }
}
