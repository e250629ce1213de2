/*
 * Binds the views of a SignedServicePackageAdapter.ViewHolder and routes taps on the name, the
 * arrow icon and the remaining-days text to the holder's onViewClicked. Each tappable view is also
 * kept in a field so unbind can remove its listener. Unbind then clears every bound field and the
 * target, and may run only once.
 */
package com.dw.chopstickshealth.adapter.servicepackage.signed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.ListViewForScrollView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SignedServicePackageAdapter$ViewHolder_ViewBinding<T extends SignedServicePackageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view; ivMoreView and
   * tvHasDayView serve the same purpose.
   */
  private View tvNameView;

  private View ivMoreView;

  private View tvHasDayView;

  public SignedServicePackageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For tappable views the view is found first and cast separately, so the same reference can
    // both fill the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listViewSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_hasDay, "field 'tvHasDay' and method 'onViewClicked'");
    target.tvHasDay = Utils.castView(view, R.id.tv_hasDay, "field 'tvHasDay'", TextView.class);
    tvHasDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'linearLayout'", LinearLayout.class);
    // This id comes from the R class of the com.loper7.base library, not from the app's own R.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivMore = null;
    target.listViewSub = null;
    target.tvHasDay = null;
    target.linearLayout = null;
    target.easyRecyclerView = null;

    // Listeners are removed as well, so the views no longer reach the holder through their
    // listeners.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvHasDayView.setOnClickListener(null);
    tvHasDayView = null;

    this.target = null;
  }
}
