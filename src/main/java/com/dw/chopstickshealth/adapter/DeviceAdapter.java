/*
 * Shows a list of strings, one item_device row each. The holder only inflates the layout and
 * passes each value to the base setData; it writes nothing into any view itself.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class DeviceAdapter extends EasyRecyclerAdapter<String> {

    public DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent, R.layout.item_device);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<String> {

        public ReceivingAddressViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
        }
    }
}
