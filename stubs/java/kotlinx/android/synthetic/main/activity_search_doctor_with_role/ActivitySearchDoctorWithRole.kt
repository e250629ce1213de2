/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout activity_search_doctor_with_role, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.activity_search_doctor_with_role

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.dw.chopstickshealth.R

val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)

val Fragment.recyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)

val Activity.edt_search_doctor get() = findViewById<EditText>(R.id.edt_search_doctor)

val Fragment.edt_search_doctor get() = view!!.findViewById<EditText>(R.id.edt_search_doctor)
