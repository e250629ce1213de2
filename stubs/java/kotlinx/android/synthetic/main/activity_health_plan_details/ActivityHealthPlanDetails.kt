/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_health_plan_details, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_health_plan_details

import android.app.Activity
import android.support.v4.app.Fragment
import com.dw.chopstickshealth.R
import com.loper7.base.widget.TitleBar

val Activity.title_bar get() = findViewById<TitleBar>(R.id.title_bar)

val Fragment.title_bar get() = view!!.findViewById<TitleBar>(R.id.title_bar)
