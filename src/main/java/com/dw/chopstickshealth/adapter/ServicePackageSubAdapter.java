/*
 * Keeps a package's items in its own list and feeds them to a ListView as read-only rows of name
 * and price. addAll and clear change that list and then call notifyDataSetChanged so the view
 * redraws. getView inflates a row only when none is recycled, and fills name and price on every
 * call.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for one package's items: name and price.
 */
public class ServicePackageSubAdapter extends BaseAdapter {
    private Context context;
    private List<OrgAllPackageBean.PackagesBean.ItemsBean> list = new ArrayList<>();

    public ServicePackageSubAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<OrgAllPackageBean.PackagesBean.ItemsBean> data) {
        // A null list is ignored, and no redraw is triggered.
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever addAll or clear changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reservation_service_package_sub, null);
            // The select control is hidden only at inflation; recycled views keep it GONE because
            // nothing in this adapter shows it again.
            convertView.findViewById(R.id.item_servicePackageSub_select).setVisibility(View.GONE);
        }
        OrgAllPackageBean.PackagesBean.ItemsBean data = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_servicePackageSub_name)).setText(data.getItem_name());
        ((TextView) convertView.findViewById(R.id.item_servicePackageSub_price)).setText("￥" + data.getPrice());
        return convertView;
    }
}
