/*
 * Turns an alarm broadcast carrying "title" and "message" extras into a status-bar notification
 * built by NotificationUtil. Tapping the notification sends a broadcast to
 * NotificationClickReceiver.
 */
package com.dw.chopstickshealth.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.dw.chopstickshealth.utils.NotificationUtil

/**
 * @desc:  闹钟提示
 */
class AlarmReceiver:BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        val title = intent.getStringExtra("title")
        val message = intent.getStringExtra("message")
        //点击通知栏时发送给 NotificationClickReceiver 的广播
        val notificationIntent = Intent(context, NotificationClickReceiver::class.java)
        // Request code 0 and an Intent with no extras give every alarm the same PendingIntent, so
        // all notifications share one tap action.
        val pendingIntent =
            PendingIntent.getBroadcast(Utils.getApp().applicationContext, 0, notificationIntent, 0)
        NotificationUtil.makeStatusNotification(title, message, pendingIntent)
    }
}
