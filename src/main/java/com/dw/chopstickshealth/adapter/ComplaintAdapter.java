/*
 * Lists the user's complaints, one item_my_complaint row per ComplaintBean.ItemsBean. setData
 * first puts each row in a collapsed state. It then shows an expand arrow beside the complaint
 * text or the handler's opinion only when that text is longer than 50 characters. The arrows call
 * onViewClicked, which switches the matching text between 2 and 100 lines and swaps the arrow
 * image. The doctor line joins the respondent name with the org name of the app's current user,
 * not with a field of the item.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ComplaintBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 我的投诉 - Adapter
 */
public class ComplaintAdapter extends EasyRecyclerAdapter<ComplaintBean.ItemsBean> {

    public ComplaintAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComplaintViewHolder(parent);
    }

    class ComplaintViewHolder extends BaseViewHolder<ComplaintBean.ItemsBean> {
        TextView tvDoctor;
        TextView tvProcessingStatus;
        TextView tvProcessingPerson;
        TextView tvProcessingTime;
        TextView tvComplaintContent;
        TextView tvProcessingPersonOpinion;
        ImageView btnComplaintContentMore;
        ImageView btnProcessingPersonOpinionMore;

        public ComplaintViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_complaint);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ComplaintBean.ItemsBean bean) {
            super.setData(bean);
            // Rows are recycled, so both sections are collapsed and their arrows hidden before
            // every bind; without this, a row could keep the expanded state of the item it showed
            // before.
            btnComplaintContentMore.setVisibility(View.GONE);
            btnComplaintContentMore.setImageResource(R.mipmap.ic_jiantou_down);
            tvComplaintContent.setMaxLines(2);
            btnProcessingPersonOpinionMore.setVisibility(View.GONE);
            btnProcessingPersonOpinionMore.setImageResource(R.mipmap.ic_jiantou_down);
            tvProcessingPersonOpinion.setMaxLines(2);
            // The arrow depends on character count, not on measured lines: a 51-character
            // complaint gets an arrow even if it fits in two lines, and null or empty text never
            // gets one.
            if (!TextUtils.isEmpty(bean.getComplaints()) && bean.getComplaints().length() > 50) {
                btnComplaintContentMore.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getProcessing_person_opinion()) && bean.getProcessing_person_opinion().length() > 50) {
                btnProcessingPersonOpinionMore.setVisibility(View.VISIBLE);
            }
            tvDoctor.setText(bean.getRespondent_name() + " - " + App.getInstance().getUser_2().getOrg_name());
            tvProcessingStatus.setText(Constants.ProcessingStatus.getProcessingStatus(bean.getProcessing_status()));
            tvProcessingPerson.setText("处理人: " + bean.getProcessing_person());
            tvProcessingTime.setText("处理时间: " + bean.getProcessing_time());
            tvComplaintContent.setText("投诉内容: " + bean.getComplaints());
            tvProcessingPersonOpinion.setText("处理人意见: " + bean.getProcessing_person_opinion());
        }

        /**
         * The max-line count is itself the toggle state. Exactly 2 means collapsed, so a click
         * sets 100 lines and the up arrow; any other value collapses back to 2 lines with the down
         * arrow.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.itemComplaint_btn_complaint_content_more:
                    if (tvComplaintContent.getMaxLines() == 2) {
                        btnComplaintContentMore.setImageResource(R.mipmap.ic_jiantou_top);
                        tvComplaintContent.setMaxLines(100);
                    } else {
                        btnComplaintContentMore.setImageResource(R.mipmap.ic_jiantou_down);
                        tvComplaintContent.setMaxLines(2);
                    }
                    break;
                case R.id.itemComplaint_btn_processing_person_opinion_more:
                    if (tvProcessingPersonOpinion.getMaxLines() == 2) {
                        btnProcessingPersonOpinionMore.setImageResource(R.mipmap.ic_jiantou_top);
                        tvProcessingPersonOpinion.setMaxLines(100);
                    } else {
                        btnProcessingPersonOpinionMore.setImageResource(R.mipmap.ic_jiantou_down);
                        tvProcessingPersonOpinion.setMaxLines(2);
                    }

                    break;
            }
        }
    }
}
