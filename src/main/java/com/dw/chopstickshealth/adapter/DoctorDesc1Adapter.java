/*
 * Shows team members as recycler rows. Each row inflates item_doctor_desc_1 and binds its four
 * views through ButterKnife. setData then fills the head image, name, sign count and introduction
 * from one TeammemberBean.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

public class DoctorDesc1Adapter extends EasyRecyclerAdapter<TeamIntroductionBean.TeammemberBean> {

    public DoctorDesc1Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<TeamIntroductionBean.TeammemberBean> {

        ImageView ivHead;
        TextView tvName;
        TextView tvSignNumber;
        TextView tvDesc;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_desc_1);
            // Binding must happen here, before any setData call, because setData dereferences the
            // four view fields and they stay null until bound.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TeamIntroductionBean.TeammemberBean data) {
            super.setData(data);

            // A null or empty image URL skips the load, so ivHead shows the default head image.
            if (!TextUtils.isEmpty(data.getImg())) {
                // The fourth argument hands ic_default_head to the load helper as well, so the row
                // has the same fallback image used in the else branch.
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            } else {
                // A holder is reused for other members, so the default image is set explicitly
                // here rather than leaving the previous member's picture.
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }
            // Name, introduction and sign count are written on every bind, replacing whatever a
            // reused holder showed before.
            tvName.setText(data.getDoctor_name());
            tvDesc.setText(data.getMember_introduction());
            tvSignNumber.setText(data.getNumber_contractors());

        }


    }

}
