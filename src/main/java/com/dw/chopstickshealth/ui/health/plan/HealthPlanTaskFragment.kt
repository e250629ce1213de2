/*
 * Shows a list of health plan sections, handed in when the fragment is created, in a recycler view
 * inside a loading layout that switches to an empty message when the list has nothing in it.
 * newInstance stores the list in the arguments under "list", and initData reads it back into
 * userHealthPlan. onViewCreated then builds the adapter from userHealthPlan, so the rows only
 * reflect the arguments if initData has already run. Row taps open the progress screen, long
 * presses offer deletion through the presenter (whose success callback removes the row), child
 * taps open the detail screen, and calendar taps ask the presenter for progress on a chosen date.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.plan.HealthPlanSectionAdapter
import com.dw.chopstickshealth.bean.response.HealthPlanDetailItems
import com.dw.chopstickshealth.bean.response.HealthPlanItemDetaile
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.dw.chopstickshealth.widget.HSelector
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.ui.LazyLoadMvpFragment
import com.loper7.base.utils.DisplayUtil
import com.rxmvp.http.exception.ApiException
import com.weavey.loading.lib.LoadingLayout
import kotlinx.android.synthetic.main.fragment_health_task.*

import java.io.Serializable

class HealthPlanTaskFragment : LazyLoadMvpFragment<HealthPlanContract.UserHealthTasksView, HealthPlanPresenterContract.MyHealthPlanPresenter>(), HealthPlanContract.UserHealthTasksView {

    override fun getHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>) {
        if (data == null) return
        val list = arrayListOf<HealthPlanItemDetaile>()
        for (item in data) item.item_detaile?.let {
            if (it.isNotEmpty())
                list.addAll(it)
        }
    }


    override fun getLayout(): Int = R.layout.fragment_health_task

    private var userHealthPlan = listOf<UserHealthPlanSection>()

    /**
     * Set to the position of the most recent calendar click, just before the progress request for
     * that row is sent.
     */
    private var pos = 0

    /**
     * Takes the row out of the adapter and then redraws the whole list rather than only the
     * removed row.
     */
    override fun deleteUserHealthTaskSuccess(pos: Int) {
        healthPlanadpter.remove(pos)
        healthPlanadpter.notifyDataSetChanged()
    }

    /**
     * Assigned in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var healthPlanadpter: HealthPlanSectionAdapter

    override fun getUserHealthTasksData(data: LatestHealthMonitoring) = Unit

    companion object {
        /**
         * The list is stored under "list", the key initData reads; the cast to Serializable throws
         * ClassCastException if the given List implementation is not Serializable.
         */
        fun newInstance(list: List<UserHealthPlanSection>): HealthPlanTaskFragment =
            HealthPlanTaskFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("list", list as Serializable?)
                }
            }
    }

    override fun initPresenter(): HealthPlanPresenterContract.MyHealthPlanPresenter = HealthPlanPresenterContract.MyHealthPlanPresenter()

    override fun lazyLoad() = Unit

    override fun initData() {
        // Casting to a non-null List throws if the arguments are missing or hold no "list" entry,
        // so the fragment must be created through newInstance.
        userHealthPlan = arguments?.getSerializable("list") as List<UserHealthPlanSection>
    }

    override fun initView() = Unit

    override fun generateTemplatePlanSuccess() = Unit

    override fun apiException(ex: ApiException?) = Unit

    override fun initListener() = Unit



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (userHealthPlan.size == 0) {
            LoadingLayout.getConfig().setEmptyText("目前没有健康计划~");
            loadingLayout.status = LoadingLayout.Empty;
        } else {
            loadingLayout.status = LoadingLayout.Success
        }
        // The cast to MutableList succeeds only when the stored list is a mutable implementation
        // such as ArrayList.
        healthPlanadpter = HealthPlanSectionAdapter(userHealthPlan as MutableList<UserHealthPlanSection>)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        // Draws a 1dp divider in the background colour, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.colorBackGround),
                DisplayUtil.dip2px(context, 1f)
            )
        )
        recyclerView.adapter = healthPlanadpter

        // getItem is treated as nullable, so a tap on a position with no section does nothing;
        // otherwise the task id, title and whole section are passed to the progress activity.
        healthPlanadpter.setOnItemClickListener { _, _, position ->
            val item = healthPlanadpter.getItem(position) as UserHealthPlanSection?
            item?.let {
                backHelper
                    .forward(
                        Intent(context, HealthPlanProgressActivity::class.java).apply {
                            putExtra("id", item.t.id)
                            putExtra("title", item.t.task_title)
                            putExtra("detail", item as Serializable?)
                        }
                    )
            }
        }

        // Task type "4" only gets an informational dialog. Any other type, including a null item,
        // gets a confirmation dialog, and the delete request goes out only if the item, its t and
        // its task_sources are all non-null.
        healthPlanadpter.setOnItemLongClickListener { _, _, position -> //删除item
            val item = healthPlanadpter.getItem(position) as UserHealthPlanSection?
            val task_type = item?.t?.task_type
            when (task_type) {
                "4" -> {
                    HSelector.choose(context, "系统推荐计划不可删除", "", "好的") {

                    }
                }
                else -> {
                    HSelector.choose(context, "是否删除该计划", listener = object :
                        HSelector.TransparentDialogListener.OnClick {
                        override fun onClick() {
                            item?.let { it ->
                                it.t?.let {
                                    it.task_sources?.let {
                                        this@HealthPlanTaskFragment.presenter.deleteUserHealthPlan(
                                            it,
                                            item.t.id, position
                                        )
                                    }
                                }
                            }
                        }
                    })
                }
            }

            // Returning true consumes the long press, so it is not also handled as a normal click.
            return@setOnItemLongClickListener true
        }


        // Unlike the row click, this opens the detail activity even when the item is null, passing
        // a null "detail" extra.
        healthPlanadpter.setOnItemChildClickListener { _, _, position ->
            //打开内容 item
            val item = healthPlanadpter.getItem(position) as UserHealthPlanSection?
            backHelper
                .forward(Intent(context, CustomHealthPlanDetailActivity::class.java).apply {
                    putExtra("detail", item as Serializable?)
                }
                )
            item?.let {
                it.t?.busin_type
            }

        }
        // The position indexes userHealthPlan directly to get the task id, and the date string is
        // passed to the presenter unchanged.
        healthPlanadpter.setOnCalenderClick(
            object : HealthPlanSectionAdapter.calenderClick {
                override fun onclick(position: Int, date: String) {
                    pos = position
                    presenter.getHealthTaskProgressWithDate(
                        (userHealthPlan[position]).t.id,
                        date
                    )
                }
            }
        )
    }
}
