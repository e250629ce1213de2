/*
 * Connects ContinueSignActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields and routes clicks on the update-doctor, more-packages and submit views
 * to onViewClicked. unbind reverses this by nulling every field and detaching the three listeners,
 * and it may run only once per binding.
 */
package com.dw.chopstickshealth.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;

public class ContinueSignActivity_ViewBinding<T extends ContinueSignActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the update-doctor view; the next two fields
   * do the same for the more-packages and submit views.
   */
  private View view2131297721;

  private View view2131297782;

  private View view2131296630;


  public ContinueSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBarDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_starBar_DoctorStar, "field 'starBarDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorStar, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    // Found as a plain View first, so the same reference can take the click listener and, after
    // the cast, fill the field.
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
    target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    view2131297721 = view;
    // DebouncingOnClickListener drops clicks that arrive back-to-back, so a quick double tap
    // results in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorTeam = Utils.findRequiredViewAsType(source, R.id.sign_tv_doctorTeam, "field 'tvDoctorTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tv_morePackage, "field 'tvMorePackage' and method 'onViewClicked'");
    target.tvMorePackage = Utils.castView(view, R.id.sign_tv_morePackage, "field 'tvMorePackage'", TextView.class);
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.sign_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.continueSign_tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueSign_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.continueSign_tv_submit, "field 'tvSubmit'", TextView.class);
    view2131296630 = view;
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
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.starBarDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorSignNumber = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorTeam = null;
    target.tvMorePackage = null;
    target.recyclerViewService = null;
    target.loadingLayout = null;
    target.tvPrice = null;
    target.tvSubmit = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;

    this.target = null;
  }
}
