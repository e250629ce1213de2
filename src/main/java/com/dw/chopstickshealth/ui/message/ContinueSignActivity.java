/*
 * Shows the screen for renewing a signed service: the presenter's getData result fills the doctor
 * card and the list of service packages, and the user can change the doctor, add or remove
 * packages, and submit. The doctor and organisation ids live in fields that setData fills first
 * and that a doctor picked in ChooseDoctorActivity later overwrites; submit reads whatever is
 * current. Package picks come back through onActivityResult and are merged into the adapter, and
 * every change to the list rewrites the total price label. A successful purchase hands off to
 * PayActivity and closes this screen.
 */
package com.dw.chopstickshealth.ui.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ContinueSignAdapter;
import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.appointment.ChooseDoctorActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.ServicePackageActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * Serves as the ContinueSignView for the presenter: setData and buyServicePackage are the
 * presenter's callbacks, and the loading methods choose between the full-page LoadingLayout and
 * the base indicator based on isFirst.
 */
public class ContinueSignActivity extends BaseMvpActivity<MessageContract.ContinueSignView, MessagePresenterContract.ContinueSignPresenter> implements MessageContract.ContinueSignView {

    /**
     * 医生头像
     */
    CircleImageView ivDoctorHead;
    /**
     * 医生名字
     */
    TextView tvDoctorName;
    /**
     * 星评
     */
    StarBar starBarDoctorStar;
    /**
     * 医生评分
     */
    TextView tvDoctorStar;
    /**
     * 医生签约人数
     */
    TextView tvDoctorSignNumber;
    /**
     * 重新选择医生
     */
    TextView tvUpdateDoctor;
    /**
     * 医生所属机构
     */
    TextView tvDoctorTeam;
    /**
     * 更多服务包
     */
    TextView tvMorePackage;
    /**
     * 服务包列表
     */
    RecyclerView recyclerViewService;
    /**
     * 加载布局
     */
    LoadingLayout loadingLayout;
    /**
     * 服务包总价
     */
    TextView tvPrice;
    /**
     * 提交签约服务
     */
    TextView tvSubmit;

    /**
     * Holds the packages to be renewed; its sum drives tvPrice and its items become the JSON order
     * on submit.
     */
    private ContinueSignAdapter adapter;
    /**
     * Doctor and organisation fields sent with the order. setData fills them and a newly chosen
     * doctor replaces them; before either has run they are still null.
     */
    private String doctor_id;
    private String doctor_name;
    private String team_id;
    private String org_name;
    private String org_id;

    @Override
    protected void initView() {
        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        // Divider between package cards in the background colour, 10dp tall, converted to pixels
        // for the screen density.
        recyclerViewService.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        adapter = new ContinueSignAdapter(context);
        recyclerViewService.setAdapter(adapter);

        // The first load starts only after the adapter exists, because setData writes into the
        // adapter.
        presenter.getData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Reload from the error page repeats the same request as the first load.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData();
            }
        });
        adapter.setOnHandlerListener(new ContinueSignAdapter.OnHandlerListener() {
            @Override
            public void onRemove(int i) {
                // The package is removed only after the user confirms; cancelling leaves both the
                // list and the total untouched.
                HSelector.choose(context, "您确认要删除此服务包吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        adapter.remove(i);
                        adapter.notifyDataSetChanged();
                        // The price label is rewritten from the adapter's new sum so it matches
                        // the shortened list.
                        tvPrice.setText("续签总金额：￥" + adapter.getSumPrice());
                    }
                });
            }

            @Override
            public void onDetails(int i) {
                // Details opens the package's link in the in-app web page.
                OrgAllPackageBean.PackagesBean item = adapter.getItem(i);
                WebActivity.openWeb(activity, item.getLinkurl());
            }
        });
    }

    /**
     * Click handler for the three views wired in the binding class; it routes by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_updateDoctor:
                // Request code 0 pairs with case 0 of onActivityResult, which reads the chosen
                // doctor back.
                backHelper.forward(ChooseDoctorActivity.class, 0);
                break;
            case R.id.sign_tv_morePackage:
                // More packages needs the logged-in user's doctor organisation id, so a missing
                // user is sent to login instead.
                if (App.getInstance().getUser_2() == null) {
                    backHelper.forward(LoginActivity.class);
                    break;
                }
                Intent intent = new Intent(context, ServicePackageActivity.class);
                intent.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                // The "select" jump value and request code 1 pair with case 1 of onActivityResult,
                // which reads the picked packages back.
                intent.putExtra("jump", "select");
                backHelper.forward(intent, 1);
                break;
            case R.id.continueSign_tv_submit:
                // An empty list only shows a prompt, and a logged-out user is sent to login, so no
                // order is built in either case.
                if (adapter.getAllData().size() > 0) {
                    if (App.getInstance().isLogin()) {
                        // One JSON object per package with a discount of 0, so personal_payment
                        // equals total_price. For example, packages priced 100 and 50 give a
                        // two-element array with payments of 100 and 50.
                        JsonArray msg = new JsonArray();
                        for (OrgAllPackageBean.PackagesBean item : adapter.getAllData()) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("Service_Pack_ID", item.getPackage_id());
                            jsonObject.addProperty("Service_Pack_Nmae", item.getPackage_name());
                            jsonObject.addProperty("total_price", item.getPrice());
                            jsonObject.addProperty("discounted_prices", 0);
                            jsonObject.addProperty("personal_payment", item.getPrice());
                            msg.add(jsonObject);
                        }
                        String jsonArray = msg.toString();
                        // The array goes to the presenter as one string together with the current
                        // doctor fields; the reply arrives in buyServicePackage.
                        presenter.buyPackage(jsonArray, team_id, org_name, org_id, doctor_id, doctor_name);
                    } else {
                        backHelper.forward(LoginActivity.class);
                    }
                } else {
                    showMessage("请选择服务包");
                }
                break;
        }
    }


    @Override
    public MessagePresenterContract.ContinueSignPresenter initPresenter() {
        return new MessagePresenterContract.ContinueSignPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying code 1024 are applied; cancelled or other results change nothing.
        if (resultCode == 1024) {
            switch (requestCode) {
                case 0:
                    //修改医生
                    HomeDataBean.DoctorInfoBean item = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
                    team_id = item.getTeam_id();
                    org_name = item.getOrg_name();
                    org_id = item.getOrg_id();
                    doctor_id = item.getDoctor_id();
                    doctor_name = item.getDoctor_name();
                    // Without a photo URL, the head image keeps whatever it showed before.
                    if (!TextUtils.isEmpty(item.getDoctor_photo())) {
                        ImageLoadTool.picassoLoad(context, ivDoctorHead, item.getDoctor_photo(), R.mipmap.ic_default_head);
                    }
                    tvDoctorName.setText(item.getDoctor_name());
                    tvDoctorSignNumber.setText("签约人数：" + item.getSign_count());
                    // Here the score is numeric and feeds both the text and the star bar directly,
                    // unlike setData, where it arrives as a string.
                    tvDoctorStar.setText(String.valueOf(item.getDoctor_score()));
                    tvDoctorTeam.setText("所属机构：" + item.getOrg_name());
                    starBarDoctorStar.setStarMark(item.getDoctor_score());

                    break;
                case 1:
                    //刷新服务包
                    List<OrgAllPackageBean.PackagesBean> packagesBeans = (List<OrgAllPackageBean.PackagesBean>) data.getSerializableExtra("packages");
                    for (OrgAllPackageBean.PackagesBean pack : packagesBeans) {
                        if (!adapter.hasItem(pack)) {
                            adapter.add(pack);
                        }
                    }
                    tvPrice.setText("续签总金额：￥" + adapter.getSumPrice());
                    break;
            }
        }
    }

    @Override
    public void setData(ContinueSignBean bean) {
        // Clearing isFirst after the first data makes later loads use the base class's indicator
        // instead of the full-page LoadingLayout, and later network errors no longer switch to the
        // no-network page.
        isFirst = false;
        team_id = bean.getDoctorintr().getTeam_id();
        org_name = bean.getDoctorintr().getOrg_name();
        org_id = bean.getDoctorintr().getOrg_id();
        doctor_id = bean.getDoctorintr().getDoctor_id();
        doctor_name = bean.getDoctorintr().getDoctor_name();
        if (!TextUtils.isEmpty(bean.getDoctorintr().getImg())) {
            ImageLoadTool.picassoLoad(context, ivDoctorHead, bean.getDoctorintr().getImg(), R.mipmap.ic_default_head);
        }
        tvDoctorName.setText(bean.getDoctorintr().getDoctor_name());
        tvDoctorSignNumber.setText("签约人数：" + bean.getDoctorintr().getNumber_sign());
        tvDoctorStar.setText(bean.getDoctorintr().getRated_star_rating());
        tvDoctorTeam.setText("所属机构：" + bean.getDoctorintr().getOrg_name());
        // The rating string is parsed to a double for the star bar, while the same text is shown
        // as is above.
        starBarDoctorStar.setStarMark(Double.parseDouble(bean.getDoctorintr().getRated_star_rating()));

        // The server's package list replaces the current items, and the total is then recomputed
        // from them.
        adapter.clear();
        adapter.addAll(bean.getPackages());

        tvPrice.setText("续签总金额：￥" + adapter.getSumPrice());
    }

    @Override
    public void buyServicePackage(ServicePackagePayBean bean) {
        // Order number and total price (as a string) go to PayActivity, and this screen finishes
        // so going back from payment does not return to the submitted form.
        Intent intent1 = new Intent(context, PayActivity.class);
        intent1.putExtra("jump", "servicePackage");
        intent1.putExtra("orderNumber", bean.getOrder_number());
        intent1.putExtra("orderPrice", bean.getTotal_price() + "");
        backHelper.forward(intent1);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_continue_sign;
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page appears only before the first data; after that, only the base
        // handling applies.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
        else super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Always sets the layout to success, which clears an earlier loading or error page once a
        // request ends.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
