/*
 * Holds one detail entry of a health-plan task, with its name, times, state and result; every
 * field defaults to an empty string.
 */
package com.dw.chopstickshealth.bean.response

data class HealthPlanItemDetaile(
	var detaile_task_name: String ="",
	var execution_result_value: String ="",
	var reminder_time: String ="",
	var siteid: String ="",
	var task_descr: String ="",
	var task_detail_id: String ="",
	var task_end_time: String ="",
	var task_execut_time: String ="",  //已执行的时间 如有
	var task_pid: String ="",
	var task_start_time: String ="",
	var task_state: String =""
)
