/*
 * Shows one recommended plan read only from the Parcelable "detail" extra. Its state and label
 * codes are turned into readable text, and no network call is made.
 */
package com.dw.chopstickshealth.ui.health.plan

import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.RecommendationPlan
import com.loper7.base.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_systemplan_detail.*

class HealthPlanSystemDetailActivity: BaseActivity() {
    private lateinit var recommendationPlan: RecommendationPlan
    override fun initData() {
        // This must run before initView, which reads every field from this object.
        recommendationPlan = intent.getParcelableExtra("detail") as RecommendationPlan
    }

    override fun initView() {
        title_bar.nameText = recommendationPlan.plan_title
        tv_title.text = recommendationPlan.plan_title
        tv_task_desc.text = recommendationPlan.plan_descr
        tv_content1.text = recommendationPlan.plan_day
        // State codes "0" to "3" each map to a status label. Any other value, including null,
        // shows empty text.
        tv_content2.text = when(recommendationPlan.plan_state) {
            "0" -> "未执行"
            "1" -> "执行中"
            "2" -> "已执行"
            "3" -> "已经取消"
            else -> ""
        }
        // Label codes "1" to "4" map to category names. Any unknown value falls back to the same
        // text as "4", so "7" shows the system-template label.
        tv_content3.text = when(recommendationPlan.plan_label) {
            "1" -> "运动类"
            "2" -> "膳食类"
            "3" -> "自定义计划"
            "4" -> "系统模板计划"
            else -> "系统模板计划"
        }
        tv_task_reminder_time.text = recommendationPlan.task_reminder_time
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_systemplan_detail
    }

    override fun initListener() {
    }

}
