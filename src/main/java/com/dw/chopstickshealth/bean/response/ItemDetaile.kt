/*
 * Holds one task detail record as plain strings and implements Serializable for Java
 * serialization.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments.
 */
data class ItemDetaile(
    var detaile_task_name: String = "",
    var execution_result_value: String = "",
    var id: String = "",
    var reminder_time: String = "",
    var siteid: String = "",
    var task_descr: String = "",
    var task_detail_id: String = "",
    var task_end_time: String = "",
    var task_execut_time: String = "",
    var task_pid: String = "",
    var task_start_time: String = "",
    var task_state: String = "") : Serializable  {
}
