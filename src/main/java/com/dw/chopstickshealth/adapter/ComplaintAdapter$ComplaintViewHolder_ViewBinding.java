/*
 * Ties the complaint row holder to six text views and two arrow images, and makes both arrows
 * click targets. Both arrows send clicks to the holder's onViewClicked, which tells them apart by
 * view id. The two clickable views are also kept in private fields, so unbind can remove their
 * listeners after it nulls the holder fields. unbind then clears target, so a second call throws
 * IllegalStateException.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class ComplaintAdapter$ComplaintViewHolder_ViewBinding<T extends ComplaintAdapter.ComplaintViewHolder> implements Unbinder {
    protected T target;

    /**
     * Held apart from the holder fields because unbind nulls those first and still needs these
     * views to detach their click listeners.
     */
    private View viewComplaintContentMore;
    private View viewProcessingPersonOpinionMore;

    public ComplaintAdapter$ComplaintViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_doctor, "field 'tvDoctor'", TextView.class);
        target.tvProcessingStatus = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_status, "field 'tvProcessingStatus'", TextView.class);
        target.tvProcessingPerson = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_person, "field 'tvProcessingPerson'", TextView.class);
        target.tvProcessingTime = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_time, "field 'tvProcessingTime'", TextView.class);
        target.tvComplaintContent = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_complaint_content, "field 'tvComplaintContent'", TextView.class);
        target.tvProcessingPersonOpinion = Utils.findRequiredViewAsType(source, R.id.itemComplaint_tv_processing_person_opinion, "field 'tvProcessingPersonOpinion'", TextView.class);

        View view_complaint_content_more;
        // findRequiredView checks only that the id exists, and castView then checks that the view
        // is an ImageView. The message names both the field and the click method, so a missing id
        // points to both uses.
        view_complaint_content_more = Utils.findRequiredView(source, R.id.itemComplaint_btn_complaint_content_more, "field 'btnComplaintContentMore' and method 'onViewClicked'");
        target.btnComplaintContentMore = Utils.castView(view_complaint_content_more, R.id.itemComplaint_btn_complaint_content_more, "field 'btnComplaintContentMore'", ImageView.class);
        viewComplaintContentMore = view_complaint_content_more;
        // DebouncingOnClickListener ignores clicks that follow too closely on one already being
        // handled, so a quick double tap toggles the section only once.
        view_complaint_content_more.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view_processing_person_opinion_more;
        view_processing_person_opinion_more = Utils.findRequiredView(source, R.id.itemComplaint_btn_processing_person_opinion_more, "field 'btnProcessingPersonOpinionMore' and method 'onViewClicked'");
        target.btnProcessingPersonOpinionMore = Utils.castView(view_processing_person_opinion_more, R.id.itemComplaint_btn_processing_person_opinion_more, "field 'btnProcessingPersonOpinionMore'", ImageView.class);
        viewProcessingPersonOpinionMore = view_processing_person_opinion_more;
        view_processing_person_opinion_more.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDoctor = null;
        target.tvProcessingStatus = null;
        target.tvProcessingPerson = null;
        target.tvProcessingTime = null;
        target.tvComplaintContent = null;
        target.tvProcessingPersonOpinion = null;
        target.btnComplaintContentMore = null;
        target.btnProcessingPersonOpinionMore = null;

        // Listeners are removed before the references are dropped, so a click after unbind cannot
        // reach the released holder.
        viewComplaintContentMore.setOnClickListener(null);
        viewComplaintContentMore = null;

        viewProcessingPersonOpinionMore.setOnClickListener(null);
        viewProcessingPersonOpinionMore = null;

        this.target = null;
    }
}
