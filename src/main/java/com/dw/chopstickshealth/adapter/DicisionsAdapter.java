/*
 * Binds a list of DicionsBean.CodingBean entries to a RecyclerView, one single-text row per entry.
 * The adapter only creates holders, and each holder writes its entry's coding name into its text
 * view.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 行政区划 - Adapter: one row per division, showing its name.
 */
public class DicisionsAdapter extends EasyRecyclerAdapter<DicionsBean.CodingBean> {

    public DicisionsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DicisionsViewHolder(parent);
    }

    class DicisionsViewHolder extends BaseViewHolder<DicionsBean.CodingBean> {
        TextView tvName;

        public DicisionsViewHolder(ViewGroup parent) {
            // Inflates the shared single-text row layout; the holder needs that layout to contain
            // tv_name.
            super(parent, R.layout.item_single_text);
            tvName = $(R.id.tv_name);
        }

        @Override
        public void setData(DicionsBean.CodingBean data) {
            super.setData(data);
            // The text is set on every bind, so a recycled holder never keeps the previous entry's
            // name.
            tvName.setText(data.getCoding_name());
        }
    }
}
