/*
 * Recycler adapter over plain String items; each row inflates item_doctor_desc and binds a head
 * image, name, StarBar, star text and sign count. setData only passes the item to the base holder
 * and writes nothing into those views, so rows show what the layout itself defines.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.StarBar;

public class DoctorDescAdapter extends EasyRecyclerAdapter<String> {

    public DoctorDescAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<String> {

        ImageView ivHead;
        TextView tvName;
        StarBar itemDoctorDescStarBar;
        TextView tvStar;
        TextView tvSignNumber;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_desc);
            // Fills the five view fields through the matching ViewBinding class, which finds each
            // by id in itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            // Storing the item in BaseViewHolder is the whole effect of this method; no view is
            // updated.
            super.setData(data);

        }


    }

}
