/*
 * Lists recommended health plans and lets the user open one or add it to their own tasks. The
 * first list comes from the arguments that newInstance writes. When the fragment loads, it asks
 * the presenter again, which answers through getRecommendationPlan. A row tap opens the detail
 * screen. A tap on the add button goes to the presenter, and on success the host list screen
 * reloads.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.plan.HealthPlanSystemAdapter
import com.dw.chopstickshealth.bean.response.RecommendationPlan
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.ui.LazyLoadMvpFragment
import com.loper7.base.utils.DisplayUtil
import com.rxmvp.http.exception.ApiException
import com.weavey.loading.lib.LoadingLayout
import kotlinx.android.synthetic.main.fragment_health_task.*

import java.io.Serializable

class HealthPlanSystemTaskFragment :
    LazyLoadMvpFragment<HealthPlanContract.addHealthPlanView, HealthPlanPresenterContract.AddHealthPlanPresenter>(),
    HealthPlanContract.addHealthPlanView {

    private lateinit var healthPlanSystemAdapter: HealthPlanSystemAdapter
    /**
     * Starts as an empty list so the field always holds a value. initData then replaces it with
     * the list from the arguments.
     */
    private var recommendationPlanlist: List<RecommendationPlan> = arrayListOf()

    override fun getRecommendationPlan(data: List<RecommendationPlan>) {
        // On no data, the empty state is shown and the current list and adapter contents are left
        // as they are.
        if (data == null || data.size == 0){
            loadingLayout.setStatus(LoadingLayout.Empty)
            return
        }
        loadingLayout.setStatus(LoadingLayout.Success)
        recommendationPlanlist = data
        healthPlanSystemAdapter.setNewData(recommendationPlanlist)
    }

    override fun lazyLoad() {
        presenter.getRecommendationPlan()    }

    override fun initPresenter(): HealthPlanPresenterContract.AddHealthPlanPresenter = HealthPlanPresenterContract.AddHealthPlanPresenter()

    override fun addHealthPlanSuccess(pos: Int) {
        ToastUtils.showShort("添加成功")
        // The host must be a HealthPlanlistActivity or null. Any other host type makes this cast
        // throw.
        val activity = activity as HealthPlanlistActivity?
        activity?.reload()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_health_task
    }

    override fun initData() {
        // This reads the "list" entry that newInstance stores. A fragment made without newInstance
        // has no arguments, and the cast of null to this non-null type throws.
        recommendationPlanlist = arguments?.getSerializable("list") as List<RecommendationPlan>
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter wraps the argument list, so the cast requires that list to be mutable at run
        // time.
        healthPlanSystemAdapter = HealthPlanSystemAdapter(recommendationPlanlist as MutableList<RecommendationPlan>)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Adds a 1dp divider between rows, converted to pixels for the device, in the background
        // colour.
        recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.colorBackGround),
                DisplayUtil.dip2px(context, 1f)
            )
        )
        recyclerView.adapter = healthPlanSystemAdapter
        // Sends the tapped plan under "detail". HealthPlanSystemDetailActivity reads it back with
        // getParcelableExtra, so the plan must travel as a Parcelable.
        healthPlanSystemAdapter.setOnItemClickListener { adapter, view, position ->
            val recommendationPlan = adapter.getItem(position) as RecommendationPlan
            backHelper.forward(
                Intent(context, HealthPlanSystemDetailActivity::class.java).putExtra("detail",recommendationPlan)
            )
        }
        // Only the add_plan child view is handled. Its plan id and row position go to the
        // presenter.
        healthPlanSystemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val recommendationPlan = healthPlanSystemAdapter.getItem(position) as RecommendationPlan
            when(view.id){
                R.id.add_plan -> {
                    presenter.addUserHealthTasks(recommendationPlan.id, position)
                }
            }
        }
    }

    override fun apiException(ex: ApiException?) {
    }


    companion object {
        /**
         * Stores the list under the same "list" key that initData reads. The cast means the list
         * object passed in must be Serializable.
         */
        fun newInstance(list: List<RecommendationPlan>): HealthPlanSystemTaskFragment {
            val fragment = HealthPlanSystemTaskFragment()
            val bundle = Bundle()
            bundle.putSerializable("list",list as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initListener() {
    }
}
