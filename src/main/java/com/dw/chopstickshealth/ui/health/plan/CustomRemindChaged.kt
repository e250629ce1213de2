/*
 * Parcelable holder for one reminder's time and task target, with the target unit defaulting to
 * "min".
 */
package com.dw.chopstickshealth.ui.health.plan

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomRemindChaged(

    var reminder_time: String = "",
    var task_target: String = "",
    var task_target_unit: String = "min"
) : Parcelable
