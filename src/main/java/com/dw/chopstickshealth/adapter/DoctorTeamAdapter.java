/*
 * Recycler adapter for a doctor's teams. Each row inflates item_doctor_team and binds two text
 * views. setData writes the team name and team introduction from one TeamItemsBean.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class DoctorTeamAdapter extends EasyRecyclerAdapter<DoctorBean.TeamItemsBean> {

    public DoctorTeamAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorTeamViewHolder(parent);
    }

    class DoctorTeamViewHolder extends BaseViewHolder<DoctorBean.TeamItemsBean> {

        TextView tvName;
        TextView tvInfo;

        /**
         * The constructor has no access modifier; OnCreateViewHolder creates one holder for each
         * row view the recycler asks for.
         */
        DoctorTeamViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_team);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DoctorBean.TeamItemsBean bean) {
            // Stores the item in the base holder first, then overwrites both texts, so a reused
            // row does not keep the previous team's name or description.
            super.setData(bean);

            tvName.setText(bean.getTeam_name());

            tvInfo.setText(bean.getTeam_intr());
        }


    }


}
