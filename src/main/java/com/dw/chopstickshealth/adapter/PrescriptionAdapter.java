/*
 * Shows each prescription request as its request time after a fixed label and a two-way status
 * text, which getStatusName derives from the status code.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of my prescription requests: when each was made and its state.
 */
public class PrescriptionAdapter extends EasyRecyclerAdapter<PrescriptionBean.ItemBean> {

    public PrescriptionAdapter(Context context) {
        super(context);
    }

    /**
     * A request is 0 while it waits for the doctor, and handled after that.
     */
    public static String getStatusName(String status) {
        // Only "0" or an empty string counts as waiting; any other value, e.g. "1" or "2", shows
        // as handled.
        return "0".equals(status) || status.isEmpty() ? "待审核" : "已处理";
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrescriptionViewHolder(parent);
    }

    class PrescriptionViewHolder extends BaseViewHolder<PrescriptionBean.ItemBean> {

        TextView tvTime;
        TextView tvStatus;

        PrescriptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_prescription);
            tvTime = $(R.id.item_prescription_time);
            tvStatus = $(R.id.item_prescription_status);
        }

        @Override
        public void setData(PrescriptionBean.ItemBean item) {
            super.setData(item);
            tvTime.setText("申请时间：" + item.getPres_time());
            // The status is converted to text first so getStatusName can compare it with "0"; e.g.
            // 0 gives "0" and shows as waiting.
            tvStatus.setText(getStatusName(String.valueOf(item.getPres_status())));
        }
    }
}
