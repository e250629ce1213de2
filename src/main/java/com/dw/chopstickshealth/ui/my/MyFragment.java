/*
 * Drives the "my" profile screen: it loads the signed-in user's info through the presenter, shows
 * it in the header, and routes each menu tap to a screen, web page, dialog or share panel. User
 * info is requested on every resume, on pull-to-refresh and after most child screens return. Each
 * load flows back through setUserInfo, which caches it app-wide and posts a RefreshEvent. Entries
 * tied to signing a family doctor first check the sign and verification status kept on App. The
 * scanner result comes back through onActivityResult under CAPTURE_CODE.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.QrCodeBean;
import com.dw.chopstickshealth.bean.RefreshEvent;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentZYHistory;
import com.dw.chopstickshealth.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.doctor.NewNearDoctorActivity;
import com.dw.chopstickshealth.ui.message.EvaluationActivity;
import com.dw.chopstickshealth.ui.my.account.MyAccountActivity;
import com.dw.chopstickshealth.ui.my.complaint.ComplaintsAndSuggestsActivity;
import com.dw.chopstickshealth.ui.my.device.DeviceListActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.ui.my.order.MyOrderActivity;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
import com.dw.chopstickshealth.ui.my.setting.SettingActivity;
import com.dw.chopstickshealth.utils.CommonUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.dw.chopstickshealth.widget.share.ShareSelector;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class MyFragment extends BaseMvpFragment<MyContract.MyView, MyPresenterContract.MyPresenter>
        implements MyContract.MyView {

    /**
     * Header and menu views are bound by ButterKnife in onCreateView and released in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.my_iv_userHead)
    CircleImageView ivUserHead;
    @BindView(R.id.my_tv_userName)
    TextView tvUserName;
    @BindView(R.id.my_tv_userAge)
    TextView tvUserAge;
    Unbinder unbinder;
    @BindView(R.id.my_tv_myzydoctor)
    SuperTextView myTvMyzydoctor;
    @BindView(R.id.my_tv_myquestion)
    SuperTextView myTvMyquestion;
    @BindView(R.id.fragment_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_healthcard_commit)
    SuperTextView tvHealthcardCommit;
    @BindView(R.id.tv_service_coupon)
    SuperTextView tvServiceCoupon;
    @BindView(R.id.tv_account)
    SuperTextView tvAccount;
    /**
     * Only read in onDestroy, where it is hidden if set.
     */
    private ShareSelector shareSelector;
    /**
     * Holds the last share payload accepted by setShare; a payload with a null item is rejected
     * before this is overwritten.
     */
    private ShareBean shareBean;

    /**
     * Set only when a load returns a non-empty avatar, so an empty avatar keeps the previous value
     * and image.
     */
    private String userAvatar;
    /**
     * The display name from the last load, falling back to the user name when the name field is
     * empty.
     */
    private String name;

    /**
     * Request code for the scanner; onActivityResult treats this code as a scan and every other
     * code as a cue to reload user info.
     */
    public static final int CAPTURE_CODE = 1131;


    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {

    }


    /**
     * The hospital-appointment history entry follows the app's function flag; the question and
     * health-card commit entries are always hidden, and the service coupon entry is always shown.
     */
    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        Log.d("timo", "initView: " + App.getInstance().getFunction().isCanAppointment_zy());
        if (App.getInstance().getFunction().isCanAppointment_zy()) {
            myTvMyzydoctor.setVisibility(View.VISIBLE);
        } else {
            myTvMyzydoctor.setVisibility(View.GONE);
        }
        myTvMyquestion.setVisibility(View.GONE);
        tvHealthcardCommit.setVisibility(View.GONE);
        tvServiceCoupon.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh reloads user info, which later ends in setUserInfo or hideLoading to stop
     * the spinner.
     */
    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getUserInfo();  // 重新获取用户信息
            }
        });
        myTvMyquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a web task page whose query carries the user's name, EMPI and register
                // site, appended in that order.
                WebActivity.openWeb(getActivity(), FactoryInters.taskBloodPressure + "?userName=" + App.getInstance().getUser_2().getNames() + "&EMPI=" + App.getInstance().getUser_2().getEmpi()
                        + "&siteid=" + App.getInstance().getUser_2().getRegister_site());

            }
        });

    }


    @Override
    public void noNetWork() {
        super.noNetWork();
    }


    /**
     * The spinner is forced on only while isFirst is still true, that is before the first
     * setUserInfo; later reloads leave it to the pull gesture.
     */
    @Override
    public void showLoading() {
        if (!swipeRefreshLayout.isRefreshing() && isFirst) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // The null check lets a late presenter callback run after the bound views are gone.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs three switches in turn on the same view id, and each of the twenty ids appears in just
     * one of them. The first forwards directly or asks the presenter for share data. The second
     * may fill an intent that is then started with request code 0. The third handles the scanner,
     * web pages and screens that open their own way.
     */
    @OnClick({R.id.my_tv_myFeedback, R.id.my_tv_myRecommend, R.id.my_tv_setting, R.id.tv_account,
            R.id.my_iv_erweima, R.id.my_iv_saoyisao, R.id.my_iv_userHead, R.id.my_tv_userAge, R.id.my_tv_userName,
            R.id.my_tv_myDevice, R.id.my_tv_myFamily, R.id.my_tv_myzydoctor, R.id.tv_health_card, R.id.tv_service_coupon,
            R.id.my_tv_myAppoint, R.id.my_tv_myComment, R.id.my_tv_myDoctor, R.id.my_tv_myOrder, R.id.my_tv_mySubscribe,
            R.id.tv_healthcard_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_tv_myFeedback:
                backHelper.forward(ComplaintsAndSuggestsActivity.class);
                break;
            case R.id.my_tv_myRecommend:
                // The share data arrives asynchronously in setShare, which opens the share panel.
                presenter.getShare(1, "");
                break;
            case R.id.my_tv_setting:        //设置
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.tv_account:
                backHelper.forward(MyAccountActivity.class);
                break;
        }
        // Stays null for any id that is blocked by a dialog or handled in another switch, so
        // nothing is started below for those.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_tv_myAppoint:      //我的签约
                // Sign status 0 or 2 blocks the entry. It shows an alert when verification status
                // is 2, and otherwise shows a dialog that sends the user to pick a doctor with the
                // extra jump=sign. Here the blocked path leaves with break, with intent still
                // null, so the later switch finds no match and nothing else happens.
                if (App.getInstance().isSign() == 2 || App.getInstance().isSign() == 0) {
                    if (App.getInstance().isVerified() == 2) {
                        HSelector.alert(context, "实名认证审核中...");
                        return;
                    } else {
                        HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(context, NewNearDoctorActivity.class);
                                intent.putExtra("jump", "sign");
                                backHelper.forward(intent);
                            }
                        });
                        break;
                    }
                }
                // Sign status 3 offers only a dialog leading to the assessment report; any other
                // status opens the sign screen.
                if (App.getInstance().isSign() == 3) {
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);

                        }
                    });
                    break;
                }
                intent = new Intent(context, MySignActivity.class);
                break;
            case R.id.my_tv_myOrder:         //我的订单
                // The order screen opens only when the login check passes; otherwise intent stays
                // null.
                if (CommonUtils.isLogin(backHelper)) {
                    intent = new Intent(context, MyOrderActivity.class);
                }

                break;
            case R.id.my_tv_mySubscribe:    //预约订单
                //跳转到我的预约页面
                if (App.getInstance().isSign() == 2 || App.getInstance().isSign() == 0) {
                    if (App.getInstance().isVerified() == 2) {
                        HSelector.alert(context, "实名认证审核中...");
                        return;
                    } else {
                        HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(context, NewNearDoctorActivity.class);
                                intent.putExtra("jump", "sign");
                                backHelper.forward(intent);
                            }
                        });
                        return;
                    }

                }
                if (App.getInstance().isSign() == 3) {
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);

                        }
                    });
                    return;
                }
                intent = new Intent(context, MyAppointmentActivity.class);
                break;
            // Same gate again. When it passes, the doctor screen is opened directly with the
            // family doctor id, register site and doctor org id of the cached user, not through
            // the shared intent.
            case R.id.my_tv_myDoctor:        //签约家庭医生
                if (App.getInstance().isSign() == 2 || App.getInstance().isSign() == 0) {
                    if (App.getInstance().isVerified() == 2) {  //需要签约并且实名认证中
                        HSelector.alert(context, "实名认证审核中...");
                        return;
                    } else {
                        //需要签约，引导去签约
                        HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(context, NewNearDoctorActivity.class);
                                intent.putExtra("jump", "sign");
                                backHelper.forward(intent);
                            }
                        });
                        return;
                    }
                }
                if (App.getInstance().isSign() == 3) {
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);

                        }
                    });
                    return;
                }
                DoctorActivity.start(context, App.getInstance().getUser_2().getFamily_doctor_id(), App.getInstance().getUser_2().getRegister_site(), App.getInstance().getUser_2().getDoctor_org_id());
                break;

            case R.id.my_tv_myComment:
                intent = new Intent(context, MyCommentActivity.class);
                break;
            case R.id.tv_healthcard_commit:
                intent = new Intent(context, EvaluationActivity.class);
                intent.putExtra("type", 1);
                break;
        }
        // Every screen launched from the second switch uses request code 0, so onActivityResult
        // reloads user info when it returns.
        if (intent != null)
            startActivityForResult(intent, 0);


        switch (view.getId()) {
            case R.id.my_iv_saoyisao:
                // Started from the host activity rather than the fragment, with CAPTURE_CODE as
                // its request code.
                Intent intent1 = new Intent(context, ScanCodeActivity.class);
                if (getActivity() != null)
                    getActivity().startActivityForResult(intent1, CAPTURE_CODE);
                break;
            case R.id.my_iv_erweima:
                // The business card screen opens only when the verification check returns true.
                if (CommonUtils.jumpGotoVerified(context, backHelper)) {
                    backHelper.forward(MyBusinessActivity.class);
                }
                break;
            case R.id.my_iv_userHead:    //个人信息
            case R.id.my_tv_userName:
            case R.id.my_tv_userAge:
                // Code 0 makes the return path reload user info, so edits made on this screen show
                // up in the header.
                startActivityForResult(new Intent(context, UserInfoActivity.class), 0);
                break;

            //管理家庭成员
            case R.id.my_tv_myFamily:
                startActivityForResult(new Intent(context, FamilyActivity.class), 0);
                break;

            //管理绑定的设备
            case R.id.my_tv_myDevice:
                startActivityForResult(new Intent(context, DeviceListActivity.class), 0);
                break;
            //我的住院预约记录
            case R.id.my_tv_myzydoctor:
                backHelper.forward(AppointmentZYHistory.class);
                break;
            //电子健康卡
            case R.id.tv_health_card:
                // After the verification check, an empty card URL gives a toast instead of opening
                // the web page.
                if (CommonUtils.jumpGotoVerified(context, backHelper)) {
                    String healthcard_url = App.getInstance().getUser_2().getHealthcard_url();
                    if (!TextUtils.isEmpty(healthcard_url))
                        WebActivity.openWeb(context, healthcard_url);
                    else
                        ToastUtils.showShort("电子健康卡暂未生成");
                }
                break;
            //我的服务券
            case R.id.tv_service_coupon:
                String siteurl = App.getInstance().getUser_2().getSiteInfo().getServerurl();
                String person_id = App.getInstance().getUser_2().getPerson_id();
                // Built from the site's server URL, the coupon page path and the person id; for
                // person id 42 the URL ends in MyCoupon.html?personId=42.
                String serviceCoupouUrl = siteurl + "/FamilyCM/OrderPayManagement/MyCoupon.html?personId=" + person_id;
                WebActivity.openWeb(context, serviceCoupouUrl);

                break;
        }
    }

    /**
     * For a scan, result_type 1 carries the text in result_string and 2 means decoding failed; any
     * other type is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_CODE) {
            if (data == null)
                return;

            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;

            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Text starting with the mobile signature page address is opened as a web page;
                // anything else is treated as doctor QR JSON.
                if (result != null && result.startsWith("http://203.0.113.10:8091/FamilyCM/MobileSignature.html")) {
                    WebActivity.openWeb(getActivity(), result);
                } else {
                    QrCodeBean qrCodeBean = null;
                    // A parse failure is caught and leaves qrCodeBean null, so malformed text
                    // falls through to the "scan a correct doctor code" message.
                    try {
                        qrCodeBean = GsonUtils.fromJson(result, QrCodeBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Accepts the code only when id is non-empty and type equals "2"; the doctor
                    // screen is then opened with the code's pid, siteid and orgid.
                    if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getId()) && TextUtils.equals("2", qrCodeBean.getType())) {//扫的是医生的二维码
                        DoctorActivity.start(context, qrCodeBean.getPid(), qrCodeBean.getSiteid(), qrCodeBean.getOrgid());
                    } else {
                        showMessage("请扫描正确的医生二维码");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                showMessage("解析二维码失败");
            }
        } else {
            // Any non-scan result, such as from the screens started with code 0, reloads user
            // info.
            presenter.getUserInfo();
        }
    }


    /**
     * Clearing isFirst stops showLoading from forcing the spinner on later reloads.
     */
    @Override
    public void setUserInfo(MyInfoBean myInfoBean) {
        isFirst = false;
        // Hands the loaded info to App before RefreshEvent is posted, so EventBus subscribers that
        // react to the event can read it from App.
        App.getInstance().autoUserInfo(myInfoBean);
        EventBus.getDefault().post(new RefreshEvent());

        if (!TextUtils.isEmpty(myInfoBean.getAvatar())) {
            userAvatar = myInfoBean.getAvatar();
            ImageLoadTool.picassoLoad(context, ivUserHead, myInfoBean.getAvatar(), R.mipmap.ic_default_head);
        }
        // The name and age views are switched to a transparent background once real data arrives.
        tvUserName.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        tvUserAge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));

        name = myInfoBean.getName();
        if (TextUtils.isEmpty(name)) {
            name = myInfoBean.getUser_name();
        }
        tvUserName.setText(name);
        // The age view is hidden when either age or gender is empty, and shown again once a later
        // load has both.
        if (!TextUtils.isEmpty(myInfoBean.getAge()) && !TextUtils.isEmpty(myInfoBean.getGender())) {
            tvUserAge.setVisibility(View.VISIBLE);
        } else {
            tvUserAge.setVisibility(View.INVISIBLE);
        }
        tvUserAge.setText(myInfoBean.getAge());

        // Gender "1" shows the boy icon and "2" the girl icon; any other value, empty included,
        // also shows the boy icon.
        if (TextUtils.equals("1", myInfoBean.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        } else if (TextUtils.equals("2", myInfoBean.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_white, 0, 10);
        } else { //默认显示男的
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        }
    }

    /**
     * Builds a web share from the item's link, icon, title and content, then opens a panel limited
     * to QQ, QZone, WeChat and WeChat Moments. The result is reported through shareListener.
     */
    @Override
    public void setShare(ShareBean shareBean) {
        // A response without an item shows a message and leaves the earlier shareBean in place.
        if (shareBean.getItem() == null) {
            showMessage("分享消息为空");
            return;
        }
        this.shareBean = shareBean;
        ShareBean.ItemBean item = this.shareBean.getItem();
        String url = item.getLinkurl();
        UMWeb web = new UMWeb(url);//链接地址
        UMImage image = new UMImage(context, item.getIcon());
        web.setTitle(item.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(item.getContent());//描述
        //打开分享面板
        new ShareAction(getActivity())
                .withText("诚邀您与我一起使用筷子家医")
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }


    //自定义分享监听器
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Logs the platform name, then confirms success with a short toast.
            Log.i("timo", share_media.getName());
            Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable   错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The throwable's message is appended to the failure text in a long toast.
            Toast.makeText(getContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancelling the share panel is reported with a long toast.
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Called by the MVP base to create the presenter that getUserInfo and getShare are called on.
     */
    @Override
    public MyPresenterContract.MyPresenter initPresenter() {
        return new MyPresenterContract.MyPresenter();
    }


    /**
     * The selector is hidden before the base class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        if (shareSelector != null) shareSelector.hide();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is reloaded every time the fragment resumes, including its first appearance.
        presenter.getUserInfo();
    }

    /**
     * The base class inflates the layout from getLayout; binding here makes the annotated views
     * point into that root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);    //ButterKnife binding
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the view references.
        unbinder.unbind();  //ButterKnife unbinding
    }

}
