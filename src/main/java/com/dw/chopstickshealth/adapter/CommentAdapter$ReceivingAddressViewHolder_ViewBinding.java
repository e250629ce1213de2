/*
 * Binds and releases the seven view fields of CommentAdapter's row holder, among them a
 * CircleImageView avatar and a StarBar rating. The constructor finds each view by id in the row
 * and assigns it to the holder; unbind sets every field and the stored target to null, so the
 * holder no longer refers to the row's views.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

public class CommentAdapter$ReceivingAddressViewHolder_ViewBinding<T extends CommentAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public CommentAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, so a
    // layout that drops or retypes one of these ids fails here when the row is bound.
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_doctor, "field 'tvDoctor'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.itemComment_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_userName, "field 'tvUserName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.itemComment_starBar, "field 'starBar'", StarBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemComment_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDoctor = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.starBar = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvTitle = null;
    this.target = null;
  }
}
