/*
 * Lists the service items of one package in a ListView adapter. Each row shows a name, unit price,
 * chosen toggle, quantity with plus and minus buttons, and an offer label. Quantity starts at
 * item_limit_use unless the bean's hasChanged flag is set, in which case chose_count is shown.
 * Toggles and quantity changes are written straight onto the shared ItemsBean objects and reported
 * through OnHandlerListener, so the owning package row can recompute its price. When built with
 * isCanClick false, rows are display-only.
 */
package com.dw.chopstickshealth.ui.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.utils.CalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class ServicePackageSubListAdapter extends BaseAdapter {

    private List<PersonOrgAllPackage.PackagesBean.ItemsBean> list = new ArrayList<>();
    private Context context;

    /**
     * Set from the parent package's purchase flag; false leaves the choose icon and both buttons
     * without listeners.
     */
    private boolean isCanClick;

    ServicePackageSubListAdapter(Context context, boolean isCanClick) {
        this.context = context;
        this.isCanClick = isCanClick;
    }

    /**
     * Appends rather than replaces, so callers clear first; a null list is ignored and triggers no
     * refresh.
     */
    public void addAll(List<PersonOrgAllPackage.PackagesBean.ItemsBean> addList) {
        if (addList != null) {
            list.addAll(addList);
            notifyDataSetChanged();
        }
    }

    public void add(PersonOrgAllPackage.PackagesBean.ItemsBean itemsBean) {
        if (itemsBean != null) {
            list.add(itemsBean);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered, and the holder travels on the
        // view's tag, so setData rebinds a recycled holder's views and count for the new item.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_package_sublist, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setData(list.get(position));
        return convertView;
    }

    /**
     * The price argument is the item's new total when toggled on and 0 otherwise; notChanged is
     * true when the count equals item_limit_use. ServicePackageAdapter ignores both and recomputes
     * from the beans.
     */
    public interface OnHandlerListener {
        void onModifyPackagePrice(double price, boolean notChanged);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    private ServicePackageSubListAdapter.OnHandlerListener onHandlerListener;

    class ViewHolder {
        TextView tvName, tvPrice, tvCount, tvOffer;
        ImageView ivChoose;
        TextView btnPlus, btnMinus;
        /**
         * Quantity shown in this row. It lives on the holder so the button listeners can change
         * it, and it is reset in setData whenever the holder is rebound.
         */
        int count;
        LinearLayout linearCount;
        View view1, view2;

        ViewHolder(View view) {
            ivChoose = (ImageView) view.findViewById(R.id.item_servicePackageSub_iv_choose);
            tvName = (TextView) view.findViewById(R.id.item_servicePackageSub_name);
            tvPrice = (TextView) view.findViewById(R.id.item_servicePackageSub_tv_price);
            btnPlus = (TextView) view.findViewById(R.id.item_servicePackageSub_btn_plus);
            btnMinus = (TextView) view.findViewById(R.id.item_servicePackageSub_btn_minus);
            tvCount = (TextView) view.findViewById(R.id.item_servicePackageSub_tv_count);
            linearCount = (LinearLayout) view.findViewById(R.id.item_servicePackageSub_linear_count);
            view1 = view.findViewById(R.id.view_1);
            view2 = view.findViewById(R.id.view_2);
            tvOffer = view.findViewById(R.id.tv_offer);

        }

        private void setData(PersonOrgAllPackage.PackagesBean.ItemsBean data) {

            if (data.isHasChanged()) {//是否修改过数量
                count = data.getChose_count();
            } else {
                count = data.getItem_limit_use();
            }
            // A shown count of 0 is displayed as unlimited with the plus/minus controls and
            // dividers hidden. This comes from an item_limit_use of 0, or from a stored
            // chose_count of 0 once hasChanged is set.
            if (count == 0) {
                btnPlus.setVisibility(View.GONE);
                btnMinus.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                tvCount.setText("无限制");
            } else {
                btnPlus.setVisibility(View.VISIBLE);
                btnMinus.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvCount.setText(String.valueOf(count));
            }

            // The offer label appears once count reaches the limit. With item_limit_use 3, a count
            // of 2 hides it and 3 or 4 shows it; with a limit of 0 it always shows.
            if (count >= data.getItem_limit_use()) {
                tvOffer.setVisibility(View.VISIBLE);
                tvOffer.setText("优惠:" + data.getOffer_value());
            } else {
                tvOffer.setVisibility(View.GONE);

            }
            tvName.setText(data.getItem_name());
            tvPrice.setText(String.format("￥%s", data.getUnit_price()));
            // Display-only rows stop here, before the choose icon and any listener are set.
            if (!isCanClick) {
                return;
            }
            ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);

            ivChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is flipped from the old flag before the flag itself changes, and
                    // the current count is stored as chose_count whether selecting or deselecting.
                    ivChoose.setImageResource(data.isChose() ? R.mipmap.ic_choose_normal : R.mipmap.ic_choose_selected);
                    data.setChose(!data.isChose());
                    data.setChose_count(count);
                    // Price is only recomputed when a listener is attached; without one, the
                    // toggle changes only chosen and chose_count.
                    if (onHandlerListener != null) {//修改时的价格（修改一级套餐总价格）
                        double finalPrice = 0;
                        if (data.isChose()) {
                            // At or above the limit the offer formula is used, and below it the
                            // no-offer one. For example, limit 3 with count 2 takes
                            // modifyNoOffer(unit_price, 2).
                            if (count >= data.getItem_limit_use()) {
                                //修改服务项目
                                finalPrice = CalculateUtils.modifyOffer(data.getUnit_price(), count, data.getOffer_value());
                                data.setPrice(finalPrice);

                                tvOffer.setVisibility(View.VISIBLE);
                                tvOffer.setText("优惠:" + data.getOffer_value());

                            } else {
                                //修改服务项目
                                finalPrice = CalculateUtils.modifyNoOffer(data.getUnit_price(), count);
                                tvOffer.setVisibility(View.GONE);
                                data.setPrice(finalPrice);
                            }
                            // HasChanged is cleared only when count matches the limit exactly, so
                            // a rebind shows item_limit_use again; any other count keeps
                            // chose_count on rebind.
                            if (count == data.getItem_limit_use()) {
                                data.setHasChanged(false);
                                onHandlerListener.onModifyPackagePrice(finalPrice, true);
                            } else {
                                data.setHasChanged(true);
                                onHandlerListener.onModifyPackagePrice(finalPrice, false);
                            }
                        } else {
                            onHandlerListener.onModifyPackagePrice(0, false);
                        }
                    }
                }
            });

            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignored unless the item is chosen, and this button never takes count below
                    // 1; with count 1, a press does nothing.
                    if (!data.isChose() || count <= 1) {
                        return;
                    }
                    tvCount.setText(String.valueOf(--count));
                    data.setChose_count(count);
                    if (count >= data.getItem_limit_use()) {
                        tvOffer.setVisibility(View.VISIBLE);
                        tvOffer.setText("优惠:" + data.getOffer_value());
                    } else {
                        tvOffer.setVisibility(View.GONE);

                    }
                    // Minus and plus pass 0 as the price and leave the bean's price untouched; the
                    // package row recomputes the price from the counts.
                    if (onHandlerListener != null) {//修改时的价格（修改一级套餐总价格）
                        if (count == data.getItem_limit_use()) {
                            data.setHasChanged(false);
                            onHandlerListener.onModifyPackagePrice(0, true);
                        } else {
                            data.setHasChanged(true);
                            onHandlerListener.onModifyPackagePrice(0, false);
                        }
                    }

                }
            });

            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.isChose()) {
                        return;
                    }
                    // There is no upper bound. Pressing past item_limit_use keeps raising count
                    // and the offer label stays visible; for example, limit 3 goes from 3 to 4
                    // with hasChanged set to true.
                    tvCount.setText(String.valueOf(++count));
                    if (count >= data.getItem_limit_use()) {
                        tvOffer.setVisibility(View.VISIBLE);
                        tvOffer.setText("优惠:" + data.getOffer_value());
                    } else {
                        tvOffer.setVisibility(View.GONE);
                    }
                    data.setChose_count(count);
                    if (onHandlerListener != null) {//修改时的价格（修改一级套餐总价格）
                        if (count == data.getItem_limit_use()) {
                            data.setHasChanged(false);
                            onHandlerListener.onModifyPackagePrice(0, true);
                        } else {
                            data.setHasChanged(true);
                            onHandlerListener.onModifyPackagePrice(0, false);
                        }
                    }
                }
            });
        }
    }
}
