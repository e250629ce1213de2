/*
 * Binds each service package to a row with a tinted icon before its name, its price, a select
 * toggle and a collapsible section. That section lists the package's own items through a
 * ServicePackageSubListAdapter and its contained sub-packages through a
 * ServicePackageSubRecyclerAdapter. Selection, price, original price, type and expanded state are
 * all stored on the PackagesBean, so rebinding a recycled row rebuilds it from the bean. The row's
 * toggle pushes selection down to items and sub-packages, and changes reported by either child
 * adapter flow back up to re-derive the package's chosen flag and price. After each such change
 * the outer OnHandlerListener is told, so a list-wide total can be refreshed.
 */
package com.dw.chopstickshealth.ui.service;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.utils.CalculateUtils;
import com.dw.chopstickshealth.widget.ListViewForScrollView;
import com.dw.chopstickshealth.widget.MyLinearLayoutManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-package state beyond the outer listener; getChooseData reads selection straight off
 * the beans returned by getAllData.
 */
public class ServicePackageAdapter extends EasyRecyclerAdapter<PersonOrgAllPackage.PackagesBean> {


    public ServicePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_service_package);
    }

    /**
     * Both child adapters are created anew on every setData call, so a recycled holder never keeps
     * rows from a previously bound package.
     */
    class ViewHolder extends BaseViewHolder<PersonOrgAllPackage.PackagesBean> {

        TextView tvName;
        TextView tvTotalPrice;
        ImageView ivChoose;
        ImageView ivMore;
        LinearLayout linearSub;
        LinearLayout linear;
        ListViewForScrollView secondListView;
        EasyRecyclerView thirdListView;
        ServicePackageSubListAdapter secondAdapter;
        ServicePackageSubRecyclerAdapter thirdAdapter;


        public ViewHolder(ViewGroup parent, int itemViewLayoutId) {
            super(parent, itemViewLayoutId);
            tvName = $(R.id.item_servicePackage_tv_name);

            //名字前面加一张图标
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_service_package);
            // The drawable is tinted with colorAccent before bounds are set, so the icon always
            // shows in the accent colour.
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorAccent)));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvName.setCompoundDrawables(drawable, null, null, null);

            ivMore = $(R.id.item_servicePackage_iv_more);
            secondListView = $(R.id.item_servicePackage_listView_sub);
            thirdListView = $(R.id.item_servicePackage_recyclerview_sub);
            tvTotalPrice = $(R.id.item_servicePackage_tv_total_price);
            ivChoose = $(R.id.item_servicePackage_iv_choose);
            linearSub = $(R.id.item_servicePackage_linear_sub);
            linear = $(R.id.item_servicePackage_linear);
        }

        @Override
        public void setData(PersonOrgAllPackage.PackagesBean data) {
            super.setData(data);
            // Oprice is captured only while it is still 0, so later writes of a recalculated price
            // into price never overwrite it; the unselected state displays this value.
            if (data.getOprice() == 0) {
                data.setOprice(data.getPrice());//保存原价
            }
            // Type 3 is left as it is; any other type is re-derived from the bean's current
            // contents on every bind, and again after each selection change below.
            if (data.getSing_pack_type() != 3) {
                data.setSing_pack_type(CalculateUtils.judgeServiceType(data));
            }
            tvName.setText(data.getPackage_name());
            tvTotalPrice.setText(String.format("￥%s", data.getPrice()));

            // An is_inval of 1 marks a purchased package, and its child rows are built
            // non-clickable; any other value, including 0, makes them editable.
            secondAdapter = new ServicePackageSubListAdapter(getContext(), data.getIs_inval() == 1 ? false : true);
            secondListView.setAdapter(secondAdapter);

            thirdListView.setLayoutManager(new MyLinearLayoutManager(getContext()));
            thirdAdapter = new ServicePackageSubRecyclerAdapter(getContext(), data.getIs_inval() == 1 ? false : true);
            thirdListView.setAdapter(thirdAdapter);

            // The section is hidden first and shown again only in the expanded branch below, so a
            // recycled holder never keeps an earlier package's expanded section.
            linearSub.setVisibility(View.GONE);
            if (data.getIs_inval() == 1) {//已购买的
                ivChoose.setClickable(false);
                ivChoose.setImageResource(R.mipmap.ic_choose_normal);
                tvTotalPrice.setText("已购买");
            } else {
                ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            }
            if (!data.isVisible()) {//不展开
                linearSub.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_down);
            } else {//展开
                // The child adapters append in addAll, so each one is cleared before refilling;
                // the child lists are only filled while the package is expanded.
                secondAdapter.clear();
                secondAdapter.addAll(data.getItems());
                linearSub.setVisibility(View.VISIBLE);

                thirdAdapter.clear();
                thirdAdapter.addAll(data.getContains_service_packs());
                ivMore.setImageResource(R.mipmap.ic_jiantou_top);
            }

            secondAdapter.setOnHandlerListener(new ServicePackageSubListAdapter.OnHandlerListener() {
                @Override
                public void onModifyPackagePrice(double price, boolean notChanged) {//用以修改套餐价格(一级)
                    boolean itemChoose = false;
                    for (PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean : data.getItems()) {
                        if (itemsBean.isChose()) {
                            itemChoose = true;
                            break;
                        }
                    }
                    boolean packageChoose = false;
                    for (PersonOrgAllPackage.PackagesBean packagesBean : data.getContains_service_packs()) {
                        if (packagesBean.isChose()) {
                            packageChoose = true;
                            break;
                        }
                    }
                    if (!itemChoose && !packageChoose) {
                        data.setChose(false);
                    } else {
                        data.setChose(true);
                    }

                    ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);

                    if (data.isChose()) {
                        double finalPrice = 0;
                        //修改套餐价格
                        finalPrice = CalculateUtils.modifyPrice(data);
                        tvTotalPrice.setText(String.format("￥%s", finalPrice));
                        // Only the selected branch writes price back; when nothing is chosen,
                        // price keeps its last computed value and only the label falls back to
                        // oprice.
                        data.setPrice(finalPrice);

                    } else {
                        tvTotalPrice.setText(String.format("￥%s", data.getOprice()));
                    }

                    //修改套餐类型
                    if (data.getSing_pack_type() != 3) {
                        data.setSing_pack_type(CalculateUtils.judgeServiceType(data));
                    }

                    if (onHandlerListener != null) {//用以修改套餐列表的总价格
                        onHandlerListener.onModifyPrice();
                    }

                }
            });
            thirdAdapter.setOnHandlerListener(new ServicePackageSubRecyclerAdapter.OnHandlerListener() {
                @Override
                public void onSelectSubPackage() {//用以修改套餐价格(二级选择时，修改一级套餐显示状态)
                    boolean itemChoose = false;
                    for (PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean : data.getItems()) {
                        if (itemsBean.isChose()) {
                            itemChoose = true;
                            break;
                        }
                    }
                    boolean packageChoose = false;
                    for (PersonOrgAllPackage.PackagesBean packagesBean : data.getContains_service_packs()) {
                        if (packagesBean.isChose()) {
                            packageChoose = true;
                            break;
                        }
                    }
                    if (!itemChoose && !packageChoose) {
                        data.setChose(false);
                    } else {
                        data.setChose(true);
                    }

                    ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);

                    if (data.isChose()) {
                        double finalPrice = 0;
                        //修改套餐价格
                        finalPrice = CalculateUtils.modifyPrice(data);

                        tvTotalPrice.setText(String.format("￥%s", finalPrice));

                        data.setPrice(finalPrice);

                    } else {
                        tvTotalPrice.setText(String.format("￥%s", data.getOprice()));
                    }

                    //修改套餐类型
                    if (data.getSing_pack_type() != 3) {
                        data.setSing_pack_type(CalculateUtils.judgeServiceType(data));
                    }

                    if (onHandlerListener != null) {//用以修改套餐列表的总价格
                        onHandlerListener.onModifyPrice();
                    }
                }
            });
            /**展开或者缩进套餐详情*/
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded state is written to the bean through setVisible, so a later
                    // rebind of this position opens or closes the section to match.
                    if (linearSub.getVisibility() == View.VISIBLE) {
                        data.setVisible(false);
                        linearSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    } else {
                        // Expanding refills both child adapters from the bean's current lists, so
                        // they show any flags, counts or prices changed while the section was
                        // collapsed.
                        secondAdapter.clear();
                        secondAdapter.addAll(data.getItems());
                        thirdAdapter.clear();
                        thirdAdapter.addAll(data.getContains_service_packs());
                        data.setVisible(true);
                        linearSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_top);
                    }

                }
            });
            // A purchased package gets no select listener, so its choose icon stays as set above.
            if (data.getIs_inval() == 1) {
                return;
            }
            /**套餐是否选中*/
            ivChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is set from the old flag before the flag is flipped, so icon and
                    // flag both end up showing the new state.
                    ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_normal : R.mipmap.ic_choose_selected);
                    data.setChose(!data.isChose());
                    //自己服务项目
                    for (int i = 0; i < data.getItems().size(); i++) {
                        PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean = data.getItems().get(i);
                        itemsBean.setChose(data.isChose());
                        if (data.isChose()) {
                            itemsBean.setPrice(CalculateUtils.modifyOffer(itemsBean.getUnit_price(), itemsBean.getItem_limit_use(), itemsBean.getOffer_value()));
                            itemsBean.setChose_count(itemsBean.getItem_limit_use());
                        }
                    }
                    //自己的套餐
                    for (int i = 0; i < data.getContains_service_packs().size(); i++) {

                        PersonOrgAllPackage.PackagesBean subPackageBean = data.getContains_service_packs().get(i);
                        subPackageBean.setChose(data.isChose());
                        // Sub-packages get the same cascade as own items; a sub-package whose item
                        // list is null only has its own flag changed.
                        if (subPackageBean.getItems() != null) {
                            for (PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean : subPackageBean.getItems()) {
                                itemsBean.setChose(data.isChose());
                                if (itemsBean.isChose()) {
                                    itemsBean.setPrice(CalculateUtils.modifyOffer(itemsBean.getUnit_price(), itemsBean.getItem_limit_use(), itemsBean.getOffer_value()));
                                    itemsBean.setChose_count(itemsBean.getItem_limit_use());
                                }
                            }
                        }

                    }
                    // Both child adapters are refreshed so their visible rows pick up the cascaded
                    // flags, counts and prices.
                    secondAdapter.notifyDataSetChanged();
                    thirdAdapter.notifyDataSetChanged();

                    if (data.isChose()) {
                        double finalPrice = 0;
                        //修改套餐价格
                        finalPrice = CalculateUtils.modifyPrice(data);

                        tvTotalPrice.setText(String.format("￥%s", finalPrice));

                        data.setPrice(finalPrice);

                    } else {
                        tvTotalPrice.setText(String.format("￥%s", data.getOprice()));
                    }

                    //修改套餐类型
                    if (data.getSing_pack_type() != 3) {
                        data.setSing_pack_type(CalculateUtils.judgeServiceType(data));
                    }

                    if (onHandlerListener != null) {//用以修改套餐列表的总价格
                        onHandlerListener.onModifyPrice();
                    }
                }
            });

        }
    }

    /**
     * 获取选中的套餐
     */
    public List<PersonOrgAllPackage.PackagesBean> getChooseData() {

        // Returns a new list in adapter order holding the same bean objects; it is empty when no
        // package is chosen.
        List<PersonOrgAllPackage.PackagesBean> chooseList = new ArrayList<>();

        for (PersonOrgAllPackage.PackagesBean packagesBean : getAllData()) {//挑选出我选中的套餐
            if (packagesBean.isChose()) {
                chooseList.add(packagesBean);
            }
        }
        return chooseList;
    }

    /**
     * This listener is checked for null at every call site, so leaving it unset only skips the
     * total refresh.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onModifyPrice();

    }
}
