/*
 * Lets the user pick an entry from a treatment reservation list and returns it to the calling
 * screen. It first asks the presenter for the user's family doctor. The reply fills the header,
 * which is built with the "zy" flag, and triggers a single request for the list. This class sets
 * up no paging or pull-to-refresh, and nothing here clears the adapter, so rows are only appended.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReservationZYDoctorAdapter;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.ServiceListDesensitizationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

/**
 * des:自选医生界面
 */
public class ChooseZYDoctorActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationZYView, ReservationPresenterContract.TreatmentReservationZYPresenter>
        implements ReservationContract.TreatmentReservationZYView{
    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;
    private ReservationZYDoctorAdapter adapter;
    private SignDoctorHeader doctorHeader;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // Created before initView adds it as the list header.
        doctorHeader = new SignDoctorHeader(this, backHelper, "zy");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("名中医选择");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources()
                .getColor(R.color.colorBorder),DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new ReservationZYDoctorAdapter(context));
        adapter.addHeader(doctorHeader);
        presenter.reservationMyDoctor(App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    protected void initListener() {
        // The clicked row goes back to the caller in the launching intent under "doctor", with
        // result code 1024. The item is cast to Serializable, so the adapter's item type must
        // implement it.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = getIntent();
                intent.putExtra("doctor", (Serializable) adapter.getItem(position));
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationZYPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationZYPresenter();
    }

    @Override
    public void setMyDoctorData(HomeDataBean.DoctorInfoBean bean) {
        // Clearing isFirst here means later loading calls take the swipe spinner path, and
        // failures no longer replace the list with the error view.
        isFirst = false;
        presenter.getTreatmentReservation();
        doctorHeader.setData(bean);
    }

    @Override
    public void setTreatmentReservationData(List<ServiceListDesensitizationBean> list) {
        // Rows are added after whatever the adapter already holds, below the header.
        adapter.addAll(list);
        easyRecyclerView.showRecycler();
    }

    @Override
    public void showLoading() {
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()) {
            // isRefresh is never set in this class, so whether the spinner shows depends on its
            // inherited value.
            if (isRefresh)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failure before the first reply swaps the list for the error view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
