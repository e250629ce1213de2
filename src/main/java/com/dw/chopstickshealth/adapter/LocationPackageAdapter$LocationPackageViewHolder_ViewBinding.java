/*
 * Connects a LocationPackageAdapter row holder to its two text views. The constructor looks up
 * each view id inside the row's view and stores the view in the holder's field, and unbind clears
 * those fields along with the target.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class LocationPackageAdapter$LocationPackageViewHolder_ViewBinding<T extends LocationPackageAdapter.LocationPackageViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an error naming the field if the id is absent or the view is not a
   * TextView.
   */
  public LocationPackageAdapter$LocationPackageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_locationPackage_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.item_locationPackage_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling the target below makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvRemark = null;

    this.target = null;
  }
}
