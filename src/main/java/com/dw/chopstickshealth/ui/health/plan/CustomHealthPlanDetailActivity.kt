/*
 * Shows the details of one health plan section that arrives as a serialized "detail" extra.
 * initData casts that extra into a lateinit field, and initView reads from it, so initData must
 * run before initView. Each field goes into its own TextView: description, the creator name from
 * the App user, start and end times, a label for the type code, and one line per reminder time. No
 * listeners are set.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.widget.TextView
import com.dw.chopstickshealth.App
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.loper7.base.ui.BaseActivity
import com.loper7.base.widget.TitleBar

class CustomHealthPlanDetailActivity :BaseActivity(){
    private lateinit var userHealthPlanSection: UserHealthPlanSection


    override fun initData() {
        // The extra must hold a UserHealthPlanSection, or the cast throws.
        userHealthPlanSection = intent.getSerializableExtra("detail") as UserHealthPlanSection
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setNameText("健康计划详情")
        findViewById<TextView>(R.id.tv_task_desc).text =userHealthPlanSection.t.task_descr
        findViewById<TextView>(R.id.tv_task_creator).text =App.getInstance().user_2.names
        // Only the first 11 characters of the time string are shown, and the end time below is cut
        // the same way.
        findViewById<TextView>(R.id.tv_task_start_time).text =userHealthPlanSection.t.task_start_time.substring(0,11)
        findViewById<TextView>(R.id.tv_task_end_time).text=userHealthPlanSection.t.task_end_time.substring(0,11)
        // Type codes "1" to "4" map to fixed labels, and any other code leaves the view empty.
        findViewById<TextView>(R.id.tv_task_type).text =when(userHealthPlanSection.t.task_type){
            "1"->{"运动类"}
            "2"->{"膳食类"}
            "3"->{"自定义计划"}
            "4"->{"系统模板计划"}
            else -> ""
        }

        // Each item detail's reminder_time goes on its own line, each followed by a newline; a
        // null itemDetl leaves the text empty.
        val stringBuilder =StringBuilder()
        userHealthPlanSection.t.itemDetl?.forEach {
        stringBuilder.append(it.reminder_time).append("\n")
        }

        findViewById<TextView>(R.id.tv_task_reminder_time).text =stringBuilder.toString()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_custom_healthplan_detail
    }

    override fun initListener() {
    }
}
