/*
 * Connects the fragment's @BindView fields to views in its inflated layout and clears them again
 * later. The constructor looks up each of the ten ids in the source view with Butter Knife's
 * findRequiredViewAsType, which throws an exception naming the field if the view is missing or has
 * another type. unbind nulls every field so the fragment stops holding views, then drops its own
 * target.
 */
package com.dw.chopstickshealth.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class CompositeServicePackagesFragment_ViewBinding<T extends CompositeServicePackagesFragment> implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CompositeServicePackagesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNameCompositePackage = Utils.findRequiredViewAsType(source, R.id.composite_package_tv_name_composite_package, "field 'tvNameCompositePackage'", TextView.class);
    target.tvTotalPriceCompositePackage = Utils.findRequiredViewAsType(source, R.id.composite_package_tv_total_price_composite_package, "field 'tvTotalPriceCompositePackage'", TextView.class);
    target.ivMoreCompositePackage = Utils.findRequiredViewAsType(source, R.id.composite_package_iv_more_composite_package, "field 'ivMoreCompositePackage'", ImageView.class);
    target.linearCompositePackage = Utils.findRequiredViewAsType(source, R.id.composite_package_linear_composite_package, "field 'linearCompositePackage'", LinearLayout.class);
    target.recyclerviewCompositePackageSub = Utils.findRequiredViewAsType(source, R.id.composite_package_recyclerview_sub_composite_package, "field 'recyclerviewCompositePackageSub'", EasyRecyclerView.class);
    target.tvCountSelected = Utils.findRequiredViewAsType(source, R.id.composite_package_tv_count_selected, "field 'tvCountSelected'", TextView.class);
    target.tvTotalPriceSelected = Utils.findRequiredViewAsType(source, R.id.composite_package_tv_total_price_selected, "field 'tvTotalPriceSelected'", TextView.class);
    target.recyclerViewPackageProjectSelected = Utils.findRequiredViewAsType(source, R.id.composite_package_easyRecyclerView_package_project_selected, "field 'recyclerViewPackageProjectSelected'", EasyRecyclerView.class);
    target.recyclerViewPackageProject = Utils.findRequiredViewAsType(source, R.id.composite_package_easyRecyclerView_package_project, "field 'recyclerViewPackageProject'", EasyRecyclerView.class);
    target.tvHasChosen = Utils.findRequiredViewAsType(source, R.id.tv_hasChosen, "field 'tvHasChosen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so a new @BindView field needs a line in
    // both places.
    target.tvNameCompositePackage = null;
    target.tvTotalPriceCompositePackage = null;
    target.ivMoreCompositePackage = null;
    target.linearCompositePackage = null;
    target.recyclerviewCompositePackageSub = null;
    target.tvCountSelected = null;
    target.tvTotalPriceSelected = null;
    target.recyclerViewPackageProjectSelected = null;
    target.recyclerViewPackageProject = null;
    target.tvHasChosen = null;

    this.target = null;
  }
}
