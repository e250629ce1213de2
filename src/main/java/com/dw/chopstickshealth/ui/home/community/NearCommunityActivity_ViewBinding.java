/*
 * Connects the nearby-organisation screen's title bar, list, area label and search box to the
 * activity's fields. A tap on the area label passes the tapped view to onViewClicked(View), which
 * switches on its id. unbind() nulls the fields, removes the listener and drops the target.
 */
package com.dw.chopstickshealth.ui.home.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.zlsoft.nananhealth.R;

public class NearCommunityActivity_ViewBinding<T extends com.dw.chopstickshealth.ui.home.community.NearCommunityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after target.tvAdname has been nulled.
   */
  private View tvAdnameView;

  public NearCommunityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    View view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.nearCommunity_tv_adname, "field 'tvAdname' and method 'onViewClicked'");
    target.tvAdname = Utils.castView(view, com.dw.chopstickshealth.R.id.nearCommunity_tv_adname, "field 'tvAdname'", TextView.class);
    tvAdnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the activity's switch can match it by id.
        target.onViewClicked(p0);
      }
    });
    target.evSearch = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.nearCommunity_tv_search, "field 'evSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;
    target.tvAdname = null;
    target.evSearch = null;

    tvAdnameView.setOnClickListener(null);
    tvAdnameView = null;

    this.target = null;
  }
}
