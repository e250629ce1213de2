package com.dw.chopstickshealth.utils

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.Utils
import com.dw.chopstickshealth.receiver.AlarmReceiver

object AlarmUtils {

    /**
     * Looked up again on each access through the application context, so no Activity is held.
     */
    val alarmManager: AlarmManager
        get() = ((Utils.getApp() as Application).applicationContext
            .getSystemService(Context.ALARM_SERVICE)) as AlarmManager

    /**
     * 发送定时器广播
     * @param requestCode 请求码
     * @param type Set the type of alarm that will be delivered to the associated
     * PendingIntent
     * @param triggerAtTime the clock-time at which the alarm will be delivered, in milliseconds
     * @param intent the alarm fired event
     */
    fun sendAlarmBroadcast(
        requestCode: Int,
        type: Int,
        triggerAtTime: Long,
        intent: Intent
    ) {
        // With flags 0, an existing PendingIntent matching requestCode and intent (extras ignored)
        // is reused, keeping the first call's extras.
        val pi = PendingIntent.getBroadcast(Utils.getApp().applicationContext, requestCode, intent, 0)
        // Replaces any alarm set with a matching PendingIntent; from API 19 the system may defer
        // delivery.
        alarmManager.set(type, triggerAtTime, pi)
    }

    /**
     * 取消定时器广播
     * @param requestCode 请求码
     */
    fun cancelAlarmBroadcast(requestCode: Int) {
        val application = Utils.getApp() as Application
        // Matches only alarms whose intent targets AlarmReceiver with no action or data; other
        // intents under the same requestCode stay set.
        val pi = PendingIntent.getBroadcast(application.applicationContext,
            requestCode,
            Intent(application.applicationContext, AlarmReceiver::class.java), 0)
        alarmManager.cancel(pi)
    }

    /**
     * 重复发送定时器广播
     * @param requestCode 请求码
     * @param type 定时器类型
     * @param startTime 首次触发时间，毫秒
     * @param cycleTime 重复间隔，毫秒
     * @param clazz 接收广播的类
     */
    fun sendRepeatAlarmBroadcast(requestCode: Int,
                                 type: Int,
                                 startTime: Long,
                                 cycleTime: Long,
                                 clazz: Class<*>) {
        val application = Utils.getApp() as Application
        val pi = PendingIntent.getBroadcast(application.applicationContext, requestCode, Intent(application.applicationContext, clazz), 0)
        // Repeats every cycleTime ms until cancelled, inexactly from API 19.
        alarmManager.setRepeating(type, startTime, cycleTime, pi)
    }

}
