/*
 * Screen for entering a health report for a family member: it shows the member's details, lets the
 * user pick a report type and a time, type the institution, title and content, and attach images.
 * On start it asks the presenter for the default family member, which comes back through
 * setFamilyInfo. The user can replace that member by picking one from FamilyActivity. Submitting
 * first runs checkContent, then either uploads the images and sends the report from
 * uploadImageSuccess, or sends it at once with an empty image string. On success it sets result
 * 1024 and goes back.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ImageChooseAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.List;

public class AddReportActivity extends BaseMvpActivity<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {

    /**
     * Sent as the "type" extra when FamilyActivity is opened to pick a patient; that pick returns
     * under request code 1.
     */
    public static final int CHOOSE_FAMILY = 5555;


    /**
     * The views below are assigned by AddReportActivity_ViewBinding and set back to null in its
     * unbind.
     */
    TextView tvPatientTag;
    TextView tvPatientName;
    TextView tvPatientAge;
    TextView tvPatientNumber;
    TextView btnUpdatePatient;
    TextView tvType;
    TextView tvTime;
    XEditText etOrg;
    XEditText etTitle;
    EditText etContent;
    GridViewForScrollView gridViewImage;
    TextView btnSubmit;
    LoadingLayout loadingLayout;
    private ImageChooseAdapter adapter;
    /**
     * Holds null until setFamilyInfo or a patient pick sets it; checkContent refuses to submit
     * while it is null.
     */
    private FamilyBean.RowDataBean family;

    /**
     * The list order matters, because typeId is derived from the position tapped in this array.
     */
    private String[] typeValues = {"化验报告", "门诊报告", "检验报告"};
    /**
     * A value of 0 means no type has been chosen; otherwise it is the 1-based position in
     * typeValues.
     */
    private int typeId = 0;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_report;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The adapter is shared by the add/remove handlers, onActivityResult and submit;
        // requesting the default member starts the first load, which loadingLayout shows while
        // isFirst is set.
        adapter = new ImageChooseAdapter(context, 3);
        gridViewImage.setAdapter(adapter);
        presenter.getDefaultFamily();
    }

    @Override
    protected void initListener() {
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onAdd() {
                // Opens the gallery with the adapter's getSurplus() value; onActivityResult reads
                // image picks under request code 1024.
                ImageSelectorTool.openGallery(activity, adapter.getSurplus());
            }

            @Override
            public void onRemove(int index) {
                adapter.remove(index);
            }

            @Override
            public void onClick(int pos) {

            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload button repeats the same default-member request that initView makes.
                presenter.getDefaultFamily();
            }
        });

    }


    /**
     * AddReportActivity_ViewBinding routes clicks on the type, time, patient and submit views
     * here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addReport_tv_type:
                // Choosing position which stores typeId = which + 1, so 门诊报告 at position 1 gives
                // typeId 2 and 0 stays free to mean "none".
                new AlertDialog.Builder(context).setItems(typeValues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 获取选择的报告类型
                        typeId = which + 1;
                        tvType.setText(typeValues[which]);

                    }
                }).show();
                break;
            case R.id.addReport_tv_time:
                // 获取选择的时间
                HSelector.chooseTime(false, context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String time) {
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.addReport_btn_updatePatient:
                // 选择病患
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                // The picked member comes back in onActivityResult, which matches request code 1
                // together with result code 1024.
                backHelper.forward(intent, 1);
                break;
            case R.id.addReport_btn_submit:
                // 提交报告，如果有图片需要先上传图片
                if (adapter.getDataCount() > 0) {
                    // The form is checked on both branches, so no upload starts for a form that
                    // would be rejected; the image branch carries on in uploadImageSuccess.
                    if (checkContent(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                        presenter.uploadImage(adapter.getAllData(), 9);
                    }
                } else if (checkContent(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))) {
                    // With no images attached, the image argument is an empty string.
                    presenter.addReport(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), "");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picks are handled only on RESULT_OK with a non-null Intent.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1024) {
                // 图片选择结果回调
                List<LocalMedia> selectList = (List<LocalMedia>) data.
                        getSerializableExtra("extra_result_media");
                // Each picked path is loaded, saved as a cropped copy under "kzyl" followed by the
                // original path, and the saved File is added to the grid.
                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(selectList.get(i).getPath()), "kzyl" + selectList.get(i).getPath()));
                    adapter.add(file);
                }
            }

        }

        // A patient pick is checked separately from the RESULT_OK block and fills the same views
        // that setFamilyInfo fills.
        if (resultCode == 1024 && requestCode == 1) {
            family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            // Member sex "1" gets the boy icon; any other value gets the girl icon.
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {
        // Clearing isFirst means later loading and no-network states use the base class handling
        // instead of loadingLayout; a null member leaves the views unchanged but still clears
        // family.
        isFirst = false;
        this.family = family;
        if (family != null) {
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void uploadImageSuccess(String image) {
        // The form values are read again at this point, so edits made while the images were
        // uploading are sent too.
        presenter.addReport(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), image);
    }

    @Override
    public void addReportSuccess() {
        showMessage("添加报告成功");
        // Result code 1024 tells the caller that a report was added.
        setResult(1024);
        backHelper.backward();
    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-page no-network state is shown only before the first member result arrives.
        if (isFirst) {
            // 无网络状态
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses loadingLayout; any later request uses the base class indicator.
        if (isFirst) {
            // 加载中状态
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // 加载成功状态
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    public void setReportList(ReportListBean bean) {

    }

    @Override
    public void setReportDetails(ReportDetailsBean bean) {

    }

    /**
     * Checks run in form order and stop at the first failure, so only one message appears; for
     * example, with a member chosen but typeId 0, only "请选择报告类型" is shown.
     */
    public boolean checkContent(FamilyBean.RowDataBean family, int typeId, String time, String org, String title, String content) {
        if (family == null) {
            showMessage("请选择家庭成员");
            return false;
        }
        if (typeId == 0) {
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
