/*
 * Posts a status notification for a health plan task once its scheduled time has arrived. It reads
 * the task id, parent id, type, time, title and message from the work input, and builds a
 * broadcast PendingIntent to NotificationClickReceiver that carries the id, parent id and type.
 * The task text goes into the notification, and the worker returns success; before the time it
 * returns retry.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.dw.chopstickshealth.receiver.NotificationClickReceiver
import com.dw.chopstickshealth.utils.NotificationUtil
import com.dw.chopstickshealth.utils.context

class HealthPlanWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val task_id = inputData.getString("TASK_ID")
        val task_pid = inputData.getString("TASK_PID")
        val task_type = inputData.getString("TASK_TYPE")
        // A missing TASK_TIME defaults to 0, so the current time is already later and the
        // notification posts on the first run.
        val time = inputData.getLong("TASK_TIME", 0)
        val task_title = inputData.getString("TASK_TITLE")
        val task_message = inputData.getString("TASK_MESSAGE")
        val intent = Intent(context, NotificationClickReceiver::class.java).apply {
            putExtra("TASK_ID", task_id)
            putExtra("TASK_PID", task_pid)
            putExtra("TASK_TYPE", task_type)
        }
        // The request code is the task id's hash, or 0 when the id is null; FLAG_UPDATE_CURRENT
        // makes a later task with the same code replace the extras of the existing PendingIntent.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            Utils.getApp().applicationContext,
            task_id?.hashCode() ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        // It notifies once the current millisecond has reached TASK_TIME. An earlier run
        // returns retry, so WorkManager runs it again later.
        return if (equalNowMill(time) || small(time)) {
            // The !! operators throw NullPointerException if the title or message is missing from
            // the input.
            NotificationUtil.makeStatusNotification(
                task_title!!,
                task_message!!, pendingIntent
            )
            Log.i("timo", "nb")
            Result.success()
        } else if (small(time)) {
            Result.retry()
        } else {
            Result.retry()
        }
    }

    /**
     * Each check reads the clock separately. For example, with time 1000 and now 1000 this
     * matches; at 1001 only small matches.
     */
    private fun equalNowMill(time: Long) = TimeUtils.getNowMills() == time
    private fun small(time: Long) = TimeUtils.getNowMills() > time

}
