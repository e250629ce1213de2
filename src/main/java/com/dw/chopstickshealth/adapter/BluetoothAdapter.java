/*
 * Lists Bluetooth devices in a recycler view, one row per DeviceBean. Every view type gets the
 * same holder, which inflates item_bluetoothdevice and binds ivLogo and tvName through
 * ButterKnife. setData sets only the device name, so ivLogo keeps the image the layout gives it.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class BluetoothAdapter extends EasyRecyclerAdapter<BluetoothDeviceBean.DeviceBean> {

    public BluetoothAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }



    class ReceivingAddressViewHolder extends BaseViewHolder<BluetoothDeviceBean.DeviceBean> {


        ImageView ivLogo;
        TextView tvName;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bluetoothdevice);
            // Binding must follow the super call, which inflates itemView, because the views are
            // looked up inside it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BluetoothDeviceBean.DeviceBean bean) {
            super.setData(bean);
            tvName.setText(bean.getDevice_name());
        }
    }
}
