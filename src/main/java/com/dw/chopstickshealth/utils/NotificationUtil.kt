/*
 * Posts a high-priority notification built from a title, a message and a tap PendingIntent, after
 * first registering the channel it uses on API 26 and up. Every call posts under the same id, 1,
 * so a new notification replaces the one still showing.
 */
package com.dw.chopstickshealth.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat

import com.blankj.utilcode.util.Utils
import com.dw.chopstickshealth.Constants
import com.dw.chopstickshealth.R

object NotificationUtil {

    /**
     * It can be called from anywhere, because it takes the application context from Utils rather
     * than from a caller.
     */
    fun makeStatusNotification(title: String, message: String, intent: PendingIntent) {
        // Make a channel if necessary
        val context = Utils.getApp().applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name = Constants.VERBOSE_NOTIFICATION_CHANNEL_NAME
            val description = "Shows notifications whenever work starts"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This channel id must match the one given to the builder below, because on API 26 and
            // up a notification whose channel is not registered is not shown.
            val channel = NotificationChannel("VERBOSE_NOTIFICATION", name, importance)
            channel.description = description
            // Add the channel
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Create the notification
        val builder = NotificationCompat.Builder(context, "VERBOSE_NOTIFICATION")
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(LongArray(1))
        // Show the notification
        with(NotificationManagerCompat.from(context)) {
            notify(1, builder.build())
        }
    }

}
