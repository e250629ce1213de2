/*
 * Connects AppointmentZYActivity's annotated fields to views found by id in a source hierarchy. It
 * also routes clicks on three of those views to the activity's onViewClicked. Each required lookup
 * fails with the quoted field description if the id is missing or the view has the wrong type. The
 * clickable views are also kept in private fields, so unbind can detach their listeners after
 * nulling every bound field. A second unbind throws, because the target is cleared at the end of
 * the first.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

public class AppointmentZYActivity_ViewBinding<T extends AppointmentZYActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the three clickable views so unbind can remove the listeners that refer back to
     * the target.
     */
    private View view2131296394;
    private View view2131296403;
    private View view2131296404;

    public AppointmentZYActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted description appears in the error thrown when the id is absent from the source
        // or the view is not of the requested class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_TitleBar, "field 'titleBar'", TitleBar.class);
        target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_doctorName, "field 'tvDoctorName'", TextView.class);
        target.tvUpdateDoctor = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
        // Looked up untyped first, so the same view can be cast for the field and then given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
        target.tvReChoosePatient = Utils.castView(view, R.id.appointmentExpert_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
        view2131296403 = view;
        // The debouncing listener keeps rapid repeated taps from each triggering onViewClicked,
        // which matters for the submit button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientTag, "field 'tvPatientTag'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientAge, "field 'tvPatientAge'", TextView.class);
        target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
        target.xetHospital = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_hospital, "field 'xetHospital'", XEditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_tv_date, "field 'tvDate'", TextView.class);
        target.xetExpertName = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_xet_expertName, "field 'xetExpertName'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.appointmentExpert_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.appointmentExpert_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.appointmentExpert_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.appointmentExpert_tv_reChoosedoctor, "field 'appointmentExpertTvReChoosedoctor' and method 'onViewClicked'");
        target.appointmentExpertTvReChoosedoctor = Utils.castView(view, R.id.appointmentExpert_tv_reChoosedoctor, "field 'appointmentExpertTvReChoosedoctor'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearRemark = Utils.findRequiredViewAsType(source, R.id.linear_remark, "field 'linearRemark'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.tvUpdateDoctor = null;
        target.tvDoctorDesc = null;
        target.tvReChoosePatient = null;
        target.tvPatientTag = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientNumber = null;
        target.xetHospital = null;
        target.tvDate = null;
        target.xetExpertName = null;
        target.btnSubmit = null;
        target.loadingLayout = null;
        target.appointmentExpertTvReChoosedoctor = null;
        target.linearRemark = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the activity reachable.
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;

        this.target = null;
    }
}
