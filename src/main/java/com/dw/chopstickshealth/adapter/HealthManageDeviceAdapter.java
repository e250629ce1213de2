/*
 * Lists device measurement records on a timeline, one row per UserIndidataBean.ItemsBean. setData
 * passes the row position and the top and bottom line views to TimelineAdapter.showLine. It then
 * writes a colored type label followed by the measured value and splits checktime into two text
 * parts. formatState turns the numeric type into a label and formatStateColor turns it into a
 * color resource; both read the same int from getIndi_type.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.utils.HUtil;

/**
 * 设备体检报告数据
 */
public class HealthManageDeviceAdapter extends TimelineAdapter<UserIndidataBean.ItemsBean> {

    public HealthManageDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<UserIndidataBean.ItemsBean> {

        TextView lineMonth;
        TextView lineYear;
        TextView lineTop;
        ImageView lineDot;
        TextView lineBottom;
        TextView tvName;


        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_healthmanage_report);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(UserIndidataBean.ItemsBean data) {
            super.setData(data);
            // showLine comes from TimelineAdapter and receives the data position together with
            // both connector views.
            showLine(getDataPosition(), lineTop, lineBottom);

            String indiType = formatState(data.getIndi_type());
            // Label and value are joined by two spaces, and the range 0 to the label's length
            // covers only the label. For example, type 6 gives a two-character label, so
            // characters 0 and 1 take the type's color. An unknown type gives an empty label and
            // an empty range.
            tvName.setText(HUtil.getSpannable(getContext(), formatStateColor(data.getIndi_type()), indiType + "  " + data.getCheck_value(), 0, indiType.length()));
            // Characters 11 to 15 go to lineMonth and characters 0 to 9 go to lineYear; a
            // non-empty checktime needs at least 16 characters for these substring calls.
            lineMonth.setText(TextUtils.isEmpty(data.getChecktime()) ? "" : data.getChecktime().substring(11, 16));
            lineYear.setText(TextUtils.isEmpty(data.getChecktime()) ? "" : data.getChecktime().substring(0, 10));
        }
    }


    /**
     * 格式化类型
     *
     * @param type 01空腹血糖，02身高，03收缩压，04舒张压，05体温，06体重，07心电，08血氧，09.腰围
     */
    private String formatState(int type) {
        // The type is an int, so the codes in the doc comment are 1 to 9; any other value matches
        // no case and returns the empty string.
        String s = "";
        switch (type) {
            case 1:
                s = "空腹血糖";
                break;
            case 2:
                s = "身高";
                break;
            case 3:
                s = "收缩压";
                break;
            case 4:
                s = "舒张压";
                break;
            case 5:
                s = "体温";
                break;
            case 6:
                s = "体重";
                break;
            case 7:
                s = "心电";
                break;
            case 8:
                s = "血氧";
                break;
            case 9:
                s = "腰围";
                break;
        }
        return s;
    }

    /**
     * 格式化类型对应的颜色
     */
    private int formatStateColor(int type) {
        // This default also applies to any type without a case, including values outside 1 to 9.
        int color = R.color.heartbeat_orange;
        switch (type) {
            case 2:
                color = R.color.heartbeat_orange;
                break;
            case 3:
                // Types 3 and 4 share colorAccent.
                color = R.color.colorAccent;
                break;
            case 4:
                color = R.color.colorAccent;
                break;
            case 5:
                color = R.color.heartbeat_orange;
                break;
            case 6:
                color = R.color.heartbeat_orange;
                break;
            case 7:
                color = R.color.heartbeat_orange;
                break;
            case 8:
                color = R.color.colorAccentDark;
                break;
            case 9:
                color = R.color.heartbeat_orange;
                break;
            // Type 1 comes last, but case order has no effect in a switch; it gets colorRedLight.
            case 1:
                color = R.color.colorRedLight;
                break;
        }
        return color;
    }
}
