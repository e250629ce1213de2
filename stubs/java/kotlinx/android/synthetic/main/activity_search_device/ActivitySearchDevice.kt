/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_search_device, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_search_device

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.dw.chopstickshealth.R
import com.loper7.base.widget.TitleBar

val Activity.title_bar get() = findViewById<TitleBar>(R.id.title_bar)

val Fragment.title_bar get() = view!!.findViewById<TitleBar>(R.id.title_bar)

val Activity.rv_search_device get() = findViewById<RecyclerView>(R.id.rv_search_device)

val Fragment.rv_search_device get() = view!!.findViewById<RecyclerView>(R.id.rv_search_device)

val Activity.tvResearch get() = findViewById<TextView>(R.id.tvResearch)

val Fragment.tvResearch get() = view!!.findViewById<TextView>(R.id.tvResearch)
