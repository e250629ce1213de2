/*
 * Fills a TeamIntroduceActivity's name, area and description text views, member list and loading
 * layout from the given root view. Each lookup fails if its id is absent or the view has the wrong
 * type. unbind clears the five fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.weavey.loading.lib.LoadingLayout;

public class TeamIntroduceActivity_ViewBinding<T extends TeamIntroduceActivity> implements Unbinder {
  protected T target;

  public TeamIntroduceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_area, "field 'tvArea'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    // loadingLayout is looked up with an id from a different resource class than the other views,
    // so the inflated layout must contain a view with that id.
    target.loadingLayout = Utils.findRequiredViewAsType(source, com.zlsoft.nananhealth.R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvArea = null;
    target.tvDesc = null;
    target.recyclerDoctor = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
