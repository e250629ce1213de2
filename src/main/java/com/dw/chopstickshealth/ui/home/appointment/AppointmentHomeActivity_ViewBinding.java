/*
 * Binds the views of an AppointmentHomeActivity in ButterKnife style. The constructor looks up
 * each id in source, writes the view into the target's package-private field and, for the five
 * buttons, installs a debouncing listener that forwards to onViewClicked. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind then nulls the target's fields and
 * its own, and a second call throws.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class AppointmentHomeActivity_ViewBinding<T extends AppointmentHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the target's own field is nulled separately.
   */
  private View jiuzhengClick;

  private View shangmenClick;

  private View zhuanjiaClick;

  private View fuwuClick;

  private View historyClick;

  public AppointmentHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_jiuzheng, "field 'appointmentHomeTvJiuzheng' and method 'onViewClicked'");
    target.appointmentHomeTvJiuzheng = Utils.castView(view, R.id.appointmentHome_tv_jiuzheng, "field 'appointmentHomeTvJiuzheng'", TextView.class);
    jiuzhengClick = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables, so a fast
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_shangmen, "field 'appointmentHomeTvShangmen' and method 'onViewClicked'");
    target.appointmentHomeTvShangmen = Utils.castView(view, R.id.appointmentHome_tv_shangmen, "field 'appointmentHomeTvShangmen'", TextView.class);
    shangmenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_zhuanjia, "field 'appointmentHomeTvZhuanjia' and method 'onViewClicked'");
    target.appointmentHomeTvZhuanjia = Utils.castView(view, R.id.appointmentHome_tv_zhuanjia, "field 'appointmentHomeTvZhuanjia'", TextView.class);
    zhuanjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_fuwu, "field 'appointmentHomeTvFuwu' and method 'onViewClicked'");
    target.appointmentHomeTvFuwu = Utils.castView(view, R.id.appointmentHome_tv_fuwu, "field 'appointmentHomeTvFuwu'", TextView.class);
    fuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name tvHistory does not follow the id-based naming of the other buttons, so the
    // description string uses it as is.
    view = Utils.findRequiredView(source, R.id.appointmentHome_tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.appointmentHome_tv_history, "field 'tvHistory'", TextView.class);
    historyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The grid has no click binding here, so no view reference is kept for it; item taps come
    // through the adapter listener set in initView.
    target.recyclerAppointMent = Utils.findRequiredViewAsType(source, R.id.recycler_appointment, "field 'recyclerAppointMent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released, so a repeated unbind fails loudly
    // instead of dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appointmentHomeTvJiuzheng = null;
    target.appointmentHomeTvShangmen = null;
    target.appointmentHomeTvZhuanjia = null;
    target.appointmentHomeTvFuwu = null;
    target.tvHistory = null;
    target.recyclerAppointMent = null;

    // Removing the listeners drops the anonymous classes' reference to the activity from views
    // that may outlive it.
    jiuzhengClick.setOnClickListener(null);
    jiuzhengClick = null;
    shangmenClick.setOnClickListener(null);
    shangmenClick = null;
    zhuanjiaClick.setOnClickListener(null);
    zhuanjiaClick = null;
    fuwuClick.setOnClickListener(null);
    fuwuClick = null;
    historyClick.setOnClickListener(null);
    historyClick = null;

    // Cleared last, because the null check above depends on this field to detect a second unbind.
    this.target = null;
  }
}
