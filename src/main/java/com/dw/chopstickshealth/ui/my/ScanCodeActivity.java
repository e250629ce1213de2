/*
 * Runs a QR-code scanning screen. initView places a CaptureFragment in the fl_my_container frame,
 * and the menu text lets the user pick an image from the gallery instead. Both paths report to the
 * same analyzeCallback, so a camera scan and a decoded picture end the same way. The callback
 * writes a result_type (1 for success, 2 for failure) and a result_string into the result Intent,
 * always with RESULT_OK, and then leaves the screen. The caller must therefore read result_type,
 * not the result code, to tell success from failure.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.FileUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanCodeActivity extends BaseActivity {

    /**
     * These three views are assigned by ScanCodeActivity_ViewBinding, which also sends clicks on
     * the back image and the menu text to onViewClicked.
     */
    ImageView ivBack;
    TextView tvMenu;
    FrameLayout container;

    @Override
    protected void setStatusBar(int color) {
        // The second argument is the status bar alpha: 0 on Android M and later, 55 on older
        // versions. The null third argument means no view is offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 55, null);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        CaptureFragment captureFragment = new CaptureFragment();
        // This is the same callback instance the gallery path uses in onActivityResult. It is a
        // field initializer, so it is already set when initView runs.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        // replace swaps out any fragment already in the container, so the frame holds a single
        // scanner.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }


    /**
     * Reached through the binding's click listeners; only the back and menu ids are handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanCode_iv_back:
                backHelper.backward();
                break;
            case R.id.scanCode_tv_menu:
                //跳转至相册选取二维码图片
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream,
                // which the path lookup below relies on.
                innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                innerIntent.setType("image/*");
                // The request code set here is what onActivityResult matches against.
                backHelper.forward(innerIntent, REQUEST_IMAGE);
                break;
        }
    }

    private static final int REQUEST_IMAGE = 5542;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any non-null Intent returned for this request is
        // analyzed. A picker that returns no Intent is ignored.
        if (requestCode == REQUEST_IMAGE && data != null) {
            Uri uri = data.getData();
            // analyzeBitmap takes a file path, so the content Uri from the picker is first turned
            // into a path.
            String path = FileUtil.getRealPathFromUri(context, uri);
            CodeUtils.analyzeBitmap(path, analyzeCallback);
        }
    }

    /**
     * Shared by the live scanner and the gallery path, so both produce the same result format and
     * both close the screen.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Type 1 marks a decoded code, with the decoded text in result_string.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            backHelper.backward();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Type 2 marks a failed decode, with result_string set to an empty string rather than
            // left out.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            backHelper.backward();
        }
    };
}
