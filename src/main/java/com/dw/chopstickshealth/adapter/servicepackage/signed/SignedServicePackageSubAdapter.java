/*
 * Backs a ListView with the items of one service package, reusing rows through a holder stored in
 * each row's tag. Each row shows the item name, remaining uses and a selection mark. With canClick
 * true, a tap flips the item's chose flag and redraws the list. Otherwise the tap goes to an
 * OnHandlerListener, which SignedServicePackageAdapter sets so it can report its own row position.
 */
package com.dw.chopstickshealth.adapter.servicepackage.signed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;

import java.util.ArrayList;
import java.util.List;

public class SignedServicePackageSubAdapter extends BaseAdapter {
    private Context context;
    private List<PersonOrgAllPackage.PackagesBean.ItemsBean> list = new ArrayList<>();
    private boolean canClick;

    public SignedServicePackageSubAdapter(Context context, boolean canClick) {
        this.context = context;
        this.canClick = canClick;
    }

    /**
     * A null list is ignored and no redraw is triggered. Otherwise the items are appended after
     * existing ones, so callers clear first to replace the contents.
     */
    public void addAll(List<PersonOrgAllPackage.PackagesBean.ItemsBean> data) {
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void add(PersonOrgAllPackage.PackagesBean.ItemsBean data) {
        if (data != null) {
            list.add(data);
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered; its holder is saved in
            // the tag so later calls skip the id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reservation_service_package_sub, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.setData(list.get(position));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_servicePackageSub_name)
        TextView name;
        @BindView(R.id.item_servicePackageSub_price)
        TextView price;
        @BindView(R.id.item_servicePackageSub_parent)
        LinearLayout parent;
        @BindView(R.id.item_servicePackageSub_select)
        ImageView select;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(PersonOrgAllPackage.PackagesBean.ItemsBean data) {
            name.setText(data.getItem_name());
            // Remaining uses are the limit minus the use count, e.g. a limit of 5 with 2 used
            // shows 3.
            price.setText("可使用次数：" + (data.getItem_limit_use() - data.getItem_use_count()) + "次");
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the item is
            // chosen.
            select.setVisibility(data.isChose() ? View.VISIBLE : View.INVISIBLE);

            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canClick) {
                        // The flag is changed on the item object held in the list, so the choice
                        // stays with the data and the redraw shows it.
                        data.setChose(!data.isChose());
                        SignedServicePackageSubAdapter.this.notifyDataSetChanged();
                    } else if (onHandlerListener != null) {
                        onHandlerListener.onClick();
                    }
                }
            });
        }
    }

    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClick();
    }
}
