package com.dw.chopstickshealth.bean.response

import java.io.Serializable

/**
 * 健康任务详情
 */
data class HealthTaskDetail(
    /**提醒时间*/
    var reminder_time:String="",
    /**任务名称*/
    var task_name: String="",
    /**业务ID*/
    var business_id: String="",
    /**居民EMPI*/
    var empi: String="",
    /**执行结果值*/
    var execution_result_value: String="",
    /**所属机构*/
    var orgid: String="",
    /**院区ID*/
    var siteid: String="",
    /**任务类型*/
    var task_categ: String="",
    /**任务描述*/
    var task_descr: String="",
    /**任务明细表ID*/
    var task_detail_id: String="",
    /**任务ID*/
    var task_id: String="",
    /**任务父ID*/
    var task_pid: String="",
    /**任务生成来源*/
    var task_sources: Int=0,
    /**任务开始时间*/
    var task_start_time: String="",
    /**任务状态*/
    var task_state: String=""
):Serializable
