/*
 * Runs the face settings screen, where each of two rows starts the offline face liveness activity
 * for a result and first records in type whether this is a registration (1) or a match (2). When
 * the liveness screen returns, the best image path is read from its result, the file is decoded
 * into a bitmap, and the bitmap is passed to the presenter together with the logged-in user's
 * personal account id. The presenter then reports back through faceBindingSuccess or
 * faceMactchSuccess, and each of these only shows a confirmation dialog.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FaceYanZhengBean;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.presenter.SettingPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * 功能:人脸相关功能
 */
public class FaceSettingAcitivty extends BaseMvpActivity<SettingContract.FaceSetting, SettingPresenterContract.FaceSetting> implements SettingContract.FaceSetting {

    /**
     * Both rows launch with this same request code, so type is the only thing that tells the two
     * results apart in onActivityResult.
     */
    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    private String filePath;
    /**
     * 1 means register and 2 means match; the value is set just before launching and is read once
     * the result returns.
     */
    private int type = 1;
    SuperTextView settingStvBindFace;
    SuperTextView settingStvMatchFace;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        settingStvBindFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                Intent intent = new Intent(FaceSettingAcitivty.this, OfflineFaceLivenessActivity.class);
                startActivityForResult(intent, OFFLINE_FACE_LIVENESS_REQUEST);
            }
        });

        settingStvMatchFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                Intent intent = new Intent(FaceSettingAcitivty.this, OfflineFaceLivenessActivity.class);
                startActivityForResult(intent, OFFLINE_FACE_LIVENESS_REQUEST);
            }
        });
    }

    /**
     * Called by the presenter after registration succeeds; the token is not kept here, and the
     * method only shows the dialog.
     */
    @Override
    public void faceBindingSuccess(String facetoken) {
        HSelector.choose(this, "人脸注册完成", "", "好的", new HSelector.TransparentDialogListener.OnClick() {
            @Override
            public void onClick() {

            }
        });
    }

    @Override
    public void faceMactchSuccess(FaceYanZhengBean data) {
        HSelector.choose(this, "人脸验证成功", "", "好的", new HSelector.TransparentDialogListener.OnClick() {
            @Override
            public void onClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OFFLINE_FACE_LIVENESS_REQUEST:
                // A null result intent means the liveness screen returned no data, so nothing is
                // submitted and no message is shown.
                if (data == null) {
                    return;
                }
                filePath = data.getStringExtra("bestimage_path");
                // A missing path is handled more strictly than a null intent: it shows a toast and
                // also closes this settings screen.
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                // decodeFile returns null for an unreadable or missing file, and in that case no
                // request is sent and no message appears.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);// bitmap即为活体照片

                //先进行提交，然后两个成功的回调。

                if (bitmap != null) {
                    // Any value of type other than 1 or 2 is silently ignored.
                    if (type == 1) {
                        presenter.getFaceRegiste(bitmap, App.getInstance().getUser_2().getPersonal_account_id());

                    } else if (type == 2) {
                        presenter.faceMatch(bitmap, App.getInstance().getUser_2().getPersonal_account_id());
                    }
                }

                break;
        }
    }


    @Override
    public SettingPresenterContract.FaceSetting initPresenter() {
        return new SettingPresenterContract.FaceSetting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills settingStvBindFace and settingStvMatchFace through the generated view
        // binding class.
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_setting;
    }

}
