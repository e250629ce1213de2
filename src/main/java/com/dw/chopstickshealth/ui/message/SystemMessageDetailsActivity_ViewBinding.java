/*
 * Fills SystemMessageDetailsActivity's loading layout, title, time, picture and text fields from
 * activity_system_message_details, and nulls all five on unbind. Each lookup throws
 * IllegalStateException when its id is absent, so a layout change that drops one fails as soon as
 * the screen binds rather than later in setMessageDetails.
 */
package com.dw.chopstickshealth.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binds activity_system_message_details' views into SystemMessageDetailsActivity's fields.
 */
public class SystemMessageDetailsActivity_ViewBinding<T extends SystemMessageDetailsActivity> implements Unbinder {
  protected T target;

  public SystemMessageDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.messageDetails_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.messageDetails_tv_time, "field 'tvTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.messageDetails_iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.messageDetails_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingLayout = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivImg = null;
    target.tvContent = null;

    this.target = null;
  }
}
