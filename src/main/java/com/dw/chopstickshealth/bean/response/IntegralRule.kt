package com.dw.chopstickshealth.bean.response

/**
 * 积分说明数据
 */
data class IntegralRule(
    /**列表数据*/
    val items: List<IntegralRuleItem> = listOf(),
    /**总数*/
    val total: Int = 0
)
