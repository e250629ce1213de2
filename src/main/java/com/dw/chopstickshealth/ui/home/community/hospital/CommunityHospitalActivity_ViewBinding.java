/*
 * Connects CommunityHospitalActivity to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it in the target's fields, and fails with a
 * message naming the field when a required view is absent or of the wrong type. Ten views get a
 * debouncing click listener that forwards to target.onViewClicked, which branches on the view id;
 * six of them are also stored in activity fields, and four are only clickable. Each clickable view
 * is also kept in a private view field, so that unbind can remove its listener, and unbind may run
 * only once.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class CommunityHospitalActivity_ViewBinding<T extends CommunityHospitalActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Clickable view, kept only so that unbind can clear its listener; there is one such field per
     * click binding.
     */
    private View view2131296962;

    private View view2131296953;

    private View view2131296955;

    private View view2131296954;

    private View view2131296963;

    private View view2131296964;

    private View view2131298090;

    private View view2131298100;

    private View view2131298002;

    private View view2131298085;

    /**
     * Binds in layout order. After this returns, every listed field is non-null and every click
     * target routes to onViewClicked.
     */
    public CommunityHospitalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.hospital_titleBar, "field 'titleBar'", TitleBar.class);
        target.hospitalIvLogo = Utils.findRequiredViewAsType(source, R.id.hospital_iv_logo, "field 'hospitalIvLogo'", ImageView.class);
        // For a view that is both a field and a click target, the view is found once, cast into
        // the field, stored for unbind and then given the listener.
        view = Utils.findRequiredView(source, R.id.hospital_tv_content, "field 'tvContent' and method 'onViewClicked'");
        target.tvContent = Utils.castView(view, R.id.hospital_tv_content, "field 'tvContent'", SuperTextView.class);
        view2131296962 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.hospital_btn_doctorMore, "field 'btnDoctorMore' and method 'onViewClicked'");
        target.btnDoctorMore = Utils.castView(view, R.id.hospital_btn_doctorMore, "field 'btnDoctorMore'", ImageView.class);
        view2131296953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerService = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_service, "field 'recyclerService'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.hospital_btn_serviceMore, "field 'btnServiceMore' and method 'onViewClicked'");
        target.btnServiceMore = Utils.castView(view, R.id.hospital_btn_serviceMore, "field 'btnServiceMore'", TextView.class);
        view2131296955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerDynamics = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_dynamics, "field 'recyclerDynamics'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.hospital_btn_dynamicsMore, "field 'btnDynamicsMore' and method 'onViewClicked'");
        target.btnDynamicsMore = Utils.castView(view, R.id.hospital_btn_dynamicsMore, "field 'btnDynamicsMore'", TextView.class);
        view2131296954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.hospital_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.hospital_tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.hospital_tv_location, "field 'tvLocation'", SuperTextView.class);
        view2131296963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hospital_tv_telephone, "field 'tvTelphone' and method 'onViewClicked'");
        target.tvTelphone = Utils.castView(view, R.id.hospital_tv_telephone, "field 'tvTelphone'", SuperTextView.class);
        view2131296964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio group and its buttons get no listener here; the activity attaches its own
        // checked-change listener in initListener.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rgp_recommend, "field 'radioGroup'", RadioGroup.class);
        target.rabDoctor = Utils.findRequiredViewAsType(source, R.id.rab_recommend_doctor, "field 'rabDoctor'", RadioButton.class);
        target.rabTeam = Utils.findRequiredViewAsType(source, R.id.rab_recommend_team, "field 'rabTeam'", RadioButton.class);
        // These four views only trigger onViewClicked and have no field in the activity, so only
        // the private view fields here keep them.
        view = Utils.findRequiredView(source, R.id.tv_reserve_doctor, "method 'onViewClicked'");
        view2131298090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_package, "method 'onViewClicked'");
        view2131298100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_department_distribution, "method 'onViewClicked'");
        view2131298002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reception_desk, "method 'onViewClicked'");
        view2131298085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity's views and listeners so that the binding no longer holds the layout.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields lets the views be collected even while the activity object
        // lives on.
        target.titleBar = null;
        target.hospitalIvLogo = null;
        target.tvContent = null;
        target.recyclerDoctor = null;
        target.btnDoctorMore = null;
        target.recyclerService = null;
        target.btnServiceMore = null;
        target.recyclerDynamics = null;
        target.btnDynamicsMore = null;
        target.loadingLayout = null;
        target.tvLocation = null;
        target.tvTelphone = null;
        target.radioGroup = null;
        target.rabDoctor = null;
        target.rabTeam = null;

        // Listeners are removed before the references are dropped. Each listener captures the
        // target, so it would otherwise keep the activity reachable from the views.
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
        view2131296955.setOnClickListener(null);
        view2131296955 = null;
        view2131296954.setOnClickListener(null);
        view2131296954 = null;
        view2131296963.setOnClickListener(null);
        view2131296963 = null;
        view2131296964.setOnClickListener(null);
        view2131296964 = null;
        view2131298090.setOnClickListener(null);
        view2131298090 = null;
        view2131298100.setOnClickListener(null);
        view2131298100 = null;
        view2131298002.setOnClickListener(null);
        view2131298002 = null;
        view2131298085.setOnClickListener(null);
        view2131298085 = null;

        // Clearing target last marks the binding as released for the guard above.
        this.target = null;
    }
}
