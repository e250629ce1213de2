/*
 * Lists teams as text-only rows of the shared list-row layout. Holders hide the row image and find
 * the two text views once. setData fills the team name and introduction on every bind.
 */
package com.dw.chopstickshealth.adapter.hospitalmain;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The hospital page's teams: name and introduction.
 */
public class HospitalMainTeamAdapter extends EasyRecyclerAdapter<DoctorBean.TeamItemsBean> {

    public HospitalMainTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(parent);
    }

    class TeamViewHolder extends BaseViewHolder<DoctorBean.TeamItemsBean> {

        TextView tvName;
        TextView tvIntr;

        public TeamViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_list_row);
            // The image is hidden once, at creation; setData never shows it again, so recycled
            // holders stay text-only.
            $(R.id.itemRow_iv_img).setVisibility(View.GONE);
            tvName = $(R.id.itemRow_tv_title);
            tvIntr = $(R.id.itemRow_tv_desc);
        }

        @Override
        public void setData(DoctorBean.TeamItemsBean bean) {
            super.setData(bean);
            tvName.setText(bean.getTeam_name());
            tvIntr.setText(bean.getTeam_intr());
        }
    }
}
