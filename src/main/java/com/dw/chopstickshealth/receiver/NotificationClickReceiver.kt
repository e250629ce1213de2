/*
 * Receives the broadcast sent when an alarm notification is tapped; onReceive does nothing with
 * it.
 */
package com.dw.chopstickshealth.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * @desc 点击通知栏的广播接收器，当前不做处理
 */
class NotificationClickReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
