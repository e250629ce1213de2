/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_health_planprogress, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_health_planprogress

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.dw.chopstickshealth.R
import com.loper7.base.widget.TitleBar

val Activity.title_bar get() = findViewById<TitleBar>(R.id.title_bar)

val Fragment.title_bar get() = view!!.findViewById<TitleBar>(R.id.title_bar)

val Activity.tab_health_plan_progress get() = findViewById<TabLayout>(R.id.tab_health_plan_progress)

val Fragment.tab_health_plan_progress get() = view!!.findViewById<TabLayout>(R.id.tab_health_plan_progress)

val Activity.vp_progress get() = findViewById<ViewPager>(R.id.vp_progress)

val Fragment.vp_progress get() = view!!.findViewById<ViewPager>(R.id.vp_progress)
