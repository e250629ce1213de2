package com.dw.chopstickshealth.ui.health.plan

import com.dw.chopstickshealth.R
import com.loper7.base.ui.BaseActivity

/**
 * 我的健康计划：hosts AllHealthTaskFragment (plan list, search, delete, custom plan, and the
 * reminders of the plans not yet carried out).
 */
class MyHealthPlanActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_my_health_plan

    override fun initData() {
    }

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.myHealthPlan_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.myHealthPlan_container, AllHealthTaskFragment())
                .commit()
        }
    }

    override fun initListener() {
    }
}
