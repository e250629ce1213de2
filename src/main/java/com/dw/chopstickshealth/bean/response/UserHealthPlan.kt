/*
 * Holds one health-plan task record as a serializable data class. Every property has a default, so
 * an instance can be built with no arguments and filled field by field.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

data class UserHealthPlan(
        var empi: String = "",
        var frequency_reminders: String = "",
        var id: String = "",
        var itemDetl: List<ItemDetl>? = listOf(),
        var items: Any? = Any(),
        var personal_id: Int = 0,
        var reminder_frequency: String = "",
        var siteid: String = "",
        var task_descr: String = "",
        var task_end_time: String = "",
        var task_start_time: String = "",
        var task_state: String = "",
        var task_title: String = "",
        var task_type: String = "",
        var task_sources: String = "",
        var busin_type: String = "",
        var sevendays: List<SevenDays>? = listOf()
) : Serializable
