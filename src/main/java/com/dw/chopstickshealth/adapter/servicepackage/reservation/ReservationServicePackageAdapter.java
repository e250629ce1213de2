/*
 * Renders each package as its name plus one tick box per item, and keeps the ticks in chooseItems,
 * a single selection shared by all rows. setData rebuilds the boxes on each bind and restores
 * their state from chooseItems, so ticks survive recycling, while the box listeners add items to
 * it and remove them. clear drops the selection together with the data.
 */
package com.dw.chopstickshealth.adapter.servicepackage.reservation;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages that can be used for a reservation, each with its items as tick boxes. The ticked
 * items are handed on as JSON (getChooseJson, "[]" when none) with their summed price
 * (getChoosePrice).
 */
public class ReservationServicePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    /**
     * Fixed at construction; false disables every box, so the user cannot change the selection.
     */
    private boolean canChoose;
    /**
     * Holds the ticked items of all packages in the order they were ticked; contains and remove
     * match entries with ItemsBean.equals.
     */
    private List<OrgAllPackageBean.PackagesBean.ItemsBean> chooseItems = new ArrayList<>();

    public ReservationServicePackageAdapter(Context context, boolean canChoose) {
        super(context);
        this.canChoose = canChoose;
    }

    @Override
    public void clear() {
        // The selection is dropped along with the rows, so old ticks are not counted once new data
        // arrives.
        chooseItems.clear();
        super.clear();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageViewHolder(parent);
    }

    /**
     * The ticked items as a JSON array, e.g. [{"item_name":"血压随访","price":"40"}].
     */
    public String getChooseJson() {
        return new Gson().toJson(chooseItems);
    }

    /**
     * Sums the parsed prices of ticked items and skips empty ones: ticks priced "40", "" and
     * "25.5" give 65.5. A price that is not numeric makes Double.parseDouble throw
     * NumberFormatException.
     */
    public double getChoosePrice() {
        double price = 0;
        for (OrgAllPackageBean.PackagesBean.ItemsBean item : chooseItems) {
            if (!TextUtils.isEmpty(item.getPrice())) price += Double.parseDouble(item.getPrice());
        }
        return price;
    }

    class PackageViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {

        TextView tvName;
        LinearLayout linearItems;

        public PackageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_reservation_service_package);
            tvName = $(R.id.itemReservationPackage_tv_name);
            linearItems = $(R.id.itemReservationPackage_linear_items);
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean bean) {
            super.setData(bean);
            tvName.setText(bean.getPackage_name());
            // Boxes are rebuilt on every bind because a recycled row still holds the previous
            // package's boxes.
            linearItems.removeAllViews();
            if (bean.getItems() == null) return;
            for (final OrgAllPackageBean.PackagesBean.ItemsBean item : bean.getItems()) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(item.getItem_name());
                checkBox.setEnabled(canChoose);
                // The state is set before the listener is attached, so restoring a tick does not
                // run the listener or change chooseItems.
                checkBox.setChecked(chooseItems.contains(item));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!chooseItems.contains(item)) chooseItems.add(item);
                        } else {
                            chooseItems.remove(item);
                        }
                    }
                });
                linearItems.addView(checkBox);
            }
        }
    }
}
