/*
 * Lets the user fill in a medical report request (type, check time, organisation, title, content
 * and picked images) for a family member, and submit it through the MissionPresenter. On start it
 * asks the presenter for the default family member, which arrives in setFamilyInfo. The user can
 * swap that member through FamilyActivity, whose result comes back in onActivityResult. Submitting
 * validates the form, then asks whether a doctor should analyse the report. If images were picked,
 * uploadImage runs first and uploadImageSuccess then calls addMission with the returned image
 * string; otherwise addMission is called directly, and addMissionSuccess closes the screen or
 * opens PayActivity depending on the returned price.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ImageChooseAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.List;

public class AddMissionActivity extends BaseMvpActivity<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {

    @BindView(R.id.addReport_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addReport_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addReport_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.addReport_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.addReport_btn_updatePatient)
    TextView btnUpdatePatient;
    @BindView(R.id.addReport_tv_type)
    TextView tvType;
    @BindView(R.id.addReport_tv_time)
    TextView tvTime;
    @BindView(R.id.addReport_et_org)
    XEditText etOrg;
    @BindView(R.id.addReport_tv_title)
    XEditText etTitle;
    @BindView(R.id.addReport_tv_content)
    EditText etContent;
    @BindView(R.id.addReport_gridView_image)
    GridViewForScrollView gridViewImage;
    @BindView(R.id.addReport_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.addReport_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addReport_et_price)
    XEditText etPrice;
    @BindView(R.id.addReport_linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.addReport_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.ll_information)
    LinearLayout linearLayout;

    /**
     * Holds the picked image files; its count decides whether submit uploads images before calling
     * addMission.
     */
    private ImageChooseAdapter adapter;

    /**
     * Member the report is for, set by setFamilyInfo or the FamilyActivity result and passed to
     * addMission; it stays null until one of those runs with a value.
     */
    private FamilyBean.RowDataBean family;

    /**
     * Dialog labels for the report type; the stored type id is the label index plus one.
     */
    private String[] typeValues={"化验报告","门诊报告","检验报告"};
    /**
     * 0 means no type chosen, which checkContent rejects; otherwise 1 to 3, matching
     * typeValues[typeId-1].
     */
    private int typeId=0;
    /**
     * Sent to FamilyActivity as the "type" extra when the user changes the patient.
     */
    public static final int CHOOSE_FAMILY = 5555;
    /**
     * Optional existing report from the "report" extra; when present, initView prefills the form
     * from it.
     */
    private ReportDetailsBean reportBean;

    @Override
    protected void initData() {
        // initView reads this field, so it must be set before that runs.
        reportBean = (ReportDetailsBean) getIntent().getSerializableExtra("report");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("发布需求");
        btnSubmit.setText("立即发布");
        // The information section is shown only when App reports isVerified() equal to 1.
        if (App.getInstance().isVerified()!=1)
            linearLayout.setVisibility(View.GONE);
        // The adapter is built with 3, and onAdd later asks it via getSurplus how many more images
        // the gallery may return.
        adapter=new ImageChooseAdapter(context, 3);
        gridViewImage.setAdapter(adapter);

        // The answer arrives in setFamilyInfo; while isFirst is still true, showLoading uses the
        // full-screen loading layout instead of the base loading indicator.
        presenter.getDefaultFamily();

        if(reportBean!=null){
            // report_type must be a numeric string from 1 to 3; for example "2" gives typeId 2 and
            // the label typeValues[1].
            typeId = Integer.parseInt(reportBean.getPrescription().getReport_type());
            tvType.setText(typeValues[typeId-1]);
            tvTime.setText(reportBean.getPrescription().getCreate_time());
            etTitle.setText(reportBean.getPrescription().getReport_title());
            etContent.setText(reportBean.getPrescription().getReport_content());
            etOrg.setText(reportBean.getPrescription().getCheck_org());
        }

    }

    @Override
    protected void initListener() {
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onAdd() {
                // Opens the gallery limited to the adapter's remaining capacity; picked images are
                // handled in onActivityResult.
                ImageSelectorTool.openGallery(activity, adapter.getSurplus());
            }

            @Override
            public void onClick(int position) {

            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries the same default-family request made in initView.
                presenter.getDefaultFamily();
            }
        });
    }


    @OnClick({R.id.addReport_tv_time, R.id.addReport_btn_updatePatient, R.id.addReport_btn_submit, R.id.addReport_tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addReport_tv_type:
                new AlertDialog.Builder(context).setItems(typeValues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0-based, so it is stored plus one to keep 0 meaning unset.
                        typeId=which+1;
                        tvType.setText(typeValues[which]);
                    }
                }).show();
                break;
            case R.id.addReport_tv_time:
                HSelector.chooseTime(false, context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String time) {
                        // Submit reads the time back from this view, so the text set here is what
                        // is sent.
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.addReport_btn_updatePatient:
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type",CHOOSE_FAMILY);
                // Request code 1 is matched in onActivityResult together with result code 1024.
                backHelper.forward(intent, 1);
                break;
            case R.id.addReport_btn_submit:
                // Price is passed as the constant "0.00", so the empty-price check in checkContent
                // cannot fail from here.
                if (checkContent(family, "0.00", typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                    // The first callback is the paid-analysis path (mode "2" with an entered
                    // amount); the second uploads without analysis (mode "1", amount "0.00").
                    HSelector.choose(context, true,"报告是否需要医生解析?" ,"只上传不解析" , "需要去解析", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            HSelector.edit(context, "请输入解析报告的金额", new HSelector.TransparentDialogListener.OnEdit() {
                                @Override
                                public void onEdit(AlertDialog dialog, String text) {
                                    // Empty, non-numeric or non-positive input only shows a
                                    // message and returns: for example "abc" fails parsing and "0"
                                    // fails the check, while "15.5" passes and the raw text
                                    // "15.5", not the parsed double, is sent.
                                    if (TextUtils.isEmpty(text)) {
                                        showMessage("请输入报告金额");
                                        return;
                                    }
                                    double amount;
                                    try {
                                        amount = Double.valueOf(text);
                                    } catch (NumberFormatException e) {
                                        showMessage("请输入报告金额");
                                        return;
                                    }
                                    if (amount<=0) {
                                        showMessage("金额不得小于0");
                                        return;
                                    }
                                    // With no images, addMission runs at once with an empty image
                                    // string; otherwise uploadImage carries the amount and mode so
                                    // uploadImageSuccess can pass them on.
                                    if(adapter.getDataCount()<=0){
                                        presenter.addMission(family, text, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent),"","2");

                                    }else{
                                        presenter.uploadImage(adapter.getAllData(), text, 9,"2");
                                    }

                                }
                            });
                        }
                    }, new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            // Same split as the analysis path, with a fixed "0.00" amount and mode
                            // "1".
                            if(adapter.getDataCount()<=0){
                                presenter.addMission(family, "0.00", typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent),"","1");
                            }else{
                                presenter.uploadImage(adapter.getAllData(), "0.00", 9,"1");
                            }
                        }
                    });
                }

                break;
        }

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // picked images from the gallery
            if (null != data && requestCode == 1024) {
                // Assumes the list is present whenever data is not null.
                List<LocalMedia> list = (List<LocalMedia>) data
                        .getSerializableExtra(
                                "extra_result_media");
                for (int i = 0; i < list.size(); i++) {
                    String filepath = list.get(i).getPath();
                    Log.d("onActivityResult", "filepath: " + filepath);
                    // Each picked file is loaded and saved again through saveCroppedImage under a
                    // name of a fixed prefix plus the original path; the saved file, not the
                    // original, goes into the adapter.
                    Bitmap bt = ImageUtils.getImage(filepath);
                    filepath = ImageUtils.saveCroppedImage(bt, "kzyl" + filepath);
                    File file = new File(filepath);
                    adapter.add(file);
                }
            }
        }
        // family member chosen in FamilyActivity
        if (resultCode == 1024 && requestCode == 1) {
            family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            // Sex "1" shows the boy icon; any other value shows the girl icon.
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);

        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean data) {
        // From now on showLoading and noNetwork leave the full-screen layout alone.
        isFirst=false;
        family = data;
        // A null member leaves the patient views as they were.
        if(family!=null){
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);

        }
    }

    @Override
    public void uploadImageSuccess(String images,String text,String type){
        // Form values are read again here, so edits made while images upload are included in the
        // request.
        presenter.addMission(family, text, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent),images,type);

    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean bean) {
        // A total of zero or less sets result 1024 and closes; a positive total such as 15.5 opens
        // PayActivity with orderPrice "15.5" and the order number.
        if(bean.getTotal_price()<=0){
            setResult(1024);
            backHelper.backward();
            return;
        }else{
            Intent intent=new Intent(context, PayActivity.class);
            intent.putExtra("jump","addMission");
            intent.putExtra("orderNumber",bean.getOrder_number());
            intent.putExtra("orderPrice",String.valueOf(bean.getTotal_price()));
            backHelper.forward(intent);

        }
        // After PayActivity is opened, this screen also sets result 1024 and closes.
        setResult(1024);
        backHelper.backward();

    }

    /**
     * These view callbacks are not used by this screen.
     */
    @Override
    public void setMissionList(ReportListBean bean) {

    }

    @Override
    public void analysisCompletednSuccess() {

    }

    @Override
    public void setMissionDetails(MissionDetailsBean bean) {

    }

    @NonNull
    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_report;
    }

    /**
     * The no-network state goes on the full-screen layout only during the first load.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if(isFirst){
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }

    }

    @Override
    public void showLoading() {
        if(isFirst){
            loadingLayout.setStatus(LoadingLayout.Loading);
        }else{
            super.showLoading();
        }

    }

    @Override
    public void hideLoading() {
        // Marks the full-screen layout as success on every call, clearing any loading or
        // no-network state.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Fields are checked in a fixed order and only the first failure is shown; for example type 0
     * with an empty title shows just the type message and returns false.
     */
    public boolean checkContent(FamilyBean.RowDataBean family, String price, int type, String time, String org, String title, String content) {
        if (TextUtils.isEmpty(price)) {
            showMessage("请输入报告金额");
            return false;
        }
        if (type == 0) {
            showMessage("请选择报告类型");
            return false;
        }
        if (TextUtils.isEmpty(time)) {
            showMessage("请选择检查时间");
            return false;
        }
        if (TextUtils.isEmpty(org)) {
            showMessage("请输入检查机构");
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入详细内容");
            return false;
        }
        return true;
    }
}
