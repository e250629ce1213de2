/*
 * Lists reservation items as appointment cards and turns each item's numeric state into a status
 * label and a pair of action buttons. setData fills the row, then picks the button texts and
 * visibility from the state. The click handlers read the state again to decide which
 * OnHandleListener callback to send with the row's data position. The listener is optional and may
 * be set at any time, because each call checks it for null when the click happens.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

public class MyAppointmentAdapter extends EasyRecyclerAdapter<ReservationBean.ItemsBean> {
    /**
     * Receives the pay, cancel, remove, contact and row-click events; while null, clicks are
     * ignored.
     */
    private OnHandleListener onHandleListener;

    public MyAppointmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<ReservationBean.ItemsBean> {
        ImageView ivHead;
        TextView tvName;
        TextView tvStatus;
        TextView tvTimeDesc;
        TextView tvTime;
        TextView tvPrice;
        TextView tvAddress;
        TextView tvCellDoctor;
        TextView tvCancel;
        TextView tvType;
        TextView tvServiceName;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_appointment);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReservationBean.ItemsBean data) {
            super.setData(data);

            // A null or empty doctor image URL skips loading and shows the default head.
            if (!TextUtils.isEmpty(data.getDoctorimg())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getDoctorimg(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }
            tvServiceName.setText(data.getDetailitems().getItem_name());
            tvName.setText(data.getR_doctorname());
            tvStatus.setText(formatState(data.getState()));
            tvTime.setText(data.getR_time());
            // When isff is "1" the price is shown with a 元 suffix, so price "30" becomes "30元".
            // Any other value, including null, shows priceremark instead.
            tvPrice.setText(TextUtils.equals("1", data.getIsff()) ? data.getPrice() + "元" : data.getPriceremark());
            tvAddress.setText(data.getAddress());
            tvTimeDesc.setText(data.getEndday());
            // reservationtype must be a decimal integer string; parseInt throws
            // NumberFormatException for null or non-numeric text.
            tvType.setText(formatType(Integer.parseInt(data.getReservationtype())));

            // State 1 offers pay and cancel, 2 offers contact and cancel, 3 offers only contact,
            // and 4 to 6 offer only delete. Any other state leaves both buttons as the previous
            // binding of this recycled holder left them.
            switch (data.getState()) {
                case 1:
                    tvCellDoctor.setVisibility(View.VISIBLE);
                    tvCellDoctor.setText("立即支付");
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消预约");
                    break;
                case 2:
                    tvCellDoctor.setVisibility(View.VISIBLE);
                    tvCellDoctor.setText("联系医生");
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消预约");
                    break;
                case 3:
                    tvCellDoctor.setVisibility(View.VISIBLE);
                    tvCellDoctor.setText("联系医生");
                    tvCancel.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                case 6:
                    tvCellDoctor.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("删除");
                    break;
            }

            // The state is read at click time: state 1 requests payment and states 2 or 3 request
            // contacting the doctor. For states 4 to 6 the button is hidden and nothing is sent.
            tvCellDoctor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (data.getState()) {
                        case 1:
                            if (onHandleListener != null)
                                onHandleListener.onPay(getDataPosition());
                            break;
                        case 2:
                        case 3:
                            if (onHandleListener != null)
                                onHandleListener.onCellDoctor(getDataPosition());
                            break;
                    }
                }
            });
            // The cancel button serves two roles: states 1 and 2 request cancellation, and states
            // 4 to 6 request removal of the record. State 3 sends nothing.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (data.getState()) {
                        case 1:
                        case 2:
                            if (onHandleListener != null)
                                onHandleListener.onCancel(getDataPosition());
                            break;
                        case 4:
                        case 5:
                        case 6:
                            if (onHandleListener != null)
                                onHandleListener.onRemove(getDataPosition());
                            break;
                    }
                }
            });
            // A tap anywhere else on the card reports the position through onClick, whatever the
            // state.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandleListener != null)
                        onHandleListener.onClick(getDataPosition());
                }
            });
        }
    }

    /**
     * Maps state codes 1 to 6 to their status labels, so 3 gives 受理中, and any other code gives
     * 未知类型. It is public and static, so it needs no adapter instance.
     */
    public static String formatState(int state) {
        switch (state) {
            case 1:
                return "待付款";
            case 2:
                return "预约中";
            case 3:
                return "受理中";
            case 4:
                return "已完成";
            case 5:
                return "受理失败";
            case 6:
                return "已撤销";
            default:
                return "未知类型";
        }
    }

    /**
     * Maps reservationtype codes 1 to 4 to their type labels, so 2 gives 预约上门, with the same
     * fallback label for any other code.
     */
    private String formatType(int state) {
        switch (state) {
            case 1:
                return "预约就诊";
            case 2:
                return "预约上门";
            case 3:
                return "预约专家";
            case 4:
                return "预约服务";
            default:
                return "未知类型";
        }
    }

    /**
     * Each callback receives the value of getDataPosition for the row that was clicked.
     */
    public interface OnHandleListener {
        void onPay(int position);

        void onCancel(int position);

        void onRemove(int position);

        void onCellDoctor(int position);

        void onClick(int position);
    }
}
