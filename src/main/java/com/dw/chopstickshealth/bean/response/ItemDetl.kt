/*
 * Serializable record of one task item with its target, unit and time slot, all kept as strings.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

data class ItemDetl(
    var id: String = "",
    var reminder_time: String = "",
    var task_pid: String = "",
    var task_target: String = "",
    var task_target_unit: String = "",
    var time_slot: String = "",
    var execute_project:String=""
) : Serializable  {
}
