/* Generated-code stand-in: the view properties that the Kotlin Android Extensions plugin (Gradle only) makes for layout item_plan_section.view, on a View (the layout's root or any parent of these views), each a findViewById of the app's R.id of that name. */
package kotlinx.android.synthetic.main.item_plan_section.view

import android.view.View
import android.widget.TextView
import com.dw.chopstickshealth.R

val View.view_indicator get() = findViewById<View>(R.id.view_indicator)

val View.tv_section_title get() = findViewById<TextView>(R.id.tv_section_title)
