/*
 * Drives the home screen: it shows a feature grid, banner, article list, a contracted-doctor card
 * with schedule tags, a health-schedule strip and recommended service packages. initView builds a
 * default grid and, on the first show, starts a one-shot location request. The location callback
 * saves the area code and coordinates, then asks the presenter for home data, site
 * personalization, and either the doctor's work plan and health schedule (sign status 1) or
 * recommended packages (other statuses). The presenter answers through the HomeView set* methods,
 * which fill the views. Click handlers branch on the login, sign and verification states held by
 * App to open screens, web pages or dialogs, and pull-to-refresh reruns the same location-driven
 * reload.
 */
package com.dw.chopstickshealth.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.CommunityArticleAdapter;
import com.dw.chopstickshealth.adapter.HomeHealthScheduleAdapter;
import com.dw.chopstickshealth.adapter.LocationPackageAdapter;
import com.dw.chopstickshealth.adapter.main.MainFeatureAdapter;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HealthViewLinkBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.LocationPackageBean;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.PersonalizationFunctionBean;
import com.dw.chopstickshealth.bean.RefreshEvent;
import com.dw.chopstickshealth.bean.RisideHealthScheduleBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.HomeView;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.HomePresenter;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.health.plan.HealthPlanCalendarActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentHomeActivity;
import com.dw.chopstickshealth.ui.home.community.NearCommunityActivity;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.ServicePackageActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.doctor.NewNearDoctorActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.ui.home.payment.PaymentActivity;
import com.dw.chopstickshealth.ui.my.MyBusinessActivity;
import com.dw.chopstickshealth.ui.my.ScanCodeActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.utils.CommonUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.dw.chopstickshealth.widget.MyLinearLayoutManager;
import com.dw.chopstickshealth.widget.share.EvenItemDecoration;
import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter pushes results back through the HomeView methods this class implements, so every
 * data path ends in one of the set* callbacks below.
 */
public class NewHomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.img_qrcode)
    ImageView imgReservation;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bgabanner)
    BGABanner bgaBanner;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.marquee)
    MarqueeTextView tvMarquee;
    /**
     * Article list. Its adapter is the CommunityArticleAdapter kept in the adapter field, which
     * setHomeData refills with clear() then addAll().
     */
    @BindView(R.id.recycler)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.home_linear_doctor)
    LinearLayout linearDoctor;
    @BindView(R.id.home_iv_doctor_head)
    CircleImageView ivDoctorHead;
    @BindView(R.id.home_tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.home_tv_doctor_type)
    TextView tvDoctorType;
    @BindView(R.id.home_sb_doctor_star)
    StarBar sbDoctorStar;
    @BindView(R.id.home_tv_doctor_star)
    TextView tvDoctorStar;
    @BindView(R.id.home_tv_doctor_number)
    TextView tvDoctorNumber;
    /**
     * Holds the schedule tags that setDoctorThreeWorkPlanData builds with createTag. They are
     * rebuilt from scratch on every call.
     */
    @BindView(R.id.home_fluid_layout_doctor)
    FluidLayout fluidLayoutDoctor;
    @BindView(R.id.home_linear_health_schedule)
    LinearLayout linearHealthSchedule;
    @BindView(R.id.home_tv_health_schedule_title)
    TextView tvHealthScheduleTitle;
    @BindView(R.id.home_tv_health_schedule_name)
    TextView tvHealthScheduleName;
    @BindView(R.id.home_tv_health_schedule_state)
    TextView tvHealthScheduleState;
    @BindView(R.id.home_tv_health_schedule_remark)
    TextView tvHealthScheduleRemark;
    /**
     * Horizontal strip for the resident's health schedule. setRisideHealthSchedule gives it a new
     * layout manager and adapter on every call.
     */
    @BindView(R.id.home_recycler_health_schedule)
    EasyRecyclerView recyclerHealthSchedule;
    @BindView(R.id.linear_community_dynamics_title)
    LinearLayout linearCommunityDynamicsTitle;
    @BindView(R.id.home_tv_community_dynamics)
    TextView tvCommunityDynamics;
    @BindView(R.id.home_tv_viewAll)
    TextView tvViewAll;

    /**
     * Recommended-package section. changeBtnBySignStatus hides it for signed users, and
     * setLocationPackage shows it only when package items arrive.
     */
    @BindView(R.id.linear_recommended_package)
    LinearLayout linearRecommendedPackage;

    @BindView(R.id.recycler_package_recommendation)
    EasyRecyclerView recyclerRecommendedPackage;

    /**
     * Four-column feature grid. Its item ids ("22" to "28" by default) are the keys that doFeature
     * switches on.
     */
    @BindView(R.id.recycler_feature)
    RecyclerView recyclerFeature;

    @BindView(R.id.tv_find_doctor)
    TextView tvFindDoctor;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_chat_des)
    TextView tvChatDes;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_reservation)
    LinearLayout llReservation;

    @BindView(R.id.ll_health_manage)
    LinearLayout llHealthManage;
    @BindView(R.id.ll_health_mall)
    LinearLayout llHealthMall;
    @BindView(R.id.ll_payment_between_clinics)
    LinearLayout llPaymentBetweenClinics;
    @BindView(R.id.ll_health_encyclopedia)
    LinearLayout llHealthEncyclopedia;
    @BindView(R.id.ll_find_doctor)
    LinearLayout llFindDoctor;
    @BindView(R.id.ll_health_archives)
    LinearLayout llHealthArchives;
    @BindView(R.id.ll_health_plan)
    LinearLayout llHealthPlan;
    @BindView(R.id.ll_health_task)
    LinearLayout llHealthTask;
    @BindView(R.id.ll_health_report)
    LinearLayout llHealthReport;
    @BindView(R.id.ll_more_service)
    LinearLayout llMoreService;

    /**
     * Request code for the scan screen. The scan is started from the host activity rather than
     * this fragment, so its result is delivered to the activity.
     */
    public static final int CAPTURE_CODE = 1131;

    /**
     * Last payload from setHomeData. The doctor-card and marquee click handlers read it, and it
     * stays null until the first home data arrives.
     */
    private HomeDataBean data;

    private CommunityArticleAdapter adapter;
    private HomeHealthScheduleAdapter healthScheduleAdapter;
    /**
     * Set in onCreateView and released in onDestroyView. After unbind the bound view fields can no
     * longer be relied on, hence the null checks in late callbacks.
     */
    Unbinder unbinder;

    /**
     * 高德定位服务
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Stays empty until a location fix succeeds. It is passed as the "adCode" extra to the doctor
     * and hospital lists, so opening them before a fix sends an empty code.
     */
    private String aMapAdCode = "";//定位到的code码
    /**
     * Index of the highlighted health-schedule item. It is shared by the first render and the item
     * click listener in setRisideHealthSchedule.
     */
    private int previousPosition = 0;

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initData() {

        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //设置定位超时时间
        mLocationOption.setHttpTimeOut(10000);
        // 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    // 定位回调接口
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            mLocationClient.stopLocation();
            // The view may already be unbound when the fix arrives, so the spinner is only touched
            // when it still exists.
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            if (amapLocation != null) {
                // An error code of 0 is a successful fix. Only this branch updates aMapAdCode,
                // areaName, the fields longitude and latitude, and the location stored in App.
                if (amapLocation.getErrorCode() == 0) {
                    aMapAdCode = amapLocation.getAdCode();
                    Log.i("timo", "amapcode" + aMapAdCode);
                    App.getInstance().setAdMapCode(aMapAdCode);
                    // City and district are joined with no separator: city "A" and district "B"
                    // give "AB". The result is later placed in the health-mall URL.
                    areaName = amapLocation.getCity() + amapLocation.getDistrict();
                    App.getInstance().location = amapLocation;
                    App.getInstance().setCity(amapLocation.getCity());
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                    // Passes the coordinates just stored in App, so the home-data request and the
                    // mall link share the same fix.
                    presenter.getHomeData(App.getInstance().getUser_2(), App.getInstance().location.getLongitude(), App.getInstance().location.getLatitude());
                    presenter.getSitePersonalization();
                    // Sign status 1 loads the doctor's work plan and health schedule. Any other
                    // status loads recommended packages with the arguments 1 and 5. Those are the
                    // sections changeBtnBySignStatus leaves visible for each case.
                    if (App.getInstance().isSign() == 1) {
                        presenter.getDoctorThreeWorkPlan();
                        presenter.risideHealthPlan();

                    } else {
                        presenter.locationPackageData(1, 5);
                    }


                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    // On a failed fix it falls back to the last successful location in App. If
                    // there has never been one, it uses the fields longitude and latitude, which
                    // are still 0.0.
                    presenter.getHomeData(App.getInstance().getUser_2(),
                            App.getInstance().location == null ? longitude : App.getInstance().location.getLongitude(),
                            App.getInstance().location == null ? latitude : App.getInstance().location.getLatitude());
                    presenter.getSitePersonalization();
                    if (App.getInstance().isSign() == 1) {
                        presenter.getDoctorThreeWorkPlan();
                        presenter.risideHealthPlan();
                    } else {
                        presenter.locationPackageData(1, 5);
                    }
                }


            }
        }
    };


    /**
     * These three fields are filled only by a successful fix and feed the health-mall URL. Before
     * that the URL carries lng=0.0, lat=0.0 and an empty areaName.
     */
    private String areaName = "";
    private double longitude;
    private double latitude;

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the view is recreated while still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The title is replaced with a fixed name only when the user and the user's site info
        // exist. Otherwise the layout's own title text stays.
        UserBean userBean = App.getInstance().getUser_2();
        if (userBean != null) {
            if (userBean.getSiteInfo() != null) {
                Log.d("TAG", "buildConfig.FLAVOR:nanansiteName:" + userBean.getSiteInfo().getApp_name());
                tvTitle.setText("南岸健康");

            }


        }
        // The online-report entry is hidden and the health-task entry shown, so
        // R.id.ll_health_report in onViewClicked is not reachable from this layout state.
        llHealthReport.setVisibility(View.GONE);
        llHealthTask.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));
        // The star bar only displays the doctor's score and cannot be changed by touch.
        sbDoctorStar.setIsCanChange(false);
        //文章资讯
        easyRecyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // Draws a 0.5dp divider in the border colour, inset 16dp on the left and 0 on the right.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(context, R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0);
        // Headers and footers get no divider, only the article rows do.
        itemDecoration.setDrawHeaderFooter(false);
        easyRecyclerView.addItemDecoration(itemDecoration);
        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));

        // Default grid of seven entries: ids 22 to 28, since the loop stops before 29. The ids
        // must match the case strings in doFeature, and setSitePersonalization rebuilds this exact
        // list as its fallback, so change both together.
        List<SitePersonalizationBean.RowsBean.ChildrenBean> funList = new ArrayList<>();
        for (int i = 22; i < 29; i++) {
            SitePersonalizationBean.RowsBean.ChildrenBean childrenBean = new SitePersonalizationBean.RowsBean.ChildrenBean();
            childrenBean.setId(String.valueOf(i));
            switch (i) {
                case 22:
                    childrenBean.setFunction_name("签约申请");
                    break;
                case 23:
                    childrenBean.setFunction_name("健康档案");
                    break;
                case 24:
                    childrenBean.setFunction_name("健康计划");
                    break;
                case 25:
                    childrenBean.setFunction_name("诊间支付");
                    break;
                case 26:
                    childrenBean.setFunction_name("附近医院");
                    break;
                case 27:
                    childrenBean.setFunction_name("健康商城");
                    break;
                case 28:
                    childrenBean.setFunction_name("健康百科");
                    break;

            }
            funList.add(childrenBean);
        }
        // Kept in a field because changeBtnBySignStatus and setSitePersonalization update this
        // adapter later.
        mMainFeatureAdapter = new MainFeatureAdapter(funList);
        recyclerFeature.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerFeature.setAdapter(mMainFeatureAdapter);
        mMainFeatureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data. After setSitePersonalization
                // swaps the list, clicks map to the new entries, and a null item is ignored.
                SitePersonalizationBean.RowsBean.ChildrenBean data = (SitePersonalizationBean.RowsBean.ChildrenBean) mMainFeatureAdapter.getItem(position);
                if (data == null)
                    return;
                doFeature(data);
            }
        });
        // Applies the cached sign status before any network data, hiding the sections that do not
        // fit that status.
        changeBtnBySignStatus();
        // setHomeData clears isFirst, so once home data has arrived, a recreated view does not
        // request location again and only pull-to-refresh reloads. Stopping first restarts any
        // request still pending.
        if (isFirst) {
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * Routes a feature-grid tap by its id string. The "22", "23", "24" and "25" branches mirror
     * the reservation, archives, plan and payment handlers in onViewClicked, so keep their state
     * checks aligned when changing either place.
     */
    public void doFeature(SitePersonalizationBean.RowsBean.ChildrenBean childrenBean) {
        switch (childrenBean.getId()) {
            // Sign status 1 opens appointments when isVerified() is 1, shows a pending-review
            // alert when it is 2, and offers verification otherwise. Status 3 offers to view the
            // signing record. Any other status, and any logged-out user, goes to the nearby-doctor
            // list with jump=sign, unless verification is under review.
            case "22":

                if (App.getInstance().isLogin()) {
                    if (App.getInstance().isSign() == 1) {

                        switch (App.getInstance().isVerified()) {
                            case 1:
                                backHelper.forward(AppointmentHomeActivity.class);
                                break;
                            case 2:
                                HSelector.alert(context, "实名认证审核中...");
                                break;
                            default:
                                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent(context, AuthenticationActivity.class);
                                        // Started from the fragment with request code 0 after the
                                        // user picks the confirm button of the two-button dialog.
                                        startActivityForResult(intent, 0);
                                    }
                                });
                                break;
                        }
                    } else if (App.getInstance().isSign() == 3) {//处理中
                        HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                backHelper.forward(HealthAssessmentReportActivity.class);
                            }
                        });
                    } else {
                        if (App.getInstance().isVerified() == 2) {
                            HSelector.alert(context, "实名认证审核中...");
                        } else {
                            Intent intent = new Intent(context, NewNearDoctorActivity.class);
                            // The "jump" extra tells the doctor list which flow it was opened for.
                            // The doctor-card chat path sends "chat" instead.
                            intent.putExtra("jump", "sign");
                            intent.putExtra("adCode", aMapAdCode);
                            backHelper.forward(intent);
                        }

                    }
                } else {

                    Intent intent = new Intent(context, NewNearDoctorActivity.class);
                    intent.putExtra("jump", "sign");
                    intent.putExtra("adCode", aMapAdCode);
                    backHelper.forward(intent);

                }
                break;
            // Values 0 and 3 show the base loading indicator and ask the presenter for a personal
            // link, which arrives in setHealthViewLink. Value 2 alerts. Any other value opens the
            // viewer URL built from empi, apptype=1 and siteid. The default label sits before case
            // 2, but Java still matches 2 and 3 to their own labels.
            case "23":
                //健康档案
                if (CommonUtils.isLogin(backHelper)) {
                    switch (App.getInstance().isVerified()) {
                        case 0:
                            // Calls the base class directly because this class overrides
                            // showLoading with an empty body. Without super no indicator would
                            // appear while the link loads.
                            super.showLoading();
                            presenter.healthViewLink();
                            break;
                        default:
                            WebActivity.openWeb(getActivity(), FactoryInters.healthViewer + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&apptype=1&siteid=" +
                                    App.getInstance().getUser_2().getRegister_site());
                            break;
                        case 2:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        case 3:
                            super.showLoading();
                            presenter.healthViewLink();
                            break;
                    }

                }
                break;
            // Signed users open the task-items page for their empi and site. Unsigned users get
            // prompts that depend on isVerified().
            case "24":
                //健康计划
                if (CommonUtils.isLogin(backHelper)) {
                    if (CommonUtils.isSigned()) {
                        WebActivity.openWeb(getActivity(), FactoryInters.taskItems + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&siteid=" +
                                App.getInstance().getUser_2().getRegister_site());
                    } else {
                        switch (App.getInstance().isVerified()) {
                            case 0:
                                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent(context, AuthenticationActivity.class);
                                        startActivityForResult(intent, 0);
                                    }
                                });
                                break;
                            case 1:


                                break;
                            case 2:
                                HSelector.alert(context, "实名认证审核中...");
                                break;
                            case 3:
                                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent(context, AuthenticationActivity.class);
                                        startActivityForResult(intent, 0);
                                    }
                                });
                                break;
                        }
                    }

                }
                break;
            // Values 0 and 3 prompt for verification, 2 alerts, and any other value opens
            // PaymentActivity. The default label's position before case 2 does not change which
            // label matches.
            case "25":
                //诊间支付
                if (CommonUtils.isLogin(backHelper)) {
                    switch (App.getInstance().isVerified()) {
                        case 0:
                        case 3:
                            HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, AuthenticationActivity.class);
                                    startActivityForResult(intent, 0);
                                }
                            });
                            break;
                        default:
                            backHelper.forward(PaymentActivity.class);
                            break;
                        case 2:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                    }
                }
                break;
            case "26":
                //附近医院
                Intent intent1 = new Intent(context, NearCommunityActivity.class);
                intent1.putExtra("adCode", aMapAdCode);
                Log.d("TAG", "doFeature: " + aMapAdCode);
                backHelper.forward(intent1);
                break;
            case "27":
                //健康商城
                String url = ServiceFactory.BASEURL + "ResidentApp" + "/Package/ServicePackList";
                WebActivity.openWeb(context, url);
                break;
            case "28":
                //健康百科
                if (CommonUtils.isLogin(backHelper)) {
                    HSelector.alert(context, getString(R.string.noopen));
                }
                break;

        }
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLocationClient.stopLocation();
                mLocationClient.startLocation();


            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the article detail with its URL, org id and site id taken from the
                // adapter's current row.
                HomeDataBean.CommDynaBean commDynaBean = adapter.getItem(position);
                WebActivity.openHealthDynamicsWeb(context, commDynaBean.getDetailUrl(), commDynaBean.getOrg_id(), commDynaBean.getSiteid());
            }
        });

    }

    @OnClick({R.id.home_linear_doctor, R.id.home_tv_marquee,
            R.id.home_tv_viewAll, R.id.img_qrcode, R.id.ll_chat, R.id.ll_reservation, R.id.img_scan,
            R.id.ll_find_doctor, R.id.ll_health_archives, R.id.ll_health_encyclopedia, R.id.ll_health_mall,
            R.id.ll_health_manage, com.zlsoft.nananhealth.R.id.ll_health_plan, R.id.ll_health_report,
            R.id.ll_health_task, R.id.ll_more_service, R.id.ll_payment_between_clinics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Signed users chat straight away using the doctor IM account stored on the user, with
            // a toast when it is empty. Unsigned users are sent to the doctor list with jump=chat
            // to pick a doctor.
            case R.id.ll_chat:
                if (CommonUtils.isLogin(backHelper)) {
                    if (CommonUtils.isSigned()) {
                        String im_account = App.getInstance().getUser_2().getDoctor_im_account();
                        if (!TextUtils.isEmpty(im_account)) {
                            SessionHelper.startP2PSession(context, im_account);
                        } else {
                            ToastUtils.showShort("该医生暂不支持聊天");
                        }
                    } else {
                        Intent intent = new Intent(context, NewNearDoctorActivity.class);
                        intent.putExtra("jump", "chat");
                        intent.putExtra("adCode", aMapAdCode);
                        backHelper.forward(intent);
                    }
                }
                break;
            // Same state checks as doFeature case "22". The one difference is that signed,
            // verified users also re-request site personalization before the appointment screen
            // opens, which refreshes App's appointment flags.
            case R.id.ll_reservation:
                if (App.getInstance().isLogin()) {
                    if (App.getInstance().isSign() == 1) {
                        switch (App.getInstance().isVerified()) {
                            case 1:
                                presenter.getSitePersonalization();
                                backHelper.forward(AppointmentHomeActivity.class);
                                break;
                            case 2:
                                HSelector.alert(context, "实名认证审核中...");
                                break;
                            default:
                                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent(context, AuthenticationActivity.class);
                                        startActivityForResult(intent, 0);
                                    }
                                });
                                break;
                        }
                    } else if (App.getInstance().isSign() == 3) {//处理中
                        HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                backHelper.forward(HealthAssessmentReportActivity.class);
                            }
                        });
                    } else {
                        if (App.getInstance().isVerified() == 2) {
                            HSelector.alert(context, "实名认证审核中...");
                        } else {
                            Intent intent = new Intent(context, NewNearDoctorActivity.class);
                            intent.putExtra("jump", "sign");
                            intent.putExtra("adCode", aMapAdCode);
                            backHelper.forward(intent);
                        }

                    }
                } else {

                    Intent intent = new Intent(context, NewNearDoctorActivity.class);
                    intent.putExtra("jump", "sign");
                    intent.putExtra("adCode", aMapAdCode);
                    backHelper.forward(intent);

                }
                break;
            case R.id.home_linear_doctor:
                //查看医生详情
                if (CommonUtils.isLogin(backHelper)) {
                    DoctorActivity.start(context,
                            data.getDoctor_info().getDoctor_id(),
                            App.getInstance().user.getRegister_site(),
                            App.getInstance().getUser_2().getDoctor_org_id());
                }
                break;
            case R.id.home_tv_marquee:
                //查看医生动态
                if (!TextUtils.isEmpty(data.getDoctor_info().getBlog_id())) {
                    WebActivity.openWeb(getActivity(), FactoryInters.doctorDynamics + "?id=" + data.getDoctor_info().getBlog_id());
                }
                break;
            case R.id.home_tv_viewAll:
                //查看医学前线
                Intent intent = new Intent(context, CommunityDynamicsActivity.class);
                // With no user the org id extra is an empty string rather than null.
                intent.putExtra("org_id", App.getInstance().getUser_2() == null ? "" : App.getInstance().getUser_2().getDoctor_org_id());
                backHelper.forward(intent);
                break;
            case R.id.img_qrcode:
                //已认证跳转
                if (CommonUtils.jumpGotoVerified(context, backHelper)) {
                    backHelper.forward(MyBusinessActivity.class);
                }
                break;
            case R.id.img_scan:
                //扫二维码
                if (CommonUtils.isLogin(backHelper)) {
                    // Launched from the host activity with CAPTURE_CODE, so the scan result goes
                    // to that activity's onActivityResult. The null check skips the launch once
                    // the fragment is detached.
                    Intent scanCodeIntent = new Intent(getActivity(), ScanCodeActivity.class);
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(scanCodeIntent, CAPTURE_CODE);
                    }
                }
                break;
            case R.id.ll_find_doctor:
                //附近医院
                Intent nearIntent = new Intent(context, NearCommunityActivity.class);
                nearIntent.putExtra("adCode", aMapAdCode);
                Log.d("TAG", "onViewClicked: " + aMapAdCode);
                backHelper.forward(nearIntent);
                break;
            case R.id.ll_health_archives:
                //健康档案
                if (CommonUtils.isLogin(backHelper)) {
                    // Same branching as doFeature case "23", with the default written last here.
                    switch (App.getInstance().isVerified()) {
                        case 0:
                            super.showLoading();
                            presenter.healthViewLink();
                            break;
                        case 2:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        case 3:
                            super.showLoading();
                            presenter.healthViewLink();
                            break;
                        default:
                            WebActivity.openWeb(getActivity(), FactoryInters.healthViewer + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&apptype=1&siteid=" +
                                    App.getInstance().getUser_2().getRegister_site());
                            break;
                    }
                }
                break;
            case R.id.ll_health_encyclopedia:
                //健康百科
                if (CommonUtils.isLogin(backHelper)) {
                    HSelector.alert(context, getString(R.string.noopen));
                }
                break;
            case R.id.ll_health_mall:
                //健康商城
                String mallUrl = ServiceFactory.BASEURL + "ResidentApp/Package/ServicePackList?lng=" + longitude
                        + "&lat=" + latitude + "&areaName=" + areaName;
                WebActivity.openWeb(context, mallUrl);
                break;
            case R.id.ll_health_manage:
                //健康管理
                if (CommonUtils.isLogin(backHelper)) {
                    backHelper.forward(HealthManageActivity.class);
                }
                break;
            case com.zlsoft.nananhealth.R.id.ll_health_plan:
                //健康计划
                if (CommonUtils.isLogin(backHelper)) {
                    // Like doFeature case "24", except that here 0 and 3 share one case label.
                    if (CommonUtils.isSigned()) {
                        WebActivity.openWeb(getActivity(), FactoryInters.taskItems + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&siteid=" +
                                App.getInstance().getUser_2().getRegister_site());
                    } else {
                        switch (App.getInstance().isVerified()) {
                            case 0:
                            case 3:
                                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent(context, AuthenticationActivity.class);
                                        startActivityForResult(intent, 0);
                                    }
                                });
                                break;
                            case 2:
                                HSelector.alert(context, "实名认证审核中...");
                                break;
                        }
                    }
                }
                break;
            case R.id.ll_health_report:
                //在线报告
                if (CommonUtils.isLogin(backHelper)) {
                    // Logs the report URL without the access parameter that the opened URL adds.
                    Log.d("okhttp", "onViewClicked: " + FactoryInters.OnlineReport + "?empi=" + App.getInstance().getUser_2().getEmpi()
                            + "&siteid=" + App.getInstance().getUser_2().getRegister_site() + "&apptype=1");
                    WebActivity.openWeb(getActivity(), FactoryInters.OnlineReport + "?empi=" + App.getInstance().getUser_2().getEmpi()
                            + "&siteid=" + App.getInstance().getUser_2().getRegister_site()
                            + "&app_access_key=YOUR_APP_ACCESS_KEY&apptype=1");
                }
                break;
            case R.id.ll_health_task:
                //健康任务
                if (CommonUtils.isLogin(backHelper)) {
                    // Unlike the health-plan entry, the task calendar only needs a login, not a
                    // signed contract.
                    backHelper.forward(new Intent(context, HealthPlanCalendarActivity.class));
                }
                break;
            case R.id.ll_more_service:
                //更多服务
                if (CommonUtils.isLogin(backHelper)) {
                    HSelector.alert(context, getString(R.string.noopen));
                }
                break;
            case R.id.ll_payment_between_clinics:
                //诊间支付
                if (CommonUtils.isLogin(backHelper)) {
                    switch (App.getInstance().isVerified()) {
                        // Values 0 and 3 prompt for verification; other values besides 2 open
                        // the payment screen.
                        case 2:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        case 0:
                        case 3:
                            HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, AuthenticationActivity.class);
                                    startActivityForResult(intent, 0);
                                }
                            });
                            break;
                        default:
                            backHelper.forward(PaymentActivity.class);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Created in initView. setSitePersonalization calls it without a null check, which relies on
     * initView having run before any personalization result arrives.
     */
    private MainFeatureAdapter mMainFeatureAdapter;

    @Override
    public void setHomeData(HomeDataBean data) {
        this.data = data;
        isFirst = false;


        changeBtnBySignStatus();
        // A new banner adapter is set on each call. It casts every model to AdvertisingBean and
        // shows banner_default until the image loads.
        bgaBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageLoadTool.load(context, (ImageView) itemView, ((HomeDataBean.AdvertisingBean) model).getImg_url(), R.drawable.banner_default);
            }
        });
        // When advertising is null the banner keeps whatever data it had before.
        if (data.getAdvertising() != null) {

            bgaBanner.setData(data.getAdvertising(), null);
        }
        data.getSiteInfo();


        //医学前线
        if (data.getCommDyna() == null) {
            linearCommunityDynamicsTitle.setVisibility(View.GONE);
            easyRecyclerView.setVisibility(View.GONE);
        } else {
            linearCommunityDynamicsTitle.setVisibility(View.VISIBLE);
            linearCommunityDynamicsTitle.setAnimation(AnimationUtils.makeInAnimation(context, true));
            easyRecyclerView.setVisibility(View.VISIBLE);
            easyRecyclerView.setAnimation(AnimationUtils.makeInAnimation(context, true));
            // Clearing before addAll makes each refresh replace the rows rather than append to
            // them.
            adapter.clear();
            adapter.addAll(data.getCommDyna());

        }

        //我的医生
        HomeDataBean.DoctorInfoBean doctorInfo = data.getDoctor_info();
        // Without doctor info both the doctor card and the health-schedule section are hidden,
        // even if a schedule result has already shown the schedule section.
        if (doctorInfo == null) {
            linearDoctor.setVisibility(View.GONE);
            linearDoctor.setAnimation(AnimationUtils.makeOutAnimation(context, true));
            linearHealthSchedule.setVisibility(View.GONE);
            linearHealthSchedule.setAnimation(AnimationUtils.makeOutAnimation(context, true));
        } else {
            // Stores the doctor's IM account in App for other screens. The chat button reads the
            // account from the user object instead.
            App.getInstance().setDoctorImAccount(doctorInfo.getDoctor_im_account());
            linearDoctor.setVisibility(View.VISIBLE);
            linearDoctor.setAnimation(AnimationUtils.makeInAnimation(context, true));
            // An empty photo URL skips loading, so the head view keeps its previous image.
            if (!TextUtils.isEmpty(doctorInfo.getDoctor_photo())) {
                ImageLoadTool.picassoLoad(context, ivDoctorHead, doctorInfo.getDoctor_photo(), R.mipmap.ic_default_head);
            }
            tvDoctorName.setText(doctorInfo.getDoctor_name());
            // Wraps the role in full-width parentheses, so role "X" shows as "（X）".
            tvDoctorType.setText("（" + doctorInfo.getDoctor_role() + "）");
            sbDoctorStar.setStarMark(doctorInfo.getDoctor_score());
            tvDoctorStar.setText(String.valueOf(doctorInfo.getDoctor_score()));
            tvDoctorNumber.setText("签约人数：" + doctorInfo.getSign_count());
            // With no blog id a fixed no-news sentence is shown. Otherwise the blog title appears,
            // and tapping the marquee opens that blog.
            tvMarquee.setText(TextUtils.isEmpty(doctorInfo.getBlog_id()) ? "医生暂无最新动态。" : doctorInfo.getBlog_title());

        }

    }

    /**
     * Builds one outlined, single-line tag: 11sp text, ellipsized past 120dp, padded 8dp by 5dp.
     * It returns null for an empty label. The only caller passes date + " " + period word, which
     * is never empty.
     */
    private TextView createTag(String labName) {
        if (TextUtils.isEmpty(labName)) {
            return null;
        }
        TextView tag = new TextView(context);
        tag.setText(labName);
        tag.setTag(labName);
        tag.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        tag.setTextSize(11);
        tag.setMaxLines(1);
        tag.setEllipsize(TextUtils.TruncateAt.END);
        tag.setMaxWidth(DisplayUtil.dip2px(context, 120));
        tag.setPadding(DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5));
        tag.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        return tag;
    }

    /**
     * Only hides sections and never shows them. Showing is left to the data callbacks, so a status
     * change cannot expose a section before its data arrives. It also refreshes the feature grid's
     * rows.
     */
    private void changeBtnBySignStatus() {
        if (mMainFeatureAdapter != null) {
            mMainFeatureAdapter.notifyDataSetChanged();
        }

        // For sign status 1 the chat button reads "立即咨询" and the package section is hidden. For
        // any other status the doctor card and health schedule are hidden instead.
        if (App.getInstance().isSign() == 1) {
            tvChat.setText("立即咨询");
            linearRecommendedPackage.setVisibility(View.GONE);
            linearRecommendedPackage.setAnimation(AnimationUtils.makeOutAnimation(context, true));
        } else {

            linearDoctor.setVisibility(View.GONE);
            linearDoctor.setAnimation(AnimationUtils.makeOutAnimation(context, true));
            linearHealthSchedule.setVisibility(View.GONE);
            linearHealthSchedule.setAnimation(AnimationUtils.makeOutAnimation(context, true));
        }
    }


    @Override
    public void setChatBean(ChatBean bean) {
        SessionHelper.startP2PSession(context, bean.getIm_account());
    }

    /**
     * Kept as a single instance so setLocationPackage can remove it before adding it again.
     * Otherwise each refresh would stack another decoration. Its second argument matches the
     * grid's three columns.
     */
    private EvenItemDecoration itemDecoration = new EvenItemDecoration(SizeUtils.dp2px(20), 3);

    @Override
    public void setDoctorThreeWorkPlanData(final DoctorWorkPlanBean doctorWorkPlanData) {
        if (App.getInstance().isSign() == 1) {
            if (doctorWorkPlanData != null && doctorWorkPlanData.getWork_plan() != null) {
                FluidLayout.LayoutParams fLayoutParams2 = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                fLayoutParams2.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0),
                        DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));
                fluidLayoutDoctor.removeAllViews();
                fluidLayoutDoctor.setVisibility(View.VISIBLE);
                for (DoctorWorkPlanBean.WorkPlanBean workPlan : doctorWorkPlanData.getWork_plan()) {
                    String typeStr;
                    // Maps the interval code to a label: "1" morning, "2" afternoon, "0" all day,
                    // "-1" rest, and anything else, null included, unscheduled. For example,
                    // interval "2" yields "<date_short> 下午".
                    if (TextUtils.equals(workPlan.getTime_interval(), "1")) {
                        typeStr = "上午";
                    } else if (TextUtils.equals(workPlan.getTime_interval(), "2")) {
                        typeStr = "下午";
                    } else if (TextUtils.equals(workPlan.getTime_interval(), "0")) {
                        typeStr = "全天";
                    } else if (TextUtils.equals(workPlan.getTime_interval(), "-1")) {
                        typeStr = "休息";
                    } else {
                        typeStr = "未排班";
                    }

                    TextView txtDateD = createTag(workPlan.getDate_short() + " " + typeStr);
                    fluidLayoutDoctor.addView(txtDateD, fLayoutParams2);
                }
            } else {
                fluidLayoutDoctor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 推荐服务
     */
    @Override
    public void setLocationPackage(final LocationPackageBean locationPackageData) {

        if (locationPackageData != null && locationPackageData.getItems() != null) {
            linearRecommendedPackage.setVisibility(View.VISIBLE);
            linearRecommendedPackage.setAnimation(AnimationUtils.makeInAnimation(context, true));
            // Builds a new layout manager and adapter on every call, so stale rows and listeners
            // from the previous result are dropped.
            recyclerRecommendedPackage.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerRecommendedPackage.removeItemDecoration(itemDecoration);
            recyclerRecommendedPackage.addItemDecoration(itemDecoration);
            final LocationPackageAdapter locationPackageAdapter = new LocationPackageAdapter(context);
            locationPackageAdapter.clear();
            recyclerRecommendedPackage.setAdapter(locationPackageAdapter);

            List<OrgAllPackageBean.PackagesBean> items = locationPackageData.getItems();
            OrgAllPackageBean.PackagesBean packagesBean = new OrgAllPackageBean.PackagesBean();
            packagesBean.setPackage_name("更多");
            packagesBean.setRemark("查看所有服务包");
            // The sentinel is appended to the response's own item list, the same list the click
            // listener indexes. That keeps adapter positions and list indexes aligned, the last
            // position being the "更多" entry.
            items.add(packagesBean);
            locationPackageAdapter.addAll(items);

            locationPackageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    OrgAllPackageBean.PackagesBean item = locationPackageAdapter.getItem(position);

                    // The "更多" entry is recognised by its name alone, because the sentinel bean
                    // has no package id or link.
                    if (TextUtils.equals(item.getPackage_name(), "更多")) {
                        Intent intent = new Intent(getActivity(), ServicePackageActivity.class);
                        intent.putExtra("jump", "disappear");
                        backHelper.forward(intent);
                    } else {
                        List<MessageEvent.ServicePackageInfo> servicePackageInfos = new ArrayList<>();
                        MessageEvent.ServicePackageInfo servicePackageInfo = new MessageEvent.ServicePackageInfo();
                        servicePackageInfo.setService_package_id(locationPackageData.getItems().get(position).getPackage_id());
                        servicePackageInfo.setService_package_name(locationPackageData.getItems().get(position).getPackage_name());
                        servicePackageInfo.setService_package_orgId(locationPackageData.getItems().get(position).getOrgid());
                        servicePackageInfos.clear();
                        servicePackageInfos.add(servicePackageInfo);
                        // Posted sticky with code 102, so a subscriber that registers after the
                        // web screen opens still receives the selected package.
                        EventBus.getDefault().postSticky(new MessageEvent(102, servicePackageInfos));
                        WebActivity.openWeb(getActivity(), locationPackageData.getItems().get(position).getLinkurl());

                    }
                }
            });
        } else {
            linearRecommendedPackage.setVisibility(View.GONE);
            linearRecommendedPackage.setAnimation(AnimationUtils.makeOutAnimation(context, true));
        }
    }

    /**
     * 健康安排
     */
    @Override
    public void setRisideHealthSchedule(final RisideHealthScheduleBean risideHealthScheduleData) {

        if (risideHealthScheduleData != null && risideHealthScheduleData.getItems() != null && !risideHealthScheduleData.getItems().isEmpty() && linearHealthSchedule != null) {
            linearHealthSchedule.setVisibility(View.VISIBLE);
            linearHealthSchedule.setAnimation(AnimationUtils.makeInAnimation(context, true));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerHealthSchedule.setLayoutManager(layoutManager);
            recyclerHealthSchedule.setAdapter(healthScheduleAdapter = new HomeHealthScheduleAdapter(context));
            healthScheduleAdapter.clear();
            // Clamps a stale index: previousPosition 4 with a new list of 3 items resets to 0,
            // which the non-empty check guarantees exists.
            if (previousPosition >= risideHealthScheduleData.getItems().size())
                previousPosition = 0;
            // previousPosition survives refreshes, so the same index stays selected after a
            // reload while it is still within the new list.
            tvHealthScheduleName.setText(risideHealthScheduleData.getItems().get(previousPosition).getTitle());
            SpannableStringBuilder style = new SpannableStringBuilder(TextUtils.isEmpty(risideHealthScheduleData.getItems().get(previousPosition).getRemark()) ? "备注信息:暂无备注信息" : "备注信息:" + risideHealthScheduleData.getItems().get(previousPosition).getRemark());
            // Colours the first 5 characters, which is exactly the "备注信息:" prefix (four characters
            // plus the colon). The remark text after it stays in the default colour.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvHealthScheduleRemark.setText(style);
            tvHealthScheduleState.setText(risideHealthScheduleData.getItems().get(previousPosition).getStatename());
            // Selection is a flag on the item beans, set before addAll so the adapter draws the
            // highlight on first bind.
            risideHealthScheduleData.getItems().get(previousPosition).setSelected(true);
            healthScheduleAdapter.addAll(risideHealthScheduleData.getItems());
            healthScheduleAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Clears the old flag and sets the new one on the same captured list the
                    // adapter holds, then notifies so both rows redraw.
                    risideHealthScheduleData.getItems().get(previousPosition).setSelected(false);
                    previousPosition = position;
                    risideHealthScheduleData.getItems().get(previousPosition).setSelected(true);
                    healthScheduleAdapter.notifyDataSetChanged();
                    tvHealthScheduleName.setText(risideHealthScheduleData.getItems().get(position).getTitle());
                    SpannableStringBuilder style = new SpannableStringBuilder(TextUtils.isEmpty(risideHealthScheduleData.getItems().get(position).getRemark()) ? "备注信息:暂无备注信息" : "备注信息:" + risideHealthScheduleData.getItems().get(position).getRemark());
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvHealthScheduleRemark.setText(style);
                    tvHealthScheduleState.setText(risideHealthScheduleData.getItems().get(position).getStatename());
                }
            });
        } else if (linearHealthSchedule != null) {
            linearHealthSchedule.setVisibility(View.GONE);
            linearHealthSchedule.setAnimation(AnimationUtils.makeOutAnimation(context, true));

        }


    }

    /**
     * 健康档案链接
     */
    @Override
    public void setHealthViewLink(HealthViewLinkBean bean) {

        if (TextUtils.isEmpty(bean.getLink_url()))
            showMessage("未找到你的健康档案信息");
        else
            WebActivity.openWeb(getActivity(), bean.getLink_url());
    }

    @Override
    public void setSitePersonalization(SitePersonalizationBean bean) {
        if (bean != null && bean.getTotal() > 0) {
            PersonalizationFunctionBean personalizationFunctionBean = new PersonalizationFunctionBean();

            for (SitePersonalizationBean.RowsBean rowsBean : bean.getRows()) {
                // Row "61" enables appointments, with child "62" and child "261" turning on the
                // two sub-options.
                if (rowsBean.getId().equals("61")) {
                    personalizationFunctionBean.setCanAppointment(true);
                    for (SitePersonalizationBean.RowsBean.ChildrenBean childrenBean : rowsBean.getChildren()) {
                        if (childrenBean.getId().equals("62")) {
                            personalizationFunctionBean.setCanAppointmentVisit(true);
                        }
                        if (childrenBean.getId().equals("261")) {
                            personalizationFunctionBean.setCanAppointment_zy(true);
                        }

                    }
                } else if (rowsBean.getId().equals("21") && rowsBean.getChildren().size() > 0) {
                    int size = rowsBean.getChildren().size();
                    SitePersonalizationBean.RowsBean.ChildrenBean childrenBean1 = null;
                    for (int i = 0; i < size; i++) {
                        // Children with id "29" are dropped and the child with id "22" is moved to
                        // the front. Example: ids [23, 29, 22, 24] become [23, 22, 24], then [23,
                        // 24] with 22 held, then [22, 23, 24].
                        if (rowsBean.getChildren().get(i).getId().equals("29")) {
                            rowsBean.getChildren().remove(i);
                            size--;
                            i--;
                            // re-check the element that moved into this index
                            continue;
                        }
                        if (rowsBean.getChildren().get(i).getId().equals("22")) {
                            childrenBean1 = rowsBean.getChildren().get(i);
                            // After a removal the next element shifts into index i. Decrementing i
                            // and size makes the loop's i++ land on that element without running
                            // past the shortened list.
                            rowsBean.getChildren().remove(i);
                            size--;
                            i--;
                        }
                    }
                    if (childrenBean1 != null)
                        rowsBean.getChildren().add(0, childrenBean1);
                    // The adapter takes the row's own children list, already reordered in place
                    // above.
                    mMainFeatureAdapter.setNewData(rowsBean.getChildren());
                }
            }


            App.getInstance().setFunction(personalizationFunctionBean);
        } else {
            // Same seven default ids and names as initView, keeping doFeature's cases reachable
            // when the site sends no rows.
            List<SitePersonalizationBean.RowsBean.ChildrenBean> funList = new ArrayList<>();
            for (int i = 22; i < 29; i++) {
                SitePersonalizationBean.RowsBean.ChildrenBean childrenBean = new SitePersonalizationBean.RowsBean.ChildrenBean();
                childrenBean.setId(String.valueOf(i));
                switch (i) {
                    case 22:
                        childrenBean.setFunction_name("签约申请");
                        break;
                    case 23:
                        childrenBean.setFunction_name("健康档案");
                        break;
                    case 24:
                        childrenBean.setFunction_name("健康计划");
                        break;
                    case 25:
                        childrenBean.setFunction_name("诊间支付");
                        break;
                    case 26:
                        childrenBean.setFunction_name("附近医院");
                        break;
                    case 27:
                        childrenBean.setFunction_name("健康商城");
                        break;
                    case 28:
                        childrenBean.setFunction_name("健康百科");
                        break;

                }
                funList.add(childrenBean);
            }

            mMainFeatureAdapter.setNewData(funList);
        }


    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    public void setAdInfoByAdcode(DicionsBean.CodingBean adInfoBean) {

    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean communityDynamicsData) {

    }

    @Override
    public void setNearCommunity(NearCommunityBean nearCommunityData) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().updateUserInfoByAPI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null)
            mLocationClient.stopLocation();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void changeUI(RefreshEvent refreshEvent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
