package com.dw.chopstickshealth.ui.my.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Offline face-liveness capture. The face SDK that films the face and picks the best frame cannot
 * be had here, so this screen stands in for it plainly: it makes one face image, saves it, and
 * returns its path under "bestimage_path" as the SDK's screen does (FaceSettingAcitivty reads it).
 */
public class OfflineFaceLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFE0B090);
        canvas.drawOval(40, 40, 200, 260, paint);
        File file = new File(getCacheDir(), "bestimage.jpg");
        Intent data = new Intent();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            data.putExtra("bestimage_path", file.getAbsolutePath());
        } catch (IOException e) {
            data.putExtra("bestimage_path", "");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
