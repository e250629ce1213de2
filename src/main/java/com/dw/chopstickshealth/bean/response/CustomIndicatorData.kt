/*
 * Holds one indicator as three required strings and two required integers, none defaulted.
 */
package com.dw.chopstickshealth.bean.response

data class CustomIndicatorData(var data:String,var type:String,var name:String,var resource:Int,var reference:Int)
