/*
 * Holds the fields of a payment response, each defaulted so it can be constructed with no
 * arguments.
 */
package com.dw.chopstickshealth.bean.response

data class AliPayBean(
    val msg: String = "",
    val orderno: String = "",
    val orderstate: Int = 0,
    val payStr: String = "",
    val pay_price: Double = 0.0,
    val paytype: Int = 0,
    val status: Int = 0
)
