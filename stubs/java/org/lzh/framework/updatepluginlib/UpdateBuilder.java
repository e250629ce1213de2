/* Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib, not served by any registry): only the members this app calls. */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Runs one update check: sends the CheckEntity's form parameters to its URL (POST body or GET
 * query) off the main thread, gives the answer's body to the UpdateParser, asks the UpdateChecker,
 * and when it says yes and the strategy wants it, shows a dialog on the activity in front. Updating
 * hands the update URL to Android's DownloadManager and, with auto install, opens the downloaded
 * file for the package installer. Failures are only logged.
 */
public class UpdateBuilder {

    private static final String TAG = "UpdatePlugin";
    private static Activity sResumed;
    private static boolean sTracking;

    private final UpdateConfig config;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        track();
        return new UpdateBuilder(config);
    }

    public void check() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = request(config.checkEntity);
                    final Update update = config.updateParser.parse(body);
                    if (update == null || config.updateChecker == null || !config.updateChecker.check(update)) return;
                    if (config.updateStrategy != null && !config.updateStrategy.isShowUpdateDialog(update)) return;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateDialog(update);
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "update check failed", e);
                }
            }
        }, "update-check").start();
    }

    private static String request(CheckEntity entity) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : entity.getParams().entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        boolean post = "POST".equalsIgnoreCase(entity.getMethod());
        String url = entity.getUrl();
        if (!post && form.length() > 0) url += (url.contains("?") ? "&" : "?") + form;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(post ? "POST" : "GET");
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
        }
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) throw new IllegalStateException("HTTP " + code + " from " + url);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private void showUpdateDialog(final Update update) {
        Activity activity = sResumed;
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本" + (update.getVersionName() == null ? "" : " " + update.getVersionName()))
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(update);
                    }
                });
        if (!update.isForced()) builder.setNegativeButton("以后再说", null);
        builder.show();
    }

    private void download(Update update) {
        final Application app = app();
        if (app == null || update.getUpdateUrl() == null) return;
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(update.getUpdateUrl()))
                .setTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(config.updateStrategy == null || config.updateStrategy.isShowDownloadDialog()
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_VISIBLE);
        final long id = manager.enqueue(request);
        if (config.updateStrategy != null && !config.updateStrategy.isAutoInstall()) return;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                app.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk == null) return;
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }

    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps the activity in front, for the dialog. */
    private static synchronized void track() {
        if (sTracking) return;
        Application app = app();
        if (app == null) return;
        sTracking = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sResumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sResumed == activity) sResumed = null;
            }
        });
    }
}
