/*
 * Fills a shared list-row layout with one nearby organisation per row: its logo or a default
 * image, name, address, its labels joined by two spaces, and its distance text on the right.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * Nearby hospitals: logo, name, address, labels and distance.
 */
public class NearCommunityAdapter extends EasyRecyclerAdapter<NearCommunityBean.ItemsBean> {

    public NearCommunityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearCommunityViewHolder(parent);
    }

    class NearCommunityViewHolder extends BaseViewHolder<NearCommunityBean.ItemsBean> {

        ImageView ivLogo;
        TextView tvName;
        TextView tvAddress;
        TextView tvLables;
        TextView tvDistance;

        public NearCommunityViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_list_row);
            ivLogo = $(R.id.itemRow_iv_img);
            tvName = $(R.id.itemRow_tv_title);
            tvAddress = $(R.id.itemRow_tv_subTitle);
            tvLables = $(R.id.itemRow_tv_desc);
            tvDistance = $(R.id.itemRow_tv_right);
        }

        @Override
        public void setData(NearCommunityBean.ItemsBean bean) {
            super.setData(bean);
            // With no logo URL the default image is set directly, so a recycled row does not keep
            // a previous organisation's logo.
            if (!TextUtils.isEmpty(bean.getOrgimg()))
                ImageLoadTool.load(getContext(), ivLogo, bean.getOrgimg(), R.mipmap.ic_image_default);
            else
                ivLogo.setImageResource(R.mipmap.ic_image_default);
            tvName.setText(bean.getOrgname());
            tvAddress.setText(bean.getOrgaddress());
            StringBuilder lables = new StringBuilder();
            // Puts two spaces between label names and none at either end; e.g. labels A, B, C give
            // "A  B  C", and an empty label list gives empty text.
            for (NearCommunityBean.ItemsBean.LablesBean lable : bean.getLables()) {
                if (lables.length() > 0) lables.append("  ");
                lables.append(lable.getLablename());
            }
            tvLables.setText(lables);
            // The distance is shown exactly as the bean holds it, with no unit or formatting added
            // here.
            tvDistance.setText(bean.getDistance());
        }
    }
}
