/*
 * Binds three views of the divisions selection screen into a SelectDicisionsActivity: a title bar,
 * a tab layout and a list view, each looked up by id and cast to its type. None of them gets a
 * click listener, so unbind only nulls the three fields and then the target. Calling unbind twice
 * throws.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

public class SelectDicisionsActivity_ViewBinding<T extends SelectDicisionsActivity> implements Unbinder {
  protected T target;

  public SelectDicisionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.divisions_titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.divisions_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.divisions_easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
