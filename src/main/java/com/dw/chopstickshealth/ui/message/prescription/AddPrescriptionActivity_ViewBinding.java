/*
 * ButterKnife binder for AddPrescriptionActivity. The constructor finds each required view in
 * source, casts it, and stores it in the activity's package-visible fields. Four of those views
 * get debouncing click listeners that forward to onViewClicked. Those four views are also kept
 * here so unbind can detach their listeners. unbind undoes the constructor: it nulls every bound
 * field, clears the listeners, then drops target, so a second unbind throws.
 */
package com.dw.chopstickshealth.ui.message.prescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.weavey.loading.lib.LoadingLayout;

public class AddPrescriptionActivity_ViewBinding<T extends AddPrescriptionActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are held separately because unbind nulls the activity's fields before it
     * removes their listeners.
     */
    private View view2131296349;

    private View view2131296351;

    private View view2131296356;

    private View view2131296347;

    public AddPrescriptionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description in its message if the id is absent;
        // castView does the same if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.addPrescription_iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.addPrescription_iv_back, "field 'ivBack'", ImageView.class);
        view2131296349 = view;
        // Debounced, so a quick repeat tap is dropped rather than starting onViewClicked twice,
        // for example a second upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_title, "field 'tvTitle'", TextView.class);
        // Bound to onViewClicked like the others, although that method's switch has no case for
        // this id.
        view = Utils.findRequiredView(source, R.id.addPrescription_tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.addPrescription_tv_menu, "field 'tvMenu'", TextView.class);
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addPrescription_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
        target.tvReChoosePatient = Utils.castView(view, R.id.addPrescription_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientTag, "field 'tvPatientTag'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientAge, "field 'tvPatientAge'", TextView.class);
        target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addPrescription_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
        target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addPrescription_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.addPrescription_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.addPrescription_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up last; the activity calls setStatus on it from its loading and network
        // callbacks.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.addPrescription_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null at the end of unbind, so this guard makes repeated unbinding fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tvReChoosePatient = null;
        target.tvPatientTag = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientNumber = null;
        target.gridViewImage = null;
        target.btnSubmit = null;
        target.loadingLayout = null;

        // Listeners are removed through the stored views, since the target fields were already
        // nulled above.
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;

        this.target = null;
    }
}
