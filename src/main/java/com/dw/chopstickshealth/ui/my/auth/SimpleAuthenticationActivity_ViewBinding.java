/*
 * Binds the quick authentication layout into a SimpleAuthenticationActivity. Six views are stored
 * in its fields, and three clickable views (the front scan button, the submit button and the
 * agreement text) forward clicks to its onViewClicked. The agreement text is looked up only for
 * its listener and is not stored in the activity. unbind clears the fields, detaches the three
 * listeners and throws if called twice.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

public class SimpleAuthenticationActivity_ViewBinding<T extends SimpleAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; these three fields match the three listeners set
   * in the constructor.
   */
  private View view2131296437;

  private View view2131296435;

  private View view2131296444;

  public SimpleAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.authTitleBar = Utils.findRequiredViewAsType(source, R.id.auth_titleBar, "field 'authTitleBar'", TitleBar.class);
    target.authIvCardZheng = Utils.findRequiredViewAsType(source, R.id.auth_iv_card_zheng, "field 'authIvCardZheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit_zheng, "field 'authBtnSubmitZheng' and method 'onViewClicked'");
    target.authBtnSubmitZheng = Utils.castView(view, R.id.auth_btn_submit_zheng, "field 'authBtnSubmitZheng'", TextView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", XEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit, "field 'authBtnSubmit' and method 'onViewClicked'");
    target.authBtnSubmit = Utils.castView(view, R.id.auth_btn_submit, "field 'authBtnSubmit'", TextView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because this view has no activity field. It must
    // still exist in the layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.auth_tv_agreement, "method 'onViewClicked'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authTitleBar = null;
    target.authIvCardZheng = null;
    target.authBtnSubmitZheng = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.authBtnSubmit = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners; each field is then nulled.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;

    this.target = null;
  }
}
