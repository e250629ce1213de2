/*
 * Shows the latest health readings and the recommended tasks in two lists, and keeps them current.
 * lazyLoad and several events ask the presenter for the latest monitoring data.
 * getLatestHealthDataSuccess flags the recommended plans the user already has, then builds one
 * card per indicator, starting from placeholders and replacing each one that has data. Tapping a
 * card or its child view opens a monitoring screen with the indicator's type. Tapping a
 * recommended task that is not yet added asks the presenter to create it, after which the data is
 * reloaded. EventBus is registered in onViewCreated and removed in onDestroyView, which ties
 * refresh and step updates to the view's lifetime.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.RefreshMeasureData
import com.dw.chopstickshealth.adapter.plan.RecommendationPlanAdapter
import com.dw.chopstickshealth.bean.StepBean
import com.dw.chopstickshealth.bean.response.CustomIndicatorData
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring
import com.dw.chopstickshealth.bean.response.LatestIndicatorData
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor.HealthDetectDataAdapter
import com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor.HealthMonitorCommonActivity
import com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor.HealthMonitorManualInputActivity
import com.loper7.base.ui.LazyLoadMvpFragment
import com.rxmvp.http.exception.ApiException
import com.today.step.lib.SportStepJsonUtils

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_health_plan.*
import kotlinx.android.synthetic.main.item_plan_section.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument keys; the companion repeats both names with the same values, so newInstance and
 * onCreate use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 指标采集页：展示最新监测数据与推荐任务。
 */
class HealthDetectDataFragment :
    LazyLoadMvpFragment<HealthPlanContract.LatestHealthMonitoringView, HealthPlanPresenterContract.HealthPresenter>(),
    HealthPlanContract.LatestHealthMonitoringView {

    /**
     * Filled from the fragment arguments in onCreate; null when no arguments were given.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * onButtonPressed forwards to this listener and does nothing while it is null; onDetach clears
     * it.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Both adapters are created in onViewCreated, so nothing may touch them before then; the data
     * callback relies on that order.
     */
    private lateinit var healthDetectDataAdapter: HealthDetectDataAdapter
    private lateinit var recommendationPlanAdapter: RecommendationPlanAdapter
    override fun getLayout(): Int = R.layout.fragment_health_plan
    override fun initPresenter(): HealthPlanPresenterContract.HealthPresenter =
        HealthPlanPresenterContract.HealthPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Results arrive asynchronously in getLatestHealthDataSuccess; generateTemplatePlanSuccess and
     * refreshData send the same request.
     */
    override fun lazyLoad() {
        presenter.getLatestHealthMonitoringDate()
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initListener() {

    }

    override fun getLatestHealthDataSuccess(data: LatestHealthMonitoring) {
        val latestIndicatorData = data.latestIndicatorData
        // Holds the ids of the user's current tasks. Every recommended plan whose id matches one
        // is flagged added, so clicking it does nothing. The check is a nested loop costing tasks
        // times plans.
        val idList = ArrayList<String>()
        data.userHealthTasksList?.forEach {
            idList.add(it.id)
        }
        data.recommendationPlan?.forEach {
            idList.forEach { id ->
                if (it.id == id)
                    it.added = true
            }
        }
        // The flags are set before the list goes to the adapter, so the first render already shows
        // them.
        data.recommendationPlan?.let {
            recommendationPlanAdapter.setNewData(it)
        }
        // Builds one placeholder per card, holding a dash or a bare unit and reference 0. Types
        // "1", "5", "6" and "8" match indicator type numbers. The blood pressure card uses "P"
        // because indicator types 3 and 4 both feed it.
        val indicatorList = ArrayList<CustomIndicatorData>()
        indicatorList.add(
            CustomIndicatorData(
                "-", "1",
                "血糖", R.drawable.ic_detect_data_blood_sugar, 0
            )
        )
        indicatorList.add(
            CustomIndicatorData(
                "-", "P",
                "血压", R.drawable.ic_detect_data_blood_pressure, 0
            )
        )
        indicatorList.add(
            CustomIndicatorData(
                "-°C", "5",
                "体温", R.drawable.ic_detect_data_body_temperature, 0
            )
        )
        indicatorList.add(
            CustomIndicatorData(
                "Kg", "6",
                "体重", R.drawable.ic_detect_data_body_weight, 0
            )
        )
        indicatorList.add(
            CustomIndicatorData(
                "%", "8", "血氧",
                R.drawable.ic_detect_data_blood_oxygen, 0
            )
        )
        // Sort in place by numeric type, highest first
        latestIndicatorData?.sortWith(Comparator<LatestIndicatorData> { first, second ->
            second.type.toInt() - first.type.toInt()
        })
        // type and recent_parameter_value must parse as numbers, or toInt/toFloat throws inside
        // this callback; types without a branch are skipped. After the descending sort, type 4 is
        // handled before type 3. Each handled type removes its placeholder and appends a new card,
        // so cards with data end up after the untouched placeholders, in the order 8, 6, 5, P, 1.
        latestIndicatorData?.forEach {
            when (it.type.toInt()) {
                1 -> {
                    val value = it.recent_parameter_value.toFloat()
                    val custom =
                        indicatorList.find { indicator -> indicator.type == "1" }
                    indicatorList.remove(custom)
                    val detectData = CustomIndicatorData(
                        it.recent_parameter_value + "mmol/L", it.type,
                        "血糖", R.drawable.ic_detect_data_blood_sugar, 0
                    )
                    // Below 3.9 gives -1, 3.9 to 6.1 inclusive gives 0, and anything higher gives
                    // 1; e.g. 6.1 gives 0 and 6.2 gives 1.
                    if (value < 3.9)
                        detectData.reference = -1
                    else if (value <= 6.1)
                        detectData.reference = 0
                    else detectData.reference = 1
                    indicatorList.remove(custom)
                    indicatorList.add(detectData)
                }
                // Builds on whatever "P" card exists. After a type 4 value of 80, a value of 120
                // here gives "80.0/120.0". With no type 4 reading, the placeholder dash gives
                // "-/120.0".
                3 -> {
                    val value = it.recent_parameter_value.toFloat()
                    val custom =
                        indicatorList.find { indicator -> indicator.type == "P" }
                    indicatorList.remove(custom)
                    val detectData = CustomIndicatorData(
                        custom?.data + "/" + value.toString(), "P", "血压",
                        R.drawable.ic_detect_data_blood_pressure, 0
                    )
                    indicatorList.remove(custom)
                    indicatorList.add(detectData)
                }
                // Replaces the "P" card with this value alone, so it must run before type 3 for
                // both values to show; the descending sort ensures that.
                4 -> {
                    val value = it.recent_parameter_value.toFloat()
                    val custom =
                        indicatorList.find { indicator -> indicator.type == "P" }
                    indicatorList.remove(custom)
                    val detectData = CustomIndicatorData(
                        value.toString(),
                        "P",
                        "血压",
                        R.drawable.ic_detect_data_blood_pressure,
                        0
                    )
                    indicatorList.remove(custom)
                    indicatorList.add(detectData)
                }
                5 -> {
                    val custom = indicatorList.find { indicator ->
                        indicator.type == "5"
                    }
                    val detectData = CustomIndicatorData(
                        it.recent_parameter_value + "°C",
                        it.type,
                        "体温",
                        R.drawable.ic_detect_data_body_temperature,
                        0
                    )
                    val value = it.recent_parameter_value.toFloat()
                    // Below 36.0 gives -1, up to 37.2 inclusive gives 0, and higher gives 1; e.g.
                    // 37.2 gives 0 and 37.3 gives 1.
                    if (value < 36.0)
                        detectData.reference = -1
                    else if (value <= 37.2f)
                        detectData.reference = 0
                    else detectData.reference = 1
                    indicatorList.remove(custom)
                    indicatorList.add(detectData)
                }
                // Weight gets no range check, so its reference stays 0; blood pressure cards also
                // keep 0.
                6 -> {
                    val custom = indicatorList.find { indicator ->
                        indicator.type == "6"
                    }
                    val detectData = CustomIndicatorData(
                        it.recent_parameter_value + "Kg",
                        it.type,
                        "体重",
                        R.drawable.ic_detect_data_body_weight,
                        0
                    )
                    indicatorList.remove(custom)
                    indicatorList.add(detectData)
                }
                8 -> {
                    val custom = indicatorList.find { indicator ->
                        indicator.type == "8"
                    }
                    val detectData = CustomIndicatorData(
                        it.recent_parameter_value + "%",
                        it.type,
                        "血氧",
                        R.drawable.ic_detect_data_blood_oxygen,
                        0
                    )
                    val value = it.recent_parameter_value.toFloat()
                    // Below 95 gives -1, 95 to 97 inclusive gives 0, and above 97 gives 1; e.g. 96
                    // gives 0 and 98 gives 1.
                    if (value < 95)
                        detectData.reference = -1
                    else if (value <= 97)
                        detectData.reference = 0
                    else detectData.reference = 1
                    indicatorList.remove(custom)
                    indicatorList.add(detectData)
                }
            }
        }
        // Replaces the adapter contents with the cards built above.
        healthDetectDataAdapter.setNewData(indicatorList)
    }

    /**
     * Reloads the data so the added flags are recomputed from the returned task list.
     */
    override fun generateTemplatePlanSuccess() {
        ToastUtils.showShort("添加成功")
        presenter.getLatestHealthMonitoringDate()
    }

    /**
     * Errors are ignored here, and both lists keep their previous contents.
     */
    override fun apiException(ex: ApiException) {

    }

    /**
     * Uses the default POSTING mode, so it runs on the poster's thread; posting RefreshMeasureData
     * triggers a reload.
     */
    @Subscribe
    fun refreshData(data: RefreshMeasureData) {
        presenter.getLatestHealthMonitoringDate()
    }

    /**
     * Sticky, so the last posted StepBean is delivered during register() in onViewCreated, when
     * the synthetic views already exist. With POSTING it runs on the posting thread, and it
     * updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun getStep(bean: StepBean) {
        Log.i("timo", bean.step.toString())
        circle_progress_bar.setValue(bean.step)
        tv_km.text =
            "${SportStepJsonUtils.getDistanceByStep(bean.step)}公里"
    }

    /**
     * Inflates against the list's parent to get layout params but does not attach the view; the
     * adapter adds it as a header.
     */
    private fun getHeaderView(): View {
        val layoutInflater = LayoutInflater.from(context)
        val inflate = layoutInflater.inflate(
            R.layout.item_plan_section,
            rv_recommended_task.parent as ViewGroup,
            false
        )
        val tvSectionTitle = inflate.tv_section_title as TextView
        tvSectionTitle.text = "推荐任务"

        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The isRegistered guard avoids EventBus's error on double registration; onDestroyView
        // unregisters to match.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        healthDetectDataAdapter = HealthDetectDataAdapter()
        rv_detect_data.layoutManager = LinearLayoutManager(context)
        rv_detect_data.isNestedScrollingEnabled = false
        rv_detect_data.adapter = healthDetectDataAdapter
        // Tapping a child view opens manual input, and tapping the whole item opens the common
        // monitor screen; both pass a numeric type and the card name.
        healthDetectDataAdapter.setOnItemChildClickListener { _, _, position ->
            val item =
                healthDetectDataAdapter.getItem(position)
            backHelper.forward(
                Intent(
                    context,
                    HealthMonitorManualInputActivity::class.java
                )
                    .apply {
                        // The blood pressure card's type "P" is not numeric, so it is sent as 3;
                        // other cards parse their type, e.g. "5" becomes 5.
                        if (item?.type == "P") {
                            putExtra("type", 3)
                        } else
                            putExtra("type", item?.type?.toInt())
                        putExtra("typeName", item?.name)
                    })
        }
        healthDetectDataAdapter.setOnItemClickListener { _, _, position ->
            val item =
                healthDetectDataAdapter.getItem(position)

            backHelper.forward(
                Intent(
                    context,
                    HealthMonitorCommonActivity::class.java
                )
                    .apply {
                        if (item?.type == "P") {
                            putExtra("type", 3)
                        } else
                            putExtra("type", item?.type?.toInt())
                        putExtra("typeName", item?.name)
                    })
        }

        rv_recommended_task.layoutManager = LinearLayoutManager(context)
        rv_recommended_task.isNestedScrollingEnabled = false
        recommendationPlanAdapter = RecommendationPlanAdapter(ArrayList())
        recommendationPlanAdapter.addHeaderView(getHeaderView())
        rv_recommended_task.adapter = recommendationPlanAdapter
        // Only plans not yet flagged added create a template; success calls
        // generateTemplatePlanSuccess, whose reload sets the flag.
        recommendationPlanAdapter.setOnItemChildClickListener { _, _, position ->
            val item =
                recommendationPlanAdapter.getItem(position)
            if (item != null) {
                if (!item.added)
                    presenter.generateTemplatePlan(item.id)
            }
        }
    }

    /**
     * Forwards to the host listener, and does nothing while none is set.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Unregistering here, rather than in onDestroy, matches registration in onViewCreated, so
     * events never reach a fragment whose views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores both strings under the argument keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HealthDetectDataFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
