/*
 * Connects a DoctorDesc1Adapter row holder to the views of its item layout. The constructor looks
 * up four required views by id in the source view and stores each in the holder's matching field.
 * unbind clears those fields and the stored target, so one binding can be released only once.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class DoctorDesc1Adapter$ReceivingAddressViewHolder_ViewBinding<T extends DoctorDesc1Adapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public DoctorDesc1Adapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it fail. The quoted
    // field description appears only in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvSignNumber = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_signNumber, "field 'tvSignNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvSignNumber = null;
    target.tvDesc = null;

    this.target = null;
  }
}
