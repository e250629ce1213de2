/*
 * Binds the views of MyDeviceActivity and routes clicks on its disconnect and search labels to
 * onViewClicked. The constructor looks up each view by id and throws if one is missing or has
 * another type. It keeps the two clickable views in fields so unbind can remove their listeners as
 * well as null out the activity's fields.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.RippleImageView;

public class MyDeviceActivity_ViewBinding<T extends MyDeviceActivity> implements Unbinder {
  protected T target;

  /**
   * The disconnect label, kept so unbind can remove its click listener.
   */
  private View viewSource;

  /**
   * The search label, kept for the same reason.
   */
  private View viewSource1;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MyDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rippleImageView = Utils.findRequiredViewAsType(source, R.id.device_rippleImageView, "field 'rippleImageView'", RippleImageView.class);
    target.linearNoPermission = Utils.findRequiredViewAsType(source, R.id.device_linear_noPermission, "field 'linearNoPermission'", LinearLayout.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.device_tv_connectName, "field 'tvConnectName'", TextView.class);
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.device_tv_connectType, "field 'tvConnectType'", TextView.class);
    // For the clickable views the lookup and the cast are separate steps, so the same View can
    // both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.device_tv_unConnect, "field 'tvUnConnect' and method 'onViewClicked'");
    target.tvUnConnect = Utils.castView(view, R.id.device_tv_unConnect, "field 'tvUnConnect'", TextView.class);
    viewSource = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable has
    // run on the main thread, which stops one fast double tap from running onViewClicked twice.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClicked picks its action by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.device_progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.device_tv_searchDevice, "field 'tvSearchDevice' and method 'onViewClicked'");
    target.tvSearchDevice = Utils.castView(view, R.id.device_tv_searchDevice, "field 'tvSearchDevice'", TextView.class);
    viewSource1 = view;
    viewSource1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.device_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearConnect = Utils.findRequiredViewAsType(source, R.id.device_linear_connect, "field 'linearConnect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, and so does unbinding when the fields and listeners are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rippleImageView = null;
    target.linearNoPermission = null;
    target.tvConnectName = null;
    target.tvConnectType = null;
    target.tvUnConnect = null;
    target.progressBar = null;
    target.tvSearchDevice = null;
    target.recyclerView = null;
    target.linearConnect = null;

    // Detaching the listeners is needed because each one holds target; a view that outlives the
    // activity would otherwise keep it in memory.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;

    this.target = null;
  }
}
