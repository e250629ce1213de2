/*
 * Wires ForgetPasswordActivity to its layout. The constructor finds each required view in source,
 * casts it and assigns it to the activity's field. For the back icon, send-code button and submit
 * button it also attaches a click listener that forwards to onViewClicked. unbind reverses this
 * once by clearing the fields and listeners; a second call throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.xw.repo.XEditText;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Back icon kept so unbind can remove its listener.
   */
  private View view2131297604;

  /**
   * Send-code button kept so unbind can remove its listener.
   */
  private View view2131297608;

  /**
   * Submit button kept so unbind can remove its listener.
   */
  private View view2131297607;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.register_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.register_iv_back, "field 'ivBack'", ImageView.class);
    view2131297604 = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit fields get no listener here; the activity attaches its own text watchers.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'etPhone'", XEditText.class);
    target.etVersionCode = Utils.findRequiredViewAsType(source, R.id.register_et_versionCode, "field 'etVersionCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_sendVersion, "field 'tvSendVersion' and method 'onViewClicked'");
    target.tvSendVersion = Utils.castView(view, R.id.register_tv_sendVersion, "field 'tvSendVersion'", TextView.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.register_et_psw, "field 'etPsw'", XEditText.class);
    target.etRePsw = Utils.findRequiredViewAsType(source, R.id.register_et_rePsw, "field 'etRePsw'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.register_tv_register, "field 'tvRegister'", TextView.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled first so the activity keeps no reference to these views.
    target.ivBack = null;
    target.etPhone = null;
    target.etVersionCode = null;
    target.tvSendVersion = null;
    target.etPsw = null;
    target.etRePsw = null;
    target.tvRegister = null;

    // Each stored view loses its listener, which drops that listener's reference to the activity.
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;

    this.target = null;
  }
}
