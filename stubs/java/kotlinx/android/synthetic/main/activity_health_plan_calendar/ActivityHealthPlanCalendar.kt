/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_health_plan_calendar, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_health_plan_calendar

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dw.chopstickshealth.R
import com.haibin.calendarview.CalendarView
import com.loper7.base.widget.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.weavey.loading.lib.LoadingLayout

val Activity.title_bar get() = findViewById<TitleBar>(R.id.title_bar)

val Fragment.title_bar get() = view!!.findViewById<TitleBar>(R.id.title_bar)

val Activity.calendarView get() = findViewById<CalendarView>(R.id.calendarView)

val Fragment.calendarView get() = view!!.findViewById<CalendarView>(R.id.calendarView)

val Activity.refreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)

val Fragment.refreshLayout get() = view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)

val Fragment.recyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)

val Activity.loadingLayout get() = findViewById<LoadingLayout>(R.id.loadingLayout)

val Fragment.loadingLayout get() = view!!.findViewById<LoadingLayout>(R.id.loadingLayout)

val Activity.add get() = findViewById<View>(R.id.add)

val Fragment.add get() = view!!.findViewById<View>(R.id.add)
