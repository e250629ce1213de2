/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_chose_role, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_chose_role

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.dw.chopstickshealth.R
import com.loper7.base.widget.TitleBar

val Activity.titleBar get() = findViewById<TitleBar>(R.id.titleBar)

val Fragment.titleBar get() = view!!.findViewById<TitleBar>(R.id.titleBar)

val Activity.edt_search_doctor get() = findViewById<View>(R.id.edt_search_doctor)

val Fragment.edt_search_doctor get() = view!!.findViewById<View>(R.id.edt_search_doctor)

val Activity.tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)

val Fragment.tabLayout get() = view!!.findViewById<TabLayout>(R.id.tabLayout)

val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)

val Fragment.viewPager get() = view!!.findViewById<ViewPager>(R.id.viewPager)
