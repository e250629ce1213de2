/*
 * Every public loader ends in load(context, view, url, placeholder). It either sets the
 * placeholder directly for an empty url, or hands the url to xUtils bound to the view, using the
 * view's scale type and the placeholder for loading and failure. savePicture works separately:
 * xUtils fetches the url to a file, the file is inserted into the media store, and a toast reports
 * the result.
 */
package com.loper7.base.utils.img;

import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.io.File;

/**
 * Loads images into views with the xUtils image loader (memory and disk cache); the placeholder
 * shows while loading, on failure and when there is no url.
 */
public class ImageLoadTool {

    public static void picassoLoad(Context context, ImageView imageView, String url, int placeholderRes) {
        load(context, imageView, url, placeholderRes);
    }

    public static void picassoLoadFile(Context context, ImageView imageView, File file, int placeholderRes) {
        // A null file becomes a null url, which load treats like an empty one.
        load(context, imageView, file == null ? null : file.getAbsolutePath(), placeholderRes);
    }

    public static void load(Context context, ImageView imageView, String url) {
        load(context, imageView, url, 0);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholderRes) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            // Placeholder 0 means none, so an empty url with no placeholder leaves the view's
            // current image in place.
            if (placeholderRes != 0) imageView.setImageResource(placeholderRes);
            return;
        }
        // Copying the view's scale type makes the loaded image scale the way the view is already
        // set up.
        ImageOptions.Builder builder = new ImageOptions.Builder()
                .setImageScaleType(imageView.getScaleType());
        if (placeholderRes != 0) {
            builder.setLoadingDrawableId(placeholderRes).setFailureDrawableId(placeholderRes);
        }
        x.image().bind(imageView, url, builder.build());
    }

    /**
     * Downloads the image at url and adds it to the phone's pictures, then says how it went.
     */
    public static void savePicture(final Context context, final String url) {
        if (TextUtils.isEmpty(url)) return;
        final Context app = context.getApplicationContext();
        x.image().loadFile(url, new ImageOptions.Builder().build(), new Callback.CacheCallback<File>() {
            // Makes sure the media insert and its toast run at most once, even if both the cache
            // path and a later success call onSuccess.
            private boolean done;

            @Override
            public boolean onCache(File result) {
                onSuccess(result);
                // Returning true accepts the cached file.
                return true;
            }

            @Override
            public void onSuccess(File result) {
                if (done) return;
                done = true;
                try {
                    MediaStore.Images.Media.insertImage(app.getContentResolver(), result.getAbsolutePath(),
                            result.getName(), null);
                    Toast.makeText(app, "图片已保存到相册", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Download failures show the same toast as a failed insert.
                Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
