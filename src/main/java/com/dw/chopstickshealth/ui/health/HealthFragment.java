/*
 * Shows the health home screen: a user header (avatar, name, and age with a gender icon) filled
 * from the presenter's home data, plus entries that open native screens or web pages. initView and
 * pull-to-refresh ask the presenter for home data, and showLoading/hideLoading drive the refresh
 * spinner. setHomeData clears isFirst and stores the year-report URL that a later click reads.
 * onViewClicked handles the health-view entry by verification state first, then gates every other
 * entry on the signing state before its switch dispatches. A face-liveness result in
 * onActivityResult is decoded and sent to the presenter, whose success callback opens the
 * health-manage screen in look mode.
 */
package com.dw.chopstickshealth.ui.health;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.FaceYanZhengBean;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.bean.HealthViewLinkBean;
import com.dw.chopstickshealth.iview.HealthContract;
import com.dw.chopstickshealth.presenter.HealthPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.health.index.HealthIndexActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.dw.chopstickshealth.ui.home.doctor.NewNearDoctorActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpFragment;

/**
 * View side of the health home contract; the view fields below are assigned by
 * HealthFragment_ViewBinding rather than in this class.
 */
public class HealthFragment extends BaseMvpFragment<HealthContract.HomeView, HealthPresenterContract.HomePresenter>
        implements HealthContract.HomeView {


    /**
     * Assigned from the fragment layout by the view binding and set back to null by its unbind, so
     * code running after unbind sees null here.
     */
    CircleImageView ivUserHead;
    TextView tvUserName;
    TextView tvUserAge;
    SuperTextView tvMyHealthView;
    SuperTextView tvIndex;
    SuperTextView tvPresentation;
    SwipeRefreshLayout swipeRefreshLayout;
    SuperTextView tvHealthPlan;
    SuperTextView tvYearReport;
    SuperTextView tvReportOnLine;

    /**
     * Holds the liveness image path last read in onActivityResult; only that method reads it.
     */
    private String filePath;
    /**
     * Request code that onActivityResult matches to recognise the face-liveness result; whatever
     * launches that screen must use the same value.
     */
    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;

    /**
     * Starts empty, so a year-report click before setHomeData shows the not-generated message;
     * setHomeData overwrites it, possibly with null, which TextUtils.isEmpty also treats as empty.
     */
    private String year_report_url = "";


    @Override
    protected int getLayout() {
        return R.layout.fragment_health;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // 获取网络数据，填充页面；
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // isFirst is a base-class flag that setHomeData clears, so after a successful load a
        // recreated view does not fetch again; showLoading checks the same flag to show the
        // spinner.
        if (isFirst) {
            presenter.getHomeData();
        }
    }

    @Override
    protected void initListener() {
        // 用户下拉获取网络数据，填充页面；
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isFirst again makes showLoading show the pull spinner for this manual
                // refresh too; setHomeData clears it once data arrives.
                isFirst = true;
                presenter.getHomeData();
            }
        });
    }

    public void onViewClicked(View view) {
        // Drops a click that InputUtils reports as coming too soon after the previous one.
        if (InputUtils.isQuickClick())
            return;

        if (view.getId() == R.id.health_tv_myHealthView) {
            // Verification states 0, 2 and 3 ask the presenter for a link (answered in
            // setHealthViewLink); any other state opens the health viewer page built from the
            // user's empi and register site.
            int verified = App.getInstance().isVerified();
            if (verified == 0 || verified == 2 || verified == 3) {
                // Calls the base showLoading directly, bypassing this class's override, which only
                // toggles the pull spinner while isFirst is set.
                super.showLoading();
                presenter.healthViewLink();
            } else {
                // 跳转H5
                WebActivity.openWeb(getActivity(), FactoryInters.healthViewer + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&apptype=1&siteid=" + App.getInstance().getUser_2().getRegister_site());
            }

            // The health-view entry returns here, so it is the only entry not gated by the signing
            // checks below.
            return;
        }

        // Sign states 0 and 2 block every remaining entry: unless verification is 2 the user is
        // offered the signing flow, otherwise only an alert is shown.
        if (App.getInstance().isSign() == 2 || App.getInstance().isSign() == 0) {
            if (App.getInstance().isVerified() != 2) {
                HSelector.choose(
                        context,
                        "此功能需要签约家庭医生！",
                        "取消", "去签约",
                        new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                //跳转签约
                                Intent intent = new Intent(context, NewNearDoctorActivity.class);
                                // Passes jump=sign to the doctor screen it opens.
                                intent.putExtra("jump", "sign");
                                backHelper.forward(intent);
                            }
                        }
                );
            } else {
                HSelector.alert(
                        context,
                        "实名认证审核中..."
                );
            }
            return;
        } else if (App.getInstance().isSign() == 3) {
            HSelector.choose(
                    context,
                    "您的签约信息正在处理中",
                    "取消", "查看签约信息",
                    new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            // 跳转进度界面
                            backHelper.forward(HealthAssessmentReportActivity.class);
                        }
                    }
            );
            return;
        }

        // Reached only when the sign state is none of 0, 2 or 3; an id without a case does
        // nothing.
        switch (view.getId()) {
            case R.id.health_tv_index:
                backHelper.forward(HealthIndexActivity.class);
                break;
            case R.id.health_tv_presentation:
                // 直接查看界面，type为look；
                Intent intent = new Intent(context, HealthManageActivity.class);
                intent.putExtra("type", "look");
                backHelper.forward(intent);

                break;
            case R.id.health_tv_healthPlan:
                // 检测H5路由
                WebActivity.openWeb(getActivity(), FactoryInters.taskItems + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&siteid=" + App.getInstance().getUser_2().getRegister_site());
                break;
            case R.id.health_tv_yearReport:
                // Uses the URL stored by the last setHomeData; before any load, or when the data
                // carried none, the message is shown instead.
                if (!TextUtils.isEmpty(year_report_url)) {
                    WebActivity.openWeb(context, year_report_url);
                } else {
                    showMessage("年度报告尚未生成");
                }

                break;
            case R.id.health_tv_ReportOnline:
                // 跳转H5；
                Log.d("okhttp", "onViewClicked: " + FactoryInters.OnlineReport + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&siteid=" + App.getInstance().getUser_2().getRegister_site() + "&apptype=1");
                WebActivity.openWeb(getActivity(), FactoryInters.OnlineReport + "?empi=" + App.getInstance().getUser_2().getEmpi() + "&siteid=" + App.getInstance().getUser_2().getRegister_site() + "&app_access_key=YOUR_APP_ACCESS_KEY&apptype=1");
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    public void showLoading() {
        // 如果是自动加载网络数据，显示下拉加载动画
        if (isFirst) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // swipeRefreshLayout becomes null after unbind; the check keeps a late hideLoading from
        // throwing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setHomeData(HealthHomeData data) {
        // Clearing isFirst makes later showLoading calls skip the spinner until the next pull
        // refresh.
        isFirst = false;

        // With no avatar, the current image is kept rather than reset to the default.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            ImageLoadTool.picassoLoad(context, ivUserHead, data.getAvatar(), R.mipmap.ic_default_head);
        }
        tvUserName.setText(data.getName());

        // The age view is made invisible, still taking its space, if either age or gender is
        // missing; its text and icon are still set below.
        if (TextUtils.isEmpty(data.getAge()) || TextUtils.isEmpty(data.getGender())) {
            tvUserAge.setVisibility(View.INVISIBLE);
        } else {
            tvUserAge.setVisibility(View.VISIBLE);
        }
        tvUserAge.setText(data.getAge());
        // Gender "1" gets the boy icon and "2" the girl icon; anything else, including null, falls
        // back to the boy icon.
        if (TextUtils.equals("1", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        } else if (TextUtils.equals("2", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_white, 0, 10);
        } else {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        }

        // Read by the year-report click; may be null or empty.
        this.year_report_url = data.getYear_report_url();
    }

    @Override
    public void setHealthViewLink(HealthViewLinkBean bean) {
        // 跳转H5
        if (TextUtils.isEmpty(bean.getLink_url())) {
            showMessage("未找到你的健康档案信息");
        } else {
            WebActivity.openWeb(getActivity(), bean.getLink_url());
        }
    }

    @Override
    public void faceMactchSuccess(FaceYanZhengBean bean) {
        Intent intent = new Intent(context, HealthManageActivity.class);
        intent.putExtra("type", "look");
        backHelper.forward(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and results with no data intent; the result code is not
        // checked.
        if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST && null != data) {

            // The liveness screen returns the image file path under the "bestimage_path" extra.
            filePath = data.getStringExtra("bestimage_path");
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(getActivity(), "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                return;
            }
            // decodeFile returns null for a missing or undecodable file, in which case nothing
            // happens and no message is shown.
            Bitmap b = BitmapFactory.decodeFile(filePath);
            if (b != null) {
                // 拿到图片后调用人脸比对接口；
                presenter.faceMatch(b, App.getInstance().getUser_2().getPersonal_account_id());
            }
        }
    }

    @Override
    public HealthPresenterContract.HomePresenter initPresenter() {
        return new HealthPresenterContract.HomePresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("timo", "onHiddenChanged" + hidden);
        // Each show or hide resets the name to the account's user_name, replacing the name
        // setHomeData took from the home data.
        tvUserName.setText(App.getInstance().getUser_2().getUser_name());
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.i("timo", "isVisibleToUser" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
