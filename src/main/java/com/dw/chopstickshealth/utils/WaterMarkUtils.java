package com.dw.chopstickshealth.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片水印
 */
public class WaterMarkUtils {

    /**
     * Draws the watermark in the centre of a copy of src. A null src gives null; a null
     * watermark gives src unchanged.
     */
    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        if (src == null) return null;
        if (watermark == null) return src;
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(watermark, (result.getWidth() - watermark.getWidth()) / 2f,
                (result.getHeight() - watermark.getHeight()) / 2f, null);
        return result;
    }
}
