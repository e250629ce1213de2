/*
 * Shows a sign-up confirmation screen: the presenter loads a doctor and a starting list of service
 * packages, which fill the doctor card, the package list and the running total price. The user can
 * change the doctor or add packages through child screens. Their results come back in
 * onActivityResult under request codes 0 and 1, and are handled only when the result code is 1024.
 * Submitting turns the package list into a JSON array and passes it, with the current team, org
 * and doctor fields, to the presenter's buyPackage. On success the pay screen opens and this
 * screen closes. The isFirst flag, cleared once the first data arrives, decides whether loading
 * and no-network states use the full-page loading layout or the base class's own handling.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 用途：确认签约
 */

public class QHSignSureActivity extends BaseMvpActivity<MessageContract.ContinueSignView,
        MessagePresenterContract.QinghuaSignPresenter> implements MessageContract.ContinueSignView {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_continue_sign;
    }

    @BindView(R.id.signSure_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.signSure_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.signSure_starBar_DoctorStar)
    StarBar starBarDoctorStar;
    @BindView(R.id.signSure_tv_doctorStar)
    TextView tvDoctorStar;
    @BindView(R.id.signSure_tv_doctorSignNumber)
    TextView tvDoctorSignNumber;
    @BindView(R.id.seeDoctor_tv_updateDoctor)
    TextView tvUpdateDoctor;
    @BindView(R.id.sign_tv_doctorTeam)
    TextView tvDoctorTeam;
    @BindView(R.id.sign_tv_morePackage)
    TextView tvMorePackage;
    @BindView(R.id.mySign_recyclerView_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.sign_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.continueSign_tv_price)
    TextView tvPrice;
    @BindView(R.id.continueSign_tv_submit)
    TextView tvSubmit;

    private ContinueSignAdapter adapter;

    /**
     * team_id, org_name, org_id, doctor_id and doctor_name name the doctor the order is placed
     * with. setData fills them, and picking a doctor under request code 0 overwrites them. orgId,
     * doctorId and siteid are read from the launching intent in initData.
     */
    private String team_id, org_name, org_id, doctor_id, doctor_name, orgId, doctorId, servicepack = "",
            servicepack_id = "", team_name = "", siteid = "";

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, so a missing "siteid" replaces the ""
        // default of siteid with null.
        orgId = getIntent().getStringExtra("org_id");
        doctorId = getIntent().getStringExtra("doctor_id");
        siteid = getIntent().getStringExtra("siteid");

    }


    @Override
    protected void initView() {
        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewService.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround),
                DisplayUtil.dip2px(context, 10F)));
        // The adapter is assigned inside the call, and initListener dereferences adapter to
        // register its handler, so that registration depends on this line having run first.
        recyclerViewService.setAdapter(adapter = new ContinueSignAdapter(context));

        // This is the first load, while isFirst is still true, so showLoading and noNetWork drive
        // the full-page loadingLayout.
        presenter.getData();
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload repeats the same initial request. A successful reload goes through
                // setData again, which replaces the package list.
                presenter.getData();
            }
        });

        adapter.setOnHandlerListener(new ContinueSignAdapter.OnHandlerListener() {
            @Override
            public void onRemove(final int position) {
                // The package is removed only after the user confirms. The position is the one
                // captured when the remove action was tapped.
                HSelector.choose(context, "您确认要删除此服务包吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                        // The total is recomputed from the packages still in the adapter, so it
                        // stays in step with the list after each removal.
                        tvPrice.setText("签约总金额：￥" + adapter.getSumPrice());
                    }
                });
            }

            @Override
            public void onDetails(int position) {
                OrgAllPackageBean.PackagesBean item = adapter.getItem(position);
                WebActivity.openWeb(activity, item.getLinkurl());
            }
        });
    }

    @OnClick({R.id.continueSign_tv_submit, R.id.seeDoctor_tv_updateDoctor, R.id.sign_tv_morePackage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_updateDoctor:
                // Request code 0 matches the doctor branch in onActivityResult.
                backHelper.forward(ChooseDoctorActivity.class, 0);
                break;
            case R.id.sign_tv_morePackage:
                Intent intent = new Intent(context, ServicePackageActivity.class);
                // The package chooser is opened with the logged-in user's doctor org id, not with
                // org_id from the doctor currently shown. Request code 1 matches the packages
                // branch in onActivityResult.
                intent.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                intent.putExtra("jump", "select");
                backHelper.forward(intent, 1);
                break;
            case R.id.continueSign_tv_submit:
                // The empty-list check comes before the login check, so a logged-out user with no
                // packages sees the selection message rather than the login screen.
                if (adapter.getAllData().size() <= 0) {
                    showMessage("请选择服务包");
                    return;
                }
                if (!App.getInstance().isLogin()) {
                    // The order is not placed here. After logging in, the user has to tap submit
                    // again.
                    backHelper.forward(LoginActivity.class);
                    return;
                }

                JsonArray array = new JsonArray();

                for (OrgAllPackageBean.PackagesBean obj : adapter.getAllData()) {
                        // Each package becomes one JSON object. With discounted_prices fixed at 0,
                        // personal_payment equals total_price: a package priced 200 sends 200 for
                        // both.
                        JsonObject object = new JsonObject();
                        object.addProperty("Service_Pack_ID", obj.getPackage_id());
                        object.addProperty("Service_Pack_Nmae", obj.getPackage_name());
                        object.addProperty("total_price", obj.getPrice());
                        object.addProperty("discounted_prices", 0);
                        object.addProperty("personal_payment", obj.getPrice());
                        array.add(object);
                    }


                // The doctor and team values are whatever setData or the doctor chooser last
                // stored.
                presenter.buyPackage(array.toString(), team_id, org_name, org_id, doctor_id, doctor_name);
                break;
        }
    }

    @Override
    public MessagePresenterContract.QinghuaSignPresenter initPresenter() {
        return new MessagePresenterContract.QinghuaSignPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is acted on, so a child screen closed any other way leaves this
        // screen unchanged.
        if (resultCode == 1024) {
            switch (requestCode) {
                case 0:
                    // This expects the chooser to return a serialized DoctorInfoBean under
                    // "doctor".
                    HomeDataBean.DoctorInfoBean doctor = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");


                    team_id = doctor.getTeam_id();
                    org_name = doctor.getOrg_name();
                    org_id = doctor.getOrg_id();
                    doctor_id = doctor.getDoctor_id();
                    doctor_name = doctor.getDoctor_name();

                    // The photo loads only when a URL is present. Otherwise the head image keeps
                    // whatever it showed before.
                    if (!TextUtils.isEmpty(doctor.getDoctor_photo())) {
                        ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
                    }
                    tvDoctorName.setText(doctor.getDoctor_name());
                    tvDoctorSignNumber.setText("签约人数：" + doctor.getSign_count());
                    // This bean carries a numeric score, whereas setData receives the rating as a
                    // string and must parse it.
                    tvDoctorStar.setText(String.valueOf(doctor.getDoctor_score()));
                    tvDoctorTeam.setText("所属机构：" + doctor.getOrg_name());
                    starBarDoctorStar.setStarMark(doctor.getDoctor_score());
                    break;
                case 1:
                    List<OrgAllPackageBean.PackagesBean> packages =
                            (List<OrgAllPackageBean.PackagesBean>) data.getSerializableExtra("packages");
                    for (OrgAllPackageBean.PackagesBean p : packages) {
                        // hasItem skips packages already in the list, so choosing one that is
                        // listed again does not add a duplicate line or double its price in the
                        // total.
                        if (!adapter.hasItem(p)) {
                            adapter.add(p);
                        }
                    }
                    tvPrice.setText("签约总金额：￥" + adapter.getSumPrice());
                    break;
            }
        }
    }

    @Override
    public void setData(ContinueSignBean bean) {
        // Once the first data has arrived, later loads such as the purchase request use the base
        // class's loading handling, and network failures no longer replace the page.
        isFirst = false;

        team_id = bean.getDoctorintr().getTeam_id();
        org_name = bean.getDoctorintr().getOrg_name();
        org_id = bean.getDoctorintr().getOrg_id();
        doctor_id = bean.getDoctorintr().getDoctor_id();
        doctor_name = bean.getDoctorintr().getDoctor_name();


        if (!TextUtils.isEmpty(bean.getDoctorintr().getImg()))
            ImageLoadTool.picassoLoad(context, ivDoctorHead, bean.getDoctorintr().getImg(),
                    R.mipmap.ic_default_head);
        tvDoctorName.setText(bean.getDoctorintr().getDoctor_name());
        tvDoctorSignNumber.setText("签约人数：" + bean.getDoctorintr().getNumber_sign());
        tvDoctorStar.setText(bean.getDoctorintr().getRated_star_rating());
        tvDoctorTeam.setText("所属机构：" + bean.getDoctorintr().getOrg_name());
        // Double.parseDouble turns a rating string such as "4.5" into 4.5 stars. A non-numeric
        // string throws NumberFormatException, and null throws NullPointerException.
        starBarDoctorStar.setStarMark(Double.parseDouble(bean.getDoctorintr().getRated_star_rating()));

        // Clearing first means a reload replaces the list instead of appending to it. Any packages
        // the user added or removed beforehand are lost.
        adapter.clear();
        adapter.addAll(bean.getPackages());
        tvPrice.setText("签约总金额：￥" + adapter.getSumPrice());
    }

    @Override
    public void buyServicePackage(ServicePackagePayBean bean) {
        /**
         * 跳转支付
         */
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("jump", "servicePackage");
        intent.putExtra("orderNumber", bean.getOrder_number());
        // The price is sent as a string extra, built by concatenating it with "".
        intent.putExtra("orderPrice", bean.getTotal_price() + "");
        backHelper.forward(intent);
        // This screen finishes after opening payment, so going back from the pay screen does not
        // return to the confirmation.
        finish();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page appears only before the first data arrives. Later failures get only
        // the base class's handling.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Every hide marks the loading layout as Success, which reveals the content after the
        // full-page loading state.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

}
