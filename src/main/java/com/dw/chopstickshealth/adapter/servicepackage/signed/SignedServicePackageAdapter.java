/*
 * Lists service packages of type PersonOrgAllPackage.PackagesBean, each row showing the package
 * name, remaining days and its items in a SignedServicePackageSubAdapter list. Packages contained
 * in a package appear in an inner EasyRecyclerView driven by a new SignedServicePackageAdapter, so
 * the same layout repeats at each level with the same canClick flag. Tapping the name, arrow or
 * remaining days expands or collapses the bottom section. When canClick is false, tapping an item
 * reports the outer row's position to OnHandlerListener.
 */
package com.dw.chopstickshealth.adapter.servicepackage.signed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.widget.ListViewForScrollView;
import com.dw.chopstickshealth.widget.MyLinearLayoutManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class SignedServicePackageAdapter extends EasyRecyclerAdapter<PersonOrgAllPackage.PackagesBean> {
    /**
     * When true, items toggle their own selection and the remaining-days text is hidden; when
     * false, item taps go to the listener instead.
     */
    private boolean canClick;

    public SignedServicePackageAdapter(Context context, boolean canClick) {
        super(context);
        this.canClick = canClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<PersonOrgAllPackage.PackagesBean> {
        @BindView(R.id.item_servicePackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_servicePackage_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_servicePackage_listView_sub)
        ListViewForScrollView listViewSub;
        @BindView(R.id.tv_hasDay)
        TextView tvHasDay;
        @BindView(R.id.ll_bottom)
        LinearLayout linearLayout;

        @BindView(com.loper7.base.R.id.easyRecyclerView)
        EasyRecyclerView easyRecyclerView;
        SignedServicePackageAdapter servicePackageAdapter;
        SignedServicePackageSubAdapter subAdapter;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sign_service_package);
            ButterKnife.bind(this, itemView);
            // Each holder owns one item adapter and one nested package adapter, built once here
            // and refilled on every bind.
            subAdapter = new SignedServicePackageSubAdapter(getContext(), canClick);
            listViewSub.setAdapter(subAdapter);
            easyRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
            servicePackageAdapter = new SignedServicePackageAdapter(getContext(), canClick);
            easyRecyclerView.setAdapter(servicePackageAdapter);
        }

        @Override
        public void setData(PersonOrgAllPackage.PackagesBean data) {
            super.setData(data);
            tvName.setText(data.getPackage_name());
            tvHasDay.setText("剩余：" + data.getRemainder() + "天");
            // The remaining-days text is shown only when canClick is false; for example, a
            // remainder of 30 reads as 30 days left.
            tvHasDay.setVisibility(canClick ? View.GONE : View.VISIBLE);
            // Both child lists are cleared before refilling so a recycled holder does not keep the
            // previous package's rows.
            subAdapter.clear();
            subAdapter.addAll(data.getItems());

            servicePackageAdapter.clear();
            servicePackageAdapter.addAll(data.getContains_service_packs());

            // Replaced on each bind. The position is read at tap time, and the tap is dropped if
            // no listener is set on this adapter.
            subAdapter.setOnHandlerListener(new SignedServicePackageSubAdapter.OnHandlerListener() {
                @Override
                public void onClick() {
                    if (onHandlerLisener != null)
                        onHandlerLisener.onClick(getDataPosition());
                }
            });
        }

        @OnClick({R.id.item_servicePackage_tv_name, R.id.item_servicePackage_iv_more, R.id.tv_hasDay})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_servicePackage_tv_name:
                case R.id.item_servicePackage_iv_more:
                case R.id.tv_hasDay:
                    // The expanded state lives in the views, not in the data, so setData does not
                    // reset it. A visible section collapses and shows a right arrow; any other
                    // state expands and shows a down arrow.
                    if (linearLayout.getVisibility() == View.VISIBLE) {
                        linearLayout.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_right);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    }
                    break;
            }
        }
    }

    private OnHandlerListener onHandlerLisener;

    public void setOnHandlerLisener(OnHandlerListener onHandlerLisener) {
        this.onHandlerLisener = onHandlerLisener;
    }

    public interface OnHandlerListener {
        void onClick(int position);
    }
}
