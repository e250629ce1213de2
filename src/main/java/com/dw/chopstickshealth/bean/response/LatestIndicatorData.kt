package com.dw.chopstickshealth.bean.response

/**
 * 最新体征数据
 */
data class LatestIndicatorData(
    var data_sources: String = "", //数据来源
    var empi: String = "",
    var pid: String = "", //主索引
    var recent_parameter_time: String = "", //采集时间
    var recent_parameter_title: String = "", //标题
    var recent_parameter_value: String = "", //数值
    var type: String = "" //指标类型
)
