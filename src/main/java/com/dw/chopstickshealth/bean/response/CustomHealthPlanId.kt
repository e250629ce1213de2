/*
 * Wraps a single id string that has no default, so it must always be given.
 */
package com.dw.chopstickshealth.bean.response

data class CustomHealthPlanId(
    val id: String
)
