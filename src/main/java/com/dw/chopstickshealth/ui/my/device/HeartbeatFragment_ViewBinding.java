/*
 * Binds the five views that HeartbeatFragment uses to show a reading, the heartbeat animation and
 * its explanation to views with temperature_* ids, and clears them on unbind. Each lookup throws
 * at bind time if the layout lacks the id or the view has another type.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.beat.DigitalGroupView;
import com.dw.chopstickshealth.widget.beat.HeartbeatView;

public class HeartbeatFragment_ViewBinding<T extends HeartbeatFragment> implements Unbinder {
  protected T target;

  public HeartbeatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The digit readout bound here gets the click listener that HeartbeatFragment.initListener
    // sets up.
    target.heartbeatResult = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeat_result, "field 'heartbeatResult'", DigitalGroupView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.temperature_tv_unit, "field 'tvUnit'", TextView.class);
    target.heartbeatView = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeatView, "field 'heartbeatView'", HeartbeatView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.temperature_tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.temperature_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.heartbeatResult = null;
    target.tvUnit = null;
    target.heartbeatView = null;
    target.tvContent = null;
    // After this, HeartbeatFragment.setHeartbeat skips any new reading, since it checks
    // heartbeatResult for null.
    target.tvType = null;

    this.target = null;
  }
}
