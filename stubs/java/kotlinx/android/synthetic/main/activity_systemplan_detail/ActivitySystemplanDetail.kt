/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_systemplan_detail, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_systemplan_detail

import android.app.Activity
import android.support.v4.app.Fragment
import android.widget.TextView
import com.dw.chopstickshealth.R
import com.loper7.base.widget.TitleBar

val Activity.title_bar get() = findViewById<TitleBar>(R.id.title_bar)

val Fragment.title_bar get() = view!!.findViewById<TitleBar>(R.id.title_bar)

val Activity.tv_title get() = findViewById<TextView>(R.id.tv_title)

val Fragment.tv_title get() = view!!.findViewById<TextView>(R.id.tv_title)

val Activity.tv_task_desc get() = findViewById<TextView>(R.id.tv_task_desc)

val Fragment.tv_task_desc get() = view!!.findViewById<TextView>(R.id.tv_task_desc)

val Activity.tv_content1 get() = findViewById<TextView>(R.id.tv_content1)

val Fragment.tv_content1 get() = view!!.findViewById<TextView>(R.id.tv_content1)

val Activity.tv_content2 get() = findViewById<TextView>(R.id.tv_content2)

val Fragment.tv_content2 get() = view!!.findViewById<TextView>(R.id.tv_content2)

val Activity.tv_content3 get() = findViewById<TextView>(R.id.tv_content3)

val Fragment.tv_content3 get() = view!!.findViewById<TextView>(R.id.tv_content3)

val Activity.tv_task_reminder_time get() = findViewById<TextView>(R.id.tv_task_reminder_time)

val Fragment.tv_task_reminder_time get() = view!!.findViewById<TextView>(R.id.tv_task_reminder_time)
