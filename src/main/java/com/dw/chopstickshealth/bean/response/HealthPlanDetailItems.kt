/*
 * Holds one health-plan task with its executed, missed and unexecuted counts and its item_detaile
 * entries; every field has a default.
 */
package com.dw.chopstickshealth.bean.response

data class HealthPlanDetailItems(
	var empi: String ="",
	var executed: Int=0,
	var item_detaile: List<HealthPlanItemDetaile> =listOf(),
	var missed: Int=0,
	var pid: String ="",
	var siteid: String ="",
	var task_categ: String ="",
	var task_name: String ="",
	var task_sources: Int=0,
	var task_time: String ="",
	var unexecuted: Int=0
)
