/*
 * Copies the layout's easyRecyclerView into the fragment field when constructed and clears it on
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.dw.chopstickshealth.ui.home.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class OrdersPaidFragment_ViewBinding<T extends OrdersPaidFragment> implements Unbinder {
    protected T target;

    public OrdersPaidFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The id comes from the com.loper7.base library's R, so the fragment's layout must contain
        // a view with that id.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;

        this.target = null;
    }
}
