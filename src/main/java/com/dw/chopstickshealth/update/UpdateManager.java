/*
 * Asks the server for a newer app build and, if there is one, lets the update library show update
 * and download dialogs and install the download automatically. init starts a check only when the
 * network is available. createUpdateConfig reads the installed versionCode into the static
 * currentVersion, posts an app-version request, parses the JSON reply into an Update and lets the
 * checker compare its version code with currentVersion. The static fields are written during each
 * check, so they hold values from the most recent one.
 */
package com.dw.chopstickshealth.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.AppVersionBean;
import com.google.gson.Gson;
import com.rxmvp.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.xutils.common.util.LogUtil;

public class UpdateManager {
    /**
     * Set to the installed versionCode by createUpdateConfig before a check runs; 1 stands only
     * until then.
     */
    public static int currentVersion = 1;

    public static void init(final Context context) {
        if (NetworkUtil.isNetworkAvailable()) {
            UpdateBuilder.create(createUpdateConfig(context)).check();
        }
    }

    /**
     * Site id from the last parsed reply; stays empty until a reply with code 100 arrives.
     */
    private static String currentUpdateSiteId = "";

    private static UpdateConfig createUpdateConfig(Context context) {
        // 获取当前app版本号，用于和服务端返回的版本号比较
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = packageInfo.versionCode;

        // 检测是否有更新的地址，返回的内容交给解析类处理
        Map<String, String> map = new HashMap<>();
        map.put("app_access_key", "YOUR_APP_ACCESS_KEY");
        map.put("apptype", "1");
        Log.d("TAG", "createUpdateConfig: " + FactoryInters.appVersion);
        CheckEntity checkEntity = new CheckEntity().setMethod("POST").setUrl(FactoryInters.appVersion).setParams(map);
        UpdateConfig updateConfig = UpdateConfig.getConfig()
                // 检测更新的网络请求
                .setCheckEntity(checkEntity)
                // 自定义解析：将服务端返回的json解析为Update
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) {
                        LogUtil.e(httpResponse);
                        AppVersionBean appVersionBean = new Gson().fromJson(httpResponse, AppVersionBean.class);
                        Update update = new Update();
                        // Only a reply with code 100 fills the Update; any other code returns an
                        // otherwise empty Update to the checker.
                        if (appVersionBean.getCode() == 100) {
                            update.setUpdateUrl(appVersionBean.getData().getDownload_url());
                            // version_number arrives as a string and must parse as an int, or
                            // parseInt throws NumberFormatException out of the parser.
                            update.setVersionCode(Integer.parseInt(appVersionBean.getData().getVersion_number()));
                            update.setVersionName(appVersionBean.getData().getVersion_name());
                            update.setUpdateContent(appVersionBean.getData().getRelease_notes());
                            currentUpdateSiteId = appVersionBean.getData().getSiteid();
                            // An is_update of "2" forces the update; any other value, null
                            // included, leaves it optional, since TextUtils.equals handles null.
                            if (TextUtils.equals(appVersionBean.getData().getIs_update(), "2")) {
                                update.setForced(true);
                            } else {
                                update.setForced(false);
                            }
                        }
                        update.setIgnore(false);
                        return update;
                    }
                })
                // 检查器：服务端版本号大于当前版本号时更新
                .setUpdateChecker(new UpdateChecker() {
                    @Override
                    public boolean check(Update update) throws Exception {
                        Log.d("TAG", "check: " + update.getVersionCode() + "currentVersion:" + currentVersion);
                        // e.g. server version 12 against installed 11 gives true and the update is
                        // offered, while an equal version 11 gives false.
                        return update.getVersionCode() > currentVersion;// 返回true则提示更新，否则不提示
                    }
                });
        // 更新策略：显示更新和下载对话框，下载完成后自动安装
        UpdateStrategy updateStrategy = new UpdateStrategy() {
            @Override
            public boolean isShowUpdateDialog(Update update) {
                return true;
            }

            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }

            @Override
            public boolean isAutoInstall() {
                return true;
            }
        };
        updateConfig.setUpdateStrategy(updateStrategy);

        return updateConfig;
    }
}
