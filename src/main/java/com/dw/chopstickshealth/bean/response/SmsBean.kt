/*
 * Carries a single integer status, which is zero when none is given.
 */
package com.dw.chopstickshealth.bean.response

data class SmsBean(val status:Int = 0)
