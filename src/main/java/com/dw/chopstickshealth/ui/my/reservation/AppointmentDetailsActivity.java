/*
 * Shows one reservation's details. initData reads the "id" and "type" extras, and initView asks
 * the presenter for that reservation. getReservationDetails fills in the doctor, state label,
 * time, address and service items. The cancel button asks for confirmation and sends id and type
 * to cancelReservation. handleSuccess shows the message and reloads the details, so the state and
 * the button follow the change. getReservationItems, the list callback of the shared contract,
 * does nothing here.
 */
package com.dw.chopstickshealth.ui.my.reservation;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.AppointmentDetailsItemAdapter;
import com.dw.chopstickshealth.adapter.MyAppointmentAdapter;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * One reservation ("id", and "type" as a String): doctor, state, time, address and the service
 * items; while it is unpaid or booked (states 1-2) it can be cancelled.
 */
public class AppointmentDetailsActivity extends BaseMvpActivity<MyContract.MyReservation, MyPresenterContract.MyReservationPresenter>
        implements MyContract.MyReservation {

    TextView tvDoctor;
    TextView tvState;
    TextView tvTime;
    TextView tvAddress;
    TextView btnCancel;
    EasyRecyclerView easyRecyclerView;

    private AppointmentDetailsItemAdapter adapter;
    private String id;
    private String type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // "type" is read as a String extra. A caller that stored an int under "type" would get
        // null here.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        tvDoctor = findViewById(R.id.appointmentDetails_tv_doctor);
        tvState = findViewById(R.id.appointmentDetails_tv_state);
        tvTime = findViewById(R.id.appointmentDetails_tv_time);
        tvAddress = findViewById(R.id.appointmentDetails_tv_address);
        btnCancel = findViewById(R.id.appointmentDetails_btn_cancel);
        easyRecyclerView = findViewById(R.id.appointmentDetails_easyRecyclerView);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setAdapter(adapter = new AppointmentDetailsItemAdapter(context));
        presenter.getReservationItem(id, type);
    }

    @Override
    protected void initListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HSelector.choose(context, "您确认要取消此预约吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.cancelReservation(id, type);
                    }
                });
            }
        });
    }

    @Override
    public MyPresenterContract.MyReservationPresenter initPresenter() {
        return new MyPresenterContract.MyReservationPresenter();
    }

    @Override
    public void handleSuccess(String msg) {
        showMessage(msg);
        // The details are reloaded instead of edited in place, so the state shown comes from the
        // presenter's new reply.
        presenter.getReservationItem(id, type);
    }

    @Override
    public void getReservationItems(ReservationBean bean) {
    }

    @Override
    public void getReservationDetails(ReservationBean.ItemsBean bean) {
        // A null reply leaves the screen as it was.
        if (bean == null) return;
        tvDoctor.setText(bean.getR_doctorname());
        // MyAppointmentAdapter.formatState turns the state number into its label, the same mapping
        // the reservation list uses.
        tvState.setText(MyAppointmentAdapter.formatState(bean.getState()));
        tvTime.setText("预约时间: " + bean.getR_time());
        tvAddress.setText("地址: " + bean.getAddress());
        // The items are cleared first, so a reload after cancelling does not add the service items
        // a second time.
        adapter.clear();
        if (bean.getDetailitems() != null) {
            adapter.add(bean.getDetailitems());
        }
        // Cancel is visible only for states 1 and 2; state 3, for example, hides it. The check
        // runs on every load, so the button disappears once a reload brings back a state outside 1
        // to 2.
        btnCancel.setVisibility(bean.getState() == 1 || bean.getState() == 2 ? View.VISIBLE : View.GONE);
    }
}
