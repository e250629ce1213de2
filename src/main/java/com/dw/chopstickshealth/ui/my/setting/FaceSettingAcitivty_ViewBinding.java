/*
 * Assigns the face settings activity's two row fields from the inflated layout and clears them
 * again on unbind. findRequiredViewAsType fails at bind time if either id is missing or is not a
 * SuperTextView.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;

public class FaceSettingAcitivty_ViewBinding<T extends FaceSettingAcitivty> implements Unbinder {
  protected T target;

  public FaceSettingAcitivty_ViewBinding(T target, View source) {
    this.target = target;

    target.settingStvBindFace = Utils.findRequiredViewAsType(source, R.id.setting_stv_bind_face, "field 'settingStvBindFace'", SuperTextView.class);
    target.settingStvMatchFace = Utils.findRequiredViewAsType(source, R.id.setting_stv_match_face, "field 'settingStvMatchFace'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind on the same instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingStvBindFace = null;
    target.settingStvMatchFace = null;

    this.target = null;
  }
}
