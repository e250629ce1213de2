/*
 * Finds the eleven views of an appointment row and stores them in the ReceivingAddressViewHolder
 * fields. These are the doctor head image plus ten text views for name, status, time description,
 * time, price, address, type, service name and the two action buttons. unbind later sets every
 * field and the target back to null.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class MyAppointmentAdapter$ReceivingAddressViewHolder_ViewBinding<T extends MyAppointmentAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public MyAppointmentAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field in the quoted string if the layout lacks
    // the id or the view is of another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_timeDesc, "field 'tvTimeDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_address, "field 'tvAddress'", TextView.class);
    target.tvCellDoctor = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_cellDoctor, "field 'tvCellDoctor'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_type, "field 'tvType'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, since target is null once the first call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTimeDesc = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvCellDoctor = null;
    target.tvCancel = null;
    target.tvType = null;
    target.tvServiceName = null;

    this.target = null;
  }
}
