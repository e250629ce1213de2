/*
 * Loads the user's reservations through the presenter, ten items to a page, and turns each row's
 * taps into payment, cancel, delete, doctor or details actions. A load from page 1 starts on every
 * onResume, on pull-to-refresh and after each presenter success. getReservationItems clears the
 * rows for page 1 and appends for later pages. The page counter, isRefresh and isFirst come from
 * the base activity and are shared by all these paths. Cancel and delete reach the presenter only
 * after the user confirms in an HSelector dialog.
 */
package com.dw.chopstickshealth.ui.my.reservation;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.MyAppointmentAdapter;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.home.appointment.ReservationSuccessActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * 我的预约: paged list of the user's reservations, reloaded on each return. A row opens its
 * details; its buttons pay (state 1), cancel (states 1-2), contact the doctor (2-3) or delete
 * (4-6).
 */
public class MyAppointmentActivity extends BaseMvpActivity<MyContract.MyReservation, MyPresenterContract.MyReservationPresenter>
        implements MyContract.MyReservation {

    /**
     * Set in initView; the progress, refresh and empty states are all shown through this view.
     */
    EasyRecyclerView easyRecyclerView;

    private MyAppointmentAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        easyRecyclerView.setRefreshingColor(ContextCompat.getColor(context, R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 10)));
        // initListener registers its handlers on this adapter, so initView must have run before
        // it.
        easyRecyclerView.setAdapter(adapter = new MyAppointmentAdapter(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume refreshes the list when the user comes back from
        // payment, details or the doctor page. Page 1 also makes the result replace the rows
        // instead of adding to them.
        page = 1;
        presenter.getReservationItems(page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a pull-to-refresh; the load-more path sets it back to false.
                isRefresh = true;
                page = 1;
                presenter.getReservationItems(page);
            }
        });
        adapter.setOnHandleListener(new MyAppointmentAdapter.OnHandleListener() {
            @Override
            public void onPay(int position) {
                ReservationBean.ItemsBean item = adapter.getItem(position);
                // Only the price and order number are copied from the row, and the state is fixed
                // to "1".
                ReservationSuccessBean.ItemBean successBean = new ReservationSuccessBean.ItemBean();
                successBean.setState("1");
                successBean.setPrice(item.getPrice());
                successBean.setOrderno(item.getOrderno());
                Intent intent = new Intent(context, ReservationSuccessActivity.class);
                intent.putExtra("data", successBean);
                // Request code 121 is passed along. The list reloads anyway in onResume when this
                // screen comes back.
                backHelper.forward(intent, 121);
            }

            @Override
            public void onCancel(int position) {
                // The row is read before the dialog opens, so the confirmation acts on the id and
                // type of the reservation that was tapped.
                ReservationBean.ItemsBean item = adapter.getItem(position);
                HSelector.choose(context, "您确认要取消此预约吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.cancelReservation(item.getId(), item.getReservationtype());
                    }
                });
            }

            @Override
            public void onRemove(int position) {
                ReservationBean.ItemsBean item = adapter.getItem(position);
                HSelector.choose(context, "您确认要删除此预约吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.deleteReservation(item.getId(), item.getReservationtype());
                    }
                });
            }

            @Override
            public void onCellDoctor(int position) {
                // The doctor id comes from the row, but the site and organisation come from the
                // logged-in user held by App.
                DoctorActivity.start(context, adapter.getItem(position).getR_doctorid(),
                        App.getInstance().getUser_2().getRegister_site(), App.getInstance().getUser_2().getDoctor_org_id());
            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, AppointmentDetailsActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                // The details screen gets the same id and type pair that cancel and delete send.
                intent.putExtra("type", adapter.getItem(position).getReservationtype());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public MyPresenterContract.MyReservationPresenter initPresenter() {
        return new MyPresenterContract.MyReservationPresenter();
    }

    @Override
    public void handleSuccess(String msg) {
        // Any presenter success shows its message and reloads from page 1, so a cancelled or
        // deleted row shows its new state.
        showMessage(msg);
        page = 1;
        presenter.getReservationItems(page);
    }

    @Override
    public void getReservationItems(ReservationBean bean) {
        // After the first result, showLoading no longer shows the full-screen progress.
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        adapter.addAll(bean.getItems());
        // Example: with a total of 25, page 2 gives 25 > 20, so more can load; page 3 gives 25 <=
        // 30, so the footer shows no more.
        if (bean.getTotal() <= page * 10) {
            adapter.showNoMore();
            // A total of 0 on page 1 leaves no rows, so the empty view takes the place of the
            // list.
            if (adapter.getCount() == 0) {
                easyRecyclerView.showEmpty();
            }
        } else {
            // Each page that is not the last registers the listener again. When the footer
            // appears, it increments page before it requests.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getReservationItems(++page);
                }
            });
        }
    }

    @Override
    public void getReservationDetails(ReservationBean.ItemsBean bean) {
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full-screen progress; later loads rely on the swipe
        // spinner.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after every request, whether or not it was a pull-to-refresh.
        easyRecyclerView.setRefreshing(false);
    }
}
