/*
 * Connects ChosenServicePackagesActivity's list, total and submit views to its fields, routes
 * submit clicks to onViewClicked, and clears them all in unbind.
 */
package com.dw.chopstickshealth.ui.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class ChosenServicePackagesActivity_ViewBinding<T extends ChosenServicePackagesActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the submit view so unbind can remove its listener.
     */
    private View view2131297735;

    public ChosenServicePackagesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The list id comes from the base library's R class, while the other ids come from the
        // app's R class.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.servicePackagesTvTotalPrice = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.service_packages_tv_totalPrice, "field 'servicePackagesTvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.service_packages_tv_submit, "field 'servicePackagesTvSubmit' and method 'onViewClicked'");
        target.servicePackagesTvSubmit = Utils.castView(view, com.dw.chopstickshealth.R.id.service_packages_tv_submit, "field 'servicePackagesTvSubmit'", TextView.class);
        view2131297735 = view;
        // A debouncing listener drops a second click that arrives before the first has been
        // handled.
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
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;
        target.servicePackagesTvTotalPrice = null;
        target.servicePackagesTvSubmit = null;

        view2131297735.setOnClickListener(null);
        view2131297735 = null;

        this.target = null;
    }
}
