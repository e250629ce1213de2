/*
 * Shows service packages that can be renewed, each PackagesBean as a row with a nested list of its
 * items filled through ServicePackageSubAdapter. The adapter records which packages are expanded
 * in an identity set, so a row's open or closed state survives holder recycling: setData reads the
 * set and onViewClicked updates it. Delete and details taps are passed by data position to an
 * optional OnHandlerListener. Helper methods read all rows to check whether a package id is
 * already listed, add up prices, and collect the rows marked as chosen.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.widget.ListViewForScrollView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * 续签服务包
 */
public class ContinueSignAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    /**
     * Membership is by object identity, not equals: a fresh bean with the same package id, for
     * example after a reload, counts as collapsed.
     */
    private final Set<OrgAllPackageBean.PackagesBean> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<OrgAllPackageBean.PackagesBean, Boolean>());

    public ContinueSignAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {
        TextView tvName;
        ImageView ivMore;
        ListViewForScrollView listViewSub;
        TextView tvTime;
        TextView tvPrice;
        TextView tvDelete;
        TextView tvDetails;

        ServicePackageSubAdapter subAdapter;
        /**
         * Holds the bean last bound here, so a click toggles the right entry in expandedItems
         * after the holder has been reused for another row.
         */
        OrgAllPackageBean.PackagesBean boundBean;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_continue_package);
            ButterKnife.bind(this, itemView);

            listViewSub.setAdapter(subAdapter = new ServicePackageSubAdapter(getContext()));

        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean bean) {
            super.setData(bean);

            // Each bind restores the sub-list from the stored state. An expanded bean is VISIBLE
            // with the down arrow, and anything else is GONE with the right arrow.
            boundBean = bean;
            if (!expandedItems.contains(bean)) {
                listViewSub.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.ic_right);
            } else {
                listViewSub.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_down);
            }

            tvName.setText(bean.getPackage_name());
            tvPrice.setText("续签价格：￥" + bean.getPrice());
            tvTime.setText("续签后服务周期：" + bean.getAgre_effe_time() + "至" + bean.getQgre_expi_time());

            // Cleared before the refill so the nested list never mixes in items of the package
            // bound before.
            subAdapter.clear();
            subAdapter.addAll(bean.getItems());
        }

        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_servicePackage_tv_name:
                case R.id.item_servicePackage_iv_more:

                    // The current visibility decides the toggle; setData restored it from
                    // expandedItems, so the view and the set stay in step.
                    if (listViewSub.getVisibility() == View.VISIBLE) {
                        expandedItems.remove(boundBean);
                        listViewSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_right);
                    } else {
                        expandedItems.add(boundBean);
                        listViewSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    }
                    break;
                case R.id.item_servicePackage_tv_delete:
                    if (onHandlerListener != null)
                        onHandlerListener.onRemove(getDataPosition());
                    break;
                case R.id.item_servicePackage_tv_details:
                    if (onHandlerListener != null)
                        onHandlerListener.onDetails(getDataPosition());
                    break;
            }
        }
    }

    public boolean hasItem(OrgAllPackageBean.PackagesBean bean) {
        if (bean == null) return false;
        for (OrgAllPackageBean.PackagesBean packagesBean : getAllData()) {
            // Matches on package_id only, so a row with the same id counts as present even if its
            // other fields differ; a null argument returns false.
            if (packagesBean.getPackage_id().equals(bean.getPackage_id()))
                return true;
        }
        return false;
    }

    public String getSumPrice() {
        double price = 0;
        for (OrgAllPackageBean.PackagesBean bean : getAllData()) {
            // Adds every row's price, chosen or not. For example, prices "100" and "50.5" give
            // "150.5", and an empty list gives "0.0".
            price += Double.parseDouble(bean.getPrice());
        }
        return price + "";
    }

    public List<OrgAllPackageBean.PackagesBean> getChooseData() {
        List<OrgAllPackageBean.PackagesBean> list = new ArrayList<>();
        for (OrgAllPackageBean.PackagesBean bean : getAllData()) {
            if (bean.isChoose()) list.add(bean);
        }
        return list;
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    private OnHandlerListener onHandlerListener;

    public interface OnHandlerListener {
        void onRemove(int position);

        void onDetails(int position);
    }
}
