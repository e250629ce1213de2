/*
 * Shows the service items of a reservation in a recycler list, one row per DetailitemsBean. The
 * adapter creates the same holder for every view type; the holder inflates
 * item_appointment_details_service, lets ButterKnife fill tvName and tvPrice, and setData writes
 * the item name and the price text.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class AppointmentDetailsItemAdapter extends EasyRecyclerAdapter<ReservationBean.ItemsBean.DetailitemsBean> {

    public AppointmentDetailsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }



    class ReceivingAddressViewHolder extends BaseViewHolder<ReservationBean.ItemsBean.DetailitemsBean> {


        TextView tvName, tvPrice;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_appointment_details_service);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReservationBean.ItemsBean.DetailitemsBean bean) {
            super.setData(bean);
            tvName.setText(bean.getItem_name());
            // When getIsff() is exactly "1" the price gets a ￥ sign, so price 30 shows "￥30"; any
            // other value, null included, shows getPriceremark() instead.
            tvPrice.setText(TextUtils.equals("1",bean.getIsff())?"￥"+bean.getPrice():bean.getPriceremark());
        }
    }
}
