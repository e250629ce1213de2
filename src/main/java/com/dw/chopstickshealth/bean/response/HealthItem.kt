/*
 * Holds one plan detail entry; every field, including the day count and integral, is a mutable
 * String defaulting to empty.
 */
package com.dw.chopstickshealth.bean.response

data class HealthItem(
    // 执行天数
    var days_execution : String  = "" ,
    var detail_id : String  = "" ,
    var detail_plan_descr : String  = "" ,
    var detail_plan_status : String  = "" ,
    var detail_plan_title : String  = "" ,
    var integral : String  = "" ,
    var plan_id : String  = ""
)
