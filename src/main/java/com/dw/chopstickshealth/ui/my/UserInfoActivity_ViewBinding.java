/*
 * Connects UserInfoActivity's view fields to its layout and sends clicks on five views (head
 * image, nickname, address, height and weight rows) to onViewClicked. Each lookup is required, so
 * a missing id fails when the binding is created, and the quoted field or method name appears in
 * the error. Height and weight are wired for clicks only, with no target field, so they are kept
 * just as listener references. unbind clears the target's eleven view fields, detaches all five
 * listeners, and refuses a second call.
 */
package com.dw.chopstickshealth.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  private View ivHeadView;

  private View nickNameView;

  private View addressView;

  /**
   * Held only for unbind; the activity has no field for this row.
   */
  private View heightView;

  private View weightView;

  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.userInfo_iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.userInfo_iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener drops rapid repeat clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_stv_nickName, "field 'stvNickName' and method 'onViewClicked'");
    target.stvNickName = Utils.castView(view, R.id.userInfo_stv_nickName, "field 'stvNickName'", SuperTextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row is display-only, so it is bound as a field with no click listener.
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_phone, "field 'stvPhone'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_stv_address, "field 'stvAddress' and method 'onViewClicked'");
    target.stvAddress = Utils.castView(view, R.id.userInfo_stv_address, "field 'stvAddress'", SuperTextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvRealName = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_realName, "field 'stvRealName'", SuperTextView.class);
    target.stvSex = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_sex, "field 'stvSex'", SuperTextView.class);
    target.stvAge = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_age, "field 'stvAge'", SuperTextView.class);
    target.stvCardNumber = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_cardNumber, "field 'stvCardNumber'", SuperTextView.class);
    target.stvNation = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_nation, "field 'stvNation'", SuperTextView.class);
    target.stvUserAddress = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_userAddress, "field 'stvUserAddress'", SuperTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, com.zlsoft.nananhealth.R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // The quoted name mentions only the method because there is no field to fill for this view.
    view = Utils.findRequiredView(source, R.id.userInfo_stv_height, "method 'onViewClicked'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_stv_weight, "method 'onViewClicked'");
    weightView = view;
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
    // A second unbind call fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.stvNickName = null;
    target.stvPhone = null;
    target.stvAddress = null;
    target.stvRealName = null;
    target.stvSex = null;
    target.stvAge = null;
    target.stvCardNumber = null;
    target.stvNation = null;
    target.stvUserAddress = null;
    target.loadingLayout = null;

    // Listeners are removed from the locally kept views, because the target's fields were just set
    // to null and cannot reach them.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
  }
}
