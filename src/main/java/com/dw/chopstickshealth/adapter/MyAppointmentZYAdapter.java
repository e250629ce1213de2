/*
 * Shows appointment history records, one row per AppointmentZYHistoryBean.PageListBean. Each row
 * holds the patient's name, age and phone, the appointed doctor's name and the appointment time.
 * Rows only display data and have no click handlers or state-based logic.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.AppointmentZYHistoryBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.CircleImageView;

public class MyAppointmentZYAdapter extends EasyRecyclerAdapter<AppointmentZYHistoryBean.PageListBean> {

    public MyAppointmentZYAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<AppointmentZYHistoryBean.PageListBean> {
        CircleImageView itemDoctorDescIvHead;
        TextView itemDoctorDescTvName;
        TextView itemReservationTvAge;
        TextView itemReservationTvPhone;
        TextView tvDoctorName;
        TextView itemReservationTvTime;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_appointmentzy);
            // ButterKnife.bind must run here in the constructor before any setData call, since
            // setData writes to the fields it fills.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AppointmentZYHistoryBean.PageListBean data) {
            super.setData(data);
            itemDoctorDescTvName.setText(data.getPatient_name());
            itemReservationTvAge.setText(data.getPatient_age());
            itemReservationTvPhone.setText(data.getPatient_phone());
            tvDoctorName.setText(data.getAppo_doctor_name());
            itemReservationTvTime.setText(data.getAppo_time());
        }
    }
}
