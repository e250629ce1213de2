/*
 * Binds the five view fields of a LoginVerifyActivity from a root view and sends clicks on the
 * send label and the submit button to its onViewClicked. It keeps those two clicked views so that
 * unbind can detach their listeners. unbind then nulls the activity's fields and its own target,
 * so a second call throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xw.repo.XEditText;

public class LoginVerifyActivity_ViewBinding<T extends LoginVerifyActivity> implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it as its already-cleared
   * check.
   */
  protected T target;

  /**
   * Holds the send-code label so unbind can remove its listener.
   */
  private View view2131297291;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View view2131297288;

  public LoginVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the view is absent or of
    // the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.loginVerify_et_phone, "field 'etPhone'", XEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.loginVerify_et_verifyCode, "field 'etVerifyCode'", XEditText.class);
    // The view is looked up once untyped, then cast into the field, so the same object gets both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.loginVerify_tv_sendVersion, "field 'tvSendVersion' and method 'onViewClicked'");
    target.tvSendVersion = Utils.castView(view, R.id.loginVerify_tv_sendVersion, "field 'tvSendVersion'", TextView.class);
    view2131297291 = view;
    // The debouncing listener drops rapid repeat taps and forwards a single click to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the base library's R class, not from the app's R class.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loginVerify_btn_submit, "field 'BtnSubmit' and method 'onViewClicked'");
    target.BtnSubmit = Utils.castView(view, R.id.loginVerify_btn_submit, "field 'BtnSubmit'", TextView.class);
    view2131297288 = view;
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
    // A second unbind is rejected here rather than failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvSendVersion = null;
    target.easyRecyclerView = null;
    target.BtnSubmit = null;

    // The listeners are detached before the references are dropped, so the views no longer call
    // back into the activity.
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;

    this.target = null;
  }
}
