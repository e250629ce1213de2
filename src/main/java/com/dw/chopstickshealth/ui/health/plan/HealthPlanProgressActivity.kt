/*
 * Shows two tabs for one health plan: its progress and its details. initData reads three intent
 * extras into the lateinit fields, and initView builds the tabs from them, so initView must run
 * after initData or the fields are still unset. The progress page gets only the id and the details
 * page gets only the section object. The presenter is created, but the view callbacks here do
 * nothing with any results.
 */
package com.dw.chopstickshealth.ui.health.plan

import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.HealthPlanDetailItems
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.loper7.base.adapter.ViewPagerAdapter
import com.rxmvp.basemvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_health_planprogress.*

class HealthPlanProgressActivity: BaseMvpActivity<HealthPlanContract.HealthTaskDetailView, HealthPlanPresenterContract.HealthTaskProgressPresenter>(), HealthPlanContract.HealthTaskDetailView {
    private lateinit var businessId: String
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var titleName: String
    private lateinit var userHealthPlanSection: UserHealthPlanSection

    override fun refreshStatus(dateTime: String) {
    }

    override fun initPresenter(): HealthPlanPresenterContract.HealthTaskProgressPresenter =  HealthPlanPresenterContract.HealthTaskProgressPresenter()

    override fun initData() {
        businessId = intent.getStringExtra("id")
        titleName = intent.getStringExtra("title")
        // The launcher must put a UserHealthPlanSection under "detail", because casting a missing
        // extra (null) to this non-null type throws.
        userHealthPlanSection = intent.getSerializableExtra("detail") as UserHealthPlanSection
    }

    override fun initView() {
        // An empty title is replaced by a fixed default heading, so the bar never shows blank
        // text.
        if (titleName.isEmpty())
            titleName = "任务执行情况"
        title_bar.nameText = titleName
        viewPagerAdapter = ViewPagerAdapter(context, supportFragmentManager)
        // Fragments and tab titles pair by index: fragment 0 goes with title 0 and fragment 1 with
        // title 1. Both lists must stay the same length and order.
        val list = listOf(PlanProgressFragment.newInstance(businessId), PlanDetailFragment.newInstance(userHealthPlanSection))
        val title = listOf("计划进度","计划详情")
        viewPagerAdapter.setmFragments(list, title)

        // The limit equals the page count (2), so both pages stay alive and switching tabs does
        // not recreate them.
        vp_progress.offscreenPageLimit = list.size
        vp_progress.adapter = viewPagerAdapter
        // The tabs take their labels from the adapter titles set above.
        tab_health_plan_progress.setupWithViewPager(vp_progress)
    }

    override fun getAllHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>) {
    }

    override fun getHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>) {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_health_planprogress
    }

    override fun initListener() {
    }
}
