/*
 * Binds the seven view fields of the system message row holder by id, and clears them in unbind.
 * No click listeners are attached. unbind nulls each field and then the target, so a second call
 * throws IllegalStateException.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class SystemMessageAdapter$ReceivingAddressViewHolder_ViewBinding<T extends SystemMessageAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public SystemMessageAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from item_message or the view has another type. The
    // quoted string names the field in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.item_message_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.item_message_message, "field 'message'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.item_message_tv_look, "field 'tvLook'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.item_message_content, "field 'messageContent'", LinearLayout.class);
    target.unLook = Utils.findRequiredViewAsType(source, R.id.item_message_unLook, "field 'unLook'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.item_message_iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.title = null;
    target.message = null;
    target.tvLook = null;
    target.messageContent = null;
    target.unLook = null;
    target.ivLogo = null;

    // Clearing the target lets the holder be released and makes any later unbind fail fast.
    this.target = null;
  }
}
