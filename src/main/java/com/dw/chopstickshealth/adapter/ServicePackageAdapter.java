/*
 * Lists a facility's service packages as selectable, expandable rows. Selection and expanded state
 * live on each PackagesBean, not in the holder, so they survive view recycling. setData redraws a
 * row from its bean. onViewClicked, reached through the binding's click listeners, flips isChoose
 * or isVisible on the bean and updates the views directly. getChooseData later collects every bean
 * with isChoose set. Taps on the row body or on a sub-item instead go to OnHandlerListener with
 * the row's data position.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.widget.ListViewForScrollView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 描述：选择服务包页面适配器
 */

public class ServicePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    /**
     * Optional: both the row click and the sub-list item click call it only when it is non-null.
     */
    private OnHandlerListener onHandlerListener;

    public ServicePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    //获取已选择的服务包
    public List<OrgAllPackageBean.PackagesBean> getChooseData() {
        // Walks all items in adapter order into a new list. With no items or no selection the
        // result is an empty list, not null.
        List<OrgAllPackageBean.PackagesBean> listData = new ArrayList<>();
        for (OrgAllPackageBean.PackagesBean data : getAllData()) {
            if (data.isChoose()) {
                listData.add(data);
            }
        }
        return listData;
    }

    class ViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {


        TextView tvName;
        TextView tvBuyType;
        ImageView ivMore;
        ListViewForScrollView listViewSub;
        TextView tvPrice;
        ImageView ivChoose;
        LinearLayout linearSub;
        LinearLayout linear;


        ServicePackageSubAdapter subAdapter;
        /**
         * The bean currently shown. onViewClicked reads and writes it, so setData must have run
         * before any click arrives.
         */
        private OrgAllPackageBean.PackagesBean data;
        /**
         * Captured right after binding, before setData recolors the text, so that the "coming
         * soon" branch can restore the layout's original colors on a recycled row.
         */
        private ColorStateList defaultBuyTypeColors;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_service_package_old);
            ButterKnife.bind(this, itemView);
            defaultBuyTypeColors = tvBuyType.getTextColors();
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean data) {
            super.setData(data);
            this.data = data;
            tvName.setText(data.getPackage_name());
            tvPrice.setText("￥" + data.getPrice());
            // Is_inval selects the state. "0" or "" is choosable and shows the choose icon; "1"
            // means owned, "2" means expiring, and anything else, including null, means coming
            // soon.
            if (TextUtils.equals(data.getIs_inval(), "0") || TextUtils.equals(data.getIs_inval(), "")) {
                tvBuyType.setVisibility(View.GONE);
                ivChoose.setVisibility(View.VISIBLE);
                ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            } else if (TextUtils.equals(data.getIs_inval(), "1")) {
                ivChoose.setVisibility(View.GONE);
                tvBuyType.setVisibility(View.VISIBLE);
                tvBuyType.setText("已拥有");
                tvBuyType.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            } else if (TextUtils.equals(data.getIs_inval(), "2")) {
                ivChoose.setVisibility(View.GONE);
                tvBuyType.setVisibility(View.VISIBLE);
                tvBuyType.setText("即将失效");
                tvBuyType.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
            } else {
                ivChoose.setVisibility(View.GONE);
                tvBuyType.setVisibility(View.VISIBLE);
                tvBuyType.setText("即将上线");
                tvBuyType.setTextColor(defaultBuyTypeColors);
            }

            // A new sub-adapter is created on each bind. onViewClicked fills this same instance
            // when expanding, so it must be assigned to listViewSub here as well.
            subAdapter = new ServicePackageSubAdapter(getContext());
            listViewSub.setAdapter(subAdapter);
            linearSub.setVisibility(View.GONE);
            if (!data.isVisible()) {
                linearSub.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.ic_right);
            } else {
                subAdapter.clear();
                subAdapter.addAll(data.getItems());
                linearSub.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_down);

            }
            // For "1" the icon is hidden again. Every other state reapplies the icon image from
            // isChoose, and in the "2" and coming-soon branches only the drawable of the
            // still-hidden icon changes.
            if (TextUtils.equals(data.getIs_inval(), "1")) {
                ivChoose.setVisibility(View.GONE);
            } else {
                ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            }
            // The listener is replaced on each bind. getDataPosition is read at click time, so the
            // reported position follows the row even after items shift.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onHandlerListener)
                        onHandlerListener.onClick(getDataPosition());
                }
            });

            // A tap on a sub-item reports the parent package's position, not the sub-item's index.
            listViewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogUtil.e("listViewSub==>onClick");
                    if (null != onHandlerListener)
                        onHandlerListener.onClick(getDataPosition());
                }
            });
        }


        /**
         * Called by the binding's debounced listeners with the clicked view.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_servicePackage_iv_choose://选择
                    // An owned package ("1") only shows a toast. Any other state toggles the
                    // selection.
                    if (TextUtils.equals("1", data.getIs_inval())) {   //1 已拥有   2 即将失效  其他 即将上线
                        ToastUtils.showShort("此服务包还未失效,暂时无法选择");
                    } else {
                        // The icon is chosen from the old value before the flip: isChoose false
                        // shows ic_choose_selected, and then isChoose becomes true.
                        ivChoose.setImageResource(data.isChoose()?R.mipmap.ic_choose_normal:R.mipmap.ic_choose_selected);
                        data.setChoose(!data.isChoose());
                    }
                    break;
                case R.id.item_servicePackage_linear://查看更多
                    // linearSub's current visibility, not the bean, decides whether to collapse or
                    // expand. isVisible is then updated so that a later setData restores the same
                    // state.
                    if (linearSub.getVisibility() == View.VISIBLE) {
                        data.setVisible(false);
                        linearSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_right);
                    } else {
                        // The sub-adapter is refilled on every expand so the list shows the bean's
                        // current items.
                        subAdapter.clear();
                        subAdapter.addAll(data.getItems());
                        data.setVisible(true);
                        linearSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);

                    }
                    break;
            }
        }
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    //接口回调
    public interface OnHandlerListener {
        void onClick(int pos);
    }
}
