/*
 * Binds the payment screen's views into PayActivity's fields and sends clicks on four of them to
 * onViewClicked: the follow-up link, the two payment-method rows and the pay button. The
 * constructor finds each view by id in source, casts it and stores it on the target, and keeps the
 * clickable ones so their listeners can be removed later. unbind clears the eight target fields,
 * detaches the four listeners and drops the target, and it throws if called again.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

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

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View view2131297628;

  private View view2131298184;

  private View view2131298187;

  private View view2131298185;

  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_tv_desc, "field 'tvDesc'", TextView.class);
    // Clickable views are looked up untyped first so one instance gets both the cast field and a
    // listener; the quoted text names the field and method in the error thrown if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.reservationSuccess_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.reservationSuccess_look, "field 'tvLook'", TextView.class);
    view2131297628 = view;
    // A debounced click that arrives before the previous one is handled is ignored, so a quick
    // double tap on the pay button requests payment info only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_aliPay, "field 'payAliPay' and method 'onViewClicked'");
    target.payAliPay = Utils.castView(view, R.id.view_pay_aliPay, "field 'payAliPay'", SuperTextView.class);
    view2131298184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_wxPay, "field 'payWxPay' and method 'onViewClicked'");
    target.payWxPay = Utils.castView(view, R.id.view_pay_wxPay, "field 'payWxPay'", SuperTextView.class);
    view2131298187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTvPrice = Utils.findRequiredViewAsType(source, R.id.view_pay_tv_price, "field 'payTvPrice'", PriceTextView.class);
    view = Utils.findRequiredView(source, R.id.view_pay_tv_pay, "field 'payTvPay' and method 'onViewClicked'");
    target.payTvPay = Utils.castView(view, R.id.view_pay_tv_pay, "field 'payTvPay'", TextView.class);
    view2131298185 = view;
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
    // The target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvDesc = null;
    target.tvLook = null;
    target.payAliPay = null;
    target.payWxPay = null;
    target.payTvPrice = null;
    target.payTvPay = null;
    target.linearPay = null;

    // Detaching the listeners drops their references to the activity, which they reach through
    // target.
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131298184.setOnClickListener(null);
    view2131298184 = null;
    view2131298187.setOnClickListener(null);
    view2131298187 = null;
    view2131298185.setOnClickListener(null);
    view2131298185 = null;

    this.target = null;
  }
}
