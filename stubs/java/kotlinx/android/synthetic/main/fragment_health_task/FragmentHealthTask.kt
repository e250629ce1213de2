/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout fragment_health_task, on an Activity and on a support Fragment (through its view), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.fragment_health_task

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.dw.chopstickshealth.R
import com.weavey.loading.lib.LoadingLayout

val Activity.loadingLayout get() = findViewById<LoadingLayout>(R.id.loadingLayout)

val Fragment.loadingLayout get() = view!!.findViewById<LoadingLayout>(R.id.loadingLayout)

val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)

val Fragment.recyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)
