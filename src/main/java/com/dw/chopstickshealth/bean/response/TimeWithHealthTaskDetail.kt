/*
 * Pairs a time string with an optional HealthTaskDetail, which is absent by default.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

data class TimeWithHealthTaskDetail(var time : String, var healthTaskDetail : HealthTaskDetail? = null) : Serializable
