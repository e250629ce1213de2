package com.dw.chopstickshealth.bean.response

/**
 * 积分规则条目
 */
data class IntegralRuleItem(
    val scene_name: String = "", //场景名称
    val scenecode: Int = 0, //场景编码
    val use_num: Int = 0, //已完成次数
    val total_num: Int = 0, //总次数，0 为不限
    val obtainable_integral: String = "", //可获得积分
    val endtime: String = "" //截止时间
)
