/*
 * Shows the health plan detail screen: getContentViewId sets its layout and initView only sets the
 * title text. initData and initListener do nothing here.
 */
package com.dw.chopstickshealth.ui.health.plan

import com.dw.chopstickshealth.R
import com.loper7.base.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_health_plan_details.*

/**
 * 计划详情页
 *
 */
class HealthPlanDetailsActivity : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_health_plan_details

    override fun initData() {

    }

    override fun initView() {
        title_bar.setNameText("健康计划详情")
    }

    override fun initListener() {

    }

}
