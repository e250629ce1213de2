/*
 * Looks up the name, usage count, selection mark and row container of a
 * SignedServicePackageSubAdapter item by id and stores them in the holder. Unbind clears them and
 * the target, and throws if called a second time.
 */
package com.dw.chopstickshealth.adapter.servicepackage.signed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class SignedServicePackageSubAdapter$ViewHolder_ViewBinding<T extends SignedServicePackageSubAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SignedServicePackageSubAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws right away if the id is absent from source or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_servicePackageSub_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_servicePackageSub_price, "field 'price'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.item_servicePackageSub_select, "field 'select'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.item_servicePackageSub_parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.price = null;
    target.select = null;
    target.parent = null;

    this.target = null;
  }
}
