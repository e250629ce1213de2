/*
 * Connects a SettingActivity to its layout. The constructor looks up each required view by id and
 * stores the typed views in the activity's fields. It routes every clickable view to the
 * activity's single onViewClicked(View) through a debouncing listener. Each clickable view is also
 * kept in a private field so unbind can detach its listener later. unbind clears all of this and
 * works only once; a second call throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these View fields keeps a clicked view only so that unbind can remove its listener.
   * tvClearCacheView and stvShimingView have no matching activity field.
   */
  private View stvSettingView;

  private View stvUpdatePasswordView;

  private View stvHelpView;

  private View stvLoginOutView;

  private View stvChangeSiteView;

  private View settingStvSettingFingerView;

  private View settingStvFaceView;

  private View tvClearCacheView;

  private View stvShimingView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'tvVersion'", TextView.class);
    // The view is looked up once and then used twice: cast to SuperTextView for the field, and
    // used as the click source.
    view = Utils.findRequiredView(source, R.id.setting_stv_setting, "field 'stvSetting' and method 'onViewClicked'");
    target.stvSetting = Utils.castView(view, R.id.setting_stv_setting, "field 'stvSetting'", SuperTextView.class);
    stvSettingView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not trigger the
    // handler twice. The clicked view is passed on so the activity's switch can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_updatePassword, "field 'stvUpdatePassword' and method 'onViewClicked'");
    target.stvUpdatePassword = Utils.castView(view, R.id.setting_stv_updatePassword, "field 'stvUpdatePassword'", SuperTextView.class);
    stvUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_help, "field 'stvHelp' and method 'onViewClicked'");
    target.stvHelp = Utils.castView(view, R.id.setting_stv_help, "field 'stvHelp'", SuperTextView.class);
    stvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_loginOut, "field 'stvLoginOut' and method 'onViewClicked'");
    target.stvLoginOut = Utils.castView(view, R.id.setting_stv_loginOut, "field 'stvLoginOut'", SuperTextView.class);
    stvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_change_site, "field 'stvChangeSite' and method 'onViewClicked'");
    target.stvChangeSite = Utils.castView(view, R.id.setting_stv_change_site, "field 'stvChangeSite'", SuperTextView.class);
    stvChangeSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_setting_finger, "field 'settingStvSettingFinger' and method 'onViewClicked'");
    target.settingStvSettingFinger = Utils.castView(view, R.id.setting_stv_setting_finger, "field 'settingStvSettingFinger'", SuperTextView.class);
    settingStvSettingFingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_face, "field 'settingStvFace' and method 'onViewClicked'");
    target.settingStvFace = Utils.castView(view, R.id.setting_stv_face, "field 'settingStvFace'", SuperTextView.class);
    settingStvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has no field, so only the click is bound, and the error text names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the clear-cache row, the real-name row is bound for clicks only; without this lookup
    // its case in onViewClicked would never fire.
    view = Utils.findRequiredView(source, R.id.setting_stv_shiming, "method 'onViewClicked'");
    stvShimingView = view;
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
    // A null target means unbind already ran, so the second call fails fast instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to views of the layout.
    target.tvVersion = null;
    target.stvSetting = null;
    target.stvUpdatePassword = null;
    target.stvHelp = null;
    target.stvLoginOut = null;
    target.stvChangeSite = null;
    target.settingStvSettingFinger = null;
    target.settingStvFace = null;

    // Each listener is removed before its reference is dropped, because the listeners hold the
    // target, and a view still holding one would keep the activity reachable.
    stvSettingView.setOnClickListener(null);
    stvSettingView = null;
    stvUpdatePasswordView.setOnClickListener(null);
    stvUpdatePasswordView = null;
    stvHelpView.setOnClickListener(null);
    stvHelpView = null;
    stvLoginOutView.setOnClickListener(null);
    stvLoginOutView = null;
    stvChangeSiteView.setOnClickListener(null);
    stvChangeSiteView = null;
    settingStvSettingFingerView.setOnClickListener(null);
    settingStvSettingFingerView = null;
    settingStvFaceView.setOnClickListener(null);
    settingStvFaceView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    stvShimingView.setOnClickListener(null);
    stvShimingView = null;

    // Setting the target to null last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
