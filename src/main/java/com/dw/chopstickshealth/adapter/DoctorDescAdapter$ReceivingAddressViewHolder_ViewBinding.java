/*
 * Binds a DoctorDescAdapter row holder to five views of its layout: head image, name, a StarBar,
 * star text and sign count. Each view is looked up by id in the source view. unbind clears the
 * same five fields and drops the target.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.StarBar;

public class DoctorDescAdapter$ReceivingAddressViewHolder_ViewBinding<T extends DoctorDescAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public DoctorDescAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.itemDoctorDescStarBar = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_starBar, "field 'itemDoctorDescStarBar'", StarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_star, "field 'tvStar'", TextView.class);
    // The sign count uses itemDoctorDesc_signNumber, an id without the _tv_ part the other text
    // views use, so the layout must declare it under exactly this name.
    target.tvSignNumber = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_signNumber, "field 'tvSignNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: target is nulled at the end, so a repeated call arrives here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.itemDoctorDescStarBar = null;
    target.tvStar = null;
    target.tvSignNumber = null;

    // Dropping target means this binding object no longer holds the holder after unbind.
    this.target = null;
  }
}
