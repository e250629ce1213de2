/*
 * Binds a DoctorTeamAdapter holder's name and info text views by id from its item view. unbind
 * clears both fields and the target, and throws if called a second time.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class DoctorTeamAdapter$DoctorTeamViewHolder_ViewBinding<T extends DoctorTeamAdapter.DoctorTeamViewHolder> implements Unbinder {
  protected T target;

  public DoctorTeamAdapter$DoctorTeamViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain these two ids as TextViews or binding
    // fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvInfo = null;

    this.target = null;
  }
}
