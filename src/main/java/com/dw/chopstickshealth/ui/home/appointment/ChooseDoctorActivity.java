/*
 * Shows a list of doctors for the user to pick from and returns the chosen one to the calling
 * screen. Loading runs in two steps. First the view asks the presenter for the user's own family
 * doctor. Its reply (setMyDoctorData) fills the header and then asks for the doctors of the user's
 * organization, page by page. The inherited isFirst, isRefresh and page fields tie these calls
 * together: isFirst picks the full-screen progress and error views until the first reply,
 * isRefresh decides whether a page replaces or extends the list, and page counts the pages
 * fetched.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReservationDoctorAdapter;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

/**
 * des:自选医生界面
 */
public class ChooseDoctorActivity extends BaseMvpActivity<ReservationContract.ReservationMyDoctorView, ReservationPresenterContract.ReservationMyDoctorPresenter>
        implements ReservationContract.ReservationMyDoctorView{
    /**
     * Package-private so the binding class in the same package can assign it from the layout.
     */
    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;
    private ReservationDoctorAdapter adapter;
    private SignDoctorHeader doctorHeader;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // Built here because initView adds it to the adapter, so it must exist before initView
        // runs.
        doctorHeader = new SignDoctorHeader(this, backHelper, "");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("医生选择");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources()
                .getColor(R.color.colorBorder),DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new ReservationDoctorAdapter(context));
        adapter.addHeader(doctorHeader);
        presenter.reservationMyDoctor(App.getInstance().getUser_2().getFamily_doctor_id());
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the whole chain from the family doctor, so the header
                // is reloaded and page 1 of the organization list replaces the old rows.
                isRefresh = true;
                presenter.reservationMyDoctor(App.getInstance().getUser_2().getFamily_doctor_id());
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = getIntent();
                // The picked doctor goes back in the launching intent under "doctor" with result
                // code 1024.
                intent.putExtra("doctor", (Serializable) adapter.getItem(position));
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }

    @Override
    public ReservationPresenterContract.ReservationMyDoctorPresenter initPresenter() {
        return new ReservationPresenterContract.ReservationMyDoctorPresenter();
    }

    @Override
    public void setMyDoctorData(HomeDataBean.DoctorInfoBean bean) {
        isFirst=false;
        //获取用户所在机构中的所有医生
        presenter.reservationOrgMembers(App.getInstance().getUser_2().getFamily_doctor_id(),
                App.getInstance().getUser_2().getDoctor_org_id(),
                page=1);
        isRefresh = true;
        doctorHeader.setData(bean);
    }

    @Override
    public void setReservationOrgMembers(List<HomeDataBean.DoctorInfoBean> list, boolean isMore) {
        isFirst=false;
        if (list == null || list.size() <= 0) {
            adapter.showNoMore();
        }else {
            // When more pages exist, reaching the end fetches the next one. page is incremented
            // before the call (1 becomes 2, then 3), and isRefresh is cleared so that page is
            // appended instead of replacing the list.
            if (isMore)
                adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                    @Override
                    public void onMoreShow() {
                        isRefresh = false;
                        presenter.reservationOrgMembers(App.getInstance().getUser_2().getFamily_doctor_id(),
                                App.getInstance().getUser_2().getDoctor_org_id(), ++page);
                    }
                });
        }
        // A refresh or first page clears the old rows before adding. A load-more page is appended.
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(list);
        easyRecyclerView.showRecycler();
    }

    @Override
    public void showLoading() {
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()) {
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
        // The error view replaces the list only before any data has arrived. Later failures keep
        // the rows on screen.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
