/*
 * Shows one report-analysis task, loaded by id through the presenter, and lets the user enter a
 * payment amount, call the doctor or confirm the analysis. setMissionDetails fills the views from
 * the task's prescription, and the status code 0 to 4 sets the label, its colour and which
 * sections and buttons are visible. isFirst and isEmpty steer the LoadingLayout: the loading and
 * no-network states appear only before the first filled result, and hideLoading picks Empty or
 * Success. Tapping an image zooms it into a full-screen PhotoView over a fading backdrop, and
 * tapping it or pressing back zooms it back out.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReportImageAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import butterknife.BindView;
import butterknife.OnClick;

public class MissionDetailsActivity extends BaseMvpActivity<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.reportDetails_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.reportDetails_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.reportDetails_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.reportDetails_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.reportDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.reportDetails_tv_timeAndType)
    TextView tvTimeAndType;
    @BindView(R.id.reportDetails_tv_content)
    TextView tvContent;
    @BindView(R.id.reportDetails_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.reportDetails_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.reportDetails_tv_doctorPart)
    TextView tvDoctorDesc;
    @BindView(R.id.reportDetails_line_doctorTask)
    LinearLayout linearDoctorTask;
    @BindView(R.id.reportDetails_tv_doctorContent)
    TextView tvDoctorContent;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.reportDetails_tv_imageTag)
    TextView tvImageTag;
    @BindView(R.id.reportDetails_btn_pay)
    TextView btnPay;
    @BindView(R.id.reportDetails_btn_cellDoctor)
    LinearLayout btnCellDoctor;
    @BindView(R.id.reportDetails_btn_finish)
    LinearLayout btnFinish;
    @BindView(R.id.reportDetails_linear_btn)
    LinearLayout linearBtn;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.reportDetails_tv_taskStatus)
    TextView tvTaskStatus;
    @BindView(R.id.bg)
    ImageView mBg;

    /**
     * mInfo是一个保存这当前图片宽高，缩放，移动的对象
     */
    Info mInfo;
    @BindView(R.id.parent)
    FrameLayout mParent;
    /**
     * in 和out是一个透明度的渐变的动画
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);

    /**
     * Last task that came with a prescription; the button handlers read it, so it is null until a
     * filled result arrives.
     */
    private MissionDetailsBean details;
    private ReportImageAdapter imageAdapter;
    private String id = "";
    /**
     * Set by setMissionDetails and read by hideLoading to choose the Empty or Success state.
     */
    private boolean isEmpty = false;

    @Override
    protected void initData() {
        // The same id is reused for the first load, the reload button and the refresh after
        // confirming.
        id = getIntent().getStringExtra("id");
        // Both backdrop fades run for 300 ms.
        in.setDuration(300);
        out.setDuration(300);
    }

    @Override
    protected void setStatusBar(int color) {
        //状态栏颜色设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected void initView() {
        // Report images are laid out two per row.
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new ReportImageAdapter(context));
        mPhotoView.enable();
        // First fetch; its result arrives in setMissionDetails.
        presenter.getMissionDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getMissionDetails(id);
            }
        });
        // An AlphaAnimation does not change visibility, so without hiding the backdrop at the end
        // it would return to full opacity once the fade-out finished.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //给图片适配器添加点击事件
        imageAdapter.setOnHandleListener(new ReportImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView imageView, int position) {
                // Saves the thumbnail's position and scale so the photo view can zoom out of it
                // now and back into it when the preview closes.
                mInfo = PhotoView.getImageViewInfo(imageView);
                ImageLoadTool.picassoLoad(context, mPhotoView, ((ReportDetailsBean.ImgdataBean) imageAdapter.getItem(position)).getImg(), R.drawable.ic_default_icon);
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);
                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, int position) {
                // A long press asks first and saves only after the user confirms.
                HSelector.choose(context, "您要保存该图片至相册吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        ImageLoadTool.savePicture(context, ((ReportDetailsBean.ImgdataBean) imageAdapter.getItem(position)).getImg());
                        showMessage("图片已保存");
                    }
                });
            }
        });
        mPhotoView.setOnClickListener(new View.OnClickListener() {//点击大图退出预览
            @Override
            public void onClick(View v) {
                mBg.startAnimation(out);
                // The container is hidden only once the zoom-back finishes, so the shrinking image
                // stays visible during the animation.
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {

    }

    @Override
    public void setMissionDetails(MissionDetailsBean details) {
        // A result without a prescription only marks the screen empty and leaves the views as they
        // are; isFirst stays true, so the next load still shows the loading state, and hideLoading
        // then shows Empty.
        if (details.getPrescription() == null) {
            isEmpty = true;
            return;
        }
        isEmpty = false;
        isFirst = false;//置为false不再显示加载中..
        this.details = details;
        tvTaskStatus.setText(formatState(details.getPrescription().getTask_status()));
        tvTaskStatus.setTextColor(ContextCompat.getColor(context, formatStateColor(details.getPrescription().getTask_status())));
        tvPatientTag.setText(details.getPrescription().getSocial_rela());
        tvPatientName.setText(details.getPrescription().getOwn_name());
        tvPatientAge.setText(details.getPrescription().getOwn_age());
        tvPatientNumber.setText(HUtil.idCardFormat(details.getPrescription().getId_card()));
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", details.getPrescription().getOwn_gender()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        tvTitle.setText(details.getPrescription().getTask_title());
        // report_type is a 1-based code: "1" maps to REPORT_TYPE_VALUES[0] and "3" to index 2. It
        // has to parse as an integer within the array's range.
        String reportType = Constants.REPORT_TYPE_VALUES[Integer.parseInt(details.getPrescription().getReport_type()) - 1];
        tvTimeAndType.setText(details.getPrescription().getCreate_time() + "\t\t\t" + reportType);
        tvContent.setText(details.getPrescription().getTask_content());
        // Clearing first stops a reload from appending a second copy of the images.
        imageAdapter.clear();
        imageAdapter.addAll(details.getImgdata());
        // The image label is hidden only when the list is null; an empty list still shows it.
        tvImageTag.setVisibility(details.getImgdata() == null ? View.GONE : View.VISIBLE);
        //未支付时显示支付按钮
        btnPay.setVisibility(details.getPrescription().getTask_status() == 0 ? View.VISIBLE : View.GONE);

        // Statuses 2 to 4 mean a doctor has taken the task, so the doctor section is shown, while
        // the action buttons need exactly 3. For example, status 4 shows the doctor's analysis
        // with no buttons, and status 1 hides both.
        if (details.getPrescription().getTask_status() >= 2) {
            tvDoctorName.setText(details.getPrescription().getMember_name());
            tvDoctorContent.setText(details.getPrescription().getParse_content());
            tvDoctorDesc.setText(details.getPrescription().getTeam_name());
            //设置医生头像
            if (!TextUtils.isEmpty(details.getPrescription().getMember_img_url()))
                ImageLoadTool.picassoLoad(context, ivDoctorHead, details.getPrescription().getMember_img_url(), R.mipmap.ic_default_head);
            linearDoctorTask.setVisibility(View.VISIBLE);
            //如果是解析完成，则显示联系医生和确认完成按钮
            linearBtn.setVisibility(details.getPrescription().getTask_status() == 3 ? View.VISIBLE : View.GONE);
        } else {
            linearDoctorTask.setVisibility(View.GONE);
            linearBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void analysisCompletednSuccess() {//确认完成成功
        showMessage("确认成功");
        presenter.getMissionDetails(id);//再次查询详情，刷新当前界面
    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean bean) {
        // A total of zero or less means there is nothing to pay, so the screen returns result 1024
        // and goes back at once. Otherwise it opens the pay screen with the order number and the
        // price as a string (12.5 becomes "12.5"), then also sets 1024 and goes back.
        if (bean.getTotal_price() <= 0d) {
            setResult(1024);
            backHelper.backward();
            return;
        }

        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("jump", "addMission");
        intent.putExtra("orderNumber", bean.getOrder_number());
        intent.putExtra("orderPrice", bean.getTotal_price() + "");
        backHelper.forward(intent);
        setResult(1024);
        backHelper.backward();
    }

    @Override
    public void setMissionList(ReportListBean bean) {

    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network state replaces the screen only before the first filled result; later
        // failures leave the shown task in place.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    public void uploadImageSuccess(String url, String params, String type) {

    }

    @Override
    public void showLoading() {
        // Uses the same isFirst gate as noNetWork, so refreshes after the first load do not cover
        // the content.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Shows Empty when the last result had no prescription, and Success otherwise.
        loadingLayout.setStatus(isEmpty ? LoadingLayout.Empty : LoadingLayout.Success);
        super.hideLoading();
    }

    @OnClick({R.id.reportDetails_btn_pay, R.id.reportDetails_btn_cellDoctor, R.id.reportDetails_btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reportDetails_btn_pay:    //编辑金额后跳转支付
                // Checks the amount in order: empty, then not a number (a caught
                // NumberFormatException), then zero or less. For example, "" and "abc" both get
                // the enter-amount message, "0" is refused, and "8.8" is sent as typed, together
                // with the task id and order number.
                HSelector.edit(context, "请输入解析报告的金额", new HSelector.TransparentDialogListener.OnEdit() {
                    @Override
                    public void onEdit(AlertDialog dialog, String amount) {
                        if (TextUtils.isEmpty(amount)) {
                            showMessage("请输入报告金额");
                            return;
                        }
                        try {
                            if (Double.valueOf(amount) <= 0) {
                                showMessage("金额不得小于0");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            showMessage("请输入报告金额");
                            return;
                        }

                        presenter.editReleaseTask(amount, details.getPrescription().getTask_id(), details.getPrescription().getOrder_number(), "2");
                    }
                });
                break;
            case R.id.reportDetails_btn_cellDoctor:
                if (TextUtils.isEmpty(details.getPrescription().getTel())) {//防止医生没有联系电话
                    showMessage("医生暂无联系电话");
                    return;
                }
                HUtil.call(context, details.getPrescription().getTel());
                break;
            case R.id.reportDetails_btn_finish:
                HSelector.choose(context, "您是否要确认该条解析？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        MissionDetailsActivity.super.showLoading();    //该方法不处理是否是第一次显示加载中......
                        // Confirms with the task, record and doctor ids of the loaded
                        // prescription; on success analysisCompletednSuccess shows a message and
                        // reloads the details.
                        presenter.analysisCompletedn(details.getPrescription().getTask_id(), details.getPrescription().getRecord_id(), details.getPrescription().getDoctor_id());
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the preview is open, back closes it the same way tapping the photo does, instead
        // of leaving the screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mPhotoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_mission_details;
    }

    /**
     * Maps status codes 0 to 4 to their labels; any other value gives an empty string.
     */
    private String formatState(int state) {
        switch (state) {
            case 4:
                return "任务完成";
            case 3:
                return "解析完成";
            case 2:
                return "医生解析中";
            case 1:
                return "待解析";
            case 0:
                return "未支付";
        }
        return "";
    }

    /**
     * Only 0 and 2 get their own colours; 1 and every other status, 3 and 4 included, fall back to
     * the same orange, so status 4 is shown in orange.
     */
    private int formatStateColor(int state) {
        switch (state) {
            case 2:
                return R.color.colorAccent;
            case 1:
                return R.color.heartbeat_orange;
            case 0:
                return R.color.colorRedLight;
        }
        return R.color.heartbeat_orange;
    }
}
