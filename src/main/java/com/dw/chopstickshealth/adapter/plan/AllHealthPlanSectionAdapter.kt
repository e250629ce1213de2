/*
 * Binds a sectioned list of user health plans. Header rows colour a side indicator by the
 * section's type and show its header text. Item rows label the plan's task type and source on a
 * slanted tag, may list its detail entries when task_sources is "1", show a day count chosen by
 * task_state, set title and description, and then mark on the row's week calendar the days that
 * fall inside the plan's start and end times. Holders are reused, so convert resets the task text,
 * the day text and the calendar marks before filling them, and the calendar step may return early.
 */
package com.dw.chopstickshealth.adapter.plan

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.dw.chopstickshealth.utils.defaultDateFormat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haozhang.lib.SlantedTextView
import com.noober.background.drawable.DrawableCreator

/**
 * 健康计划的Adapter
 */
class AllHealthPlanSectionAdapter(data: MutableList<UserHealthPlanSection>) :
    BaseSectionQuickAdapter<UserHealthPlanSection, BaseViewHolder>(
        R.layout.item_plan1,
        R.layout.item_plan_section,
        data
    )
{
    override fun convertHead(helper: BaseViewHolder?, item: UserHealthPlanSection?) {

        helper?.run {
            //设置左侧指示器颜色
            val view = getView<View>(R.id.view_indicator)
            // The accent colour is the fallback, kept when type is null or not 0, 1 or 2; each
            // known type replaces it with a freshly built drawable.
            var drawable = DrawableCreator.Builder()
                    .setSolidColor(view.context.resources.getColor(R.color.colorAccent)).build()
            when(item?.type){
                0 ->{
                    drawable = DrawableCreator.Builder()
                            .setSolidColor(Color.parseColor("#8B8B8B")).build() //未发布
                }
                1 ->{
                    drawable = DrawableCreator.Builder()
                            .setSolidColor(Color.parseColor("#FDC43F")).build() //待执行
                }
                2 ->{
                    drawable = DrawableCreator.Builder()
                            .setSolidColor(view.context.resources.getColor(R.color.colorAccent)).build() //执行中
                }
            }
            view.background = drawable
            setText(R.id.tv_section_title,item?.header)
        }

    }

    override fun convert(helper: BaseViewHolder?, item: UserHealthPlanSection?) {
        helper?.run {
            val ivIcon = getView<SlantedTextView>(R.id.tv_task_source)
            val tvTask = getView<TextView>(R.id.tv_task)
            // Hidden by default because a reused row may have shown it; only types "1" and "2"
            // with task_sources "1" turn it back on.
            tvTask.visibility = View.GONE
            //设置计划类型
            when(item?.t?.task_type){
                "1" ->{
                    ivIcon.setText("运动计划") // 运动
                    ivIcon.setSlantedBackgroundColor(ivIcon.context.resources.getColor(R.color.color_plan_type_sport))
                    // For a doctor-sourced sport plan, the tag text and colour set just above are
                    // overwritten.
                    if ("1" == item?.t?.task_sources) { //健康计划是家医下达
                        ivIcon.setText("家医下达")
                        ivIcon.setSlantedBackgroundColor(ivIcon.context.resources.getColor(R.color.colorAccent))
                        tvTask.visibility = View.VISIBLE
                        //合并“执行项目” 和 时间   >>  15:00 项目1  18:00项目2...
                        val tempMap = mutableMapOf<String, String>()
                        item?.t?.run {
                            this.itemDetl?.forEach {
                                // Groups entries by execute_project, and mutableMapOf keeps
                                // first-seen order. Example: project "A" at "15:00" with target
                                // "30" and unit "min", then "A" at "18:00" with "20" "min", gives
                                // the value "15:00 30min 18:00 20min", shown as "A:15:00 30min
                                // 18:00 20min".
                                if (tempMap[it.execute_project].isNullOrEmpty()) {
                                    tempMap[it.execute_project] = it.time_slot + " " + it.task_target + it.task_target_unit
                                } else {
                                    tempMap[it.execute_project] = "${tempMap[it.execute_project]} ${it.time_slot} ${it.task_target}${it.task_target_unit}"
                                }
                            }
                        }
                        // Cleared first because append adds to whatever a recycled view already
                        // holds.
                        tvTask.text = ""
                        tempMap.forEach {
                            tvTask.append("${it.key}:${it.value}\n")
                        }

                    }
                }
                "2" ->{
                    ivIcon.setText("膳食计划") // 膳食
                    ivIcon.setSlantedBackgroundColor(ivIcon.context.resources.getColor(R.color.color_plan_type_meal))
                    if ("1" == item?.t?.task_sources) { //健康计划是家医下达
                        ivIcon.setText("家医下达")
                        ivIcon.setSlantedBackgroundColor(ivIcon.context.resources.getColor(R.color.colorAccent))
                        tvTask.visibility = View.VISIBLE
                        //合并时间相同的“执行项目”  时间:项目 项目...
                        val tempMap = mutableMapOf<String, String>()
                        item?.t?.run {
                            this.itemDetl?.forEach {
                                // Groups by time_slot instead: "08:00" with projects "X" then "Y"
                                // becomes the line "08:00:X Y".
                                if (tempMap[it.time_slot].isNullOrEmpty()) {
                                    tempMap[it.time_slot] = it.execute_project
                                } else {
                                    tempMap[it.time_slot] = "${tempMap[it.time_slot]} ${it.execute_project}"
                                }
                            }
                        }
                        tvTask.text = ""
                        tempMap.forEach {
                            tvTask.append("${it.key}:${it.value}\n")
                        }
                    }
                }
                "3" -> {
                    ivIcon.setText("自定义") // 自定义
                    ivIcon.setSlantedBackgroundColor(ivIcon.context.resources.getColor(R.color.color_plan_type_custom))
                }
                "4" -> {
                    ivIcon.setText("系统推荐") // 系统推荐
                    ivIcon.setSlantedBackgroundColor(ivIcon.context.resources.getColor(R.color.color_plan_type_system))
                }
                else ->{
                    ivIcon.setText("未知") // 未知
                    ivIcon.setSlantedBackgroundColor(ivIcon.context.resources.getColor(R.color.color_plan_type_unknown))
                }
            }


            //根据时间设置计划执行天数
            setText(R.id.tv_day, "")
            when (item?.t?.task_state) {
                "0" -> {//0：未开始

                    //总天数
                    val days = TimeUtils.getTimeSpan(item?.t?.task_end_time,item?.t?.task_start_time,86400000)
                    // getTimeSpan parses both strings and counts the gap between end and start in
                    // units of 86400000 ms, which is 24 hours.
                    setText(R.id.tv_day,"总天数:${days}天")

                }
                "1" -> {//1：执行中

                    val nowTime = TimeUtils.getNowMills()
                    // The count appears only once the current time is past the parsed start;
                    // before that the day text stays empty.
                    if (nowTime > TimeUtils.string2Millis(item?.t?.task_start_time, defaultDateFormat)) {
                        //已坚持天数 当前时间  - 计划开始时间
                        val nowDay = TimeUtils.getNowString()
                        val days =
                            TimeUtils.getTimeSpan(nowDay, item?.t?.task_start_time, 86400000)
                        // Days kept so far are the gap from now back to the start, in the same
                        // 24-hour units.
                        setText(R.id.tv_day, "您已坚持:${days}天")
                    }

                }
                "2" -> {//2：已完成

                }
                "3" -> {//3：未完成
                }
            }

            //计划名称和计划描述
            setText(com.zlsoft.nananhealth.R.id.tv_title, item?.t?.task_title)
            setText(R.id.tv_content, "计划描述:" + item?.t?.task_descr)


            //遍历包含当前计划的周的天数
            val mCalendarView = getView<CalendarView>(com.zlsoft.nananhealth.R.id.calendarView)
            // Dates come from the week the view currently shows; reading indices 0 and 6 assumes
            // it holds seven days.
            val monthDates = mCalendarView.currentWeekCalendars
            val firstDay = monthDates[0]
            val lastDay = monthDates[6]

            // Marks are cleared before the range check so that a recycled row returning early
            // below never keeps the previous plan's marks.
            mCalendarView.clearSchemeDate()
            //本周不在计划时间内时不标记日历
            if (TimeUtils.string2Millis(TimeUtils.millis2String(firstDay.timeInMillis).substring(0, 10) + " 00:00:00") >= TimeUtils.string2Millis(item?.t?.task_end_time) ||
                TimeUtils.string2Millis(TimeUtils.millis2String(lastDay.timeInMillis).substring(0, 10) + " 00:00:00") < TimeUtils.string2Millis(item?.t?.task_start_time)
            )
                // The first 10 characters of the default format are the date, so each day is
                // compared at 00:00. The week is skipped when its first day is at or after the
                // end, or its last day is before the start.
                return

            val startMonitoringTimeMills = TimeUtils.string2Millis(item?.t?.task_start_time)
            val endMonitoringTimeMills = TimeUtils.string2Millis(item?.t?.task_end_time)

            val mDateList1 = mutableListOf<Calendar>()
            val mDateList2 = mutableListOf<Calendar>()
            val schemeDataMap: MutableMap<String, Calendar> = HashMap()

            //筛选开始时间
            for (date in monthDates) {
                // Each day is compared at its 00:00, so a start with a clock time drops that day:
                // a plan starting at 08:00 leaves its first day unmarked, while one starting at
                // 00:00:00 marks it.
                if (TimeUtils.string2Millis(TimeUtils.millis2String(date.timeInMillis).substring(0, 10) + " 00:00:00") >= startMonitoringTimeMills) // 显示在开始计划开始时间后的
                    mDateList1.add(date)
            }
            //筛选结束时间
            for (date in mDateList1) {
                // The end is exclusive in the same way: an end at 00:00:00 leaves that day
                // unmarked, while an end at 18:00 keeps it.
                if (TimeUtils.string2Millis(TimeUtils.millis2String(date.timeInMillis).substring(0, 10) + " 00:00:00") < endMonitoringTimeMills) //显示在计划时间结束前
                    mDateList2.add(date)
            }

            for (data in mDateList2) {
                val schemeCalendar: com.haibin.calendarview.Calendar =
                    getSchemeCalendar(
                        data.getYear(),
                        data.getMonth(),
                        data.getDay(),
                        -0xbf24db,
                        "20"
                    )
                // Each day is keyed by the toString() of one built calendar and stored as a
                // second, equal one, with the same colour and text for every marked day; a day
                // seen twice would only overwrite its entry.
                schemeDataMap[schemeCalendar.toString()] = getSchemeCalendar(
                    data.getYear(),
                    data.getMonth(),
                    data.getDay(),
                    -0xbf24db,
                    "20"
                )
            }
            // Hands the map to the view; when no day survives both filters the map is empty and no
            // day is marked.
            mCalendarView.setSchemeDate(schemeDataMap)

        }


    }

    /**
     * Builds a new Calendar carrying only year, month, day and the marker colour and text used for
     * the filtered days of the week.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

}
