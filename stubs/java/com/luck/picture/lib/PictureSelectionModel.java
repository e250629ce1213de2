/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry in its support-library form): only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The gallery request. forResult opens Android's own image picker (several images allowed in
 * MULTIPLE mode) from a headless fragment; when it answers, the chosen images (content copied to
 * the app's cache so each has a file path, at most maxSelectNum) come back to the activity's
 * onActivityResult under the given request code, as an ArrayList<LocalMedia> in the extra
 * "extra_result_media". Cancelling gives RESULT_CANCELED with no data. The preview, camera, crop
 * and compress settings change nothing here: the callers read only LocalMedia.getPath(), the
 * original image.
 */
public class PictureSelectionModel {

    private static final String TAG = "com.luck.picture.lib.request";
    private static final int PICK = 0x5e1;

    private final Activity activity;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    // ---- settings of the library's own gallery and cropper, which this stand-in does not have

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    // ---- the request

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        if (!(activity instanceof FragmentActivity)) {
            // no fragment to turn the picker's answer into LocalMedia: the activity gets it as is
            activity.startActivityForResult(pick, requestCode);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.pick = pick;
        fragment.requestCode = requestCode;
        fragment.maxSelectNum = selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /** Headless fragment that starts the picker and hands its answer on to the activity. */
    public static class RequestFragment extends Fragment {
        Intent pick;
        int requestCode;
        int maxSelectNum;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pick == null) {
                // recreated by the system after the request was lost
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(pick, PICK);
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            if (code != PICK) return;
            final Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (activity == null) return;
            Intent result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<LocalMedia> media = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && media.size() < maxSelectNum; i++) {
                        String path = toPath(activity, clip.getItemAt(i).getUri());
                        if (path != null) media.add(new LocalMedia(path));
                    }
                } else if (data.getData() != null) {
                    String path = toPath(activity, data.getData());
                    if (path != null) media.add(new LocalMedia(path));
                }
                result = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, media);
            }
            final int answer = result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
            final Intent answerData = result;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(activity, requestCode, answer, answerData);
                }
            });
        }

        private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (Exception e) {
                throw new IllegalStateException("cannot deliver the picture selection", e);
            }
        }

        /** A file path for the picked image: its own for file: URIs, else a copy in the cache. */
        private static String toPath(Context context, Uri uri) {
            if (uri == null) return null;
            if ("file".equals(uri.getScheme())) return uri.getPath();
            String name = null;
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            } catch (Exception e) {
                // no name; one is made below
            } finally {
                if (cursor != null) cursor.close();
            }
            if (name == null || name.isEmpty()) name = "image.jpg";
            File dir = new File(context.getCacheDir(), "PictureSelector");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
            try {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) return null;
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                out.close();
                in.close();
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
