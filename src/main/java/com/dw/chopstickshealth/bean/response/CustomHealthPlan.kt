/*
 * Describes one health-plan task in mutable string fields, all defaulting to empty text so it can
 * be filled field by field.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

/**
 * Marked Serializable, which works because every field here is a String.
 */
data class CustomHealthPlan(
    var frequency_reminders: String = "",
    var items: String = "",
    var personal_id: String = "",
    var reminder_frequency: String = "", // 频次
    var task_descr: String = "", // 任务描述
    var task_end_time: String = "", // 结束时间
    var task_start_time: String = "", // 开始时间
    var task_title: String = "", // 任务标题
    var task_type: String = "", // 任务类型
    var user_phone: String = ""
) : Serializable
