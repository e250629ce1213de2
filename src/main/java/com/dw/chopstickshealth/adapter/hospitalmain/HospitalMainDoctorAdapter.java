/*
 * Shows doctors as rows of the shared list-row layout, using only photo and member name. Each
 * holder finds its two views once. setData loads the photo through ImageLoadTool with the default
 * head as placeholder, or sets the default head directly when no photo URL is given.
 */
package com.dw.chopstickshealth.adapter.hospitalmain;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * The hospital page's recommended doctors: photo and name.
 */
public class HospitalMainDoctorAdapter extends EasyRecyclerAdapter<CommunityHospitalBean.DoctorBean> {

    public HospitalMainDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(parent);
    }

    class DoctorViewHolder extends BaseViewHolder<CommunityHospitalBean.DoctorBean> {

        ImageView ivHead;
        TextView tvName;

        public DoctorViewHolder(ViewGroup parent) {
            // Only the image and title slots of item_list_row are bound here; the layout's other
            // text slots keep whatever the layout defines.
            super(parent, R.layout.item_list_row);
            ivHead = $(R.id.itemRow_iv_img);
            tvName = $(R.id.itemRow_tv_title);
        }

        @Override
        public void setData(CommunityHospitalBean.DoctorBean bean) {
            super.setData(bean);
            if (!TextUtils.isEmpty(bean.getPhoto()))
                ImageLoadTool.picassoLoad(getContext(), ivHead, bean.getPhoto(), R.mipmap.ic_default_head);
            else
                ivHead.setImageResource(R.mipmap.ic_default_head);
            // The name comes from member_name.
            tvName.setText(bean.getMember_name());
        }
    }
}
