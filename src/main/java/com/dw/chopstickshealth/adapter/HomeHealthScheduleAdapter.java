/*
 * Renders each schedule item as a title whose colours follow its selected flag: white text on the
 * accent colour when selected, dark grey text on the background colour otherwise. The selection
 * lives on the item beans, so a caller changes it there and rebinds to redraw.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.RisideHealthScheduleBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The home page's horizontal health-schedule strip. Each item shows its title; the selected item
 * (ItemsBean.isSelected) is drawn in the accent colour.
 */
public class HomeHealthScheduleAdapter extends EasyRecyclerAdapter<RisideHealthScheduleBean.ItemsBean> {

    public HomeHealthScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthScheduleViewHolder(parent);
    }

    class HealthScheduleViewHolder extends BaseViewHolder<RisideHealthScheduleBean.ItemsBean> {

        TextView tvTitle;

        public HealthScheduleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_health_schedule);
            tvTitle = $(R.id.itemHealthSchedule_tv_title);
        }

        @Override
        public void setData(RisideHealthScheduleBean.ItemsBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            // Both colours are set on every bind, so a recycled view that was once selected is
            // reset when it is bound to an unselected item.
            tvTitle.setTextColor(getContext().getResources().getColor(data.isSelected() ? R.color.white : R.color.colorTextGrayDark));
            tvTitle.setBackgroundColor(getContext().getResources().getColor(data.isSelected() ? R.color.colorAccent : R.color.colorBackGround));
        }
    }
}
