/*
 * Shows one community health institution: its name, logo, introduction, address, phone,
 * recommended doctors, news items and service packages. initData reads the organisation id, the
 * site id and whether to hide the menu button from the launching intent. initView sets up the
 * lists and asks the presenter for the institution, whose answer comes back through
 * setHospitalData and fills the adapters and header views. Clicks wired by the binding class land
 * in onViewClicked, which opens follow-up screens, map apps, the phone helper or a chat. The
 * loading layout only covers the page before the first successful load, tracked by the inherited
 * isFirst flag.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.hospitalmain.HospitalMainDoctorAdapter;
import com.dw.chopstickshealth.adapter.hospitalmain.HospitalMainDynamicsAdapter;
import com.dw.chopstickshealth.adapter.hospitalmain.HospitalMainServiceAdapter;
import com.dw.chopstickshealth.adapter.hospitalmain.HospitalMainTeamAdapter;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.appointment.SeeDoctorActivity;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.service.BuyServicePackagesActivity;
import com.dw.chopstickshealth.utils.CommonUtils;
import com.dw.chopstickshealth.utils.ViewMapUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;
import com.weavey.loading.lib.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区机构简介
 */
public class CommunityHospitalActivity extends BaseMvpActivity<CommunityContract.CommunityHospitalView, CommunityPresenterContract.CommunityHospitalPresenter> implements CommunityContract.CommunityHospitalView {

    TitleBar titleBar;
    ImageView hospitalIvLogo;
    SuperTextView tvContent;
    RecyclerView recyclerDoctor;
    ImageView btnDoctorMore;
    RecyclerView recyclerDynamics;
    TextView btnDynamicsMore;
    RecyclerView recyclerService;
    TextView btnServiceMore;
    LoadingLayout loadingLayout;
    SuperTextView tvLocation;
    SuperTextView tvTelphone;
    RadioGroup radioGroup;
    RadioButton rabDoctor;
    RadioButton rabTeam;

    private HospitalMainDynamicsAdapter dynamicsAdapter;
    private HospitalMainDoctorAdapter doctorAdapter;
    private HospitalMainServiceAdapter serviceAdapter;
    private HospitalMainTeamAdapter teamAdapter;
    /**
     * Recommended teams from the last response. They are handed to TeamListActivity when the team
     * button is tapped, and are kept as they are when a response has no team list.
     */
    private List<DoctorBean.TeamItemsBean> teamItemsBeanList = new ArrayList<>();
    /**
     * Organisation and site ids come from the launching intent; they are sent with each request
     * and forwarded to follow-up screens. getStringExtra yields null when an extra is absent,
     * which replaces these empty defaults.
     */
    private String orgId = "";
    private String siteid = "";
    /**
     * Coordinates from the last response, passed as strings to the map apps; they stay empty until
     * data arrives.
     */
    private String lng = "";
    private String lat = "";
    private boolean closeMenubar;
    /**
     * Institution name from the response, shown in the title bar and passed on as the titletext
     * extra; it is null until setHospitalData has run.
     */
    private String titleText;


    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("id");
        siteid = getIntent().getStringExtra("siteid");
        closeMenubar = getIntent().getBooleanExtra("close", false);
    }

    @Override
    protected void initView() {
        // The title stays blank until setHospitalData supplies the institution name.
        titleBar.setNameText("");
        if (closeMenubar) {
            titleBar.setMenuVisible(View.INVISIBLE);
        }
        // Doctors scroll sideways in one row; the service and news lists below are vertical, each
        // with a 0.5dp border-coloured divider and 16dp and 0 padding.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDoctor.setLayoutManager(manager);
        recyclerDoctor.setAdapter(doctorAdapter = new HospitalMainDoctorAdapter(context));

        recyclerService.setLayoutManager(new LinearLayoutManager(context));
        recyclerService.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        recyclerService.setAdapter(serviceAdapter = new HospitalMainServiceAdapter(context));

        recyclerDynamics.setLayoutManager(new LinearLayoutManager(context));
        recyclerDynamics.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        recyclerDynamics.setAdapter(dynamicsAdapter = new HospitalMainDynamicsAdapter(context));

        teamAdapter = new HospitalMainTeamAdapter(context);
        // This runs after the adapters are created because the response is written straight into
        // them. The reload listener repeats the same call.
        presenter.getCommunityHospital(orgId, "1", siteid);

    }

    @Override
    public CommunityPresenterContract.CommunityHospitalPresenter initPresenter() {
        return new CommunityPresenterContract.CommunityHospitalPresenter();
    }

    /**
     * Uses the adapters created in initView, so it must run after initView.
     */
    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                finish();
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getCommunityHospital(orgId, "1", siteid);

            }
        });

        // Each news item opens its detail page in the web screen, passing the item's own org and
        // site ids rather than this screen's.
        dynamicsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeDataBean.CommDynaBean item = dynamicsAdapter.getItem(position);
                WebActivity.openHealthDynamicsWeb(context, item.getDetailUrl(), item.getOrg_id(), item.getSiteid());
            }
        });

        doctorAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Posted sticky so that a subscriber which registers later, such as one in the
                // screen opened next, still receives the event.
                MessageEvent messageEvent = new MessageEvent(103, null);
                EventBus.getDefault().postSticky(messageEvent);
                DoctorActivity.start(context, doctorAdapter.getItem(position).getMember_id(), siteid, doctorAdapter.getItem(position).getOrgid());
            }
        });
        serviceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                WebActivity.openWeb(context, serviceAdapter.getItem(position).getLinkurl());
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the team button has an action. Checking the doctor button falls to default,
                // so the reset below does not loop back into this branch.
                switch (checkedId) {
                    case R.id.rab_recommend_team:
                        // When the team list is null or empty, a toast is shown and no screen is
                        // opened.
                        if (teamItemsBeanList != null && teamItemsBeanList.size() != 0) {
                            Intent intent = new Intent(CommunityHospitalActivity.this, TeamListActivity.class);
                            intent.putExtra("list", (Serializable) teamItemsBeanList);
                            backHelper.forward(intent);
                        } else {
                            ToastUtils.showShort("当前机构无名医推荐");
                        }
                        // the team tab only opens the list; selection goes back to the doctor tab
                        rabDoctor.setChecked(true);
                        rabTeam.setChecked(false);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Before the first load the whole page shows the no-network state with its reload action;
        // later failures leave the loaded content visible.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Sets Success on every call, not only the first.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_hospital;
    }


    /**
     * Receives clicks from the ten views wired in the binding class and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hospital_tv_content:
                // The introduction page is addressed by the org id appended to the service base
                // URL.
                String url = String.format(ServiceFactory.BASEURL + "ResidentApp/doctorDynamics/HospitalIntroduction?org_id=%s", orgId);
                WebActivity.openWeb(activity, url);
                break;
            case R.id.hospital_btn_doctorMore:
                Intent intent = new Intent(context, ChoseRoleActivity.class);
                intent.putExtra("org_id", orgId);
                intent.putExtra("siteid", siteid);
                // titleText is still null if this is pressed before the data arrives.
                intent.putExtra("titletext", titleText);
                backHelper.forward(intent);
                break;
            case R.id.hospital_btn_serviceMore:
                Intent service = new Intent(context, BuyServicePackagesActivity.class);
                service.putExtra("org_id", orgId);
                // needchosedoctor is true when the user has not signed with a doctor.
                service.putExtra("needchosedoctor", !CommonUtils.isSigned());
                service.putExtra("titletext", titleText);
                service.putExtra("siteid", siteid);
                backHelper.forward(service);
                break;
            case R.id.hospital_btn_dynamicsMore:
                Intent moreDynamics = new Intent(context, CommunityDynamicsActivity.class);
                moreDynamics.putExtra("org_id", orgId);
                moreDynamics.putExtra("siteid", siteid);
                backHelper.forward(moreDynamics);
                break;
            case R.id.hospital_tv_location:
                // Item 0 launches Baidu Map and any other item launches AMap (Gaode). Both get the
                // stored coordinates and the address text shown in tvLocation.
                new AlertDialog.Builder(context).setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            ViewMapUtils.invokingBD(context, lng, lat, HUtil.ValueOf(tvLocation.getLeftTextView()));
                        } else {
                            ViewMapUtils.invokingGD(context, lng, lat, HUtil.ValueOf(tvLocation.getLeftTextView()));
                        }
                    }
                }).show();
                break;
            case R.id.hospital_tv_telephone:
                // Uses the number as displayed in tvTelphone, not a stored field.
                HSelector.cell(context, HUtil.ValueOf(tvTelphone.getLeftTextView()));
                break;
            case R.id.tv_reserve_doctor:
                // Signed users (isSign() == 1) go to appointment booking with type 1. Unsigned
                // users in one fixed city get an external booking site, and everyone else gets an
                // alert that a family-doctor contract is required.
                if (App.getInstance().isSign() == 1) {
                    Intent intent1 = new Intent(context, SeeDoctorActivity.class);
                    intent1.putExtra("type", 1);
                    backHelper.forward(intent1);
                } else {
                    if ("重庆市".equals(App.getInstance().getCity())) {
                        WebActivity.openWeb(context, "http://www.12302.cc/");
                    } else {
                        HSelector.alert(context, "该功能需要签约家庭医生");
                    }
                }
                break;
            case R.id.tv_service_package:
                // Builds the same intent as hospital_btn_serviceMore; only the order of the extras
                // differs.
                Intent service1 = new Intent(context, BuyServicePackagesActivity.class);
                service1.putExtra("org_id", orgId);
                service1.putExtra("siteid", siteid);
                service1.putExtra("needchosedoctor", !CommonUtils.isSigned());
                service1.putExtra("titletext", titleText);
                backHelper.forward(service1);
                break;
            case R.id.tv_department_distribution:
                HSelector.alert(context, getString(R.string.noopen));
                break;
            case R.id.tv_reception_desk:
                // The request runs only when CommonUtils.isLogin returns true, and its answer
                // comes back through setOrgWaiterInfo.
                if (CommonUtils.isLogin(backHelper)) {
                    String register_site = App.getInstance().user.getRegister_site();
                    presenter.getOrgWaiterInfo(orgId, register_site);
                }
                break;
        }
    }

    @Override
    public void setHospitalData(CommunityHospitalBean bean) {
        // Clearing isFirst stops showLoading and noNetWork from covering the page on later
        // reloads.
        isFirst = false;
        // The adapters are emptied first so that a reload replaces rather than appends. A section
        // whose list is null in the response ends up empty.
        doctorAdapter.clear();
        serviceAdapter.clear();
        dynamicsAdapter.clear();
        if (bean.getHospitalInf() != null) {
            lng = bean.getHospitalInf().getLng();
            lat = bean.getHospitalInf().getLat();
            String hospital_Intro = bean.getHospitalInf().getHospital_Intro();
            // An empty intro or logo path leaves the existing text or the placeholder in place.
            if (!TextUtils.isEmpty(hospital_Intro)) {
                tvContent.setLeftString(hospital_Intro);
            }
            String hospital_route = bean.getHospitalInf().getHospital_route();
            if (!TextUtils.isEmpty(hospital_route)) {
                ImageLoadTool.picassoLoad(context, hospitalIvLogo, hospital_route, R.drawable.ic_default_icon);
            }

            titleText = bean.getHospitalInf().getHospital_name();
            titleBar.setNameText(titleText);
            tvLocation.setLeftString(bean.getHospitalInf().getHospital_address());
            tvTelphone.setLeftString(bean.getHospitalInf().getHospital_tel());
        }
        if (bean.getCommDyna() != null) {
            dynamicsAdapter.addAll(bean.getCommDyna());
        }
        if (bean.getTeamDoctor() != null) {
            doctorAdapter.addAll(bean.getTeamDoctor());
        }
        if (bean.getOrgServicePackage() != null) {
            serviceAdapter.addAll(bean.getOrgServicePackage());
        }
        if (bean.getTeam_items() != null) {
            // Replaced only when present, so a response without teams keeps the previous list.
            teamItemsBeanList = bean.getTeam_items();
        }

    }

    @Override
    public void setOrgWaiterInfo(String accountId) {
        // Opens a one-to-one chat with the account returned for the reception desk.
        SessionHelper.startP2PSession(context, accountId);
    }
}
