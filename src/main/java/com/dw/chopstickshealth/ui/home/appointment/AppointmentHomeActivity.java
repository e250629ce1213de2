/*
 * Shows an appointment home screen: a two-column grid of entries from the site configuration, plus
 * five fixed buttons. initView attaches an empty adapter to the grid and asks the presenter for
 * the site configuration. The presenter answers through getSiteConfigSuccess, which loads the
 * children of row "61" into the grid. Taps on grid items go through doBusiness, which switches on
 * the item's id. Taps on the buttons arrive in onViewClicked, wired up by
 * AppointmentHomeActivity_ViewBinding. Most paths first check App.getInstance().isSign() and show
 * an alert instead of navigating when it is not 1.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.SiteReservationAdapter;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter reports back through the SiteConfigView methods this class implements, here
 * getSiteConfigSuccess.
 */
public class AppointmentHomeActivity extends BaseMvpActivity<ReservationContract.SiteConfigView,
        ReservationPresenterContract.GetSiteConfigPresenter> implements ReservationContract.SiteConfigView {
    /**
     * These view fields are package-private because AppointmentHomeActivity_ViewBinding assigns
     * them; initView dereferences recyclerAppointMent, so binding has to run before it.
     */
    TextView appointmentHomeTvJiuzheng;
    TextView appointmentHomeTvShangmen;
    TextView appointmentHomeTvZhuanjia;
    TextView appointmentHomeTvFuwu;
    TextView tvHistory;
    RecyclerView recyclerAppointMent;

    /**
     * Created empty in initView and refilled by getSiteConfigSuccess, so it must exist before the
     * presenter answers.
     */
    private SiteReservationAdapter siteReservationAdapter;

    @Override
    protected void initView() {
        recyclerAppointMent.setLayoutManager(new GridLayoutManager(context, 2));
        // Starts with an empty list so the grid shows nothing until the site configuration
        // arrives.
        siteReservationAdapter = new SiteReservationAdapter(new ArrayList<>());
        recyclerAppointMent.setAdapter(siteReservationAdapter);
        siteReservationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SitePersonalizationBean.RowsBean.ChildrenBean item = siteReservationAdapter.getItem(position);
                // getItem can give null for a position that no longer maps to data, so the tap is
                // then ignored.
                if (item != null) {
                    doBusiness(item);
                }
            }
        });
        // Called only after the adapter is attached, because getSiteConfigSuccess writes straight
        // into siteReservationAdapter.
        presenter.getSiteConfig();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Maps server-supplied item ids to the same flows as the fixed buttons: "30", "31" and "32"
     * match shangmen, zhuanjia and fuwu, and "62" matches jiuzheng. "62" skips the regional
     * isCanAppointmentVisit check that the button makes. "261" is gated on real-name verification
     * instead of signing. Unknown ids do nothing.
     */
    private void doBusiness(SitePersonalizationBean.RowsBean.ChildrenBean bean) {
        switch (bean.getId()) {
            case "30":
                // Any isSign value other than 1 blocks the feature, so unknown states are treated
                // as unsigned.
                if (App.getInstance().isSign() != 1) {
                    HSelector.alert(context, "该功能需要签约家庭医生");
                } else {
                    Intent intent = new Intent(context, ReservationServiceActivity.class);
                    // The "type" extra picks the mode of ReservationServiceActivity: 2 for this
                    // entry, 4 for entry "32" and the fuwu button.
                    intent.putExtra("type", 2);
                    backHelper.forward(intent);
                }
                break;
            case "31":
                if (App.getInstance().isSign() != 1) {
                    HSelector.alert(context, "该功能需要签约家庭医生");
                } else {
                    // When isYuYueGuaHao is true, the user's details are sent to a web page;
                    // otherwise AppointmentExpertActivity opens.
                    if (isYuYueGuaHao) {
                        // loginUser and phone both take getPhone(), so the payload carries the
                        // phone number twice.
                        String loginUser = App.getInstance().getUser_2().getPhone();
                        String name = App.getInstance().getUser_2().getNames();
                        String identityCode = App.getInstance().getUser_2().getIcard();
                        String phone = App.getInstance().getUser_2().getPhone();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("loginUser", loginUser);
                            jsonObject.put("name", name);
                            jsonObject.put("identityCode", identityCode);
                            jsonObject.put("phone", phone);

                            // The JSON text is URL-encoded so it fits into one query parameter.
                            // For example, {"name":"a b"} becomes %7B%22name%22%3A%22a+b%22%7D;
                            // URLEncoder turns the space into "+".
                            String encode = URLEncoder.encode(new String(jsonObject.toString().getBytes(), Charsets.UTF_8), "UTF-8");
                            String url = "http://203.0.113.10:16084?outside=" + encode;
                            Log.i("timo", "挂号url");
                            WebActivity.openWeb(activity, url);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        backHelper.forward(AppointmentExpertActivity.class);
                    }
                }
                break;
            case "32":
                if (App.getInstance().isSign() != 1) {
                    HSelector.alert(context, "该功能需要签约家庭医生");
                } else {
                    Intent intent = new Intent(context, ReservationServiceActivity.class);
                    intent.putExtra("type", 4);
                    backHelper.forward(intent);
                }
                break;
            case "62":
                // The condition is inverted from the other cases: signed users go to
                // SeeDoctorActivity with type 1. Unsigned users in one named city get an external
                // web page instead of the alert.
                if (App.getInstance().isSign() == 1) {
                    Intent intent = new Intent(context, SeeDoctorActivity.class);
                    intent.putExtra("type", 1);
                    backHelper.forward(intent);
                } else {
                    if ("重庆市".equals(App.getInstance().getCity())) {
                        WebActivity.openWeb(context, "http://www.12302.cc/");
                    } else {
                        HSelector.alert(context, "该功能需要签约家庭医生");
                    }
                }
                break;
            case "261":
                // isVerified 1 opens the page, 2 shows an "in progress" alert, and any other value
                // offers to start authentication.
                if (App.getInstance().isVerified() == 1) {
                    // posturl drops the last character of BASEURL, so a base ending in "/" is
                    // passed without that slash; the user values are appended to the query as they
                    // are.
                    WebActivity.openWeb(context, ServiceFactory.BASEURL + "TCM/chinaOldDolList.html?family_id="
                            + App.getInstance().getUser_2().getFamily_id() + "&empi=" + App.getInstance().getUser_2().getEmpi()
                            + "&token=" + App.getInstance().getUser_2().getToken() + "&siteid=" + App.getInstance().getUser_2().getRegister_site()
                            + "&app_access_key=YOUR_APP_ACCESS_KEY" + "&user_phone=" + App.getInstance().getUser_2().getPhone()
                            + "&posturl=" + ServiceFactory.BASEURL.substring(0, ServiceFactory.BASEURL.length() - 1) + "&user_name=" + App.getInstance().getUser_2().getNames());
                } else if (App.getInstance().isVerified() == 2) {
                    HSelector.alert(context, "实名认证申请中...");
                } else {
                    HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(context, AuthenticationActivity.class);
                            // Started for a result with request code 0.
                            startActivityForResult(intent, 0);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives taps from the debouncing listeners installed by AppointmentHomeActivity_ViewBinding
     * and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appointmentHome_tv_jiuzheng:
                Log.i("timo", "city=" + App.getInstance().getCity());
                // Only this button checks the regional function flag first, and it returns early
                // with a message when the flag is off.
                if (!App.getInstance().getFunction().isCanAppointmentVisit()) {
                    showMessage("该区域未开通此功能");
                    return;
                }
                if (App.getInstance().isSign() == 1) {
                    Intent intent = new Intent(context, SeeDoctorActivity.class);
                    intent.putExtra("type", 1);
                    backHelper.forward(intent);
                } else {
                    if ("重庆市".equals(App.getInstance().getCity())) {
                        WebActivity.openWeb(context, "http://www.12302.cc/");
                    } else {
                        HSelector.alert(context, "该功能需要签约家庭医生");
                    }
                }
                break;
            case R.id.appointmentHome_tv_shangmen:
                if (App.getInstance().isSign() != 1) {
                    HSelector.alert(context, "该功能需要签约家庭医生");
                } else {
                    Intent intent = new Intent(context, ReservationServiceActivity.class);
                    intent.putExtra("type", 2);
                    backHelper.forward(intent);
                }
                break;
            case R.id.appointmentHome_tv_zhuanjia:
                if (App.getInstance().isSign() != 1) {
                    HSelector.alert(context, "该功能需要签约家庭医生");
                } else {
                    if (isYuYueGuaHao) {
                        String loginUser = App.getInstance().getUser_2().getPhone();
                        String name = App.getInstance().getUser_2().getNames();
                        String identityCode = App.getInstance().getUser_2().getIcard();
                        String phone = App.getInstance().getUser_2().getPhone();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("loginUser", loginUser);
                            jsonObject.put("name", name);
                            jsonObject.put("identityCode", identityCode);
                            jsonObject.put("phone", phone);

                            String encode = URLEncoder.encode(new String(jsonObject.toString().getBytes(), Charsets.UTF_8), "UTF-8");
                            String url = "http://203.0.113.10:16084?outside=" + encode;
                            Log.i("timo", "挂号url");
                            WebActivity.openWeb(activity, url);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        backHelper.forward(AppointmentExpertActivity.class);
                    }
                }
                break;
            case R.id.appointmentHome_tv_fuwu:
                if (App.getInstance().isSign() != 1) {
                    HSelector.alert(context, "该功能需要签约家庭医生");
                } else {
                    Intent intent = new Intent(context, ReservationServiceActivity.class);
                    intent.putExtra("type", 4);
                    backHelper.forward(intent);
                }
                break;
            case R.id.appointmentHome_tv_history:
                // The history list is also restricted to signed users.
                if (App.getInstance().isSign() != 1) {
                    HSelector.alert(context, "该功能需要签约家庭医生");
                } else {
                    backHelper.forward(MyAppointmentActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getSiteConfigSuccess(SitePersonalizationBean bean) {
        // A missing response or row list leaves the grid's current contents unchanged.
        if (bean == null || bean.getRows() == null) {
            return;
        }
        List<SitePersonalizationBean.RowsBean.ChildrenBean> children;
        // Every row is checked, and each row with id "61" replaces the adapter data, so if several
        // match, the last one wins.
        for (int i = 0; i < bean.getRows().size(); i++) {
            if ("61".equals(bean.getRows().get(i).getId())) {
                children = bean.getRows().get(i).getChildren();
                siteReservationAdapter.setNewData(children);
            }
        }
    }

    @Override
    public ReservationPresenterContract.GetSiteConfigPresenter initPresenter() {
        return new ReservationPresenterContract.GetSiteConfigPresenter();
    }

    /**
     * Read by both the "31" grid item and the zhuanjia button to choose the web registration page
     * or AppointmentExpertActivity.
     */
    private boolean isYuYueGuaHao;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_home;
    }
}
