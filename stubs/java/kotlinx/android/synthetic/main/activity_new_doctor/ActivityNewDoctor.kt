/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_new_doctor, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_new_doctor

import android.app.Activity
import android.support.v4.app.Fragment
import android.widget.TextView
import com.dw.chopstickshealth.R
import com.jude.easyrecyclerview.EasyRecyclerView
import com.loper7.base.widget.TitleBar
import com.xw.repo.XEditText

val Activity.titleBar get() = findViewById<TitleBar>(R.id.titleBar)

val Fragment.titleBar get() = view!!.findViewById<TitleBar>(R.id.titleBar)

val Activity.tv_area get() = findViewById<TextView>(R.id.tv_area)

val Fragment.tv_area get() = view!!.findViewById<TextView>(R.id.tv_area)

val Activity.tv_org get() = findViewById<TextView>(R.id.tv_org)

val Fragment.tv_org get() = view!!.findViewById<TextView>(R.id.tv_org)

val Activity.edt_search_doctor get() = findViewById<XEditText>(R.id.edt_search_doctor)

val Fragment.edt_search_doctor get() = view!!.findViewById<XEditText>(R.id.edt_search_doctor)

val Activity.easyRecyclerView get() = findViewById<EasyRecyclerView>(R.id.easyRecyclerView)

val Fragment.easyRecyclerView get() = view!!.findViewById<EasyRecyclerView>(R.id.easyRecyclerView)
