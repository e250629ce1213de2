/*
 * Looks up the eight views of an agreement row by resource id and stores them in the fields of an
 * AgreementAdapter.AgreementViewHolder, then clears those fields again on unbind. The constructor
 * fills every field, and unbind may run only once, since it marks itself finished by dropping its
 * target.
 */
package com.dw.chopstickshealth.adapter.servicepackage.signed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class AgreementAdapter$AgreementViewHolder_ViewBinding<T extends AgreementAdapter.AgreementViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  protected T target;

  public AgreementAdapter$AgreementViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvSignNo = Utils.findRequiredViewAsType(source, R.id.item_agreement_signNo, "field 'tvSignNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_agreement_state, "field 'tvState'", TextView.class);
    target.tvSignOrg = Utils.findRequiredViewAsType(source, R.id.item_agreement_signOrg, "field 'tvSignOrg'", TextView.class);
    target.tvFamilyDoctor = Utils.findRequiredViewAsType(source, R.id.item_agreement_familyDoctor, "field 'tvFamilyDoctor'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.item_agreement_signTime, "field 'tvSignTime'", TextView.class);
    target.tvSignValidityPeriod = Utils.findRequiredViewAsType(source, R.id.item_agreement_signValidityPeriod, "field 'tvSignValidityPeriod'", TextView.class);
    target.btnSignPackages = Utils.findRequiredViewAsType(source, R.id.item_agreement_signPackages, "field 'btnSignPackages'", LinearLayout.class);
    target.btnSeeAgreement = Utils.findRequiredViewAsType(source, R.id.item_agreement_seeAgreement, "field 'btnSeeAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignNo = null;
    target.tvState = null;
    target.tvSignOrg = null;
    target.tvFamilyDoctor = null;
    target.tvSignTime = null;
    target.tvSignValidityPeriod = null;
    target.btnSignPackages = null;
    target.btnSeeAgreement = null;

    this.target = null;
  }
}
