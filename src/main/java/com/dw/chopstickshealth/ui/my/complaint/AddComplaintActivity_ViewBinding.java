/*
 * Binds AddComplaintActivity's view fields by id from the inflated layout and sends clicks on the
 * change-doctor and submit buttons to the activity's onViewClicked. The constructor fills the
 * fields and keeps the two clickable views so that unbind can later detach their listeners. unbind
 * then nulls every field it set, and it may run only once.
 */
package com.dw.chopstickshealth.ui.my.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.loper7.base.widget.CircleImageView;

public class AddComplaintActivity_ViewBinding <T extends AddComplaintActivity> implements Unbinder {

    protected T target;
    /**
     * Kept only so unbind can remove the listener; the activity's own field for the same view is
     * cleared separately.
     */
    private View updateDoctorView;
    private View submitView;

    public AddComplaintActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.addComplaint_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.addComplaint_tv_doctorName, "field 'tvDoctorName'", TextView.class);
        // This view backs both a field and a click handler, so it is looked up once, cast for the
        // field and kept for unbind. The description string goes into the error thrown when the id
        // is missing.
        View btnUpdateDoctorView = Utils.findRequiredView(source, R.id.addComplaint_tv_updateDoctor, "field 'btnUpdateDoctor' and method 'onViewClicked'");
        target.btnUpdateDoctor = Utils.castView(btnUpdateDoctorView, R.id.addComplaint_tv_updateDoctor, "field 'btnUpdateDoctor'", TextView.class);
        updateDoctorView = btnUpdateDoctorView;
        // DebouncingOnClickListener drops clicks that follow too closely, so rapid taps cannot
        // open the chooser or submit twice.
        btnUpdateDoctorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.addComplaint_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.addComplaint_et_content, "field 'etContent'", EditText.class);
        target.gridViewImageAttachment = Utils.findRequiredViewAsType(source, R.id.addComplaint_gridView_imageAttachment, "field 'gridViewImageAttachment'", GridViewForScrollView.class);
        View btnSubmitView = Utils.findRequiredView(source, R.id.addComplaint_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(btnSubmitView, R.id.addComplaint_btn_submit, "field 'btnSubmit'", TextView.class);
        submitView = btnSubmitView;
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.addComplaint_et_contact_name, "field 'etContactName'", EditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.addComplaint_et_contact_phone, "field 'etContactPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.btnUpdateDoctor = null;
        target.tvDoctorDesc = null;
        target.etContent = null;
        target.gridViewImageAttachment = null;
        target.btnSubmit = null;
        target.etContactName = null;
        target.etContactPhone = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        this.updateDoctorView.setOnClickListener(null);
        this.updateDoctorView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.target = null;
    }
}
