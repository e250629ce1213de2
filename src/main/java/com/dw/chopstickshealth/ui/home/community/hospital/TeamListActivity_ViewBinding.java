/*
 * Assigns a TeamListActivity's recycler view and title bar from the given root view, and each
 * lookup fails if its id is missing or the view has another type. The two ids come from two
 * different library resource classes. unbind clears both fields and the target, and throws if it
 * is repeated.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;
import com.loper7.base.widget.TitleBar;

public class TeamListActivity_ViewBinding<T extends TeamListActivity> implements Unbinder {
  protected T target;

  public TeamListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.titleBar = null;

    this.target = null;
  }
}
