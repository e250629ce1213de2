/*
 * Shows each nearby doctor in the shared list-row layout, using only its image and title slots:
 * the head picture, loaded with ImageLoadTool.picassoLoad and a default head image, and the
 * doctor's name.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * Nearby doctors: head image and name.
 */
public class NearDoctorAdapter extends EasyRecyclerAdapter<NearDoctorBean.ItemsBean> {

    public NearDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearDoctorViewHolder(parent);
    }

    class NearDoctorViewHolder extends BaseViewHolder<NearDoctorBean.ItemsBean> {

        ImageView ivHead;
        TextView tvName;

        public NearDoctorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_list_row);
            ivHead = $(R.id.itemRow_iv_img);
            // The layout's other slots are not touched here, so they keep whatever the layout
            // defines.
            tvName = $(R.id.itemRow_tv_title);
        }

        @Override
        public void setData(NearDoctorBean.ItemsBean bean) {
            super.setData(bean);
            // With no image URL the default head is set directly, so a recycled row does not keep
            // a previous doctor's picture.
            if (!TextUtils.isEmpty(bean.getImg()))
                ImageLoadTool.picassoLoad(getContext(), ivHead, bean.getImg(), R.mipmap.ic_default_head);
            else
                ivHead.setImageResource(R.mipmap.ic_default_head);
            tvName.setText(bean.getDoctor_name());
        }
    }
}
