/*
 * Looks up every view the health monitor screen uses inside a source view, stores each in the
 * target activity's package-visible fields, and sends clicks on five text buttons (device input,
 * manual input, day, week and month) to the activity's single onViewClicked handler. The
 * constructor does all the lookups at once, so each listed view must exist in the layout with the
 * expected type or construction fails. The five clickable views are also kept in private fields so
 * that unbind can later detach their listeners. unbind nulls every bound field and the target, and
 * it may run only once.
 */
package com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.R;

/**
 * The type bound lets this binder serve HealthMonitorCommonActivity or any subclass of it. target
 * holds the activity until unbind clears it.
 */
public class HealthMonitorCommonActivity_ViewBinding<T extends HealthMonitorCommonActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the device input button so unbind can clear its listener. The anonymous listener holds
   * target, so while the listener stays set, the activity stays reachable from this view.
   */
  private View view2131296881;

  private View view2131296882;

  private View view2131296878;

  private View view2131296880;

  private View view2131296879;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, naming the
   * quoted field description, when the id is missing; castView throws when the view has the wrong
   * type. A layout change that drops or retypes one of these views therefore fails here, not later
   * with a null field, and any fields after the failing one stay unset.
   */
  public HealthMonitorCommonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title bar id comes from the imported uikit R class, while every other id here is
    // qualified with the app's own R class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_time, "field 'tvTime'", TextView.class);
    target.tvHealthIndicatorName = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_HealthIndicatorName, "field 'tvHealthIndicatorName'", TextView.class);
    target.tvSubHealthIndicatorName = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_sub_HealthIndicatorName, "field 'tvSubHealthIndicatorName'", TextView.class);
    target.tvHealthIndicatorValue = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_HealthIndicatorValue, "field 'tvHealthIndicatorValue'", TextView.class);
    target.tvSubHealthIndicatorValue = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_sub_HealthIndicator_value, "field 'tvSubHealthIndicatorValue'", TextView.class);
    target.linearSubHealthIndicator = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_linear_sub_HealthIndicator, "field 'linearSubHealthIndicator'", LinearLayout.class);
    target.tvHealthIndicatorUnit = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_HealthIndicator_unit, "field 'tvHealthIndicatorUnit'", TextView.class);
    // Clickable views are first found as a plain View so that the same reference can be stored for
    // unbinding, then cast for the target field.
    view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_deviceInput, "field 'btnDeviceInput' and method 'onViewClicked'");
    target.btnDeviceInput = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_deviceInput, "field 'btnDeviceInput'", TextView.class);
    view2131296881 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All five
    // buttons share onViewClicked, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_manualInput, "field 'btnManualInput' and method 'onViewClicked'");
    target.btnManualInput = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_manualInput, "field 'btnManualInput'", TextView.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_date_day, "field 'btnDateDay' and method 'onViewClicked'");
    target.btnDateDay = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_date_day, "field 'btnDateDay'", TextView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_date_week, "field 'btnDateWeek' and method 'onViewClicked'");
    target.btnDateWeek = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_date_week, "field 'btnDateWeek'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_date_month, "field 'btnDateMonth' and method 'onViewClicked'");
    target.btnDateMonth = Utils.castView(view, com.dw.chopstickshealth.R.id.healthMonitorCommon_btn_date_month, "field 'btnDateMonth'", TextView.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chart and the remaining text views get no listener, so unbind only has to null them.
    target.lineChart = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_lineChart, "field 'lineChart'", LineChart.class);
    target.tvStandardRange = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_standard_range, "field 'tvStandardRange'", TextView.class);
    target.tvSubStandardRange = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_tv_sub_standard_range, "field 'tvSubStandardRange'", TextView.class);
    target.linearSlash = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthMonitorCommon_linear_slash, "field 'linearSlash'", LinearLayout.class);
    target.tvC = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.tv_c, "field 'tvC'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.tv_step, "field 'tvStep'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call, or any call after the target was cleared, throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.tvTime = null;
    target.tvHealthIndicatorName = null;
    target.tvSubHealthIndicatorName = null;
    target.tvHealthIndicatorValue = null;
    target.tvSubHealthIndicatorValue = null;
    target.linearSubHealthIndicator = null;
    target.tvHealthIndicatorUnit = null;
    target.btnDeviceInput = null;
    target.btnManualInput = null;
    target.btnDateDay = null;
    target.btnDateWeek = null;
    target.btnDateMonth = null;
    target.lineChart = null;
    target.tvStandardRange = null;
    target.tvSubStandardRange = null;
    target.linearSlash = null;
    target.tvC = null;
    target.tvStep = null;

    // Listeners are detached through the stored view references rather than the target fields,
    // which were nulled above; that is why both sets of references exist. After this step, no
    // listener can reach the activity any more.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;

    // Clearing target last is what lets the null check above detect repeated unbinding.
    this.target = null;
  }
}
