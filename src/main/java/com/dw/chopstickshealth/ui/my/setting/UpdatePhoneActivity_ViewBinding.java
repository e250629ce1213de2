/*
 * Binds UpdatePhoneActivity's phone and code inputs, code button and submit button as required
 * views. Both buttons go to the activity's onViewClicked(View) through debouncing listeners.
 * unbind clears the fields and both listeners and throws if called a second time.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.xw.repo.XEditText;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  protected T target;

  private View tvGetCodeView;

  private View btnSubmitView;

  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xetPhone = Utils.findRequiredViewAsType(source, R.id.updatePhone_xet_phone, "field 'xetPhone'", XEditText.class);
    // tvGetCode is both a field, used for the countdown, and a click source, so it is found once
    // and cast.
    view = Utils.findRequiredView(source, R.id.updatePhone_tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.updatePhone_tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing code input fails here with an error naming xetCode.
    target.xetCode = Utils.findRequiredViewAsType(source, R.id.updatePhone_xet_code, "field 'xetCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.updatePhone_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.updatePhone_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // The clicked view is passed on so the activity's switch can tell the code button from submit.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xetPhone = null;
    target.tvGetCode = null;
    target.xetCode = null;
    target.btnSubmit = null;

    // Listeners are removed before their references are dropped, because each one holds the target
    // activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
