/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout fragment_doctor_role, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.fragment_doctor_role

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.dw.chopstickshealth.R

val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)

val Fragment.recyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)
