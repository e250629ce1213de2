package com.dw.chopstickshealth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dw.chopstickshealth.ui.MainActivity;

/**
 * Receives the local "BROADCAST_ACTION" with the count of unread system messages in
 * "unReadNum" and puts it on the message tab's badge (with the IM unread count).
 */
public class UnReadNumReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity.updateUnReadNum(intent.getIntExtra("unReadNum", 0), true);
    }
}
