/*
 * Looks up the six views of an appointment history row and assigns them to the view holder. These
 * are a circular head image and five text views for patient name, age, phone, doctor name and
 * time. unbind clears all six fields and the stored target.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

public class MyAppointmentZYAdapter$ReceivingAddressViewHolder_ViewBinding<T extends MyAppointmentZYAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public MyAppointmentZYAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The head image must be a CircleImageView from the base library; the type check in the lookup
    // fails if the layout declares another view type.
    target.itemDoctorDescIvHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'itemDoctorDescIvHead'", CircleImageView.class);
    target.itemDoctorDescTvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'itemDoctorDescTvName'", TextView.class);
    target.itemReservationTvAge = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_age, "field 'itemReservationTvAge'", TextView.class);
    target.itemReservationTvPhone = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_phone, "field 'itemReservationTvPhone'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.itemReservationTvTime = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_time, "field 'itemReservationTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDoctorDescIvHead = null;
    target.itemDoctorDescTvName = null;
    target.itemReservationTvAge = null;
    target.itemReservationTvPhone = null;
    target.tvDoctorName = null;
    target.itemReservationTvTime = null;

    this.target = null;
  }
}
