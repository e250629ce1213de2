/*
 * Shows the user's health tasks as a sectioned list, fetched through the presenter when the
 * fragment is lazily loaded and again after each successful delete. getUserHealthTasksData sorts
 * the tasks into groups by task_state, with a header before each group, and keeps the result in
 * allHealthPlanList. For tasks in state "0" it also starts AlarmService for each future reminder
 * that has no matching HealthPlanDB row. A search box filters that cached list by title and
 * restores it when cleared, and row taps, long presses and child clicks open other screens or ask
 * to delete. The adapter is created in onViewCreated, which must therefore run before any data
 * callback.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.plan.AllHealthPlanSectionAdapter
import com.dw.chopstickshealth.bean.response.HealthPlanDB
import com.dw.chopstickshealth.bean.response.HealthPlanDetailItems
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring
import com.dw.chopstickshealth.bean.response.UserHealthPlan
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.dw.chopstickshealth.service.AlarmService
import com.dw.chopstickshealth.utils.defaultDateFormat
import com.dw.chopstickshealth.widget.HSelector
import com.loper7.base.ui.LazyLoadMvpFragment
import com.loper7.base.utils.HUtil
import com.rxmvp.http.exception.ApiException
import com.xw.repo.XEditText
import org.litepal.LitePal
import java.io.Serializable

/**
 * Acts as its own view for the presenter, so presenter results arrive through the overridden
 * callbacks below; the empty ones leave those results unused here.
 */
class AllHealthTaskFragment :
    LazyLoadMvpFragment<HealthPlanContract.UserHealthTasksView, HealthPlanPresenterContract.MyHealthPlanPresenter>(),
    HealthPlanContract.UserHealthTasksView {
    /**
     * Full grouped list from the last load; the search handler reads it and the text watcher puts
     * it back into the adapter, so search results are built in a separate list and never stored
     * here.
     */
    private val allHealthPlanList by lazy { ArrayList<UserHealthPlanSection>() }
    override fun initPresenter(): HealthPlanPresenterContract.MyHealthPlanPresenter {
        return HealthPlanPresenterContract.MyHealthPlanPresenter()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun apiException(ex: ApiException?) {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_all_health_task
    }

    override fun getUserHealthTasksData(data: LatestHealthMonitoring) {
        val allHealthPlan = data.userHealthTasksList
        // A null task list empties both the cache and the adapter, so a later search does nothing
        // at all.
        if (allHealthPlan == null) {
            allHealthPlanList.clear()
            allHealthPlanAdapter.setNewData(ArrayList())
        } else {
            val doingHealthPlan = ArrayList<UserHealthPlan>()
            val undoneHealthPlan = ArrayList<UserHealthPlan>()
            val doneHealthPlan = ArrayList<UserHealthPlan>()
            val cancelHealthPlan = ArrayList<UserHealthPlan>()
            val notEnableHealthPlan = ArrayList<UserHealthPlan>()
            // Each task goes into one group by task_state; a value other than "0" to "3" is left
            // out of the list entirely.
            allHealthPlan.forEach {
                when (it.task_state) {
                    "0" -> doingHealthPlan.add(it)
                    "1" -> undoneHealthPlan.add(it)
                    "2" -> doneHealthPlan.add(it)
                    "3" -> cancelHealthPlan.add(it)
                }
            }
            allHealthPlanList.clear()
            // This header is added even when no task has state "0", while the later headers appear
            // only if their group is non-empty. For example, a load with just two state "2" tasks
            // gives this header, then the state "2" header, then the two tasks.
            allHealthPlanList.add(UserHealthPlanSection(true, "未执行", 0))
            doingHealthPlan.forEach {
                allHealthPlanList.add(UserHealthPlanSection(it))
                // start a reminder for every upcoming item that is not stored yet
                it.itemDetl?.forEach { items ->
                    val time = TimeUtils.string2Millis(items.reminder_time, defaultDateFormat)
                    if (TimeUtils.getNowMills() < time) {
                        val findSameTasks =
                            LitePal.where("idStr=?", items.id).find(HealthPlanDB::class.java)
                        if (findSameTasks.isEmpty()) {
                            val alarm = HealthPlanDB(
                                0,
                                items.task_pid,
                                items.id,
                                time,
                                it.task_type,
                                it.task_title,
                                if (items.execute_project.isNotBlank()) (items.execute_project) + "(" + items.task_target + "/" + items.task_target_unit + ")" else "点击执行该计划"
                            )
                            // The built record goes to AlarmService as a Serializable extra under
                            // the key plan; nothing in this method writes it to the database.
                            val alarmIntent = Intent(context, AlarmService::class.java)
                            alarmIntent.putExtra("plan", alarm as Serializable)
                            context.startService(alarmIntent)
                        }
                    }
                }
            }
            if (undoneHealthPlan.size != 0) {
                allHealthPlanList.add(UserHealthPlanSection(true, "执行中", 1))
                undoneHealthPlan.forEach {
                    allHealthPlanList.add(UserHealthPlanSection(it))
                }
            }
            if (doneHealthPlan.size != 0) {
                allHealthPlanList.add(UserHealthPlanSection(true, "已执行", 2))
                doneHealthPlan.forEach {
                    allHealthPlanList.add(UserHealthPlanSection(it))
                }
            }
            if (cancelHealthPlan.size != 0) {
                allHealthPlanList.add(UserHealthPlanSection(true, "已取消", 3))
                cancelHealthPlan.forEach {
                    allHealthPlanList.add(UserHealthPlanSection(it))
                }
            }
            // The adapter receives the cached list itself, the same instance that the search
            // handler and text watcher use.
            allHealthPlanAdapter.setNewData(allHealthPlanList)
        }
    }

    override fun getHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>) {
    }

    override fun generateTemplatePlanSuccess() {
    }

    override fun deleteUserHealthTaskSuccess(pos: Int) {
        // A successful delete reloads with the same arguments as lazyLoad instead of removing the
        // row at pos, so grouping and the reminder checks run again on fresh data.
        presenter.getUserHealthTasks("1", "20")
    }

    override fun lazyLoad() {
        // Runs when the lazy-load base class decides the fragment should load; the result arrives
        // in getUserHealthTasksData.
        presenter.getUserHealthTasks("1", "20")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<XEditText>(R.id.edt_search_plan)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, i: Int, p2: KeyEvent?): Boolean {
                    // Only the keyboard's search action is handled and consumed; any other action
                    // returns false so default handling goes on.
                    return if (i == EditorInfo.IME_ACTION_SEARCH) {
                        // With no cached data the search does nothing, not even a toast.
                        if (allHealthPlanList.isNotEmpty()) {
                            val searchList = ArrayList<UserHealthPlanSection>()
                            searchList.add(UserHealthPlanSection(true, "已搜索到的计划", false))
                            allHealthPlanList.forEach {
                                // Sections whose t is null, such as the group headers, never
                                // match, so the results hold only tasks whose title contains the
                                // typed text.
                                if (it.t?.task_title?.contains(HUtil.ValueOf(requireView().findViewById<XEditText>(R.id.edt_search_plan))) == true) {
                                    searchList.add(it)
                                }
                            }
                            // the first entry is the header, so a match means more than one entry
                            if (searchList.size > 1) {
                                KeyboardUtils.hideSoftInput(requireView().findViewById(R.id.edt_search_plan))
                                allHealthPlanAdapter.setNewData(searchList)
                            } else {
                                // With no match, the shown list stays as it was and only a toast
                                // appears.
                                ToastUtils.showShort("暂无此计划,请重新搜索")
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
            })
        requireView().findViewById<XEditText>(R.id.edt_search_plan)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the box brings back the full cached list, undoing any search
                    // result.
                    if (s.toString().isBlank()) {
                        allHealthPlanAdapter.setNewData(allHealthPlanList)
                    }
                }
            })

        requireView().findViewById<TextView>(R.id.tv_custom_plan)
            .setOnClickListener {
                backHelper.forward(
                    Intent(
                        context,
                        CustomHealthPlanActivity::class.java
                    )
                )
            }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        // The adapter starts empty and must exist before data arrives, because
        // getUserHealthTasksData uses it without any check.
        allHealthPlanAdapter = AllHealthPlanSectionAdapter(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            allHealthPlanAdapter
        allHealthPlanAdapter.setOnItemClickListener { _, _, position ->
            val data = allHealthPlanAdapter.getItem(position)
            // Header sections have no task in t, so tapping one does nothing; tapping a task opens
            // its progress screen with its id, title and the whole section.
            data?.t?.let { plan ->
                backHelper.forward(
                    Intent(
                        context,
                        HealthPlanProgressActivity::class.java
                    ).apply {
                        putExtra("id", plan.id)
                        putExtra("title", plan.task_title)
                        putExtra("detail", data as Serializable)
                    })
            }
        }

        allHealthPlanAdapter.setOnItemLongClickListener { _, _, position ->
            val data = allHealthPlanAdapter.getItem(position)
            // Deletion happens only after the user confirms in the dialog.
            HSelector.choose(context, "是否删除该计划", object : HSelector.TransparentDialogListener.OnClick {
                override fun onClick() {
                    // The task source, id and adapter position go to the presenter; a section
                    // without t sends nothing.
                    data?.t?.let { plan ->
                        presenter.deleteUserHealthPlan(plan.task_sources, plan.id, position)
                    }
                }
            })
            // Returning true consumes the long press, so the same touch is not also handled as a
            // click.
            true
        }

        // A click on any child view in a row opens the custom plan detail screen, passing the
        // whole section as a Serializable extra.
        allHealthPlanAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = allHealthPlanAdapter.getItem(position)
            backHelper.forward(
                Intent(
                    context,
                    CustomHealthPlanDetailActivity::class.java
                ).apply {
                    putExtra("detail", data as Serializable)
                }
            )
            when (data?.t?.busin_type) {

            }
        }
    }

    /**
     * Because this is lateinit, reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allHealthPlanAdapter: AllHealthPlanSectionAdapter

}
