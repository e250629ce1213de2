/*
 * Binds the service package row holder's eight views and sends clicks on the choose icon and the
 * expand row into the holder's onViewClicked. Both click views are kept in fields so that unbind
 * can detach their listeners. After unbind the target is null, and a repeat call throws
 * IllegalStateException.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.ListViewForScrollView;

public class ServicePackageAdapter$ViewHolder_ViewBinding<T extends ServicePackageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on this view; linearClickView serves the same
   * role for the expand row.
   */
  private View chooseClickView;

  private View linearClickView;

  public ServicePackageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_buyType, "field 'tvBuyType'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
    target.listViewSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // The view is needed both as a field and as the click source. It is found once untyped and
    // then cast, with the same missing-id and wrong-type errors as findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.item_servicePackage_iv_choose, "field 'ivChoose'", ImageView.class);
    chooseClickView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on a later
    // main-thread message, so a rapid double tap toggles the choice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method, and onViewClicked tells them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.linearSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_linear_sub, "field 'linearSub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_servicePackage_linear, "field 'linear' and method 'onViewClicked'");
    target.linear = Utils.castView(view, R.id.item_servicePackage_linear, "field 'linear'", LinearLayout.class);
    linearClickView = view;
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

    target.tvName = null;
    target.tvBuyType = null;
    target.ivMore = null;
    target.listViewSub = null;
    target.tvPrice = null;
    target.ivChoose = null;
    target.linearSub = null;
    target.linear = null;

    // The listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    linearClickView.setOnClickListener(null);
    linearClickView = null;

    this.target = null;
  }
}
