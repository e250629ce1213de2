/*
 * Binds MissionDetailsActivity's views. The constructor looks up each id in the source view,
 * checks its type and writes it into the target's fields, then routes clicks on the three buttons
 * to target.onViewClicked through debouncing listeners. The button views are kept in private
 * fields so unbind can detach those listeners. unbind nulls every field it set and the target
 * itself, so a binding can be released once; a second call throws.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binder for MissionDetailsActivity, written by hand from its @BindView and @OnClick annotations in
 * the form ButterKnife 8.8.1 generates (no binder for this screen was checked in).
 */
public class MissionDetailsActivity_ViewBinding<T extends MissionDetailsActivity> implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Raw button views kept so unbind can remove the click listeners added here; they hold the
     * same objects as target.btnPay, btnCellDoctor and btnFinish.
     */
    private View viewBtnPay;
    private View viewBtnCellDoctor;
    private View viewBtnFinish;

    @UiThread
    public MissionDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_patientTag, "field 'tvPatientTag'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_patientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_patientAge, "field 'tvPatientAge'", TextView.class);
        target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_title, "field 'tvTitle'", TextView.class);
        target.tvTimeAndType = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_timeAndType, "field 'tvTimeAndType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_content, "field 'tvContent'", TextView.class);
        target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.reportDetails_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorName, "field 'tvDoctorName'", TextView.class);
        // The field tvDoctorDesc takes the view whose id is reportDetails_tv_doctorPart.
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorPart, "field 'tvDoctorDesc'", TextView.class);
        target.linearDoctorTask = Utils.findRequiredViewAsType(source, R.id.reportDetails_line_doctorTask, "field 'linearDoctorTask'", LinearLayout.class);
        target.tvDoctorContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorContent, "field 'tvDoctorContent'", TextView.class);
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.tvImageTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_imageTag, "field 'tvImageTag'", TextView.class);
        // Button views are found untyped first so the same View can take a listener, then cast for
        // the field; the message names both the field and the click method.
        viewBtnPay = Utils.findRequiredView(source, R.id.reportDetails_btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(viewBtnPay, R.id.reportDetails_btn_pay, "field 'btnPay'", TextView.class);
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a quick double tap fires onViewClicked once.
        viewBtnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // All three buttons share one handler, which tells them apart by the clicked view.
                target.onViewClicked(source);
            }
        });
        viewBtnCellDoctor = Utils.findRequiredView(source, R.id.reportDetails_btn_cellDoctor, "field 'btnCellDoctor' and method 'onViewClicked'");
        target.btnCellDoctor = Utils.castView(viewBtnCellDoctor, R.id.reportDetails_btn_cellDoctor, "field 'btnCellDoctor'", LinearLayout.class);
        viewBtnCellDoctor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        viewBtnFinish = Utils.findRequiredView(source, R.id.reportDetails_btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(viewBtnFinish, R.id.reportDetails_btn_finish, "field 'btnFinish'", LinearLayout.class);
        viewBtnFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.linearBtn = Utils.findRequiredViewAsType(source, R.id.reportDetails_linear_btn, "field 'linearBtn'", LinearLayout.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
        target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_taskStatus, "field 'tvTaskStatus'", TextView.class);
        target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields means the activity no longer holds these views after unbind.
        target.loadingLayout = null;
        target.tvPatientTag = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientNumber = null;
        target.tvTitle = null;
        target.tvTimeAndType = null;
        target.tvContent = null;
        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.tvDoctorDesc = null;
        target.linearDoctorTask = null;
        target.tvDoctorContent = null;
        target.recyclerImg = null;
        target.tvImageTag = null;
        target.btnPay = null;
        target.btnCellDoctor = null;
        target.btnFinish = null;
        target.linearBtn = null;
        target.mPhotoView = null;
        target.tvTaskStatus = null;
        target.mBg = null;
        target.mParent = null;

        // Listeners are removed so the views no longer call back into the target.
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewBtnCellDoctor.setOnClickListener(null);
        viewBtnCellDoctor = null;
        viewBtnFinish.setOnClickListener(null);
        viewBtnFinish = null;

        // Clearing target last marks the binding as released.
        this.target = null;
    }
}
