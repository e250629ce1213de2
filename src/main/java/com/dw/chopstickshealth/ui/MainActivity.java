package com.dw.chopstickshealth.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.PushMessageBean;
import com.dw.chopstickshealth.bean.QrCodeBean;
import com.dw.chopstickshealth.bean.StepBean;
import com.dw.chopstickshealth.iview.MainViewContract;
import com.dw.chopstickshealth.nim.preference.Preferences;
import com.dw.chopstickshealth.nim.team.TeamCreateHelper;
import com.dw.chopstickshealth.presenter.MainPresenterContract;
import com.dw.chopstickshealth.receiver.UnReadNumReceiver;
import com.dw.chopstickshealth.ui.health.HealthFragment;
import com.dw.chopstickshealth.ui.home.NewHomeFragment;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.MissionDetailsActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.message.EvaluationActivity;
import com.dw.chopstickshealth.ui.message.MessageFragment;
import com.dw.chopstickshealth.ui.message.SystemMessageActivity;
import com.dw.chopstickshealth.ui.message.SystemMessageDetailsActivity;
import com.dw.chopstickshealth.ui.my.MyFragment;
import com.dw.chopstickshealth.ui.my.MySignActivity;
import com.dw.chopstickshealth.ui.my.UserInfoActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.ui.my.order.OrderDetailsActivity;
import com.dw.chopstickshealth.ui.my.reservation.AppointmentDetailsActivity;
import com.dw.chopstickshealth.update.UpdateManager;
import com.dw.chopstickshealth.widget.HSelector;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.utils.AppConfig;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.GsonUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.badger.Badger;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseMvpActivity<MainViewContract.MessageView, MainPresenterContract.GetMessagePresenter> implements MainViewContract.MessageView {
    private static final int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数中间的时间间隔
    private long TIME_INTERVAL_REFRESH = 3000;

    FrameLayout containerFragment;
    View mainLine;
    FrameLayout tabcontent;
    FragmentTabHost tabhost;
    private LocalBroadcastManager localBroadcastManager;
    private UnReadNumReceiver receiver;
    private int[] mImages = {R.drawable.selector_tab_home, R.drawable.selector_tab_kefu,
            R.drawable.selector_tab_mall, R.drawable.selector_tab_my};
    private String[] mFragmentTags = {"主页", "消息", "健康", "我的"};
    private Class[] mFragment = {
            NewHomeFragment.class,
            MessageFragment.class,
            HealthFragment.class,
            MyFragment.class};

    private ISportStepInterface iSportStepInterface;
    private static Badge badge;
    private int imCount;


    public int mStepSum;
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());

    @Override
    public void qRCodeScanSuccess(String result) {
        Log.i("timo", result);
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderno",result);
        backHelper.forward(intent);
    }

    private Boolean isFromLogin;   //是否是登录入来

    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_STEP_WHAT) {
                //每隔TIME_INTERVAL_REFRESH毫秒获取一次计步数据刷新UI
                if (null != iSportStepInterface) {
                    int step = 0;
                    try {
                        step = iSportStepInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (mStepSum != step) {
                        mStepSum = step;
                        updateStepCount();
                    }
                }
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            return false;
        }

    }


    public static String getFormatHMS(long time) {
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) (time / 60 % 60);//分
        int h = (int) (time / 3600);//时
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    private Handler mhandmhandlele = new Handler();
    private boolean isPause = false;//是否暂停
    private long currentSecond = 0;//当前毫秒数
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            currentSecond += 1000;
            if (!isPause) {
                mhandmhandlele.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void setStatusBar(int size) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(MainActivity.this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 55, null);
        }
    }

    @Override
    protected void initData() {
        isFromLogin = getIntent().getBooleanExtra("isFromLogin",false);
    }

    public void updateStepCount() {
        EventBus.getDefault().postSticky(new StepBean(mStepSum));
    }

    /**
     * 初始化底部tab
     */
    private void initTabHost() {
        tabhost.setup(this, getSupportFragmentManager(), R.id.container_fragment);
        tabhost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        for (int i = 0; i < mImages.length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(mFragmentTags[i]).setIndicator(getTabView(i));
            tabhost.addTab(tabSpec, mFragment[i], null);
            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.white);
        }
        if (!App.getInstance().isLogin()) {
            //消息
            tabhost.getTabWidget().getChildAt(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backHelper.forward(LoginActivity.class);
                }
            });
            //健康
            tabhost.getTabWidget().getChildAt(2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backHelper.forward(LoginActivity.class);
                }
            });
            //我的
            tabhost.getTabWidget().getChildAt(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backHelper.forward(LoginActivity.class);
                }
            });
        }
        // 设置tab 切换监听器 来设置文字颜色和状态栏样式
        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                ((TextView) tabhost.getTabWidget().getChildAt(0).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                ((TextView) tabhost.getTabWidget().getChildAt(1).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                ((TextView) tabhost.getTabWidget().getChildAt(2).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                ((TextView) tabhost.getTabWidget().getChildAt(3).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                if (TextUtils.equals(mFragmentTags[0], tabId)) {
                    ((TextView) tabhost.getTabWidget().getChildAt(0).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                    setDarkStatusIcon(true);
                } else if (TextUtils.equals(mFragmentTags[1], tabId)) {
                    ((TextView) tabhost.getTabWidget().getChildAt(1).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                    setDarkStatusIcon(true);

                } else if (TextUtils.equals(mFragmentTags[2], tabId)) {
                    setDarkStatusIcon(false);
                    ((TextView) tabhost.getTabWidget().getChildAt(2).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                } else if (TextUtils.equals(mFragmentTags[3], tabId)) {
                    setDarkStatusIcon(false);
                    ((TextView) tabhost.getTabWidget().getChildAt(3).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                }
            }
        });
    }

    /**
     * 创建tab的视图
     */
    private View getTabView(int position) {
        View view = getLayoutInflater().inflate(R.layout.main_tabbar, null);
        ImageView tab_img = (ImageView) view.findViewById(R.id.maintabar_image);
        TextView tab_txt = (TextView) view.findViewById(R.id.maintabar_text);
        tab_img.setImageResource(mImages[position]);
        tab_txt.setText(mFragmentTags[position]);
        if (position == 0) {
            tab_txt.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (position == 1) {
            tab_txt.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
            badge = new QBadgeView(context)
                    .bindTarget(tab_img)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setExactMode(false)
                    .setBadgeTextSize(8, true);
        } else {
            tab_txt.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // 连击2次退出程序
        AppManager.getAppManager().doubleClickExit(context);
    }


    /**
     * 二维码扫描结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //二维码扫描成功
                case 1131:
                    Log.i("timo", "activity");
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        if (!TextUtils.isEmpty(result)) {
                            Log.i("timo", "scan result:" + result);
                            //跳转签约
                            if (result.indexOf("http://203.0.113.29:8091/FamilyCM/MobileSignature.html") >= 0) {
                                WebActivity.openWeb(context, result);
                            } else if (result.contains("action") && result.contains("QRCodePay")) {
                                JSONObject jo = null;
                                try {
                                    jo = new JSONObject(result);
                                    String action = (String) jo.get("action");
                                    String siteId = (String) jo.get("qr_siteid");
                                    String param = (String) jo.get("param");
                                    if (TextUtils.isEmpty(action) || TextUtils.isEmpty(siteId) || TextUtils.isEmpty(param)) {
                                        showMessage("扫描有误,请重新扫描");
                                    } else {
                                        presenter.qRCodeScanSuccess(action, param, siteId);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                QrCodeBean qrCodeBean = null;
                                try {
                                    qrCodeBean = GsonUtils.fromJson(result, QrCodeBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getPid())
                                        && TextUtils.equals("2", qrCodeBean.getType())) {
                                    //跳转到医生详情
                                    DoctorActivity.start(context, qrCodeBean.getPid(),qrCodeBean.getSiteid(),qrCodeBean.getOrgid());
                                } else {
                                    showMessage("请扫描正确的医生二维码");
                                }
                            }
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        showMessage("解析二维码失败");
                    }
                    break;
                //添加高级群成员
                case 2:
                    TeamCreateHelper.createAdvancedTeam(this, data.getStringArrayListExtra("RESULT_DATA"));
                    break;
            }
        }
    }

    /**
     * 申请权限
     */
    public void initpermission() {
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                        .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CALL_PHONE", "android.permission.RECORD_AUDIO")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showShort(permissions.toString() + "权限被拒绝");
                    }
                });
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            try {
                mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                updateStepCount();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            //定时刷新当前步数
            mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("timo", "mainactivity ondestory");
        unbindService(serviceConnection);
        UMShareAPI.get(MainActivity.this).release();
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        }
    }

    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            int unreadCount = 0;
            for (RecentContact contact : messages) {
                unreadCount += contact.getUnreadCount();
            }
            imCount = unreadCount;
            updateUnReadNum(0, true);
        }
    };

    private RequestCallback<LoginInfo> loginInfoRequestCallback = new RequestCallback<LoginInfo>() {
        @Override
        public void onSuccess(LoginInfo loginInfo) {
            presenter.getIndex();
        }

        @Override
        public void onFailed(int code) {
            Log.i("timo", "登陆失败code=" + code);
            HSelector.choose(context, "聊天异常，请重新登陆", new HSelector.TransparentDialogListener.OnClick() {
                @Override
                public void onClick() {
                    String account = Preferences.getUserAccount();
                    String token = Preferences.getUserToken();
                    Log.i("timo", "im账号=" + account);
                    LoginInfo loginInfo = new LoginInfo(account,token);
                    NimUIKit.login(loginInfo,loginInfoRequestCallback);
                }
            });
        }

        @Override
        public void onException(Throwable throwable) {
        }
    };


    //通知消息跳转
    private void handleOpenClick() {
        if (getIntent().getData() == null) {
            return;
        }
        String msg = getIntent().getData().toString();
        LogUtil.e("用户点击打开了通知,reminder_time is " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        } else {
            PushMessageBean messageBean = new Gson().fromJson(msg, PushMessageBean.class);
            Intent toIntent = new Intent();
            switch (messageBean.getKeytype()) {
                case "1":
                    toIntent.setClass(context, SystemMessageDetailsActivity.class);
                    toIntent.putExtra("msg_id",messageBean.getKeyid());
                    context.startActivity(toIntent);
                    break;
                case "2":
                    toIntent.setClass(context, EvaluationActivity.class);
                    toIntent.putExtra("type", Integer.parseInt(messageBean.getBtype()));
                    MessageBean.ItemsBean message = new MessageBean.ItemsBean();
                    try {
                        String json = new JSONObject(messageBean.getDatajson()).getString("noti_id");
                        message.setId(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message.setKeystr(messageBean.getKeyid());
                    message.setSendtype(2);
                    message.setState(2);
                    toIntent.putExtra("message", message);
                    context.startActivity(toIntent);
                    break;
                case "3":
                    toIntent.setClass(context, SystemMessageActivity.class);
                    toIntent.putExtra("sendType", Integer.parseInt(messageBean.getBtype()));
                    context.startActivity(toIntent);
                    break;
                case "4":
                    toIntent.setClass(context, MissionDetailsActivity.class);
                    toIntent.putExtra("id", messageBean.getKeyid());
                    context.startActivity(toIntent);
                    break;
                case "5":
                    toIntent.setClass(context, MySignActivity.class);
                    context.startActivity(toIntent);
                    break;
                case "6":
                    toIntent.setClass(context, AppointmentDetailsActivity.class);
                    toIntent.putExtra("id", messageBean.getKeyid());
                    toIntent.putExtra("type", messageBean.getBtype());
                    context.startActivity(toIntent);
                    break;
                case "7":
                    toIntent.setClass(context, SystemMessageActivity.class);
                    toIntent.putExtra("sendType", Integer.parseInt(messageBean.getBtype()));
                    context.startActivity(toIntent);
                    break;
                case "8":
                    toIntent.setClass(context, UserInfoActivity.class);
                    context.startActivity(toIntent);
                    break;
                case "9":
                    toIntent.setClass(context, SystemMessageDetailsActivity.class);
                    toIntent.putExtra("msg_id",messageBean.getKeyid());
                    context.startActivity(toIntent);
                    break;
            }
        }
    }

    public static void updateUnReadNum(int otherUnread, boolean isMessageUnRead) {
        if (badge == null) {
            return;
        } else {
            int unReadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            int fact = unReadNum + otherUnread;
            badge.setBadgeNumber(fact);
            Badger.updateBadgerCount(fact);
            SetBadge(fact);
        }

    }

    public static void SetBadge(int num) {
        try {
            String brand = Build.MANUFACTURER;
            String launchClassName = SplashActivity.class.getName();
            Context context = App.getAppContext().getBaseContext();
            if ("huawei".equalsIgnoreCase(brand)) {
                Bundle bunder = new Bundle();
                bunder.putString("package", context.getPackageName()); //包名
                bunder.putString("class", launchClassName);    //启动类名
                bunder.putInt("badgenumber", num > 99 ? 99 : num); //显示的消息
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunder);
            } else if ("xiaomi".equalsIgnoreCase(brand)) {
                Intent localIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                localIntent.putExtra("badge_count", num > 99 ? 99 : num); //显示的消息
                localIntent.putExtra("badge_count_package_name", context.getPackageName());//包名
                localIntent.putExtra("badge_count_class_name", launchClassName);    //启动类名
                context.sendBroadcast(localIntent);
            }
        } catch (Exception e) {
            Log.d("okhttp", "SetBadge:该手机不支持桌面角标 ");
        }
    }


    @Override
    protected void initView() {
        initTabHost();
        initpermission();
        UpdateManager.init(context);
        if (App.getInstance().isLogin()) {
            //未读数更新广播
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            receiver = new UnReadNumReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BROADCAST_ACTION");
            localBroadcastManager.registerReceiver(receiver, intentFilter);
            //监听最近会话未读数更新
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
            String account = Preferences.getUserAccount();
            String token = Preferences.getUserToken();
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token) && AppConfig.isIM) {
                Log.i("timo", "imaccount=" + account);
                LoginInfo loginInfo = new LoginInfo(account, token);
                NimUIKit.login(loginInfo, loginInfoRequestCallback);
            }
            if (App.getInstance().isVerified() == 0 || App.getInstance().isVerified() == 3) {
                HSelector.choose(context, "如果家庭医生对您进行了签约，需实名认证同步个人签约信息，稍后可在【设置与帮助】-》【实名认证】", "稍后实名", "立即实名", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(context, AuthenticationActivity.class);
                        startActivityForResult(intent, 0);
                    }
                });
            }
            handleOpenClick();
        }


        TodayStepManager.startTodayStepService(getApplication());
        Intent intent = new Intent(this, TodayStepService.class);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        mhandmhandlele.post(timeRunable);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenterContract.GetMessagePresenter initPresenter() {
        return new MainPresenterContract.GetMessagePresenter();
    }

    @Override
    public void setMessageCount(int count) {
        updateUnReadNum(count, true);
    }
}
