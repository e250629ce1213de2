/*
 * Lists dynamic posts in the community-article row: cover image, title, content, release time and
 * reader count. OnCreateViewHolder builds a holder that looks up its five views once. setData
 * copies the bean's fields into those views on every bind.
 */
package com.dw.chopstickshealth.adapter.hospitalmain;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * The hospital page's dynamics (articles), in the community-article row.
 */
public class HospitalMainDynamicsAdapter extends EasyRecyclerAdapter<HomeDataBean.CommDynaBean> {

    public HospitalMainDynamicsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicsViewHolder(parent);
    }

    class DynamicsViewHolder extends BaseViewHolder<HomeDataBean.CommDynaBean> {

        ImageView ivLogo;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvTime;
        TextView tvReaderNum;

        public DynamicsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_article);
            ivLogo = $(R.id.itemArticle_iv_logo);
            tvTitle = $(R.id.itemArticle_tv_title);
            tvSubTitle = $(R.id.itemArticle_tv_subTitle);
            tvTime = $(R.id.itemArticle_tv_time);
            tvReaderNum = $(R.id.itemArticle_tv_number_readers);
        }

        @Override
        public void setData(HomeDataBean.CommDynaBean bean) {
            super.setData(bean);
            // The cover goes through ImageLoadTool.load with no empty check and no default image,
            // unlike the doctor adapters, which pass a placeholder.
            ImageLoadTool.load(getContext(), ivLogo, bean.getDynamic_cover());
            tvTitle.setText(bean.getDynamic_title());
            tvSubTitle.setText(bean.getDynamic_content());
            tvTime.setText(bean.getRelease_time());
            // The count is prefixed with the label 阅读人数: (readers), so a count of 12 reads as
            // 阅读人数:12.
            tvReaderNum.setText("阅读人数:" + bean.getNumber_readers());
        }
    }
}
