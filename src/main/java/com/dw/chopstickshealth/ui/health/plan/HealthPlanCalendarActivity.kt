/*
 * Shows a month calendar above a list of the chosen day's health tasks, grouped by hour. Picking a
 * date stores it in clickTime and asks the presenter for that day's tasks. initView, onResume and
 * refreshUI send the same request with whatever clickTime holds. The presenter replies through
 * getAllHealthTaskProjectDataSuccess, which turns tasks into hour header rows and task rows for
 * the section adapter. Tapping a row of today's "0"-state task opens a confirm dialog that passes
 * the task to presenter.implementPlan. The title bar menu and the add button forward to the plan
 * list and custom plan screens.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.plan.HealthPlanCalendarSectionAdapter
import com.dw.chopstickshealth.bean.response.HealthTaskDetail
import com.dw.chopstickshealth.bean.response.TimeWithHealthTask
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.dw.chopstickshealth.utils.DateUtils
import com.dw.chopstickshealth.utils.defaultDateFormat
import com.dw.chopstickshealth.widget.HSelector
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.utils.DisplayUtil
import com.loper7.base.widget.TitleBar
import com.rxmvp.basemvp.BaseMvpActivity
import com.weavey.loading.lib.LoadingLayout
import kotlinx.android.synthetic.main.activity_health_plan_calendar.*

class HealthPlanCalendarActivity : BaseMvpActivity<HealthPlanContract.AllHealthTaskProjectView, HealthPlanPresenterContract.AllHealthTaskProjectPresenter>(), HealthPlanContract.AllHealthTaskProjectView,
    CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    // Section adapter filled by getAllHealthTaskProjectDataSuccess with hour header rows, each
    // followed by that hour's task rows; the item click listener reads rows back from it by
    // position.
    private lateinit var healthPlanAdapter: HealthPlanCalendarSectionAdapter
    // Always assigned in initView before the first load, and reassigned by each date
    // selection.
    private lateinit var clickTime: String
    override fun getContentViewId(): Int = R.layout.activity_health_plan_calendar
    override fun initData() {

    }

    // Ignores the color argument and always passes colorAccent to the base class, which matches
    // the title bar background set in initView.
    override fun setStatusBar(color: Int) {
        super.setStatusBar(R.color.colorAccent)
    }

    override fun initPresenter(): HealthPlanPresenterContract.AllHealthTaskProjectPresenter {
        return HealthPlanPresenterContract.AllHealthTaskProjectPresenter()
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    // Builds a library Calendar for the given year, month and day, carrying a scheme color and a
    // scheme text.
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int,
                                  text: String?): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setSchemeColor(color) //如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text)
        return calendar
    }

    override fun initView() {

        // The title starts as the current year and month, and onCalendarSelect rewrites it
        // whenever a date is picked.
        title_bar.setNameText(DateUtils.getCurrentYearAndMonthDate())
        title_bar.setBackGroundColor(R.color.colorAccent)
        title_bar.setNameColor(R.color.white)
        title_bar.setBordersetVisibility(View.GONE)
        title_bar.iv_back.setColorFilter(ContextCompat.getColor(context,R.color.white))
        title_bar.setMenuText("计划列表")
        title_bar.setMenuColor(R.color.white)
        //监听日期变化
        calendarView.setOnCalendarSelectListener(this)
        //监听年份变化
        calendarView.setOnYearChangeListener(this)

        //生成标记数据（未应用到日历）
        val year: Int = calendarView.curYear
        val month: Int = calendarView.curMonth
        val map: MutableMap<String, Calendar> = HashMap()
        map[getSchemeCalendar(year, month, 3, -0xbf24db, "20").toString()] = getSchemeCalendar(year, month, 3, -0xbf24db, "20")
        map[getSchemeCalendar(year, month, 6, -0x196ec8, "33").toString()] = getSchemeCalendar(year, month, 6, -0x196ec8, "33")
        map[getSchemeCalendar(year, month, 9, -0x20ecaa, "25").toString()] = getSchemeCalendar(year, month, 9, -0x20ecaa, "25")
        map[getSchemeCalendar(year, month, 13, -0x123a93, "50").toString()] = getSchemeCalendar(year, month, 13, -0x123a93, "50")
        map[getSchemeCalendar(year, month, 14, -0x123a93, "80").toString()] = getSchemeCalendar(year, month, 14, -0x123a93, "80")
        map[getSchemeCalendar(year, month, 15, -0x5533bc, "20").toString()] = getSchemeCalendar(year, month, 15, -0x5533bc, "20")
        map[getSchemeCalendar(year, month, 18, -0x43ec10, "70").toString()] = getSchemeCalendar(year, month, 18, -0x43ec10, "70")
        map[getSchemeCalendar(year, month, 25, -0xec5310, "36").toString()] = getSchemeCalendar(year, month, 25, -0xec5310, "36")
        map[getSchemeCalendar(year, month, 27, -0xec5310, "95").toString()] = getSchemeCalendar(year, month, 27, -0xec5310, "95")

        recyclerView.layoutManager = LinearLayoutManager(context)
        // A thin colorBorder divider between rows: 0.5dp thick, with 16dp and 0 as its padding
        // arguments, each converted to pixels first.
        recyclerView.addItemDecoration(DividerDecoration(ContextCompat.getColor(context,R.color.colorBorder),
            DisplayUtil.dip2px(context,0.5f),
            DisplayUtil.dip2px(context,16f),
            0))

        // Starts with no rows; rows arrive only through setNewData once the presenter answers.
        healthPlanAdapter = HealthPlanCalendarSectionAdapter(ArrayList())
        recyclerView.adapter = healthPlanAdapter
        healthPlanAdapter.setOnItemClickListener { adapter, view, position ->
            val item:TimeWithHealthTask ?  = healthPlanAdapter.getItem(position) as TimeWithHealthTask?
            if (!(item?.t?.task_start_time?.substring(0,10).equals(DateUtils.getCurrentDate()))){
                ToastUtils.showShort("不能执行当天以外的任务")
                return@setOnItemClickListener

            }
            val nowTime = DateUtils.getCurrentDate()
            val healthData = item?.t?.task_start_time
            //点击弹出弹窗
            when(item?.t?.task_state){
                "0" ->{
                    HSelector.choose(context,"是否执行该任务","取消","确认", object : HSelector.TransparentDialogListener.OnClick{
                        override fun onClick() {
                            ToastUtils.showShort("执行中...")
                            // Sends the task detail id and the execution result value, turning
                            // either into an empty string when it is null.
                            presenter.implementPlan(item?.t?.task_detail_id.orEmpty(),item?.t?.execution_result_value.orEmpty())
                        }
                    })



                }
                "1" ->{
                    ToastUtils.showShort("该任务已执行")
                }
                "-1" ->{

                }

            }


        }

        // Loads today's tasks on first show; onResume repeats this with clickTime.
        clickTime = TimeUtils.getNowString(defaultDateFormat)
        presenter.getAllHealthTaskProjectData(clickTime)

    }

    override fun initListener() {
        // Pull-to-refresh is enabled only while the calendar reports isTop as true, and is
        // disabled otherwise.
        calendarView.setOnViewChangeListener(object : CalendarView.OnViewChangeListener {
            override fun onViewChange(isTop: Boolean) {
                if(isTop){
                    refreshLayout.setEnableRefresh(true)
                }else{
                    refreshLayout.setEnableRefresh(false)
                }
            }
        })
        title_bar.setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                backHelper.forward(HealthPlanlistActivity::class.java)
            }
        })
        /**
         * 跳转到自定义健康计划页面
         */
        add.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                backHelper.forward(Intent(context,CustomHealthPlanActivity::class.java))

            }
        })

    }


    // Reloads tasks for the date clickTime holds, so a refresh keeps the same day on screen.
    override fun refreshUI() {
        presenter.getAllHealthTaskProjectData(clickTime)
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen reloads whichever date clickTime last held.
        presenter.getAllHealthTaskProjectData(clickTime)
    }
    /**
     *    选中日期后更新标题并加载当天任务
     */
    @SuppressLint("SetTextI18n")
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        title_bar.setNameText(calendar?.year.toString() + "年" + calendar?.month + "月")
        val getMonth = calendar?.month
        val getDay = calendar?.day
        val getYear = calendar?.year
        // Month and day are not zero-padded, so month 3 and day 7 give year/3/7. onResume and
        // refreshUI later resend this same string.
        clickTime = "$getYear/$getMonth/$getDay"
        presenter.getAllHealthTaskProjectData(clickTime)
    }

    override fun onYearChange(year: Int) {
    }

    override fun getAllHealthTaskProjectDataSuccess(data: List<HealthTaskDetail>) {
        // A null or empty list shows the Empty page; otherwise the else branch shows Success.
        if (data == null || data.isEmpty()){
            // Clears rows left from the previous date before the Empty page shows.
            healthPlanAdapter.setNewData(ArrayList())
            LoadingLayout.getConfig().setAllPageBackgroundColor(R.color.white).setEmptyText("目前没有健康任务~")
            loadingLayout.setStatus(LoadingLayout.Empty)
        }else {
            LoadingLayout.getConfig().setAllPageBackgroundColor(R.color.white)
            loadingLayout.setStatus(LoadingLayout.Success)

            //返回数据成功后获取时间并将时间和事项归类
            var detailMap = mutableMapOf<String, MutableList<HealthTaskDetail>>()
            val resultList = ArrayList<TimeWithHealthTask>()

            data.forEach {
                if (it.task_start_time.length != 19){
                    // A start time that is not 19 characters long skips only this task.
                    return@forEach
                }else{
                    // Groups tasks by the three characters at indexes 10 to 12 of the start time.
                    // Tasks that share them go into one list in input order.
                    val hour = it.task_start_time.substring(10,13)
                    if (detailMap[hour] == null){
                        detailMap[hour] = mutableListOf(it)
                    }else{
                        detailMap[hour]?.add(it)
                    }
                }
            }
            //map 按照时间排序
            var hourMap = detailMap.toSortedMap()
            // mutableMapOf keeps insertion order, so copying from the sorted map keeps the sorted
            // hour order while ":00" is added to each key.
            var newDetailMap = mutableMapOf<String, MutableList<HealthTaskDetail>>()
            hourMap.forEach {
                val newHour = it.key+":00"
                newDetailMap[newHour] = it.value
            }


            //加载数据
            newDetailMap.forEach {
                var hour = it.key
                var tasks = it.value
                // Each hour adds one header row, built from true and the key, followed by one row
                // per task. Adapter positions therefore mix headers and tasks.
                resultList.add(TimeWithHealthTask(true,hour))
                tasks.forEach { item ->
                    resultList.add(TimeWithHealthTask(item))
                }
            }

            healthPlanAdapter.setNewData(resultList)
        }





    }


}
