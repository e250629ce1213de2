/*
 * Declares a multi-item list adapter over MultiItemEntity rows, typed to its own ViewHolder
 * subclass, with three int codes naming the item kinds it distinguishes.
 */
package com.dw.chopstickshealth.ui.service;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 服务包说明
 */

public class BuyServicePackageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BuyServicePackageAdapter.ViewHolder> {

    /**
     * Item-type codes that entities report through getItemType.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    public BuyServicePackageAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void convert(ViewHolder helper, MultiItemEntity item) {

    }

    /**
     * Kept public and static with a single View constructor, since the base adapter creates
     * holders of the generic type by reflection.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
