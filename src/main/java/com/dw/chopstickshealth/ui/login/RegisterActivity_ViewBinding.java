/*
 * Binds the ten view fields of a RegisterActivity from a root view. The five tappable ones (back
 * icon, login link, send label, register button and agreement link) get debouncing listeners that
 * forward to onViewClicked. The four edit fields and the agreement checkbox are only looked up.
 * unbind nulls the fields, removes the five listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dw.chopstickshealth.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.xw.repo.XEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view2131297604;

  /**
   * Holds the login link so unbind can detach its listener.
   */
  private View view2131297606;

  /**
   * Holds the send-code label so unbind can detach its listener.
   */
  private View view2131297608;

  /**
   * Holds the register button so unbind can detach its listener.
   */
  private View view2131297607;

  /**
   * Holds the agreement link so unbind can detach its listener.
   */
  private View view2131297605;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first, then cast into the field and stored, so one object receives
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.register_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.register_iv_back, "field 'ivBack'", ImageView.class);
    view2131297604 = view;
    // Each of these debouncing listeners drops rapid repeat taps and calls onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.register_tv_login, "field 'tvLogin'", TextView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields get no click listener. The activity attaches its text watcher to them in
    // initListener.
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
    // The checkbox gets no listener; its state is read only when register is tapped.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.register_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.register_tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297605 = view;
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
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLogin = null;
    target.etPhone = null;
    target.etVersionCode = null;
    target.tvSendVersion = null;
    target.etPsw = null;
    target.etRePsw = null;
    target.tvRegister = null;
    target.cbAgreement = null;
    target.tvAgreement = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // call into the activity.
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
