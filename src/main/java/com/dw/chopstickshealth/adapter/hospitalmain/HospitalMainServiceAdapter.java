/*
 * Lists service packages in the shared list-row layout with a fixed icon, the package name, its
 * organisation and its price. Each holder finds its four views once, and setData fills them on
 * every bind.
 */
package com.dw.chopstickshealth.adapter.hospitalmain;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The hospital page's service packages: name, organisation and price.
 */
public class HospitalMainServiceAdapter extends EasyRecyclerAdapter<CommunityHospitalBean.ServiceBean> {

    public HospitalMainServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(parent);
    }

    class ServiceViewHolder extends BaseViewHolder<CommunityHospitalBean.ServiceBean> {

        ImageView ivIcon;
        TextView tvName;
        TextView tvOrg;
        TextView tvPrice;

        public ServiceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_list_row);
            ivIcon = $(R.id.itemRow_iv_img);
            tvName = $(R.id.itemRow_tv_title);
            tvOrg = $(R.id.itemRow_tv_subTitle);
            tvPrice = $(R.id.itemRow_tv_right);
        }

        @Override
        public void setData(CommunityHospitalBean.ServiceBean bean) {
            super.setData(bean);
            // Every row gets the same drawable as its icon; nothing is taken from the bean for it.
            ivIcon.setImageResource(R.drawable.ic_service_package);
            tvName.setText(bean.getService_pack_name());
            tvOrg.setText(bean.getService_pack_org());
            // The price string is prefixed with the yuan sign as it is, so "30" shows ￥30; no
            // number formatting is applied.
            tvPrice.setText("￥" + bean.getService_pack_price());
        }
    }
}
