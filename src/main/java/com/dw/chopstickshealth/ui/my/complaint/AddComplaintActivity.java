/*
 * Lets the user file a complaint against a doctor, optionally with image attachments. The doctor
 * comes from the "doctor" intent extra or from the ChooseDoctorActivity result. onViewClicked
 * validates the form and then takes one of two paths. With no images it calls presenter.complaint
 * at once with an empty image string. With images it calls presenter.uploadImage first, and the
 * uploadImageSuccess callback sends the complaint with the returned URLs. Picked images arrive
 * through onActivityResult, are saved locally and added to the grid adapter, which holds the
 * attachments at submit time; complaintSuccess closes the screen.
 */
package com.dw.chopstickshealth.ui.my.complaint;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ImageChooseAdapter;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.home.appointment.ChooseDoctorActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.CircleImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.File;
import java.util.List;

public class AddComplaintActivity extends BaseMvpActivity <MyContract.AddComplaintsView, MyPresenterContract.AddComplaintsPresenter>
        implements MyContract.AddComplaintsView{

    /**
     * Request code for ChooseDoctorActivity; onActivityResult matches it together with result code
     * 1024.
     */
    private final int REQUEST_CODE_CHOOSE_DOCTOR=1001;
    CircleImageView ivDoctorHead;
    TextView tvDoctorName;
    TextView btnUpdateDoctor;
    TextView tvDoctorDesc;
    EditText etContent;
    GridViewForScrollView gridViewImageAttachment;
    TextView btnSubmit;
    EditText etContactName;
    EditText etContactPhone;

    private ImageChooseAdapter adapter;

    /**
     * Doctor being complained about; it stays null until the intent or the chooser supplies one,
     * and submission is refused while it is null.
     */
    private HomeDataBean.DoctorInfoBean doctorInfoBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_complaint;
    }

    @Override
    protected void initData() {
        // Reads the optional doctor passed by the caller; initView reads this field, so it relies
        // on this having run first.
        doctorInfoBean = (HomeDataBean.DoctorInfoBean) getIntent().getSerializableExtra("doctor");
    }

    @Override
    protected void initView() {
        // With no doctor, only the chooser button text changes and the doctor name, intro and
        // photo views are left untouched.
        if(doctorInfoBean == null){
            btnUpdateDoctor.setText("选择投诉人");
        }else{
            tvDoctorName.setText(doctorInfoBean.getDoctor_name());
            tvDoctorDesc.setText(TextUtils.isEmpty(doctorInfoBean.getDoctor_intro())?"暂无医生简介。":doctorInfoBean.getDoctor_intro());
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctorInfoBean.getDoctor_photo(), R.mipmap.ic_default_head);
        }

        // The adapter is created here, so it must exist before initListener attaches its handler.
        gridViewImageAttachment.setAdapter(adapter=new ImageChooseAdapter(context,3));
    }

    @Override
    protected void initListener() {
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {
            }
            @Override
            public void onAdd() {
                // getSurplus() is passed to the gallery as the count, and the picked items come
                // back through onActivityResult under request code 1024.
                ImageSelectorTool.openGallery(activity, adapter.getSurplus());
            }
            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }
        });
    }

    @Override
    public MyPresenterContract.AddComplaintsPresenter initPresenter() {
        return new MyPresenterContract.AddComplaintsPresenter();
    }

    @Override
    public void complaintSuccess() {
        showMessage("提交成功");
        backHelper.backward();
    }

    @Override
    public void uploadImageSuccess(String imageUrls) {
        // Second half of the attachment path, called once uploadImage completes. It sends the same
        // fields as the no-image branch of onViewClicked, but with the uploaded URL string. The
        // form is read again here, so any text edited during the upload is what gets sent.
        presenter.complaint(App.getInstance().getUser_2().getPerson_id(),
                HUtil.ValueOf(etContactName),
                doctorInfoBean.getDoctor_name(),
                doctorInfoBean.getDoctor_id(),
                HUtil.ValueOf(etContent),
                imageUrls,
                doctorInfoBean.getOrg_id(),
                App.getInstance().getUser_2().getDoctor_team_id());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order and stop at the first failure: doctor, contact name, contact
            // phone, then content. The phone only has to be non-empty.
            case R.id.addComplaint_btn_submit:
                if(doctorInfoBean == null){
                    showMessage("请选择您要投诉的投诉的医生");
                    return;
                }
                if(TextUtils.isEmpty(HUtil.ValueOf(etContactName))){
                    showMessage("请输入您联系人的名字");
                    return;
                }
                if(TextUtils.isEmpty(HUtil.ValueOf(etContactPhone))){
                    showMessage("请输入您联系人的电话号码");
                    return;
                }
                if(TextUtils.isEmpty(HUtil.ValueOf(etContent))){
                    showMessage("请输入您的投诉内容");
                    return;
                }
                // With no attachments, the complaint goes straight to the presenter with an empty
                // image string; the return keeps uploadImage from also running.
                if(adapter.getDataCount()<=0){
                    presenter.complaint(App.getInstance().getUser_2().getPerson_id(),
                            HUtil.ValueOf(etContactName),
                            doctorInfoBean.getDoctor_name(),
                            doctorInfoBean.getDoctor_id(),
                            HUtil.ValueOf(etContent),
                            "",
                            doctorInfoBean.getOrg_id(),
                            App.getInstance().getUser_2().getDoctor_team_id());
                    return;
                }
                // With attachments, the complaint is held back until uploadImageSuccess; every
                // attached file is passed along with 15.
                presenter.uploadImage(adapter.getAllData(), 15);
                break;
            case R.id.addComplaint_tv_updateDoctor:
                // Choosing a doctor is allowed only when isSign() returns 1; any other value shows
                // a toast and goes nowhere.
                if (App.getInstance().isSign() != 1){
                    ToastUtils.showShort("请签约后再试");
                    return;
                }
                backHelper.forward(ChooseDoctorActivity.class,REQUEST_CODE_CHOOSE_DOCTOR);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 图片选择返回
            if (requestCode == 1024) {
                List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");

                // Each picked item is decoded and saved again through ImageUtils, under a name
                // made by prefixing its source path. The saved copy, not the original file, is
                // what the adapter receives.
                for (int i = 0; i < selectList.size(); i++) {

                    // 存到本地
                    String savePath = ImageUtils.saveCroppedImage(ImageUtils.getImage(selectList.get(i).getPath()),
                            "kzyl" + selectList.get(i).getPath());

                    adapter.add(new File(savePath));
                }
            }
        }
        // This branch matches result code 1024 rather than RESULT_OK, so it sits outside the block
        // above. The new doctor replaces any earlier one, and the display steps from initView are
        // repeated.
        if(resultCode == 1024 && requestCode == REQUEST_CODE_CHOOSE_DOCTOR){
            btnUpdateDoctor.setText("更换投诉人");
            doctorInfoBean = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
            tvDoctorName.setText(doctorInfoBean.getDoctor_name());
            tvDoctorDesc.setText(TextUtils.isEmpty(doctorInfoBean.getDoctor_intro())?"暂无医生简介。":doctorInfoBean.getDoctor_intro());
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctorInfoBean.getDoctor_photo(), R.mipmap.ic_default_head);
        }
    }
}
