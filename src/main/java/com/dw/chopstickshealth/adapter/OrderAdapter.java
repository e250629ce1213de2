/*
 * Binds each order to one row showing its number after a label, its state as text, title, creation
 * time and the pay price after a yuan sign. formatState turns the state code into text, and codes
 * outside 1 to 4 show as empty.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 我的订单 - Adapter: order number, state, title, time and price of each order.
 */
public class OrderAdapter extends EasyRecyclerAdapter<OrderListBean.ItemBean> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent);
    }

    class OrderViewHolder extends BaseViewHolder<OrderListBean.ItemBean> {
        TextView tvOrderno;
        TextView tvState;
        TextView tvTitle;
        TextView tvTime;
        TextView tvPrice;

        public OrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order);
            tvOrderno = $(R.id.tv_orderno);
            tvState = $(R.id.tv_state);
            tvTitle = $(R.id.tv_title);
            tvTime = $(R.id.tv_time);
            tvPrice = $(R.id.tv_price);
        }

        @Override
        public void setData(OrderListBean.ItemBean data) {
            super.setData(data);
            tvOrderno.setText("订单号: " + data.getOrderno());
            tvState.setText(formatState(data.getOrder_state()));
            tvTitle.setText(data.getOrdertitle());
            tvTime.setText(data.getCreatetime());
            // The price is shown as the bean gives it, after the ¥ sign; no rounding or formatting
            // is applied here.
            tvPrice.setText("¥" + data.getPay_price());
        }
    }

    /**
     * The order states of the orders screen's filter: 1 unpaid, 2 paid, 3 ended, 4 cancelled.
     */
    private String formatState(String state) {
        // A state such as "2" shows as 已支付; any other code, including the empty string, gives an
        // empty label.
        switch (state) {
            case "1":
                return "待支付";
            case "2":
                return "已支付";
            case "3":
                return "已结束";
            case "4":
                return "已取消";
            default:
                return "";
        }
    }
}
