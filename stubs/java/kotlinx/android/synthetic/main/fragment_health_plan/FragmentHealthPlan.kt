/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout fragment_health_plan, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.fragment_health_plan

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.widget.CircleProgress

val Activity.circle_progress_bar get() = findViewById<CircleProgress>(R.id.circle_progress_bar)

val Fragment.circle_progress_bar get() = view!!.findViewById<CircleProgress>(R.id.circle_progress_bar)

val Activity.tv_km get() = findViewById<TextView>(R.id.tv_km)

val Fragment.tv_km get() = view!!.findViewById<TextView>(R.id.tv_km)

val Activity.rv_detect_data get() = findViewById<RecyclerView>(R.id.rv_detect_data)

val Fragment.rv_detect_data get() = view!!.findViewById<RecyclerView>(R.id.rv_detect_data)

val Activity.rv_recommended_task get() = findViewById<RecyclerView>(R.id.rv_recommended_task)

val Fragment.rv_recommended_task get() = view!!.findViewById<RecyclerView>(R.id.rv_recommended_task)
