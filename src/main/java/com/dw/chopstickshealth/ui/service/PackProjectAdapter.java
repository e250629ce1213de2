/*
 * Shows service items in one of two row styles, chosen when the adapter is built: plain catalogue
 * rows, or editable rows for items the user has picked. Editable rows let the user delete an item
 * or step its count up and down, and the new count is written straight into the item object. Each
 * change is reported through an optional OnHandlerListener, so the host can recount the total and
 * unmark the item elsewhere. Every bind rebuilds a row's state from its item, so edits survive
 * view recycling.
 */
package com.dw.chopstickshealth.ui.service;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class PackProjectAdapter extends EasyRecyclerAdapter<PersonOrgAllPackage.PackagesBean.ItemsBean> {

    private Context mContext;
    /**
     * Fixed for the adapter's lifetime: true gives editable rows, false gives catalogue rows.
     */
    private boolean selected;
    /**
     * Optional; when it is null, edits still change the items and rows, but the host is not told.
     */
    private OnHandlerListener onHandlerListener;

    public PackProjectAdapter(Context context, boolean selected) {
        super(context);
        mContext = context;
        this.selected = selected;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // All rows in one adapter use the same holder type, so viewType is not consulted.
        return selected ? new SelectedViewHolder(parent) : new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<PersonOrgAllPackage.PackagesBean.ItemsBean> {
        ImageView ivChoose = (ImageView) $(R.id.item_servicePackageSub_iv_choose);
        TextView tvName = (TextView) $(R.id.item_servicePackageSub_name);
        TextView tvPrice = (TextView) $(R.id.item_servicePackageSub_tv_price);
        TextView btnPlus = (TextView) $(R.id.item_servicePackageSub_btn_plus);
        TextView btnMinus = (TextView) $(R.id.item_servicePackageSub_btn_minus);
        TextView tvCount = (TextView) $(R.id.item_servicePackageSub_tv_count);
        LinearLayout linearCount = (LinearLayout) $(R.id.item_servicePackageSub_linear_count);

        int count;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.customize_servicepackage_item_not_selected);
        }

        @Override
        public void setData(PersonOrgAllPackage.PackagesBean.ItemsBean item) {
            super.setData(item);
            count = item.getItem_limit_use();
            tvName.setText(item.getItem_name());
            // Picked items show their name in the accent color and others in dark grey; the host
            // refreshes the list after changing isChose, so this color is reapplied.
            tvName.setTextColor(item.isChose() ? ContextCompat.getColor(getContext(), R.color.colorAccent) : ContextCompat.getColor(getContext(), R.color.colorTextGrayDark));
            tvPrice.setText(String.format("￥%s", item.getUnit_price()));
            // Catalogue rows always hide the count controls.
            linearCount.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_service_package_project);

            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorAccent)));
            ivChoose.setImageDrawable(drawable);


        }


    }

    class SelectedViewHolder extends BaseViewHolder<PersonOrgAllPackage.PackagesBean.ItemsBean> {
        ImageView ivChoose = (ImageView) $(R.id.item_servicePackageSub_iv_choose);
        TextView tvName = (TextView) $(R.id.item_servicePackageSub_name);
        TextView tvPrice = (TextView) $(R.id.item_servicePackageSub_tv_price);
        TextView btnPlus = (TextView) $(R.id.item_servicePackageSub_btn_plus);
        TextView btnMinus = (TextView) $(R.id.item_servicePackageSub_btn_minus);
        TextView tvCount = (TextView) $(R.id.item_servicePackageSub_tv_count);
        LinearLayout linearCount = (LinearLayout) $(R.id.item_servicePackageSub_linear_count);

        View view1 = $(R.id.view_1);
        View view2 = $(R.id.view_2);

        int count;

        SelectedViewHolder(ViewGroup parent) {
            super(parent, R.layout.customize_servicepackage_item_selected);
        }

        @Override
        public void setData(PersonOrgAllPackage.PackagesBean.ItemsBean item) {
            super.setData(item);
            // item_limit_use is the editable count; chose_count is set equal to it on every bind
            // and every change.
            count = item.getItem_limit_use();
            item.setChose_count(count);
            // A count of 0 means no limit: the count text is replaced and the step buttons and
            // their dividers are hidden, so that count cannot be edited.
            if (count == 0) {
                tvCount.setText("无限制");
                btnPlus.setVisibility(View.GONE);
                btnMinus.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);

            } else {
                tvCount.setText(String.valueOf(count));
                // recycled holders may still have these hidden from an unlimited item
                btnPlus.setVisibility(View.VISIBLE);
                btnMinus.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            }
            tvName.setText(item.getItem_name());
            tvPrice.setText(String.format("￥%s", item.getUnit_price()));
            ivChoose.setImageResource(R.drawable.ic_composite_service_package_delete);
            ivChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed before the listener is called, so the recount in
                    // onModifyPrice no longer includes this item; onCancel receives the same
                    // object so the host can unmark it in its other list.
                    item.setChose(false);
                    remove(getDataPosition());
                    if (onHandlerListener != null) {
                        onHandlerListener.onCancel(item);
                        onHandlerListener.onModifyPrice();
                    }
                }
            });

            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count stops at 1; for example 3 goes to 2 and then to 1, and further
                    // taps do nothing.
                    if (count > 1) {
                        tvCount.setText(String.valueOf(--count));
                        item.setItem_limit_use(count);
                        item.setChose_count(count);
                        if (onHandlerListener != null) {
                            onHandlerListener.onModifyPrice();
                        }
                    }
                }
            });

            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no upper bound; each tap adds 1 and writes it to the item before
                    // the host recounts.
                    tvCount.setText(String.valueOf(++count));
                    item.setItem_limit_use(count);
                    item.setChose_count(count);
                    if (onHandlerListener != null) {
                        onHandlerListener.onModifyPrice();
                    }
                }
            });

        }


    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Implemented by the host: onModifyPrice is called after any count change or deletion, and
     * onCancel after a deletion, with the removed item.
     */
    public interface OnHandlerListener {
        void onModifyPrice();

        void onCancel(PersonOrgAllPackage.PackagesBean.ItemsBean item);
    }
}
