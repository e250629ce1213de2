/*
 * Read-only holder for an earned-points result; every field defaults to an empty string.
 */
package com.dw.chopstickshealth.bean.response

data class ModuleGetIntegral(
    val addnum: String = "",
    val integral: String = "", //获得的积分
    val scene_code: String = "" //场景编码
)
