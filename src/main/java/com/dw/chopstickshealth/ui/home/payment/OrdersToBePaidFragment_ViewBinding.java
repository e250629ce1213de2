/*
 * Binds OrdersToBePaidFragment's views from its layout and routes clicks on the pay button and the
 * select-all checkbox to onViewClicked, which tells them apart by view id. The two clicked views
 * are kept so unbind can remove their listeners. unbind clears every field, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.dw.chopstickshealth.ui.home.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OrdersToBePaidFragment_ViewBinding<T extends OrdersToBePaidFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; selectAllClickView below serves the same
     * purpose.
     */
    private View payButtonClickView;

    private View selectAllClickView;

    public OrdersToBePaidFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View payButtonView = Utils.findRequiredView(source, R.id.payment_btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(payButtonView, R.id.payment_btn_pay, "field 'btnPay'", TextView.class);
        payButtonClickView = payButtonView;
        // Butterknife's debouncing listener drops a click that arrives before the previous one has
        // been released on the next main-thread pass, so a double tap calls onViewClicked once.
        payButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other ids, this one comes from the com.loper7.base library's R.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        View selectAllView = Utils.findRequiredView(source, R.id.payment_cb_selectAll, "field 'cbSelectAll' and method 'onViewClicked'");
        target.cbSelectAll = Utils.castView(selectAllView, R.id.payment_cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
        selectAllClickView = selectAllView;
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws if the layout lacks the id or the view has a different type.
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.payment_tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
        target.linearPay = Utils.findRequiredViewAsType(source, R.id.payment_linear_pay, "field 'linearPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnPay = null;
        target.easyRecyclerView = null;
        target.cbSelectAll = null;
        target.tvTotalPrice = null;
        target.linearPay = null;

        // Removing the listeners keeps the views from holding the fragment through the anonymous
        // click handlers.
        payButtonClickView.setOnClickListener(null);
        payButtonClickView = null;
        selectAllClickView.setOnClickListener(null);
        selectAllClickView = null;

        this.target = null;
    }
}
