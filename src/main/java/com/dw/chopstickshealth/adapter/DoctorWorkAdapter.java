/*
 * Turns a list of DoctorWorkPlanBean.WorkPlanBean entries into rows of a day-by-day visit plan,
 * one row per entry, each showing a weekday, a short date, a morning cell and an afternoon cell.
 * The holder's setData uses time_interval and whether the morning and afternoon time lists are
 * present to decide which cells are active. Active cells get orange styling and a click handler,
 * and inactive ones get a gray dash and no handler. Clicks go to the OnHandleListener given
 * through setOnHandleListener, with 0 for the morning cell, 1 for the afternoon cell, and the
 * row's data position. The fromDoctorHomePage flag given at construction changes only the text of
 * active cells.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 医生出诊计划
 */
public class DoctorWorkAdapter extends EasyRecyclerAdapter<DoctorWorkPlanBean.WorkPlanBean> {

    /**
     * Read when a cell is clicked, not when it is bound, so a listener set after rows are shown
     * still receives clicks; while it is null, clicks are ignored.
     */
    private OnHandleListener onHandleListener;
    /**
     * When true, active cells read 预约; otherwise they show a check mark.
     */
    private boolean fromDoctorHomePage;

    public DoctorWorkAdapter(Context context, boolean fromDoctorHomePage) {
        super(context);
        this.fromDoctorHomePage = fromDoctorHomePage;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so all rows share one layout.
        return new ReceivingAddressViewHolder(parent);
    }

    /**
     * Holds the four cells of one row; ButterKnife.bind in the constructor fills the fields from
     * item_doctor_work ids.
     */
    class ReceivingAddressViewHolder extends BaseViewHolder<DoctorWorkPlanBean.WorkPlanBean> {

        TextView tvWeek;
        TextView tvTime;
        TextView tvFore;
        TextView tvAfter;


        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_work);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DoctorWorkPlanBean.WorkPlanBean data) {
            super.setData(data);
            tvWeek.setText(data.getDay_in_week());
            tvTime.setText(data.getDate_short());
            // time_interval picks which halves of the day may be active: "0" both, "1" morning
            // only, "2" afternoon only, anything else neither. Within an allowed half, a non-null
            // time list makes the cell active, so "1" with a null morning list leaves both cells
            // as dashes. Each branch sets the text, both colors and the listener of both cells, so
            // a reused holder keeps nothing from the row it showed before.
            switch (data.getTime_interval()) {
                case "0": {
                    if (data.getMor_times() != null) {
                        // Active styling: orange text on a light orange background.
                        tvFore.setText(fromDoctorHomePage ? "预约" : "√");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvFore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getDataPosition is read at click time rather than captured at
                                // bind time; 0 marks the morning cell.
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(0, getDataPosition());
                            }
                        });
                    } else {
                        tvFore.setText("—");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        // The listener is cleared because a reused view may still carry the
                        // handler from an earlier active binding, and a dash cell must not report
                        // clicks.
                        tvFore.setOnClickListener(null);
                    }
                    if (data.getAft_times() != null) {
                        tvAfter.setText(fromDoctorHomePage ? "预约" : "√");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 1 marks the afternoon cell.
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(1, getDataPosition());
                            }
                        });
                    } else {
                        tvAfter.setText("—");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvAfter.setOnClickListener(null);
                    }
                    break;
                }
                case "1": {
                    if (data.getMor_times() != null) {
                        tvFore.setText(fromDoctorHomePage ? "预约" : "√");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvFore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(0, getDataPosition());
                            }
                        });
                    } else {
                        tvFore.setText("—");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvFore.setOnClickListener(null);
                    }
                    // With interval "1" the afternoon cell is a dash, whatever getAft_times
                    // returns.
                    tvAfter.setText("—");
                    tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvAfter.setOnClickListener(null);
                    break;
                }
                case "2": {
                    // With interval "2" the morning cell is a dash, whatever getMor_times returns.
                    tvFore.setText("—");
                    tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvFore.setOnClickListener(null);
                    if (data.getAft_times() != null) {
                        tvAfter.setText(fromDoctorHomePage ? "预约" : "√");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(1, getDataPosition());
                            }
                        });
                    } else {
                        tvAfter.setText("—");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvAfter.setOnClickListener(null);
                    }
                    break;
                }
                default: {
                    // Any other interval value disables both cells.
                    tvFore.setText("—");
                    tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvFore.setOnClickListener(null);
                    tvAfter.setText("—");
                    tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvAfter.setOnClickListener(null);
                    break;
                }
            }
        }
    }


    /**
     * Receives reservation taps: index is 0 for morning and 1 for afternoon, and position is the
     * row's data position.
     */
    public interface OnHandleListener {
        void onClickReservation(int index, int position);
    }

    /**
     * Can be set or replaced at any time; the new listener is used from the next click on.
     */
    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }
}
