/*
 * Screen for submitting a prescription request for a family member, with images attached. On start
 * the presenter loads a default family member, and setFamilyInfo shows it. The user can pick a
 * different member on the family screen, and onActivityResult shows that choice the same way.
 * Submitting first uploads the adapter's images. Only when uploadImageSuccess receives the upload
 * result does it call addPrescription with the chosen member's empi, so family must be set by
 * then. The inherited isFirst flag decides whether loading and no-network states fill the
 * full-page loadingLayout or go to the base class's handling.
 */
package com.dw.chopstickshealth.ui.message.prescription;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ImageChooseAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.dw.chopstickshealth.bean.PrescriptionDetailsBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;
import java.util.List;

public class AddPrescriptionActivity extends BaseMvpActivity<MessageContract.PrescriptionView, MessagePresenterContract.PrescriptionPresenter> implements MessageContract.PrescriptionView {

    ImageView ivBack;
    TextView tvMenu;
    TextView tvReChoosePatient;
    TextView tvPatientTag;
    TextView tvTitle;
    TextView tvPatientName;
    TextView tvPatientAge;
    TextView tvPatientNumber;
    GridViewForScrollView gridViewImage;
    TextView btnSubmit;
    LoadingLayout loadingLayout;
    /**
     * Current patient; set by setFamilyInfo or by the family picker's result, and read on submit.
     */
    private FamilyBean.RowDataBean family;
    private ImageChooseAdapter adapter;
    /**
     * Sent as the "type" extra when FamilyActivity is opened from this screen to choose a patient.
     */
    public static final int CHOOSE_FAMILY = 5555;

    @Override
    public MessagePresenterContract.PrescriptionPresenter initPresenter() {
        return new MessagePresenterContract.PrescriptionPresenter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_prescription;
    }

    @Override
    protected void initView() {
        // Requested before the adapter exists; isFirst is still set, so showLoading puts the
        // full-page loadingLayout into its loading state.
        presenter.getDefaultFamily();
        // Image grid adapter, created with the value 3; its surplus and all-data values feed the
        // gallery and the upload.
        adapter = new ImageChooseAdapter(context, 3);
        gridViewImage.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getDefaultFamily();
            }
        });
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }

            @Override
            public void onAdd() {
                // Gallery results come back through the request code 1024 branch of
                // onActivityResult, which adds each picked image to this adapter.
                ImageSelectorTool.openGallery(activity, adapter.getSurplus());
            }
        });
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {
        // Clearing isFirst after the first successful load sends later loading and network errors
        // to the base class instead of replacing the page.
        isFirst = false;
        this.family = family;
        tvPatientTag.setText(family.getMember_relation());
        tvPatientName.setText(family.getMember_name());
        tvPatientAge.setText(family.getMember_age());
        tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
        // Member_sex "1" selects the boy icon; any other value, null included, selects the girl
        // icon.
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
    }

    @Override
    public void uploadImageSuccess(String s) {
        // Second step of submit: runs only after uploadImage succeeds, pairing the upload result s
        // with the selected member's empi.
        presenter.addPrescription(family.getMember_empi(), s);
    }

    @Override
    public void addPrescriptionSuccess() {
        showMessage("申请成功");
        backHelper.backward();
    }

    /**
     * Target of the binder's click listeners; tvMenu is bound here too but has no case, so clicks
     * on it do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addPrescription_iv_back:
                backHelper.backward();
                break;
            case R.id.addPrescription_tv_reChoosePatient:
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 is the one onActivityResult checks before reading the returned
                // "family" extra.
                backHelper.forward(intent, 1);
                break;
            case R.id.addPrescription_btn_submit:
                // Only the upload starts here; the prescription itself is added in
                // uploadImageSuccess.
                presenter.uploadImage(adapter.getAllData(), 10);
                break;
        }
    }

    @Override
    public void setPrescriptionList(List<PrescriptionBean.ItemBean> list) {

    }

    @Override
    public void setPrescriptionDetails(PrescriptionDetailsBean bean) {

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page is shown only while nothing has loaded yet; after that, only the
        // base handling runs.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses the full-page loading state; later requests, such as submit, use the
        // base indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Set to Success on every hide, which also clears a loading state left over from the first
        // load.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1024) {
                    List<LocalMedia> mSelectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                    for (int i = 0; i < mSelectList.size(); i++) {
                        // Each picked path is loaded, saved through ImageUtils under a name built
                        // from "kzyl" plus that path, and the saved file is appended to the grid.
                        File out = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(mSelectList.get(i).getPath()), "kzyl" + mSelectList.get(i).getPath()));
                        adapter.add(out);
                    }
                }
            }
        }

        // Checked apart from RESULT_OK. Result code 1024 together with request code 1 is the
        // patient picker's reply.
        if (resultCode == 1024) {
            if (requestCode == 1) {
                // Replacing family means the next submit uses this member. isFirst is left as it
                // is, unlike in setFamilyInfo.
                family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                tvPatientTag.setText(family.getMember_relation());
                tvPatientName.setText(family.getMember_name());
                tvPatientAge.setText(family.getMember_age());
                tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
                HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
            }
        }
    }
}
