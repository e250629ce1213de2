/*
 * Recycler adapter that shows one row per ServiceListDesensitizationBean. OnCreateViewHolder
 * builds a holder, which inflates item_reservation_zydoctor and has ButterKnife fill its view
 * fields. The list base class then calls setData with each item to fill in the doctor name,
 * sitting hours, organization and introduction. createTag builds a small outlined label view from
 * a string.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ServiceListDesensitizationBean;
import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.CircleImageView;

//预约中医页面适配器

public class ReservationZYDoctorAdapter extends EasyRecyclerAdapter<ServiceListDesensitizationBean> {

    public ReservationZYDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    /**
     * Returns null for a null or empty tag, so a caller must check before adding the result to a
     * layout. Otherwise it returns a single-line label capped at 120dp wide and ellipsized at the
     * end, with 8dp by 5dp padding and the tag text stored as its view tag.
     */
    private TextView createTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }

        TextView tvTag = new TextView(getContext());
        tvTag.setText(tag);
        tvTag.setTag(tag);
        tvTag.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        tvTag.setTextSize(11);
        tvTag.setMaxLines(1);
        tvTag.setEllipsize(TextUtils.TruncateAt.END);
        tvTag.setMaxWidth(DisplayUtil.dip2px(getContext(), 120));
        tvTag.setPadding(DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 5), DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 5));
        tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        return tvTag;
    }

    /**
     * Holds the row's view references. The fields are package-private so that the binding class in
     * the same package can assign and clear them.
     */
    class ReceivingAddressViewHolder extends BaseViewHolder<ServiceListDesensitizationBean> {
        CircleImageView ivHead;
        TextView tvName;
        TextView homeDoctorTvType;
        TextView homeDoctorTvTime;
        TextView tvOrg;
        TextView homeDoctorTvDec;
        FluidLayout homeDoctorFluidLayout;
        LinearLayout homeLinearDoctor;


        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_reservation_zydoctor);
            // Binding must run after super has inflated the layout into itemView and before
            // setData, because setData dereferences these fields.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ServiceListDesensitizationBean item) {
            super.setData(item);
            tvName.setText(item.getDoctor_name());
            // Example: begin "08:00" and end "12:00" give "坐诊时间:08:00--12:00". A null value is
            // concatenated as the text "null". Only four of the bound views are written here; the
            // head image, type text, tag layout and container keep their existing state.
            homeDoctorTvTime.setText("坐诊时间:" + item.getBegin_time() + "--" + item.getEnd_time());
            tvOrg.setText("机构名称：" + item.getOrg_name());
            homeDoctorTvDec.setText("医生简介：" + item.getIntroduct_doctors());

        }
    }
}
