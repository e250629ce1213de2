/* Stand-in for the NIM UIKit module (not served by any registry): only the members this app calls. */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Login answers from this class's own state, on the main thread as the real kit does: an account
 * and a token both given is a success and becomes the logged-in account; otherwise the answer is
 * failure code 302 (wrong account or token). No IM server is contacted and no messages arrive,
 * so a chat is not opened: the user is told that online chat is not available.
 */
public final class NimUIKit {

    private static String account;

    private NimUIKit() {
    }

    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount()) && !TextUtils.isEmpty(loginInfo.getToken())) {
                    account = loginInfo.getAccount();
                    if (callback != null) {
                        callback.onSuccess(loginInfo);
                    }
                } else if (callback != null) {
                    callback.onFailed(302);
                }
            }
        });
    }

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "暂不支持在线聊天", Toast.LENGTH_SHORT).show();
    }

    public static void logout() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }
}
