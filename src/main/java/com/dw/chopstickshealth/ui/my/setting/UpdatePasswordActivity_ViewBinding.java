/*
 * Binds UpdatePasswordActivity's three password inputs and its submit button as required views.
 * The button goes to the parameterless onViewClicked through a debouncing listener. unbind clears
 * the fields and that listener and throws if called a second time.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.xw.repo.XEditText;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xetOldPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_oldPassword, "field 'xetOldPassword'", XEditText.class);
    target.xetNewPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_newPassword, "field 'xetNewPassword'", XEditText.class);
    target.xetRePassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_rePassword, "field 'xetRePassword'", XEditText.class);
    // The submit view is found once, then used both as the btnSubmit field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.updatePassword_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.updatePassword_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because this activity's handler takes no argument; there is
        // only one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xetOldPassword = null;
    target.xetNewPassword = null;
    target.xetRePassword = null;
    target.btnSubmit = null;

    // The listener holds the target, so removing it lets the activity be released even while the
    // view lives on.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
