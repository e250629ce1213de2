/*
 * Shows the user's health plans in four tabs and offers a title search over them. initView asks
 * the presenter for tasks with "1" and "999", and getHealthListSuccess receives the result. That
 * callback sorts the tasks by task_state into three tab fragments, and fills a fourth tab with
 * recommendations flagged by whether their id matches an existing task. userHealthPlan holds the
 * state the two views share: it is refilled on each success and read by the search watcher, which
 * fills the RecyclerView and hides the tab area while text is present.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.content.Intent
import android.content.res.ColorStateList
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.plan.HealthPlanSectionAdapter
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring
import com.dw.chopstickshealth.bean.response.RecommendationPlan
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.adapter.ViewPagerAdapter
import com.loper7.base.utils.DisplayUtil
import com.rxmvp.basemvp.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_health_list.*

/**
 * 健康计划ViewPager列表页
 */
class HealthPlanlistActivity : BaseMvpActivity<HealthPlanContract.HealthListView, HealthPlanPresenterContract.HealthListPresenter>(), HealthPlanContract.HealthListView {

    // Holds only search results; it starts empty and only the search watcher fills it.
    private lateinit var healthPlanadpter: HealthPlanSectionAdapter
    // Flat list of every task from the last response, used as the search source.
    private var userHealthPlan: MutableList<UserHealthPlanSection> = arrayListOf()
    // Tab selected after the pager is rebuilt: 0 at first, 3 after reload.
    private var currentpage: Int = 0

    override fun initPresenter(): HealthPlanPresenterContract.HealthListPresenter {
        return HealthPlanPresenterContract.HealthListPresenter()
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_health_list

    }

    override fun initData() {
    }

    override fun initView() {
        title_bar.setNameText("计划列表")
        // The response arrives later through getHealthListSuccess, where the tabs are built.
        presenter.getUserHealthTasks("1", "999")
        healthPlanadpter = HealthPlanSectionAdapter(arrayListOf())

        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.addItemDecoration(DividerDecoration(ContextCompat.getColor(context, R.color.colorBackGround),
                DisplayUtil.dip2px(context, 1F)))
        recyclerView.setAdapter(healthPlanadpter)
        // A tapped search result opens HealthPlanProgressActivity and passes the task id, the
        // title and the whole section as extras.
        healthPlanadpter.setOnItemClickListener { adapter, view, position ->
            val item: UserHealthPlanSection? = healthPlanadpter.getItem(position)
            if (item != null) {
                backHelper.forward(Intent(context, HealthPlanProgressActivity::class.java).apply {
                    putExtra("id", item.t.id)
                    putExtra("title", item.t.task_title)
                    putExtra("detail", item)
                }
                )
            }
        }
    }

    override fun initListener() {
        edt_search_plan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text brings the tabs back and clears the search results.
                if (s == null || s.length == 0) {
                    ll_health_plan.visibility = View.VISIBLE
                    healthPlanadpter.setNewData(arrayListOf())
                } else {
                    ll_health_plan.visibility = View.GONE
                    val temp = mutableListOf<UserHealthPlanSection>()
                    // Before any tasks have loaded, the adapter is left as it was. Otherwise it
                    // gets the tasks whose title contains the typed text, which is a
                    // case-sensitive substring match.
                    if (userHealthPlan.size > 0) {
                        userHealthPlan.forEach {
                            if (it.t.task_title.contains(s.toString())) {
                                temp.add(it)
                            }
                        }
                        healthPlanadpter.setNewData(temp)
                    }
                }
            }
        })

    }

    override fun getHealthListSuccess(data: LatestHealthMonitoring) {
        val userHealthTaskList = data?.userHealthTasksList
        val recommendationPlan = data?.recommendationPlan
        // The titles must keep the same order as the fragments added to pagers below.
        val tabTitles = mutableListOf("执行中", "待执行", "其他计划", "推荐计划")
        val pagers = mutableListOf<Fragment>()
        val ingList = mutableListOf<UserHealthPlanSection>()
        val waitList = mutableListOf<UserHealthPlanSection>()
        val elseList = mutableListOf<UserHealthPlanSection>()
        //将推荐计划标记，是否已添加
        val systemTask: MutableList<RecommendationPlan> = mutableListOf()
        // Clearing first stops a reload from duplicating entries. States "0", "1", "2" and "3" go
        // to the pending, in-progress and other lists; any other state is reachable only through
        // search.
        userHealthPlan.clear()
        userHealthTaskList?.forEach {
            userHealthPlan.add(UserHealthPlanSection(it))
            when (it.task_state) {
                "0" -> waitList.add(UserHealthPlanSection(it))
                "1" -> ingList.add(UserHealthPlanSection(it))
                "2", "3" -> elseList.add(UserHealthPlanSection(it))
            }
        }

        //循环推荐计划，添加标志位（是否已经加入计划）
        recommendationPlan?.forEach {
            val healthPlanId = it.id
            var is_setRecommend = false
            // return@continuing ends only the current iteration, so the scan goes on but the flag
            // stays true. For example, a recommendation with id 5 and tasks with ids 3, 5 and 7
            // gives is_add = true.
            userHealthTaskList?.forEach continuing@{ health_plan_id ->
                if (healthPlanId == health_plan_id.id) {
                    is_setRecommend = true
                    return@continuing
                }
            }
            it.is_add = is_setRecommend
            systemTask.add(it)
        }

        pagers.add(HealthPlanTaskFragment.newInstance(ingList))
        pagers.add(HealthPlanTaskFragment.newInstance(waitList))
        pagers.add(HealthPlanTaskFragment.newInstance(elseList))
        pagers.add(HealthPlanSystemTaskFragment.newInstance(systemTask))
        // pagers always holds four fragments here, so this branch always runs.
        if (!pagers.isEmpty()) {
            val viewPagerAdapter = ViewPagerAdapter(context, supportFragmentManager).also {
                it.setmFragments(pagers, tabTitles)
            }
            // Setting the limit to the page count keeps all four fragments alive while tabs are
            // switched.
            vp_progress.offscreenPageLimit = pagers.size
            vp_progress.adapter = viewPagerAdapter
            vp_progress.currentItem = currentpage

            tab_health_plan_progress.setTabIndicatorFullWidth(true)
            tab_health_plan_progress.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)))
            tab_health_plan_progress.setupWithViewPager(vp_progress)

        }
    }

    /**
     * 重新加载健康计划列表
     */
    fun reload() {
        // Index 3 is the recommended tab. currentpage is never reset afterwards, so later rebuilds
        // also open on that tab.
        currentpage = 3
        presenter.getUserHealthTasks("1", "999")
    }
}
