/*
 * Shows the signed person's details and their list of sign agreements, and reloads both from the
 * presenter. Every request goes through presenter.getSignInfo and comes back through getSignData,
 * noNetWork, showLoading and hideLoading. The inherited isFirst flag decides whether feedback uses
 * the full-screen LoadingLayout or the swipe spinner. Agreement rows open either the agreement web
 * page or the packages of that sign, and the title bar and floating button lead to other screens.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.servicepackage.signed.AgreementAdapter;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.dw.chopstickshealth.ui.message.ContinueSignActivity;
import com.dw.chopstickshealth.ui.service.BuyServicePackagesActivity;
import com.dw.chopstickshealth.widget.MyLinearLayoutManager;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

public class MySignActivity extends BaseMvpActivity<MyContract.MySignView, MyPresenterContract.MySignPresenter>
        implements MyContract.MySignView {

    /**
     * These fields are assigned and later nulled by MySignActivity_ViewBinding; they are
     * package-private so that class can write them.
     */
    ImageView ivHead;
    TextView tvUserName;
    TextView tvUserSex;
    TextView tvUserNational;
    TextView tvUserBirthday;
    TextView tvUserCardNumber;
    TextView tvUserPhone;
    TextView tvUserAddress;
    TextView tvSignTeam;
    TextView tvSignDoctor;
    TextView tvSignTime;
    RecyclerView recyclerViewService;
    LoadingLayout loadingLayout;
    TitleBar titleBar;
    TextView tvContinueSign;
    TextView tvAllServicePackage;
    FloatingActionButton floatingActionButton;
    SwipeRefreshLayout refreshLayout;
    /**
     * Created in initView. initListener dereferences it, so initView has to have run first.
     */
    private AgreementAdapter adapter;
    /**
     * The latest response; each getSignData call replaces it.
     */
    private MySignBean mySignBean;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_sign;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        recyclerViewService.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerViewService.setAdapter(adapter = new AgreementAdapter(context));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorAccent));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches ask for the same data. After the first getSignData (isFirst false), the
        // swipe spinner is turned on first so a reload over existing content is visible. The first
        // load is left to showLoading's full-screen state.
        if (isFirst) {
            presenter.getSignInfo();
        } else {
            refreshLayout.setRefreshing(true);
            presenter.getSignInfo();
        }

    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                Intent intent = new Intent(context, CommunityHospitalActivity.class);
                // The organization id and registration site are read from the stored user, and
                // close is passed as true.
                intent.putExtra("id", App.getInstance().getUser_2().getDoctor_org_id());
                intent.putExtra("siteid", App.getInstance().getUser_2().getRegister_site());
                intent.putExtra("close", true);
                backHelper.forward(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and the reload button on the no-network page both go through the
                // same request as onResume.
                presenter.getSignInfo();
            }
        });
        tvContinueSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(ContinueSignActivity.class, 0);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getSignInfo();
            }
        });
        adapter.setOnHandleListener(new AgreementAdapter.OnHandleListener() {
            @Override
            public void onSeeAgreement(int position) {
                // If an agreement has no URL, a message is shown instead of opening a web page.
                if (!TextUtils.isEmpty(adapter.getItem(position).getPro_url()))
                    WebActivity.openWeb(context, adapter.getItem(position).getPro_url());
                else showMessage("协议暂未生成");

            }

            @Override
            public void onSignPackages(int position) {
                Intent intent = new Intent(activity, AgreementServicePackagesActivity.class);
                // Only the sign number of the tapped row is passed to the packages screen.
                intent.putExtra("sign_no", adapter.getItem(position).getSignno());
                backHelper.forward(intent);
            }
        });

        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                backHelper.backward();
            }
        });
    }

    @Override
    public MyPresenterContract.MySignPresenter initPresenter() {
        return new MyPresenterContract.MySignPresenter();
    }

    @Override
    public void getSignData(MySignBean mySignBean) {
        // Clearing isFirst switches showLoading and noNetWork to their pull-to-refresh paths for
        // every later request.
        isFirst = false;
        if (null != refreshLayout && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        this.mySignBean = mySignBean;
        MySignBean.PersonInfoBean person_info = mySignBean.getPerson_info();

        tvUserName.setText(person_info.getPerson_name());
        tvUserSex.setText(person_info.getPerson_sex());
        tvUserNational.setText(person_info.getPerson_nation());
        tvUserBirthday.setText(person_info.getPerson_birthe());
        // The card number goes through HUtil.idCardFormat before it is shown; the other fields are
        // shown as returned.
        tvUserCardNumber.setText(HUtil.idCardFormat(person_info.getPerson_idcard()));
        tvUserPhone.setText(person_info.getPerson_phone());
        tvUserAddress.setText(person_info.getPerson_address());
        tvSignTeam.setText(person_info.getPerson_sign_team());
        tvSignDoctor.setText(person_info.getPerson_sign_doctor());
        tvSignTime.setText(person_info.getSign_date());
        // When the avatar is empty no load is started, so ivHead keeps whatever image it already
        // shows.
        if (!TextUtils.isEmpty(person_info.getPerson_avatar()))
            ImageLoadTool.picassoLoad(context, ivHead, person_info.getPerson_avatar(), R.mipmap.ic_default_head);
        // The list is cleared before addAll so each refresh replaces the agreements instead of
        // adding a second copy.
        adapter.clear();
        adapter.addAll(mySignBean.getSignitems());

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // On the first load this shows the full-screen no-network state, whose reload listener
        // asks again. On later loads only the spinner stops, and the previous data stays on
        // screen.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
        else {
            if (null != refreshLayout && refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        // On the first load the floating button is hidden and the full-screen loading state is
        // used. Afterwards only the spinner is used, turned on only if it is not already spinning,
        // since onResume may have started it.
        if (isFirst) {
            floatingActionButton.hide();
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            if (null != refreshLayout && !refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(true);
        }

    }

    @Override
    public void hideLoading() {
        // This runs after both kinds of load. It brings back a button hidden by the first
        // showLoading and stops the spinner whichever path started it.
        floatingActionButton.show();
        loadingLayout.setStatus(LoadingLayout.Success);
        if (null != refreshLayout && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    /**
     * Returns true as soon as one package has is_inval equal to "0"; an empty list returns false.
     */
    private boolean isShowContuineSign(List<OrgAllPackageBean.PackagesBean> packagesBean) {
        for (OrgAllPackageBean.PackagesBean bean : packagesBean) {
            if (TextUtils.equals("0", bean.getIs_inval()))
                return true;
        }
        return false;
    }

    /**
     * Bound to the floating button by MySignActivity_ViewBinding. It opens the package purchase
     * screen for the user's doctor organization with PAYMENTCODE 1 and isSigned true.
     */
    public void onViewClicked() {
        Intent intent = new Intent(activity, BuyServicePackagesActivity.class);
        intent.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
        intent.putExtra("PAYMENTCODE", 1);
        intent.putExtra("isSigned", true);
        backHelper.forward(intent);
    }
}
