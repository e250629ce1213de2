/*
 * Wraps a list of DoctorChoose entries, which is empty rather than null by default.
 */
package com.dw.chopstickshealth.bean.response

data class DoctorRole(
    val doctor_choose: List<DoctorChoose> = emptyList()
)
