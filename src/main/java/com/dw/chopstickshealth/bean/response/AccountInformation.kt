package com.dw.chopstickshealth.bean.response

/**
 * 居民账户信息
 */
data class AccountInformation(
    val pid: String = "", //居民ID
    val name: String = "", //姓名
    val integral: Int = 0, //当前积分
    val total_integral: Int = 0 //累计积分
)
