/*
 * Wires LoginActivity to its layout. The constructor finds each required view in source, casts it
 * and assigns it to the activity's field. Five of the views get a click listener that forwards to
 * onViewClicked: back, register, login, forgot password and agreement text. unbind clears those
 * fields and listeners exactly once; calling it again throws IllegalStateException.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Back icon kept so unbind can remove its listener.
   */
  private View view2131297294;

  /**
   * Register link kept so unbind can remove its listener.
   */
  private View view2131297297;

  /**
   * Login button kept so unbind can remove its listener.
   */
  private View view2131297296;

  /**
   * Forgot-password link kept so unbind can remove its listener.
   */
  private View view2131297295;

  /**
   * Agreement text kept so unbind can remove its listener.
   */
  private View view2131297605;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.login_iv_back, "field 'ivBack'", ImageView.class);
    view2131297294 = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.login_tv_register, "field 'tvRegister'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone and password fields get no listener here; the activity attaches its own watcher.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", XEditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.login_et_psw, "field 'etPsw'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_tv_login, "field 'tvLogin'", TextView.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.login_tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logo and checkbox are only looked up and cast; the checkbox state is read by the activity on
    // login.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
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
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled first so the activity keeps no reference to these views.
    target.ivBack = null;
    target.tvRegister = null;
    target.etPhone = null;
    target.etPsw = null;
    target.tvLogin = null;
    target.tvForgetPassword = null;
    target.imgLogo = null;
    target.cbAgreement = null;
    target.tvAgreement = null;

    // Each stored view loses its listener, which drops that listener's reference to the activity.
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;

    this.target = null;
  }
}
