/*
 * Binds each doctor entry to a row of the shared list-row layout. For each new row,
 * OnCreateViewHolder builds a holder that looks up its four views once, and setData then fills
 * them again on every bind.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * Doctors of the family doctor's organisation to book with: head, name, role and team.
 */
public class ReservationDoctorAdapter extends EasyRecyclerAdapter<HomeDataBean.DoctorInfoBean> {

    public ReservationDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReservationDoctorViewHolder(parent);
    }

    class ReservationDoctorViewHolder extends BaseViewHolder<HomeDataBean.DoctorInfoBean> {

        ImageView ivHead;
        TextView tvName;
        TextView tvRole;
        TextView tvOrg;

        public ReservationDoctorViewHolder(ViewGroup parent) {
            // Reuses item_list_row, whose subtitle and description slots carry the role and the
            // team.
            super(parent, R.layout.item_list_row);
            ivHead = $(R.id.itemRow_iv_img);
            tvName = $(R.id.itemRow_tv_title);
            tvRole = $(R.id.itemRow_tv_subTitle);
            tvOrg = $(R.id.itemRow_tv_desc);
        }

        @Override
        public void setData(HomeDataBean.DoctorInfoBean bean) {
            super.setData(bean);
            // When the photo URL is empty or null, no load is made and the default head is set
            // directly, so the row does not show the image it held before.
            if (!TextUtils.isEmpty(bean.getDoctor_photo()))
                ImageLoadTool.picassoLoad(getContext(), ivHead, bean.getDoctor_photo(), R.mipmap.ic_default_head);
            else
                ivHead.setImageResource(R.mipmap.ic_default_head);
            tvName.setText(bean.getDoctor_name());
            tvRole.setText(bean.getDoctor_role());
            // A team name is shown when present, and an empty one falls back to the organisation
            // name; for example, team "" with organisation "A" shows "A".
            tvOrg.setText(TextUtils.isEmpty(bean.getTeam_name()) ? bean.getOrg_name() : bean.getTeam_name());
        }
    }
}
