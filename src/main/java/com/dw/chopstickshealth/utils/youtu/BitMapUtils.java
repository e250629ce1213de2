package com.dw.chopstickshealth.utils.youtu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers for uploads: Base64 text of a bitmap or a file, reading a picture from storage,
 * and shrinking a bitmap to a size limit.
 */
public class BitMapUtils {

    /**
     * JPEG at full quality, as Base64 without line breaks. A null bitmap gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file's bytes as Base64 without line breaks. An unreadable file gives null.
     */
    public static String fileToBase64(String path) {
        InputStream in = null;
        try {
            File file = new File(path);
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the picture at path; null if it is missing or not an image.
     */
    public static Bitmap getBitmapFromSDCard(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales the bitmap down so its JPEG size is at most maxSize KB; a smaller one is returned as
     * it is.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxSize) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        double sizeKb = out.toByteArray().length / 1024d;
        if (sizeKb <= maxSize) return bitmap;
        double scale = Math.sqrt(maxSize / sizeKb);
        Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
