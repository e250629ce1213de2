/*
 * Holds one doctor's profile as read-only fields; every field defaults to an empty string, or zero
 * for the score, when absent.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

/**
 * Implementing Serializable lets an instance pass through java.io serialization.
 */
data class DoctorChoose(
    val doctor_code: String = "",
    val doctor_id: String = "",
    val doctor_mobile: String = "",
    val doctor_name: String = "",
    val doctor_role: String = "",
    val doctor_score: Double = 0.0,
    val doctor_site: String = "",
    val doctors_good_at: String = "",
    val im_account: String = "",
    val img: String = "",
    val introduction: String = "",
    val org_id: String = "",
    val post: String = "",
    val where_hospital: String = ""
):Serializable
