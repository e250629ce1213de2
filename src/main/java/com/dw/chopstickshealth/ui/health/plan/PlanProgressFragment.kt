/*
 * Shows a health plan's progress as a calendar above a list. At the end of onViewCreated it asks
 * the presenter for today's progress and also sends a request with an empty date. The presenter's
 * callbacks then mark calendar days or fill the list and its header counters. Picking a calendar
 * day reloads that day's progress. Tapping a row can open a confirm dialog that asks the presenter
 * to execute that task. businessId comes from newInstance's arguments and is passed to every
 * presenter request.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.plan.PlanProgressAdapter
import com.dw.chopstickshealth.bean.response.HealthPlanDetailItems
import com.dw.chopstickshealth.bean.response.HealthPlanItemDetaile
import com.dw.chopstickshealth.iview.HealthPlanContract.HealthTaskDetailView
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract.HealthTaskProgressPresenter
import com.dw.chopstickshealth.widget.HSelector
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.rxmvp.basemvp.BaseMvpFragment
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class PlanProgressFragment: BaseMvpFragment<HealthTaskDetailView, HealthTaskProgressPresenter>(),
    HealthTaskDetailView,CalendarView.OnCalendarSelectListener,CalendarView.OnYearChangeListener {
    /**
     * Turns each item's task_time into a calendar mark with a status string. The date parts are
     * cut by position, so task_time must start with yyyy-MM-dd: year at 0-4, month at 5-7 and day
     * at 8-10.
     */
    override fun getAllHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>) {
        val dd=HashMap<String,Calendar>()
    val nowLong = TimeUtils.getNowMills()

        data?.forEach { items->

            val year = items.task_time.substring(0, 4).toInt()
            var month = items.task_time.substring(5, 7)
            val day = items.task_time.substring(8, 10)
            // Drops a leading zero, so "03" becomes "3" and "10" is kept. The toInt below gives
            // the same number either way.
            month=if (month.indexOf("0",0,true)==0)month.substring(1,2)else month
            //标记：2 还未到该日，1 当日任务全部执行，0 其他
            val statu=
            if (nowLong<TimeUtils.string2Millis(items.task_time)){"2"}
            else{
            // A past day counts as fully done only when executed equals the number of item_detaile
            // entries. An empty or null list always gives "0".
            if(!items.item_detaile.isNullOrEmpty() && items.executed==items.item_detaile.size){"1"}else{"0"}
            }




           // The map is keyed by the string form of an equal Calendar, so items that produce the
           // same string leave only the later one. Both calls pass the same color, written once in
           // hex and once in decimal.
           dd[getSchemeCalendar(year, month.toInt(), day.toInt(), -0xbf24db, statu).toString()] =
                getSchemeCalendar(year, month.toInt(), day.toInt(), -12526811, statu)


        }


        // view!! throws if the fragment's view is gone when this callback arrives.
        view!!.findViewById<CalendarView>(R.id.calendarView).setSchemeDate(dd)


    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
    val calendar = Calendar()
    calendar.year = year
    calendar.month = month
    calendar.day = day
    calendar.schemeColor = color
    calendar.scheme = text
    return calendar
}

    /**
     * Set in initData from the "id" argument. Because it is lateinit, any read before that throws.
     */
    private lateinit var businessId: String

    /**
     * Bound by getHeaderView, which must run before getHealthTaskDetailSuccess writes to these
     * views.
     */
    private lateinit var tvFinished: TextView
    private lateinit var tvNoFinished: TextView
    private lateinit var tvMissed: TextView

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {

        view!!.findViewById<TextView>(R.id.tv_month_day).text="${calendar?.month}月${calendar?.day}日"
        // The date is sent as year/month/day with no zero padding, so month 3 and day 5 give
        // "year/3/5". The startup request uses yyyy-MM-dd instead.
        presenter.getHealthTaskProgressWithDate(businessId,"${calendar?.year}/${calendar?.month}/${calendar?.day}")
    }

    override fun onYearChange(year: Int) {
    }

    override fun initPresenter()=HealthTaskProgressPresenter()


    override fun getHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>) {
        // Empty or null data zeroes the three counters and clears the list instead of reading
        // data[0].
        if(data.isNullOrEmpty()){
            tvFinished.text="0"
        tvNoFinished.text="0"
        tvMissed.text="0"
            planProgressAdapter.setNewData(ArrayList())
            return
        }
        // The counters come only from the first element. The list below merges item_detaile from
        // every element, in order.
        val statistic = data[0]
        tvFinished.text=statistic.executed.toString()
        tvNoFinished.text=statistic.unexecuted.toString()
        tvMissed.text=statistic.missed.toString()


        val item_detaile = arrayListOf<HealthPlanItemDetaile>()

        data.forEach {
            if(!it.item_detaile.isNullOrEmpty())item_detaile.addAll(it.item_detaile)

        }
        planProgressAdapter.setNewData(item_detaile)
    }

    override fun refreshStatus(dateTime: String) {

        // Repeats the two requests made at the end of onViewCreated: first the given date, then an
        // empty date.
        presenter.getHealthTaskProgressWithDate(businessId,dateTime)
           presenter.getHealthTaskProgressWithDate(businessId,"")
        }

    companion object {
        /**
         * Stores businessId under "id", the key initData reads. A missing argument becomes an
         * empty string there.
         */
        fun newInstance(businessId:String): PlanProgressFragment {
            val b = Bundle()
            val f = PlanProgressFragment()
            b.putString("id",businessId)
            f.arguments = b
            return f
        }
    }

    override fun initData() {
        businessId = arguments?.getString("id") ?: ""
    }
    private fun getHeaderView():View{
        val mInflater = LayoutInflater.from(context)
        // The RecyclerView's parent only supplies layout params here. attachToRoot is false, so
        // the adapter alone places the header.
        val header= mInflater.inflate(R.layout.health_plan_progress_header, view!!.findViewById<RecyclerView>(R.id.recyclerView_progress).parent as ViewGroup, false)
        tvFinished=header.findViewById(R.id.tv_finished)
        tvNoFinished=header.findViewById(R.id.tv_no_finished)
        tvMissed=header.findViewById(R.id.tv_missed)
        return header
    }


    private var title=""
/**
 * Formats today's date for the first progress request.
 */
val sampledateformate=SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    private lateinit var planProgressAdapter:PlanProgressAdapter

    override fun initView() {



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(this)
        view.findViewById<CalendarView>(R.id.calendarView).setOnYearChangeListener(this)
        view.findViewById<TextView>(R.id.tv_month_day).text="${view.findViewById<CalendarView>(R.id.calendarView).curMonth}月${view.findViewById<CalendarView>(R.id.calendarView).curDay}日"

        planProgressAdapter= PlanProgressAdapter()

        // The header is added before any data arrives, so the counter fields exist when the first
        // callback fills them.
        planProgressAdapter.addHeaderView(getHeaderView())

        view.findViewById<RecyclerView>(R.id.recyclerView_progress).layoutManager= LinearLayoutManager(context)

        view.findViewById<RecyclerView>(R.id.recyclerView_progress).addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context,R.color.colorBorder) ,SizeUtils.dp2px(1f))
        )


        view.findViewById<RecyclerView>(R.id.recyclerView_progress).adapter=planProgressAdapter
        planProgressAdapter.setOnItemClickListener { _, _, position ->
            val item = planProgressAdapter.getItem(position)
            val taskDetailId=item?.task_detail_id
            val result=item?.execution_result_value
            // Only task_state "0" can be executed; any other state just shows a toast.
            if("0"== item?.task_state ) {
                // Divisor is 86,400,000 ms per day. The division keeps scale 0 with DOWN, so
                // anything under 86,400,000 ms gives 0. Execution is therefore offered
                // only when 0 < remaining < 24 hours.
                var bigDecimal = BigDecimal(((1000 * 60 * 60 * 24).toLong()).toString())
                val txLong = TimeUtils.string2Millis(item!!.task_end_time) - TimeUtils.getNowMills()
                bigDecimal = BigDecimal(txLong.toString()).divide(bigDecimal, RoundingMode.DOWN)
                val daysLong = bigDecimal.toDouble()
                // A deadline that has passed, or is exactly now, gives txLong <= 0 and leads to
                // the second toast.
                if (txLong > 0) {
                    // Example: a deadline 30 hours away gives 108,000,000 / 86,400,000 = 1 after
                    // DOWN, so the first toast shows instead of the dialog.
                    if (daysLong <1) {


                        HSelector.choose(context, "是否执行该任务", "取消", "确认", object :
                            HSelector.TransparentDialogListener.OnClick {
                            override fun onClick() {
                                // The execution date is the first 10 characters of
                                // task_start_time. taskDetailId and result are forced non-null, so
                                // a row missing either one throws on confirm.
                                val dateTime=item.task_start_time.substring(0,10)

                                presenter.implementPlan(taskDetailId!!, result!!, dateTime)
                            }

                        })

                    } else {
                      ToastUtils.showShort("请在截止日期前一天之内执行")
                    }
                } else {
                    ToastUtils.showShort("当前时间不可执行")
                }
            }else{
                ToastUtils.showShort("当前状态不可执行")
            }
        }

        // Initial load: today's progress as yyyy-MM-dd, then a request with an empty date.
        val dateTime=TimeUtils.getNowString(sampledateformate)
        presenter.getHealthTaskProgressWithDate(businessId,dateTime)
        presenter.getHealthTaskProgressWithDate(businessId,"")
    }

    override fun getLayout(): Int=
        R.layout.fragment_health_planprogress

    override fun initListener() {
    }


}
