/*
 * Holds one article record, with its doctor and site fields, as a plain value type whose every
 * field is text.
 */
package com.dw.chopstickshealth.bean.response

/**
 * All twelve properties default to an empty string, so Kotlin also generates a no-argument
 * constructor.
 */
data class DoctorArticle(
        val article_brief: String = "",
        val article_content: String = "",
        val article_title: String = "",
        val article_type: String = "",
        val cover_photo: String = "",
        val doctor_id: String = "",
        val doctor_name: String = "",
        val doctor_pid: String = "",
        val number_people_read: String = "",
        val pid: String = "",
        val release_time: String = "",
        val siteid: String = ""

)
