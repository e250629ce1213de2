/*
 * Holds a purchase entry's fields as strings, each defaulting to an empty string.
 */
package com.dw.chopstickshealth.bean.response

data class H5Purchase(
    val org_id: String = "",
    val packageid: String = "",
    val product_name: String = "",
    val purchasin: String = "",
    val siteid: String = "",
    val sumeprice: String = "",
    val unit_price: String = ""
)
