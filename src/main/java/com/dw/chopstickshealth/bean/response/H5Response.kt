/*
 * Holds a transaction result; all three fields are strings defaulting to empty.
 */
package com.dw.chopstickshealth.bean.response

data class H5Response(
    // 交易订单号
    val order_number: String = "",
    val status: String = "",
    // 总价格
    val total_price: String = ""
)
