/*
 * Connects the activity's titleBar and easyRecyclerView fields to views found by id under the
 * given root. Each lookup throws if the view is missing or has another type. unbind clears both
 * fields again.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.zlsoft.nananhealth.R;

public class SocialRelationshipActivity_ViewBinding<T extends SocialRelationshipActivity> implements Unbinder {
  protected T target;

  public SocialRelationshipActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
