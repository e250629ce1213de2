/*
 * Looks up the four views of a login-verify row in the inflated item layout and assigns them to
 * the view holder's fields. When unbind is called, it clears those fields again so the holder no
 * longer points at the views.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class LoginVerifyAdapter$LoginVerifyViewHolder_ViewBinding<T extends LoginVerifyAdapter.LoginVerifyViewHolder> implements Unbinder {
  protected T target;

  public LoginVerifyAdapter$LoginVerifyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_number, "field 'tvNumber'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_org, "field 'tvOrg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null after clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvOrg = null;

    this.target = null;
  }
}
