/*
 * Connects the timeline parts and the name text of a HealthManageDeviceAdapter row holder to
 * item_healthmanage_report views and releases them. The constructor fills the fields by id, and
 * unbind clears them along with the stored target.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class HealthManageDeviceAdapter$ReceivingAddressViewHolder_ViewBinding<T extends HealthManageDeviceAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public HealthManageDeviceAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.lineMonth = Utils.findRequiredViewAsType(view, R.id.line_month, "field 'lineMonth'", TextView.class);
    target.lineYear = Utils.findRequiredViewAsType(view, R.id.line_year, "field 'lineYear'", TextView.class);
    target.lineTop = Utils.findRequiredViewAsType(view, R.id.line_top, "field 'lineTop'", TextView.class);
    // lineDot is the only ImageView; the other five lookups require TextViews.
    target.lineDot = Utils.findRequiredViewAsType(view, R.id.line_dot, "field 'lineDot'", ImageView.class);
    target.lineBottom = Utils.findRequiredViewAsType(view, R.id.line_bottom, "field 'lineBottom'", TextView.class);
    // tvName is bound to the item_report_tv_type id, so the field name and the id differ.
    target.tvName = Utils.findRequiredViewAsType(view, R.id.item_report_tv_type, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if(target == null) {
      // A repeated unbind throws because the first call already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.lineMonth = null;
      target.lineYear = null;
      target.lineTop = null;
      target.lineDot = null;
      target.lineBottom = null;
      target.tvName = null;
      this.target = null;
    }
  }
}
