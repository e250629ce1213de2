/*
 * Lists nearby doctors page by page in one of two modes, chosen by the intent extra "jump". The
 * value "sign" sets type 1: the screen is titled for choosing a doctor to sign with, and a tap
 * opens that doctor's profile. Any other value gives type 0, for choosing a doctor to consult, and
 * a tap starts a peer-to-peer chat. initData reads the mode, initView sets up the list and asks
 * the presenter for page 1, and the presenter replies through the NearDoctorView callbacks,
 * chiefly setDoctorList. The inherited page counter and isFirst flag are shared by the loading
 * indicators and the paging logic.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.NearDoctorAdapter;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 附近医生列表
 */
public class NearDoctorActivity extends BaseMvpActivity<CommunityContract.NearDoctorView, CommunityPresenterContract.NearDoctorPresenter> implements CommunityContract.NearDoctorView {

    /**
     * Created in initView; initListener and setDoctorList both assume it already exists.
     */
    private NearDoctorAdapter adapter;
    /**
     * Filled in by NearDoctorActivity_ViewBinding, so these two fields must not be private,
     * because that class assigns them directly.
     */
    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;
    /**
     * Raw value of the "jump" extra; the item click checks it again instead of reading type.
     */
    private String jump;
    private int type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        // Reads type, so initData must already have run; otherwise type is still 0 and the screen
        // opens in consult mode.
        titleBar.setNameText(type == 1 ? "选择签约医生" : "选择咨询医生");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Draws a divider 0.5dp thick with a 16dp left inset and no right inset.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        easyRecyclerView.setAdapter(adapter = new NearDoctorAdapter(context));
        // Resets page to 1 and requests the first page; the reply arrives in setDoctorList.
        presenter.getNearDoctorList(page = 1, type);
    }

    @Override
    protected void initData() {
        jump = getIntent().getStringExtra("jump");

        // TextUtils.equals is null-safe, so a missing extra falls through to consult mode.
        if (TextUtils.equals("sign", jump)) {
            type = 1;
        } else {
            type = 0;
        }
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which makes setDoctorList clear the list
                // before adding.
                presenter.getNearDoctorList(page = 1, type);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Gives the same result as testing type == 1, since both come from the same extra.
                if (TextUtils.equals(jump, "sign")) {
                    MessageEvent messageEvent = new MessageEvent(103, null);
                    // Posted as sticky, so a subscriber that registers after this post still
                    // receives event 103.
                    EventBus.getDefault().postSticky(messageEvent);
                    DoctorActivity.start(context, adapter.getItem(position).getId(), adapter.getItem(position).getDoctor_site(),adapter.getItem(position).getOrgid());
                } else {
                    // A doctor without an IM account can't be chatted with, so the user sees an
                    // alert and nothing opens.
                    if (TextUtils.isEmpty(adapter.getItem(position).getIm_account())) {
                        HSelector.alert(context, "医生暂时不能提供咨询服务");
                        return;
                    }
                    SessionHelper.startP2PSession(context, adapter.getItem(position).getIm_account());
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The first load shows the list's full progress view. After that, only a page-1 request
        // shows the swipe spinner, and later pages show nothing here.
        if (isFirst) easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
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
        // Only the first load swaps in the error view; once data has arrived, the existing list
        // stays on screen.
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    public CommunityPresenterContract.NearDoctorPresenter initPresenter() {
        return new CommunityPresenterContract.NearDoctorPresenter();
    }

    @Override
    public void loadDoctorListError() {

    }

    @Override
    public void setDoctorList(NearDoctorBean bean, boolean isShow) {
        // From now on, loading uses the swipe spinner and a network error keeps the list.
        isFirst = false;
        int total = bean.getTotal();
        // Page 1 replaces the list; any later page is appended.
        if (page <= 1) adapter.clear();
        // Assumes more pages while total exceeds page full pages of 10 and this page came back
        // full. With total 25: pages 1 and 2 return 10 items each, and 25 > 10 and 25 > 20, so the
        // load-more listener is set. Page 3 returns 5 items and 25 > 30 fails, so the list is
        // marked complete.
        if (total > page * 10 && bean.getItems().size() >= 10) {
            adapter.addAll(bean.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // Increments page before the call, so the next setDoctorList sees the new page
                    // number and appends.
                    presenter.getNearDoctorList(++page, type);
                }
            });
        } else {
            adapter.showNoMore();
            adapter.addAll(bean.getItems());
            adapter.addAll((NearDoctorBean.ItemsBean[]) null);
        }
    }

    @Override
    public void setDicisionsList(List<DicionsBean.CodingBean> list) {

    }

    @Override
    public void setNearCommunity(NearCommunityBean nearCommunityBean, boolean isShow) {

    }

    @Override
    public void setAdInfoByAdcode(DicionsBean.CodingBean codingBean) {

    }

    @Override
    public void setNearCommunity(NearCommunityBean bean) {

    }
}
