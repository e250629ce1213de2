/*
 * Shows the user's own card. Once the views are found, initView asks the presenter for the card.
 * The presenter's callback setBusiness then fills in the name and the ID number masked by
 * HUtil.idMask, and draws a 440-pixel QR code. The QR payload is a small JSON object holding type
 * "1", the empi and the name. ZXing encodes it as UTF-8, and qrCode turns the result into a bitmap
 * pixel by pixel.
 */
package com.dw.chopstickshealth.ui.my;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BusinessCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.Collections;

/**
 * 我的二维码: the user's card (name, masked ID number) and a QR code of it that a doctor can scan.
 */
public class MyBusinessActivity extends BaseMvpActivity<MyContract.MyBusinessView, MyPresenterContract.MyBusinessPresenter>
        implements MyContract.MyBusinessView {

    TextView tvName;
    TextView tvCardNo;
    ImageView ivQrcode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_business;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvName = findViewById(R.id.business_tv_name);
        tvCardNo = findViewById(R.id.business_tv_cardNo);
        ivQrcode = findViewById(R.id.business_iv_qrcode);
        // The card is requested only after the three views are found, because setBusiness writes
        // into them. The argument "2" is passed as it stands.
        presenter.getBusiness("2");
    }

    @Override
    protected void initListener() {
    }

    @Override
    public MyPresenterContract.MyBusinessPresenter initPresenter() {
        return new MyPresenterContract.MyBusinessPresenter();
    }

    @Override
    public void setBusiness(BusinessCardBean bean) {
        tvName.setText(bean.getName());
        tvCardNo.setText(HUtil.idMask(bean.getCard_no(), 4, 2));
        // qrCode returns null when encoding fails, and setImageBitmap(null) then leaves the image
        // empty instead of crashing.
        ivQrcode.setImageBitmap(qrCode("{\"type\":\"1\",\"empi\":\"" + bean.getEmpi() + "\",\"name\":\"" + bean.getName() + "\"}", 440));
    }

    private static Bitmap qrCode(String text, int size) {
        try {
            // The UTF-8 hint lets a Chinese name be encoded as multibyte text. The matrix is size
            // by size modules in pixels, here 440 by 440.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row, so pixel (x, y) sits at y*size+x. For example,
                    // x=3 and y=2 with size 440 lands at index 883.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure gives the caller no bitmap rather than an exception.
            return null;
        }
    }
}
