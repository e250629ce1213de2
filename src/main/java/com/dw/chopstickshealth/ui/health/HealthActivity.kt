/*
 * Shows the latest health indicator readings and the user's health tasks on one screen, with links
 * to history and manual-entry screens for each indicator. On each resume it asks the presenter for
 * the latest monitoring data. getLatestHealthDataSuccess colors and formats each reading by its
 * type code, and regroups the tasks into titled sections for the RecyclerView adapter that
 * initView creates. A sticky StepBean event drives the step progress ring. initListener wires each
 * indicator row and measure button to its screen, using the same type codes the readings use.
 */
package com.dw.chopstickshealth.ui.health

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.plan.AllHealthPlanSectionAdapter
import com.dw.chopstickshealth.bean.StepBean
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring
import com.dw.chopstickshealth.bean.response.UserHealthPlan
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.dw.chopstickshealth.ui.health.plan.MyHealthPlanActivity
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity
import com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor.HealthMonitorCommonActivity
import com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor.HealthMonitorManualInputActivity
import com.dw.chopstickshealth.widget.CircleProgress
import com.loper7.base.widget.TitleBar
import com.rxmvp.basemvp.BaseMvpActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("/*现在没用这个 写在 HealthDetectDataFragment*/")
class HealthActivity : BaseMvpActivity<HealthPlanContract.LatestHealthMonitoringView, HealthPlanPresenterContract.HealthPresenter>(), HealthPlanContract.LatestHealthMonitoringView {
    /**
     * Request code passed with every manual-input launch below, so results from those screens can
     * be told apart from other results.
     */
    private val REQUEST_CODE_MANUAL_INPUT = 1001
    /**
     * Backing list reused across loads; it is cleared before each rebuild so repeated resumes do
     * not pile up sections.
     */
    private val allHealthPlanList = mutableListOf<UserHealthPlanSection>()
    /**
     * Assigned in initView; because the property is lateinit, a data callback arriving before that
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var allHealthPlanAdapter: AllHealthPlanSectionAdapter
    /**
     * Left empty: nothing on this screen changes when a template plan is generated.
     */
    override fun generateTemplatePlanSuccess() {
    }

    /**
     * Each entry in latestIndicatorData updates one reading view, chosen by its type code. Codes
     * other than 1, 3, 4, 5, 6 and 8 are skipped, and a null list leaves every reading as it was.
     * Values arrive as strings and are parsed with toFloat, so a non-numeric value throws
     * NumberFormatException. Readings get one of three colors: yellow below the range, the default
     * color inside it, red above it.
     */
    override fun getLatestHealthDataSuccess(data: LatestHealthMonitoring) {
        val latestIndicatorData = data.latestIndicatorData;

        val arrowLeftResId = R.drawable.ic_health_flag_low
        val arrowRightResId = R.drawable.ic_health_flag_high
        val arrowLeft = ContextCompat.getDrawable(context, arrowLeftResId)!!
        val arrowRight = ContextCompat.getDrawable(context, arrowRightResId)!!
        arrowLeft.setBounds(0, 0, arrowLeft.minimumWidth, arrowLeft.minimumHeight)
        arrowRight.setBounds(0, 0, arrowRight.minimumWidth, arrowRight.minimumHeight)
        latestIndicatorData?.forEach {
            when (it.type.toInt()) {
                1 -> { // 血糖
                    // Range is 3.9 to 6.1, so 3.5 is yellow, 5.6 default and 6.5 red. The text
                    // always shows two decimals, so 5.6 reads 5.60mmol/L.
                    if (it.recent_parameter_value.toFloat() < 3.9) {
                        findViewById<TextView>(R.id.tv_blood_sugar).setTextColor(
                                ContextCompat.getColor(context, R.color.color_yellow_b39729))
                    } else if (it.recent_parameter_value.toFloat() <= 6.1) {
                        findViewById<TextView>(R.id.tv_blood_sugar).setTextColor(ContextCompat.getColor(context, R.color.default_textColor))
                    } else {
                        findViewById<TextView>(R.id.tv_blood_sugar).setTextColor(
                                ContextCompat.getColor(context, R.color.colorTextRed))
                    }
                    findViewById<TextView>(R.id.tv_blood_sugar).text = String.format("%.2fmmol/L", it.recent_parameter_value.toFloat())

                }

                3 -> {// 舒张压
                    // Range is 60 to 89, so 59 is yellow, 75 default and 90 red. The raw string is
                    // shown without reformatting, so "75" stays 75.
                    if (it.recent_parameter_value.toFloat() < 60) {
                        findViewById<TextView>(R.id.tv_low_blood_pressure).setTextColor(ContextCompat.getColor(context, R.color.color_yellow_b39729))
                    } else if (it.recent_parameter_value.toFloat() <= 89) {
                        findViewById<TextView>(R.id.tv_low_blood_pressure).setTextColor(ContextCompat.getColor(context, R.color.default_textColor))
                    } else {
                        findViewById<TextView>(R.id.tv_low_blood_pressure).setTextColor(ContextCompat.getColor(context, R.color.colorTextRed))
                    }
                    findViewById<TextView>(R.id.tv_low_blood_pressure).text = it.recent_parameter_value

                }

                4 -> {//高压
                    // Range is 89 to 139, so 88 is yellow, 120 default and 140 red. This reading
                    // is also shown as the raw string.
                    if (it.recent_parameter_value.toFloat() < 89) {
                        findViewById<TextView>(R.id.tv_high_blood_pressure).setTextColor(ContextCompat.getColor(context, R.color.color_yellow_b39729))
                    } else if (it.recent_parameter_value.toFloat() <= 139) {
                        findViewById<TextView>(R.id.tv_high_blood_pressure).setTextColor(ContextCompat.getColor(context, R.color.default_textColor))
                    } else {
                        findViewById<TextView>(R.id.tv_high_blood_pressure).setTextColor(ContextCompat.getColor(context, R.color.colorTextRed))
                    }
                    findViewById<TextView>(R.id.tv_high_blood_pressure).text = it.recent_parameter_value

                }

                5 -> {//体温
                    // Range is 36 to 37.2, so 35.8 is yellow, 36.5 default and 37.5 red; 37.5 is
                    // shown as 37.50°C.
                    if (it.recent_parameter_value.toFloat() < 36) {
                        findViewById<TextView>(R.id.tv_body_temperature).setTextColor(ContextCompat.getColor(context, R.color.color_yellow_b39729))
                    } else if (it.recent_parameter_value.toFloat() <= 37.2) {
                        findViewById<TextView>(R.id.tv_body_temperature).setTextColor(ContextCompat.getColor(context, R.color.default_textColor))
                    } else {
                        findViewById<TextView>(R.id.tv_body_temperature).setTextColor(ContextCompat.getColor(context, R.color.colorTextRed))
                    }
                    findViewById<TextView>(R.id.tv_body_temperature).text = String.format("%.2f°C", it.recent_parameter_value.toFloat())

                }

                6 -> {//体重
                    // Weight gets no color rule, only two-decimal formatting: "65" shows as
                    // 65.00Kg.
                    findViewById<TextView>(R.id.tv_body_weight).text = String.format("%.2fKg", it.recent_parameter_value.toFloat())

                }

                8 -> {//血氧
                    // Below 95 is yellow, 95 to 100 is default, and above 100 is red. For example,
                    // 98 shows the default color.
                    if (it.recent_parameter_value.toFloat() < 95) {
                        findViewById<TextView>(R.id.tv_blood_oxygen).setTextColor(ContextCompat.getColor(context, R.color.color_yellow_b39729))
                    } else if (it.recent_parameter_value.toFloat() <= 100) {
                        findViewById<TextView>(R.id.tv_blood_oxygen).setTextColor(ContextCompat.getColor(context, R.color.default_textColor))
                    } else {
                        findViewById<TextView>(R.id.tv_blood_oxygen).setTextColor(ContextCompat.getColor(context, R.color.colorTextRed))
                    }
                    // The percent sign is appended after formatting rather than written into the
                    // pattern, where it would have to be escaped as %%; 98 shows as 98.00%.
                    findViewById<TextView>(R.id.tv_blood_oxygen).text = String.format("%.2f", it.recent_parameter_value.toFloat()) + "%"

                }

            }
        }

        var userHealthTasksList = data.userHealthTasksList
        var recommendation_plan = data.recommendationPlan
        // Without a task list, the adapter gets an empty list, which drops any sections from an
        // earlier load.
        if (userHealthTasksList == null) {
            allHealthPlanAdapter.setNewData(mutableListOf())
        } else {
            var one: MutableList<UserHealthPlan> = ArrayList<UserHealthPlan>()
            var two: MutableList<UserHealthPlan> = ArrayList<UserHealthPlan>()
            var three: MutableList<UserHealthPlan> = ArrayList<UserHealthPlan>()
            var four: MutableList<UserHealthPlan> = ArrayList<UserHealthPlan>()
            var five: MutableList<UserHealthPlan> = ArrayList<UserHealthPlan>()
            // Tasks are bucketed by their task_state string, and states other than "0" to "3" are
            // dropped. Only the buckets for "0" and "1" (one and two) are turned into rows below.
            userHealthTasksList.forEach { bean ->
                when (bean.task_state) {
                    "0" -> {
                        one.add(bean)
                    }
                    "1" -> {
                        two.add(bean)
                    }
                    "2" -> {
                        three.add(bean)
                    }
                    "3" -> {
                        four.add(bean)
                    }
                }
            }
            allHealthPlanList.clear()
            // This header row is always added, even when no task has state "0", so in that case it
            // shows with nothing under it.
            allHealthPlanList.add(UserHealthPlanSection((true), ("未执行"), false))
            for (bean in one) {
                allHealthPlanList.add(UserHealthPlanSection(bean))
            }
            // The second header row is added only when at least one task has state "1", so an
            // empty group shows no title.
            if (two.size != 0) {
                allHealthPlanList.add(UserHealthPlanSection((true), ("执行中"), false))
                for (bean in two) {
                    allHealthPlanList.add(UserHealthPlanSection(bean))
                }
            }
            // The same allHealthPlanList instance is handed to the adapter on every load.
            allHealthPlanAdapter.setNewData(allHealthPlanList)
        }
    }

    override fun initPresenter(): HealthPlanPresenterContract.HealthPresenter {
        return HealthPlanPresenterContract.HealthPresenter()
    }


    /**
     * Sticky subscription: once this object is registered with EventBus, the last sticky StepBean
     * posted is delivered at once, and later posts follow. POSTING runs the handler on whichever
     * thread posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun getStep(bean: StepBean) {
        // The step count from the event becomes the value of the progress ring.
        findViewById<CircleProgress>(R.id.circle_progress_bar).value = bean.step
    }

    override fun initData() {
    }

    /**
     * Requests fresh data on every resume, so a value entered on a screen opened from here shows
     * up once the user returns.
     */
    override fun onResume() {
        super.onResume()
        presenter.getLatestHealthMonitoringDate()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_health
    }

    /**
     * Sets up the title bar menu and the refresh colors, then creates the empty adapter that
     * getLatestHealthDataSuccess later fills.
     */
    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setNameText("健康管理")
        findViewById<TitleBar>(R.id.title_bar).setMenuVisible((View.VISIBLE))
        findViewById<TitleBar>(R.id.title_bar).setMenuColor((R.color.colorAccent))
        findViewById<TitleBar>(R.id.title_bar).setMenuText(("更多"))
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.black))
        // The pull-to-refresh gesture is off; data is refreshed through onResume instead.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setEnabled(false)
        findViewById<RecyclerView>(R.id.recycler_coping).setLayoutManager((LinearLayoutManager(context)))
        allHealthPlanAdapter = AllHealthPlanSectionAdapter(arrayListOf<UserHealthPlanSection>())
        findViewById<RecyclerView>(R.id.recycler_coping).setAdapter((allHealthPlanAdapter))
    }

    override fun initListener() {
        // The title bar menu opens HealthManageActivity.
        findViewById<TitleBar>(R.id.title_bar).setOnMenuListener((object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                backHelper.forward(HealthManageActivity::class.java)
            }
        }))
        // The more-plans link opens MyHealthPlanActivity with no extras.
        findViewById<TextView>(R.id.tv_more_plan).setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                backHelper.forward(Intent(context, MyHealthPlanActivity::class.java))
            }
        }))

        //血压
        findViewById<LinearLayout>(R.id.ll_blood_pressure).setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Row taps open the history screen with the "type" and "typeName" extras. The type
                // matches the indicator codes in getLatestHealthDataSuccess, and blood pressure
                // passes 3, the same code used for the diastolic reading.
                backHelper.forward(Intent(context, HealthMonitorCommonActivity::class.java).apply {
                    putExtra("type", 3)
                    putExtra("typeName", "血压")
                })
            }
        }))

        findViewById<TextView>(R.id.tv_measure_blood_pressure).setOnClickListener {
            // Measure buttons open manual input with the same extras as their row, launched with
            // REQUEST_CODE_MANUAL_INPUT.
            backHelper.forward(Intent(context, HealthMonitorManualInputActivity::class.java).apply {
                putExtra("type", 3)
                putExtra("typeName", "血压")
            }, REQUEST_CODE_MANUAL_INPUT)
        }
        //血糖
        findViewById<LinearLayout>(R.id.ll_blood_sugar).setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Blood sugar uses code 1, matching the reading handled first in
                // getLatestHealthDataSuccess.
                backHelper.forward(Intent(context, HealthMonitorCommonActivity::class.java).apply {
                    putExtra("type", 1)
                    putExtra("typeName", "血糖")
                })
            }
        }))

        findViewById<TextView>(R.id.tv_measure_blood_sugar).setOnClickListener {
            backHelper.forward(Intent(context, HealthMonitorManualInputActivity::class.java).apply {
                putExtra("type", 1)
                putExtra("typeName", "血糖")
            }, REQUEST_CODE_MANUAL_INPUT)
        }
        //血氧
        findViewById<LinearLayout>(R.id.ll_blood_oxygen).setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Blood oxygen uses code 8, the same code that selects tv_blood_oxygen in the
                // readings.
                backHelper.forward(Intent(context, HealthMonitorCommonActivity::class.java).apply {
                    putExtra("type", 8)
                    putExtra("typeName", "血氧")
                })
            }
        }))

        findViewById<TextView>(R.id.tv_measure_blood_oxygen).setOnClickListener {
            backHelper.forward(Intent(context, HealthMonitorManualInputActivity::class.java).apply {
                putExtra("type", 8)
                putExtra("typeName", "血氧")
            }, REQUEST_CODE_MANUAL_INPUT)
        }
        //体重
        findViewById<LinearLayout>(R.id.ll_body_weight).setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Weight uses code 6, the reading that is formatted but never colored.
                backHelper.forward(Intent(context, HealthMonitorCommonActivity::class.java).apply {
                    putExtra("type", 6)
                    putExtra("typeName", "体重")
                })
            }
        }))

        findViewById<TextView>(R.id.tv_measure_body_weight).setOnClickListener {
            backHelper.forward(Intent(context, HealthMonitorManualInputActivity::class.java).apply {
                putExtra("type", 6)
                putExtra("typeName", "体重")
            }, REQUEST_CODE_MANUAL_INPUT)
        }
        //体温
        findViewById<LinearLayout>(R.id.ll_body_temperature).setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Temperature uses code 5, matching tv_body_temperature in the readings.
                backHelper.forward(Intent(context, HealthMonitorCommonActivity::class.java).apply {
                    putExtra("type", 5)
                    putExtra("typeName", "体温")
                })
            }
        }))
        findViewById<TextView>(R.id.tv_measure_body_temperature).setOnClickListener {
            // Last manual-input launch; like the others, it carries REQUEST_CODE_MANUAL_INPUT so
            // its result can be matched to this screen.
            backHelper.forward(Intent(context, HealthMonitorManualInputActivity::class.java).apply {
                putExtra("type", 5)
                putExtra("typeName", "体温")
            }, REQUEST_CODE_MANUAL_INPUT)
        }
    }
}
