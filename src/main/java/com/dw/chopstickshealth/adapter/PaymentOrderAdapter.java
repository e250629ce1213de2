/*
 * Lists outstanding bills, each with a tick box, the organisation, the invoice number and a total
 * summed from its items. Selection state lives on each bean: setData copies it into the check box,
 * selectAll writes it to every bean and rebinds, and getChooseData collects the ticked beans. A
 * tap passes the row's data position to the listener, and the adapter itself toggles nothing.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.PaymentOrderBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Outstanding clinic bills with a tick box. A tap on a row goes to the OnHandlerListener with the
 * row's position; the selection itself is kept on the bean (InvoiceitemsBean.isSelected).
 */
public class PaymentOrderAdapter extends EasyRecyclerAdapter<PaymentOrderBean.InvoiceitemsBean> {

    /**
     * Optional; with none set, a tap on a row does nothing.
     */
    private OnHandlerListener onHandlerListener;

    public PaymentOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentOrderViewHolder(parent);
    }

    /**
     * The ticked rows, in list order.
     */
    public List<PaymentOrderBean.InvoiceitemsBean> getChooseData() {
        // A new list on each call, but it holds the adapter's own beans, so changing them changes
        // the rows.
        List<PaymentOrderBean.InvoiceitemsBean> list = new ArrayList<>();
        for (PaymentOrderBean.InvoiceitemsBean bean : getAllData()) {
            if (bean.isSelected()) list.add(bean);
        }
        return list;
    }

    public void selectAll(boolean select) {
        for (PaymentOrderBean.InvoiceitemsBean bean : getAllData()) {
            bean.setSelected(select);
        }
        // Rebinds every row so each check box shows the new state.
        notifyDataSetChanged();
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClick(int position);
    }

    class PaymentOrderViewHolder extends BaseViewHolder<PaymentOrderBean.InvoiceitemsBean> {

        CheckBox cbSelect;
        TextView tvOrgName;
        TextView tvInvoiceNo;
        TextView tvPrice;

        public PaymentOrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_payment_order);
            cbSelect = $(R.id.itemPaymentOrder_cb);
            tvOrgName = $(R.id.itemPaymentOrder_tv_orgName);
            tvInvoiceNo = $(R.id.itemPaymentOrder_tv_invoiceNo);
            tvPrice = $(R.id.itemPaymentOrder_tv_price);
        }

        @Override
        public void setData(PaymentOrderBean.InvoiceitemsBean bean) {
            super.setData(bean);
            // Set from the bean on every bind, so a recycled check box shows this row's state and
            // not the previous row's.
            cbSelect.setChecked(bean.isSelected());
            tvOrgName.setText(bean.getHis_orgname());
            tvInvoiceNo.setText(bean.getInvoice_no());
            // Sums with BigDecimal so decimal prices add exactly; e.g. 0.1 + 0.2 prints 0.3, not
            // 0.30000000000000004. An empty item list gives 0.
            BigDecimal price = BigDecimal.ZERO;
            for (PaymentOrderBean.InvoiceitemsBean.ItemsBean item : bean.getItems()) {
                price = price.add(BigDecimal.valueOf(item.getPrice()));
            }
            tvPrice.setText("￥" + price.toPlainString());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position within the data list, which the listener can use to find
                    // the bean in getAllData.
                    if (onHandlerListener != null) onHandlerListener.onClick(getDataPosition());
                }
            });
        }
    }
}
