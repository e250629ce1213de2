/*
 * Binds the seven indicator buttons of HealthMonitorFragment from a source view and sends all
 * their clicks to the fragment's onViewClicked, where the button id decides what opens. Each
 * button must exist and be a TextView, or construction throws. Each clickable view is referenced
 * twice: once in the fragment field and once in a private field here, so unbind can still reach
 * the view to clear its listener after the fragment fields are nulled. unbind clears both sets of
 * references and the target, and a second call throws.
 */
package com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * target is held until unbind. The generic bound lets a subclass of HealthMonitorFragment reuse
 * this binder.
 */
public class HealthMonitorFragment_ViewBinding<T extends HealthMonitorFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields holds exactly one button so unbind can detach that button's
   * listener.
   */
  private View view2131296905;

  private View view2131296906;

  private View view2131296904;

  private View view2131296910;

  private View view2131296909;

  private View view2131296907;

  private View view2131296908;

  /**
   * Lookups run in a fixed order. The first missing or wrongly typed view throws
   * IllegalStateException with its quoted description, which leaves the fields after it unset.
   */
  public HealthMonitorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_bloodPressure, "field 'btnBloodPressure' and method 'onViewClicked'");
    target.btnBloodPressure = Utils.castView(view, R.id.healthMonitor_btn_bloodPressure, "field 'btnBloodPressure'", TextView.class);
    view2131296905 = view;
    // The listener captures target, so the fragment stays reachable from this view until unbind
    // removes the listener. Debouncing drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_bloodSugar, "field 'btnBloodSugar' and method 'onViewClicked'");
    target.btnBloodSugar = Utils.castView(view, R.id.healthMonitor_btn_bloodSugar, "field 'btnBloodSugar'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_bloodOxygen, "field 'btnBloodOxygen' and method 'onViewClicked'");
    target.btnBloodOxygen = Utils.castView(view, R.id.healthMonitor_btn_bloodOxygen, "field 'btnBloodOxygen'", TextView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_weight, "field 'btnWeight' and method 'onViewClicked'");
    target.btnWeight = Utils.castView(view, R.id.healthMonitor_btn_weight, "field 'btnWeight'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_temperature, "field 'btnTemperature' and method 'onViewClicked'");
    target.btnTemperature = Utils.castView(view, R.id.healthMonitor_btn_temperature, "field 'btnTemperature'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The electrocardiogram button is wired the same way as the others, even though onViewClicked
    // only shows a message for it.
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_electrocardiogram, "field 'btnElectrocardiogram' and method 'onViewClicked'");
    target.btnElectrocardiogram = Utils.castView(view, R.id.healthMonitor_btn_electrocardiogram, "field 'btnElectrocardiogram'", TextView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthMonitor_btn_stepNumber, "field 'btnStepNumber' and method 'onViewClicked'");
    target.btnStepNumber = Utils.castView(view, R.id.healthMonitor_btn_stepNumber, "field 'btnStepNumber'", TextView.class);
    view2131296908 = view;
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
    // This throws when the bindings were already cleared, because target is nulled at the end of
    // each successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnBloodPressure = null;
    target.btnBloodSugar = null;
    target.btnBloodOxygen = null;
    target.btnWeight = null;
    target.btnTemperature = null;
    target.btnElectrocardiogram = null;
    target.btnStepNumber = null;

    // Listeners are removed through the saved views, since the fragment fields were just set to
    // null.
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;

    this.target = null;
  }
}
