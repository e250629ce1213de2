/*
 * Binds the eight view fields of the reservation doctor row holder to views looked up by id in the
 * inflated item layout, and clears them again in unbind. The constructor does every lookup at
 * once. unbind nulls each field and then drops the target, so it can only succeed once.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.CircleImageView;

public class ReservationZYDoctorAdapter$ReceivingAddressViewHolder_ViewBinding<T extends ReservationZYDoctorAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public ReservationZYDoctorAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvName'", TextView.class);
    target.homeDoctorTvType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'homeDoctorTvType'", TextView.class);
    target.homeDoctorTvTime = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_time, "field 'homeDoctorTvTime'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_org, "field 'tvOrg'", TextView.class);
    target.homeDoctorTvDec = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_dec, "field 'homeDoctorTvDec'", TextView.class);
    target.homeDoctorFluidLayout = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'homeDoctorFluidLayout'", FluidLayout.class);
    target.homeLinearDoctor = Utils.findRequiredViewAsType(source, R.id.home_linear_doctor, "field 'homeLinearDoctor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local and checking it for null makes unbind one-shot: a second
    // call throws IllegalStateException instead of quietly doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.homeDoctorTvType = null;
    target.homeDoctorTvTime = null;
    target.tvOrg = null;
    target.homeDoctorTvDec = null;
    target.homeDoctorFluidLayout = null;
    target.homeLinearDoctor = null;

    // Dropping the target releases the holder and arms the null check above for any later call.
    this.target = null;
  }
}
