/*
 * Binds each health-plan row: it sets a slanted label and colour from task_type, builds a grouped
 * task summary for sport and meal plans whose task_sources is "1", shows a day count picked by
 * task_state, and fills in the title and description. It then marks the days of the calendar's
 * current week that fall inside the plan's start and end times. A select listener on that calendar
 * forwards the row position and a year/month/day string to the callback stored by
 * setOnCalenderClick, which is the only state kept across binds.
 */
package com.dw.chopstickshealth.adapter.plan

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.ItemDetl
import com.dw.chopstickshealth.bean.response.UserHealthPlan
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.dw.chopstickshealth.utils.defaultDateFormat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haozhang.lib.SlantedTextView

/**
 * Every field is read through item.t, and each row is laid out from item_plan1.
 */
class HealthPlanSectionAdapter(data: MutableList<UserHealthPlanSection>) :
    BaseQuickAdapter<UserHealthPlanSection, BaseViewHolder>(R.layout.item_plan1, data) {

    /**
     * This is null until setOnCalenderClick is called, and while it is null, calendar selections
     * are ignored.
     */
    private var mcalenderClick: calenderClick? = null

    /**
     * Nothing is bound when helper is null; a null item makes every item?.t read null, so
     * task_type falls to the "未知" branch.
     */
    override fun convert(helper: BaseViewHolder?, item: UserHealthPlanSection?) {
        if (helper != null) {
            val tv_task_source: SlantedTextView=helper.getView(R.id.tv_task_source)
            var tv_task:TextView=helper.getView(R.id.tv_task)
            // Rows are recycled, so the text is hidden first; otherwise a row that once showed a
            // summary would keep it.
            tv_task.visibility=View.GONE
            // Only types "1" and "2" with task_sources "1" fill tv_task and make it VISIBLE; every
            // other row hides it.
            when(item?.t?.task_type){
                "1"->{
                    tv_task_source.setText("运动计划")
                    tv_task_source.setSlantedBackgroundColor(helper.itemView.context.resources.getColor(R.color.color_plan_type_sport))
                    if("1"==item?.t?.task_sources){
                       // The type label set just above is overwritten, so these plans show the
                       // source label and accent colour in place of the plan type.
                       tv_task_source.setText("家医下达")
                        tv_task_source.setSlantedBackgroundColor(helper.itemView.context.resources.getColor(R.color.colorAccent))
                        tv_task.visibility=View.VISIBLE
                        // This groups by execute_project in insertion order, for example (run,
                        // morning, 30, min) then (run, evening, 20, min) give the line
                        // "run:morning 30min evening:20min".
                        val map=linkedMapOf<String,String>()
                        item?.t?.itemDetl?.forEach { it1: ItemDetl ->
                            val obj=map[it1.execute_project]
                            // An existing empty value is treated as absent, so the first-entry
                            // format (a space, no colon) is used again.
                            if(obj==null||obj.isEmpty()){
                                map.put(it1.execute_project,it1.time_slot+" "+it1.task_target+it1.task_target_unit)
                            }else{
                                map.put(it1.execute_project, map.get(it1.execute_project)+" "+it1.time_slot+":"+it1.task_target+it1.task_target_unit)
                            }
                        }
                        var strb:StringBuffer= StringBuffer("")
                        for (entry in map.entries) {
                            strb.append(entry.key+":"+entry.value+"\n")
                        }
                        tv_task.setText(strb.toString())

                    }
                }
                "2"->{
                    tv_task_source.setText("膳食计划")
                    tv_task_source.setSlantedBackgroundColor(helper.itemView.context.resources.getColor(R.color.color_plan_type_meal))
                    if("1"==item?.t?.task_sources){
                        tv_task_source.setText("家医下达")
                        tv_task_source.setSlantedBackgroundColor(helper.itemView.context.resources.getColor(R.color.colorAccent))
                        tv_task.visibility=View.VISIBLE
                        // This groups by time_slot, for example (breakfast, egg, 1, pc) then
                        // (breakfast, milk, 200, ml) give "breakfast:egg 1pc milk:200ml " with a
                        // trailing space.
                        val map=linkedMapOf<String,String>()//默认按照插入顺序排序
                        item?.t?.itemDetl?.forEach { it1: ItemDetl ->
                            val obj=map[it1.time_slot]
                            if(obj==null||obj.isEmpty()){
                                map.put(it1.time_slot,it1.execute_project+" "+it1.task_target+it1.task_target_unit)
                            }else{
                                map.put(it1.time_slot, map.get(it1.time_slot)+" "+it1.execute_project+":"+it1.task_target+it1.task_target_unit+" ")
                            }
                        }
                        var strb:StringBuffer= StringBuffer("")
                        for (entry in map.entries) {
                            strb.append(entry.key+":"+entry.value+"\n")
                        }
                        tv_task.setText(strb.toString())
                    }
                }
                "3"->{
                    tv_task_source.setText("自定义")
                    tv_task_source.setSlantedBackgroundColor(helper.itemView.context.resources.getColor(R.color.color_plan_type_custom))
                }
                "4"->{
                    tv_task_source.setText("系统推荐")
                    tv_task_source.setSlantedBackgroundColor(helper.itemView.context.resources.getColor(R.color.color_plan_type_system))
                }
                else->{
                    tv_task_source.setText("未知")
                    tv_task_source.setSlantedBackgroundColor(helper.itemView.context.resources.getColor(R.color.color_plan_type_unknown))
                }
            }
            // This resets the view for recycled rows; states "2", "3" and any other value leave it
            // empty.
            helper.setText(R.id.tv_day,"")
            when(item?.t?.task_state){
                "0"->{
                    val started= item?.t?.task_end_time
                    // getTimeSpan parses both strings with its default format and returns end
                    // minus start in whole days (86400000 ms), truncated, so a span of 10 days 12
                    // hours shows 10.
                    var days=TimeUtils.getTimeSpan(started,item?.t?.task_start_time,86400000)
                    helper.setText(R.id.tv_day,"总天数:${days}天")
                }
                "1"->{
                    // Before the start time tv_day stays empty in this call.
                    if( TimeUtils.getNowMills()> TimeUtils.string2Millis(item?.t?.task_start_time,defaultDateFormat)){
                        // The current time is formatted as a string and then measured against the
                        // start in whole days, so 3 days 5 hours in shows "您已坚持:3天".
                        val nowed=TimeUtils.getNowString()
                        var days=TimeUtils.getTimeSpan(nowed,item?.t?.task_start_time,86400000)
                        helper.setText(R.id.tv_day,"您已坚持:${days}天")
                    }
                }
                "2"->{

                }
                "3"->{

                }
            }
            helper.setText(com.zlsoft.nananhealth.R.id.tv_title, item?.t?.task_title)
                .setText(R.id.tv_content,"计划描述:"+ item?.t?.task_descr)
           var calendarView: CalendarView = helper.getView(com.zlsoft.nananhealth.R.id.calendarView)
            //标记本周内处于计划期间的日期
            val weekCalendarList=calendarView.getCurrentWeekCalendars()
            val firstDay=weekCalendarList.get(0)
            val lastDay=weekCalendarList.get(6)
            // Marks from a previously bound item are cleared before either early return below, so
            // a week outside the plan shows none.
            calendarView.clearSchemeDate()
            //本周第一天不早于计划结束时间
            if(TimeUtils.string2Millis(TimeUtils.millis2String(firstDay.timeInMillis).substring(0,10)+ " 00:00:00")>=TimeUtils.string2Millis(item?.t?.task_end_time)){
                // Returning here also skips setSchemeDate and the select listener, so the view
                // keeps whatever listener it already had; its marks were cleared above.
                return
            }
            //本周最后一天不晚于计划开始时间
            if(TimeUtils.string2Millis(TimeUtils.millis2String(lastDay.timeInMillis).substring(0,10)+ " 00:00:00")<TimeUtils.string2Millis(item?.t?.task_start_time)){
                return
            }
            // Both bounds are parsed with the default format; each week day is compared by its
            // midnight, which is made from the first 10 characters of the formatted time plus "
            // 00:00:00".
            val planStart= TimeUtils.string2Millis(item?.t?.task_start_time)
            val planEnd= TimeUtils.string2Millis(item?.t?.task_end_time)
            var prevCalendarlist= mutableListOf<Calendar>()
            var nextCalendarlist= mutableListOf<Calendar>()
            weekCalendarList.forEach {
                // A day whose midnight is before planStart is dropped, so a plan starting at 10:00
                // leaves its own first day unmarked.
                if(TimeUtils.string2Millis(TimeUtils.millis2String(it.timeInMillis).substring(0,10)+ " 00:00:00")>=planStart){
                   prevCalendarlist.add(it)
                }
            }
            prevCalendarlist.forEach {
                // A day whose midnight is not before planEnd is dropped, so an end at 00:00
                // excludes that day, while an end at 18:00 keeps it.
                if(TimeUtils.string2Millis(TimeUtils.millis2String(it.timeInMillis).substring(0,10)+ " 00:00:00")<planEnd){
                    nextCalendarlist.add(it)
                }
            }
            // Keys are the toString of a Calendar built from the same arguments as its value, so
            // each marked day has one entry with a fixed colour and the scheme text "20".
            val map = HashMap<String, Calendar>()

            nextCalendarlist.forEach {
                val year = it.year
                val month = it.month
                val day = it.day
                map.put(getSchemeCalendar(year, month, day, -12526811, "20").toString(), getSchemeCalendar(year, month, day, -12526811, "20"))
            }
            calendarView.setSchemeDate(map)
            // The listener is replaced on every bind, so it belongs to the current row;
            // helper.position is read only when a day is selected.
            calendarView.setOnCalendarSelectListener(object :  CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {

                }

                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    // The parts are not zero-padded, so month 3 and day 5 end in "/3/5".
                    val day = "" + calendar?.getYear() + '/' + calendar?.month + '/' + calendar?.day
                    if (mcalenderClick != null) {
                        mcalenderClick!!.onclick(helper.position,day)
                    }

                }
            })
        }

    }
    /**
     * Builds a scheme entry for setSchemeDate holding only the date, the mark colour and the mark
     * text.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * This replaces any earlier callback; it is the only way mcalenderClick is set.
     */
    fun setOnCalenderClick(onHandleListener: calenderClick){
        mcalenderClick = onHandleListener
    }

    /**
     * Receives the adapter position of the row whose calendar was tapped and the date as a
     * year/month/day string.
     */
    interface  calenderClick{
        fun onclick(position: Int,date:String)
    }
}
