package com.dw.chopstickshealth.nim.session;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Opens chats. The IM chat screens (NIM UIKit) are not part of this build, so a chat is not
 * opened: the user is told so, or that the doctor has no chat account.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("该医生暂未开通在线咨询");
            return;
        }
        ToastUtils.showShort("暂不支持在线聊天");
    }
}
