/*
 * Connects the sign-doctor header's widgets to a SignDoctorHeader and disconnects them again. The
 * constructor finds each view by id in source, casts it to the field's type and assigns it to
 * target. The marquee text and the doctor row also get debouncing click listeners that call
 * target.onViewClicked with the view, and the header tells them apart by id. unbind clears those
 * fields and listeners and can run only once.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

public class SignDoctorHeader_ViewBinding<T extends SignDoctorHeader> implements Unbinder {
  protected T target;

  /**
   * Both view fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View view2131296949;

  private View view2131296938;

  public SignDoctorHeader_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws instead of returning null when the id is missing or has another
    // type, so every field is set once binding succeeds.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'tvType'", TextView.class);
    target.doctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_star, "field 'doctorStar'", StarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_star, "field 'tvStar'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_number, "field 'tvNumber'", TextView.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'fluidLayout'", FluidLayout.class);
    view = Utils.findRequiredView(source, R.id.home_tv_marquee, "field 'tvMarquee' and method 'onViewClicked'");
    target.tvMarquee = Utils.castView(view, R.id.home_tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    view2131296949 = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_linear_doctor, "field 'homeLinearDoctor' and method 'onViewClicked'");
    target.homeLinearDoctor = Utils.castView(view, R.id.home_linear_doctor, "field 'homeLinearDoctor'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeLinearDoctorInfo = Utils.findRequiredViewAsType(source, R.id.home_linear_doctorInfo, "field 'homeLinearDoctorInfo'", LinearLayout.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvType = null;
    target.doctorStar = null;
    target.tvStar = null;
    target.tvNumber = null;
    target.fluidLayout = null;
    target.tvMarquee = null;
    target.homeLinearDoctor = null;
    target.homeLinearDoctorInfo = null;
    target.tvListTitle = null;

    // Listeners are detached before the references are dropped so the views stop calling back into
    // the header.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;

    // Setting target to null last arms the check at the top against a second call.
    this.target = null;
  }
}
