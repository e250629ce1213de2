/*
 * Holds a plan reminder record that LitePal stores and that is also Serializable; requestCode is a
 * unique column, so no two stored rows share one.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

data class HealthPlanDB(
    @Column(unique = true)
    val requestCode: Int,
    val pid: String,
    val idStr: String,
    val reminder_time: Long,
    val type: String,
    val title: String,
    val message: String
) : LitePalSupport(), Serializable
