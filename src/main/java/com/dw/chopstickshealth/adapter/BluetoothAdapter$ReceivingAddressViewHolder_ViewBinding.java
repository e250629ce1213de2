/*
 * Binds and releases the logo and name views of BluetoothAdapter's row holder. The constructor
 * finds each view by id in the row and assigns it to the holder; unbind nulls both fields and the
 * stored target.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class BluetoothAdapter$ReceivingAddressViewHolder_ViewBinding<T extends BluetoothAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public BluetoothAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.bluetooth_iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.bluetooth_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvName = null;

    this.target = null;
  }
}
