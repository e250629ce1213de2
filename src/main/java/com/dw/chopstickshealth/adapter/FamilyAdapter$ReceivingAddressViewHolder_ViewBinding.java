/*
 * Connects the six views of a FamilyAdapter row holder to the row layout and releases them again.
 * The constructor fills the fields by id from the item view, and unbind sets them and the stored
 * target back to null.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class FamilyAdapter$ReceivingAddressViewHolder_ViewBinding<T extends FamilyAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public FamilyAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.tvRelation = Utils.findRequiredViewAsType(view, R.id.item_family_tv_relation, "field 'tvRelation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.item_family_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(view, R.id.item_family_tv_age, "field 'tvAge'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(view, R.id.item_family_tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(view, R.id.item_family_tv_state, "field 'tvState'", TextView.class);
    // btnChange is looked up as a TextView, so the element under this id must be a TextView or a
    // subclass, or the lookup throws.
    target.btnChange = Utils.findRequiredViewAsType(view, R.id.item_family_btn_change, "field 'btnChange'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if(target == null) {
      // Calling unbind twice throws here because the first call already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.tvRelation = null;
      target.tvName = null;
      target.tvAge = null;
      target.tvCardNumber = null;
      target.tvState = null;
      target.btnChange = null;
      this.target = null;
    }
  }
}
