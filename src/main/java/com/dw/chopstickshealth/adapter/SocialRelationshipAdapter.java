/*
 * Binds relationship items to single-text rows. OnCreateViewHolder makes a holder that finds its
 * name view once, and setData writes the current item's name into that view on each bind.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 社会关系 - Adapter: one row per relationship, showing its name.
 */
public class SocialRelationshipAdapter extends EasyRecyclerAdapter<SocialRelationshipBean.ItemBean> {

    public SocialRelationshipAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelationshipViewHolder(parent);
    }

    class RelationshipViewHolder extends BaseViewHolder<SocialRelationshipBean.ItemBean> {
        TextView tvName;

        public RelationshipViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_single_text);
            tvName = $(R.id.tv_name);
        }

        @Override
        public void setData(SocialRelationshipBean.ItemBean data) {
            super.setData(data);
            // The text is set on every bind, so a recycled holder shows the current item's name
            // and not the previous one.
            tvName.setText(data.getName());
        }
    }
}
