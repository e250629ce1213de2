/*
 * Registers a health plan from the "plan" extra on the IntentService worker thread. A plan whose
 * idStr is not yet in LitePal is saved under a new task id, and an alarm is set that will
 * broadcast its title and message to AlarmReceiver. A plan already stored gets no second alarm.
 */
package com.dw.chopstickshealth.service

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dw.chopstickshealth.bean.response.HealthPlanDB
import com.dw.chopstickshealth.receiver.AlarmReceiver
import com.dw.chopstickshealth.utils.AlarmUtils
import org.litepal.LitePal
import kotlin.properties.Delegates

/**
 * @desc: 开启闹钟服务
 */
class AlarmService : IntentService("AlarmService") {

    private val context by lazy {
        Utils.getApp().applicationContext
    }

    private var taskId by Delegates.notNull<Int>()
    private var alarmDateTime: String?=null


    override fun onHandleIntent(intent: Intent?) {
        intent?.let{
            // The extra must be a HealthPlanDB; if it is missing, this cast throws.
            val db = intent.getSerializableExtra("plan") as HealthPlanDB
            val intent = Intent(Utils.getApp().applicationContext, AlarmReceiver::class.java)
            intent.putExtra("title",db.title)
            intent.putExtra("message",db.message)
            val list = LitePal.where("idStr=?",db.idStr).find(HealthPlanDB::class.java)
            //计划不存在，存储到数据库
            if (list.isEmpty()){
                // The counter starts at 0, so the first plan gets id 0 and the counter becomes 1.
                val taskId = SPUtils.getInstance().getInt("autoincreamentkey", 0)
                db.copy(taskId).save()
                SPUtils.getInstance().put("autoincreamentkey", taskId+1)
                AlarmUtils.sendAlarmBroadcast(taskId, 0, db.reminder_time, intent)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("timo", "AlarmService Destroy")
    }
}
