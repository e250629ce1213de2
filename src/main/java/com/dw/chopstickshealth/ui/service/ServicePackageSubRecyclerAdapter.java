/*
 * Shows each service package as a collapsible row with its name, total price and a choose icon,
 * and expanding a row fills a nested list adapter with that package's items. Choosing works at two
 * levels: the nested list reports item changes through its listener, and the row's choose icon
 * toggles the package, its items and its contained packages together. After either change the row
 * recomputes the package price with CalculateUtils, stores it in the bean, refreshes the service
 * type and calls the adapter-level onSelectSubPackage. Expanded and chosen state live in the
 * beans, so a rebound row shows them again.
 */
package com.dw.chopstickshealth.ui.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.utils.CalculateUtils;
import com.dw.chopstickshealth.widget.ListViewForScrollView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServicePackageSubRecyclerAdapter extends EasyRecyclerAdapter<PersonOrgAllPackage.PackagesBean> {

    /**
     * Passed on to every nested list adapter; when false, the choose icon gets no click listener
     * and its image is not set by setData.
     */
    private boolean isCanClick;//直接套餐是否能被点击

    ServicePackageSubRecyclerAdapter(Context context, boolean isCanClick) {
        super(context);
        this.isCanClick = isCanClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServicePackageSubRecyclerAdapter.ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<PersonOrgAllPackage.PackagesBean> {
        TextView tvName;
        ImageView ivMore;
        ImageView ivChoose;
        TextView tvTotalPrice;
        LinearLayout linear;
        ListViewForScrollView listViewSub;
        LinearLayout linearSub;
        /**
         * Replaced on every setData call, so the listeners created there always work on the
         * adapter and bean of the current binding.
         */
        ServicePackageSubListAdapter secondAdapter;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_service_package_sub_list);
            tvName = $(R.id.item_servicePackage_tv_name);
            ivMore = $(R.id.item_servicePackage_iv_more);
            listViewSub = $(R.id.item_servicePackage_listView_sub);
            tvTotalPrice = $(R.id.item_servicePackage_tv_total_price);
            ivChoose = $(R.id.item_servicePackage_iv_choose);
            linearSub = $(R.id.item_servicePackage_linear_sub);
            linear = $(R.id.item_servicePackage_linear);

        }

        @Override
        public void setData(final PersonOrgAllPackage.PackagesBean data) {
            super.setData(data);
            // Runs on every bind, so oprice takes whatever price the bean holds at that moment,
            // including a price already recomputed by an earlier selection.
            data.setOprice(data.getPrice());//原始金额，选择项目或者套餐时会重新计算价格
            data.setSing_pack_type(CalculateUtils.judgeServiceType(data));
            // Holds the same item objects as the bean, so chosen flags changed through the nested
            // adapter are seen when the package iterates data.getItems().
            List<PersonOrgAllPackage.PackagesBean.ItemsBean> service_items = new ArrayList<>();
            tvName.setText(data.getPackage_name());
            tvTotalPrice.setText(String.format("￥%s", data.getPrice()));

            for (PersonOrgAllPackage.PackagesBean.ItemsBean item : data.getItems()) {
                service_items.add(item);
            }

            // A fresh nested adapter per bind keeps items and listeners of a previously bound
            // package out of a recycled holder.
            listViewSub.setAdapter(secondAdapter = new ServicePackageSubListAdapter(getContext(), isCanClick));
            linearSub.setVisibility(View.GONE);
            // The nested list is only filled while the bean is marked visible; a collapsed row
            // leaves it empty until the header is clicked.
            if (!data.isVisible()) {
                linearSub.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_down);
            } else {
                secondAdapter.clear();
                secondAdapter.addAll(service_items);
                linearSub.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_top);
            }
            if (isCanClick) {
                ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            } else {
                ivChoose.setClickable(false);
            }

            // The price and isChecked arguments are not used; the package state is derived again
            // from its items.
            secondAdapter.setOnHandlerListener(new ServicePackageSubListAdapter.OnHandlerListener() {
                @Override
                public void onModifyPackagePrice(double price, boolean isChecked) {
                    // The package counts as chosen while at least one item is chosen, e.g.
                    // unchecking the last chosen item of three sets the package and its icon back
                    // to normal.
                    boolean isChose = false;
                    for (PersonOrgAllPackage.PackagesBean.ItemsBean xx : data.getItems()) {
                        if (xx.isChose()) {
                            isChose = true;
                        }
                    }
                    data.setChose(isChose);
                    ivChoose.setImageResource(isChose ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
                    // judgeServiceType is called only after the bean holds the new chosen flag and
                    // price.
                    double new_price = CalculateUtils.modifyPrice(data);
                    tvTotalPrice.setText(String.format("￥%s", new_price));
                    data.setPrice(new_price);
                    data.setSing_pack_type(CalculateUtils.judgeServiceType(data));

                    // No owner listener may be registered, so the call is skipped then.
                    if (onHandlerListener != null) {
                        onHandlerListener.onSelectSubPackage();
                    }
                }
            });
            // Toggles from the current view visibility rather than the bean flag, then writes the
            // result into the bean so a later rebind restores it.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linearSub.getVisibility() == View.VISIBLE) {
                        data.setVisible(false);
                        linearSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    } else {
                        secondAdapter.clear();
                        secondAdapter.addAll(service_items);
                        data.setVisible(true);
                        linearSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_top);
                    }
                }
            });
            // Without choosing, the row keeps only the header listener and the nested adapter's
            // listener.
            if (!isCanClick) {
                return;
            }

            ivChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is chosen from the old flag just before the flag is flipped, so
                    // icon and flag end in the same state.
                    ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_normal : R.mipmap.ic_choose_selected);
                    data.setChose(!data.isChose());

                    // Every direct item follows the package's new flag; only when choosing is an
                    // item price reset by modifyOffer from its unit price, limit use and offer
                    // value, while unchosen items keep their last price.
                    for (int i = 0; i < data.getItems().size(); i++) {
                        PersonOrgAllPackage.PackagesBean.ItemsBean item = data.getItems().get(i);
                        item.setChose(data.isChose());
                        if (data.isChose()) {
                            item.setPrice(CalculateUtils.modifyOffer(item.getUnit_price(), item.getItem_limit_use(), item.getOffer_value()));
                        }
                    }
                    // Contained packages and their items are toggled the same way; a contained
                    // package with null items is only flagged.
                    for (int i = 0; i < data.getContains_service_packs().size(); i++) {
                        PersonOrgAllPackage.PackagesBean item = data.getContains_service_packs().get(i);
                        item.setChose(data.isChose());

                        if (item.getItems() != null) {
                            for (PersonOrgAllPackage.PackagesBean.ItemsBean item2 : item.getItems()) {
                                item2.setChose(data.isChose());
                                if (item2.isChose()) {
                                    item2.setPrice(CalculateUtils.modifyOffer(item2.getUnit_price(), item2.getItem_limit_use(), item2.getOffer_value()));
                                }
                            }
                        }

                    }

                    // Refreshes the nested rows so they show the new item states before the
                    // package total is recomputed.
                    secondAdapter.notifyDataSetChanged();
                    double new_price = CalculateUtils.modifyPrice(data);
                    tvTotalPrice.setText(String.format("￥%s", new_price));
                    data.setPrice(new_price);
                    data.setSing_pack_type(CalculateUtils.judgeServiceType(data));

                    if (onHandlerListener != null) {
                        onHandlerListener.onSelectSubPackage();
                    }
                }
            });

        }
    }

    /**
     * Shared by all rows and called after any selection change, from either the nested list or the
     * choose icon.
     */
    private ServicePackageSubRecyclerAdapter.OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }


    public interface OnHandlerListener {
        void onSelectSubPackage();
    }


}
