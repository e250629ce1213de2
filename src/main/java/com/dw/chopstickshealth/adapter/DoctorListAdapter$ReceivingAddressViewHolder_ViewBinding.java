/*
 * Wires a DoctorListAdapter row holder to its layout. Four display views are looked up by id. The
 * more arrow, sign button and chat button are each found, cast, kept in a private field, and given
 * a click listener that forwards to the holder's onViewClicked. unbind reverses this: it clears
 * the holder's fields, detaches each listener, and drops the kept views and the target.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

public class DoctorListAdapter$ReceivingAddressViewHolder_ViewBinding<T extends DoctorListAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  /**
   * These three views are kept here so unbind can still reach them to remove their listeners after
   * the holder's own fields are set to null.
   */
  private View ivMoreView;

  private View btnSignView;

  private View btnChatView;

  public DoctorListAdapter$ReceivingAddressViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // Lookup and cast are split because the untyped view is also needed to attach the listener.
    // The description names both the field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.item_doctor_iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.item_doctor_iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // is forwarded as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed on, so onViewClicked can tell the arrow, sign and chat
        // sources apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_doctor_btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.item_doctor_btn_sign, "field 'btnSign'", TextView.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_doctor_btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.item_doctor_btn_chat, "field 'btnChat'", TextView.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvHospital = null;
    target.tvDesc = null;
    target.ivMore = null;
    target.btnSign = null;
    target.btnChat = null;

    // Each anonymous listener holds target, so removing them stops the views from keeping the
    // holder reachable after unbind.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;

    this.target = null;
  }
}
