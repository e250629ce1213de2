/*
 * Binds ReservationServiceActivity's view fields to layout views with ButterKnife and sends clicks
 * on five of them to the activity's onViewClicked. The constructor looks up each view by id in
 * source, checks its type, and keeps the clickable ones so unbind can detach their listeners.
 * unbind must run only once: it nulls every field on the activity and then clears the target.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * T may be the activity or a subclass of it; all fields are written straight onto it, so they need
 * package visibility.
 */
public class ReservationServiceActivity_ViewBinding<T extends ReservationServiceActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131297721;
    private View view2131297718;
    private View view2131297706;
    private View view2131297719;
    private View view2131297711;

    /**
     * Each required lookup throws if the id is missing from source, and the quoted text names the
     * field in that error.
     */
    public ReservationServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.seeDoctor_iv_doctorHead, "field 'ivDoctorHead'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
        // findRequiredView plus castView is used where the same view needs both a typed field and
        // a click listener.
        View view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
        target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
        view2131297721 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive close together, so a quick
        // double tap does not trigger two navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
        target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.seeDoctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
        target.tvAppTime = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_appTime, "field 'tvAppTime'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
        target.tvReChoosePatient = Utils.castView(view2, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
        view2131297718 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientTag, "field 'tvPatientTag'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientAge, "field 'tvPatientAge'", TextView.class);
        target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.seeDoctor_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view3, R.id.seeDoctor_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131297706 = view3;
        // The submit button goes through the same onViewClicked entry, which tells the clicks
        // apart by view id.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.seeDoctor_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.seeDoctor_TitleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
        // The "select address" view is bound to the field named serviceAddress, while the address
        // text itself goes into tvServiceAddress.
        View view4 = Utils.findRequiredView(source, R.id.seeDoctor_tv_selectServiceAddress, "field 'serviceAddress' and method 'onViewClicked'");
        target.serviceAddress = Utils.castView(view4, R.id.seeDoctor_tv_selectServiceAddress, "field 'serviceAddress'", TextView.class);
        view2131297719 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_serviceAddress, "field 'tvServiceAddress'", TextView.class);
        target.linearServiceAddress = Utils.findRequiredViewAsType(source, R.id.seeDoctor_linear_serviceAddress, "field 'linearServiceAddress'", LinearLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.seeDoctor_tv_buyServicePackage, "field 'btnBuyServicePackage' and method 'onViewClicked'");
        target.btnBuyServicePackage = Utils.castView(view5, R.id.seeDoctor_tv_buyServicePackage, "field 'btnBuyServicePackage'", TextView.class);
        view2131297711 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor: the activity's fields are set to null and the five listeners
     * removed, so the views no longer point back to the activity.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails fast rather than dereferencing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.tvUpdateDoctor = null;
        target.tvDoctorDesc = null;
        target.recyclerWork = null;
        target.tvAppTime = null;
        target.tvReChoosePatient = null;
        target.tvPatientTag = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientNumber = null;
        target.btnSubmit = null;
        target.loadingLayout = null;
        target.titleBar = null;
        target.recyclerViewService = null;
        target.serviceAddress = null;
        target.tvServiceAddress = null;
        target.linearServiceAddress = null;
        target.btnBuyServicePackage = null;

        // Listeners are removed before the stored references are dropped, since the references are
        // needed to reach the views.
        view2131297721.setOnClickListener(null);
        view2131297721 = null;
        view2131297718.setOnClickListener(null);
        view2131297718 = null;
        view2131297706.setOnClickListener(null);
        view2131297706 = null;
        view2131297719.setOnClickListener(null);
        view2131297719 = null;
        view2131297711.setOnClickListener(null);
        view2131297711 = null;

        // Clearing the target last marks this binder as used up.
        this.target = null;
    }
}
