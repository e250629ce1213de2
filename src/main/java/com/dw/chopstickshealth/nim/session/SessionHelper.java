package com.dw.chopstickshealth.nim.session;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens a one-to-one chat through the NIM UIKit, or tells the user that the doctor has no chat
 * account.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("该医生暂未开通在线咨询");
            return;
        }
        NimUIKit.startP2PSession(context, account);
    }
}
