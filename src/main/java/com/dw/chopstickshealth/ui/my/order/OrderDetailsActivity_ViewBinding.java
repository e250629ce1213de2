/*
 * Connects OrderDetailsActivity's eight view fields to views found by id and sends clicks on the
 * cancel and pay buttons to onViewClicked. Each lookup throws an exception naming the field if the
 * view is missing or has the wrong type. The two button views are also kept in fields of their
 * own, so unbind can remove their click listeners after clearing the activity's fields. unbind may
 * run only once; a second call throws.
 */
package com.dw.chopstickshealth.ui.my.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.weavey.loading.lib.LoadingLayout;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  private View btnCancelView;

  private View btnPayView;

  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stvOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_orderNumber, "field 'stvOrderNumber'", SuperTextView.class);
    target.stvBuyTime = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_buyTime, "field 'stvBuyTime'", SuperTextView.class);
    target.stvBuyContent = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_buyContent, "field 'stvBuyContent'", SuperTextView.class);
    target.stvPrice = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_price, "field 'stvPrice'", SuperTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.orderDetails_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.stvPayState = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_payState, "field 'stvPayState'", SuperTextView.class);
    // The button is first found as a plain View, because that reference is needed both to attach
    // the listener and to detach it in unbind; castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.orderDetails_btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.orderDetails_btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so one quick double tap cannot start two cancel or pay actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, because onViewClicked chooses its branch from the view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetails_btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.orderDetails_btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stvOrderNumber = null;
    target.stvBuyTime = null;
    target.stvBuyContent = null;
    target.stvPrice = null;
    target.loadingLayout = null;
    target.stvPayState = null;
    target.btnCancel = null;
    target.btnPay = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // target after unbind.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    this.target = null;
  }
}
