/*
 * Connects BuyServicePackagesActivity's view fields to views looked up by id in its layout, and
 * routes submit clicks to onViewClicked. unbind clears the fields and the listener.
 */
package com.dw.chopstickshealth.ui.service;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class BuyServicePackagesActivity_ViewBinding<T extends BuyServicePackagesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can remove its listener.
   */
  private View view2131297735;

  public BuyServicePackagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.servicePackagesTabLayout = Utils.findRequiredViewAsType(source, R.id.service_packages_tabLayout, "field 'servicePackagesTabLayout'", TabLayout.class);
    target.servicePackagesViewPager = Utils.findRequiredViewAsType(source, R.id.service_packages_viewPager, "field 'servicePackagesViewPager'", ViewPager.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.service_packages_tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.servicePackagesPayPrice = Utils.findRequiredViewAsType(source, R.id.service_packages_payPrice, "field 'servicePackagesPayPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.service_packages_tv_submit, "field 'servicePackagesTvSubmit' and method 'onViewClicked'");
    target.servicePackagesTvSubmit = Utils.castView(view, R.id.service_packages_tv_submit, "field 'servicePackagesTvSubmit'", TextView.class);
    view2131297735 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled.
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.servicePackagesTabLayout = null;
    target.servicePackagesViewPager = null;
    target.tvTotalPrice = null;
    target.servicePackagesPayPrice = null;
    target.servicePackagesTvSubmit = null;

    view2131297735.setOnClickListener(null);
    view2131297735 = null;

    this.target = null;
  }
}
