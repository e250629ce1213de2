/*
 * Runs a quick identity verification screen where the user enters an ID number and phone number,
 * or photographs the front of an ID card so the Baidu OCR service fills in the number. initData
 * authorizes OCR, and the scan button opens the OCR camera activity, which writes the photo to a
 * save file. onActivityResult then passes that file to recIDCard, which writes a valid number into
 * the ID field. Submitting checks that both fields are filled and hands them to the presenter,
 * whose success callback refreshes the user info and closes the screen. onDestroy releases the OCR
 * instance.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.FastAuthentionActivity;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.utils.youtu.BitMapUtils;
import com.loper7.base.utils.FileUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

import java.io.File;

/**
 * 快捷认证
 */
public class SimpleAuthenticationActivity extends BaseMvpActivity<MyContract.FastAuthenticationView, MyPresenterContract.FastAuthenticcationPresenter> implements MyContract.FastAuthenticationView {
    /**
     * Request code matched in onActivityResult to recognise the camera's result.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * View fields filled by the matching view binding when ButterKnife.bind runs in onCreate; they
     * are null before that call and after unbind.
     */
    TitleBar authTitleBar;
    ImageView authIvCardZheng;
    TextView authBtnSubmitZheng;
    XEditText etIdcard;
    XEditText etPhone;
    TextView authBtnSubmit;

    private String outpatient_record_id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields from the activity's current content, so any use of those fields
        // must come after this call.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        Log.d("okhttp", "initView: " + App.getInstance().getUser_2().getPhone());
        // Pre-fills the phone field with the current user's phone number, so submitting can go
        // ahead without typing it.
        etPhone.setText(App.getInstance().getUser_2().getPhone());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (outpatient_record_id == null) {
            outpatient_record_id = "";
        }
        //初始化OCR
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {

            }
        }, getApplicationContext());
    }

    /**
     * Single click handler for every bound clickable view, dispatching on the view id. Ids not
     * listed in the switch are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_btn_submit_zheng:
                //调用身份证拍摄功能
                Intent intent = new Intent(activity, CameraActivity.class);
                // The camera writes its photo to the save file path. onActivityResult rebuilds the
                // same path from FileUtil.getSaveFile to read the photo, so both calls must
                // resolve to the same file.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeToken",
                        OCR.getInstance(context).getLicense());
                intent.putExtra("nativeEnable",
                        true);
                // contentType tells the camera which side to capture and comes back in the result
                // intent, where it selects the side passed to recIDCard.
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.auth_tv_agreement:
                WebActivity.openWeb(activity, FactoryInters.authAgreement);
                break;
            case R.id.auth_btn_submit:
                // The ID number is checked before the phone. The first empty field shows its
                // prompt and stops, so only one message appears per tap.
                if (HUtil.ValueOf(etIdcard).isEmpty()) {
                    showMessage("请输入身份证号码");
                    return;
                }
                if (HUtil.ValueOf(etPhone).isEmpty()) {
                    showMessage("请输入手机号");
                    return;
                }

                // The presenter's success path comes back through submitSuccess.
                presenter.getFastRealName(HUtil.ValueOf(etIdcard), HUtil.ValueOf(etPhone));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this screen's camera request is handled; a cancelled
        // capture or null data leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // An IDCardFront result is sent as "front" and an IDCardBack result as "back".
                // Each showLoading here is ended by hideLoading in both OCR callbacks.
                if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {
                    showLoading();
                    recIDCard("front", filePath);
                } else if (!TextUtils.isEmpty(contentType) && "IDCardBack".equals(contentType)) {
                    showLoading();
                    recIDCard("back", filePath);
                }
            }
        }


    }


    @Override
    public void submitSuccess(FastAuthentionActivity fastAuthentionActivity) {
        showMessage("提交认证成功");
        App.getInstance().updateUserInfoByAPI();
        finish();
    }

    @Override
    public MyPresenterContract.FastAuthenticcationPresenter initPresenter() {
        return new MyPresenterContract.FastAuthenticcationPresenter();
    }

    /**
     * Sends the saved photo to OCR and, for the front side, checks the result in steps: name and
     * ID number present, the number an exact 18-character ID, then a birthday of exactly 8
     * characters such as 19900101. Only when all checks pass is the number written to etIdcard.
     * The photo preview is shown once name and number are present, even if a later check fails.
     */
    private void recIDCard(String idCardSide, String filePath) {
        File file = new File(filePath);
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(80);

        // Both callbacks hide the loading indicator first, ending the showLoading started in
        // onActivityResult.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                hideLoading();
                if (result != null) {
                    if (TextUtils.equals(idCardSide, "front")) {
                        if (result.getName() == null || result.getIdNumber() == null) {
                            showMessage("识别失败，请重试！");
                            return;
                        }
                        authIvCardZheng.setImageBitmap(BitMapUtils.getZoomImage(BitMapUtils.getBitmapFromSDCard(filePath), 300));

                        if (!RegexUtils.isIDCard18Exact(result.getIdNumber().toString())) {
                            ToastUtils.showLong("请重新扫描身份证人像面");
                            return;
                        }

                        if (result.getBirthday() != null && result.getBirthday().getWords() != null
                                && result.getBirthday().getWords().length() == 8) {
                            etIdcard.setText(result.getIdNumber().toString());
                            authBtnSubmitZheng.setText("重新扫描身份证人像面");
                        } else {
                            showMessage("识别失败，请重试！");
                        }
                    }
                } else {
                    showMessage("识别失败，请重试！");
                }
            }

            @Override
            public void onError(OCRError error) {
                hideLoading();
                showMessage(error.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR instance authorized in initData when the screen is destroyed.
        OCR.getInstance(context).release();
    }
}
