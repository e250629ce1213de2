/*
 * Holds one site's configuration as an immutable value: names, server addresses, service URLs and
 * integer codes for deployment, operation and site type.
 */
package com.dw.chopstickshealth.bean.response

import java.io.Serializable

/**
 * Every parameter defaults to an empty string or zero, so a missing field still yields an object,
 * and Serializable lets it be stored or passed whole.
 */
data class SiteInfo(val app_name:String = "",
                    val auth_code:String = "",
                    val createtime:String = "",
                    val deployment_url:String = "",
                    val deployment_way:Int = 0,
                    val family_doctor_version:String = "",
                    val foollow_url:String = "",
                    val health_url:String = "",
                    val id:String = "",
                    val location:Long = 0,
                    val medical_url:String = "",
                    val operating_model:Int = 0,
                    val remark:String = "",
                    val server_ip:String = "",
                    val serverurl:String = "",
                    val sitename:String = "",
                    val sitetype:Int = 0,
                    val zcjg:String = "",
                    val zclx:Int = 0,
                    val zlhis_url:String = "") : Serializable
