/*
 * Holds a patient's task totals for the last seven days, with per-item details, and can be
 * Java-serialized only if ItemDetaile is serializable too.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

data class SevenDays (//最近七天的数据
    var empi: String = "",//病人唯一ID
    var executed: Int = 0,//最近七天全部执行数
    var item_detaile: List<ItemDetaile> = emptyList(),
    var missed: Int = 0,//最近七天全部漏掉数
    var pid: String = "",
    var siteid: String = "",
    var task_categ: String = "",
    var task_name: String = "",//最近七天全部
    var task_sources: Int = 0,
    var task_time: String = "",
    var unexecuted: Int = 0//最近七天全部未执行
) : Serializable
