/*
 * Lists OrgAllPackageBean.PackagesBean items in an EasyRecyclerView-based adapter.
 * OnCreateViewHolder makes one LocationPackageViewHolder per row, which inflates
 * item_home_location_package and has ButterKnife fill its two text fields. On each setData call,
 * the holder shows the package's name and remark.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class LocationPackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    public LocationPackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationPackageViewHolder(parent);
    }

    class LocationPackageViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {

        @BindView(R.id.item_locationPackage_name)
        TextView tvName;
        @BindView(R.id.item_locationPackage_remark)
        TextView tvRemark;

        public LocationPackageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_location_package);
            // Binding has to come after super, because itemView is only set once the superclass
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean bean) {
            super.setData(bean);
            // Each bind overwrites both texts, so a recycled row never keeps the previous
            // package's values.
            tvName.setText(bean.getPackage_name());
            tvRemark.setText(bean.getRemark());

        }
    }
}
