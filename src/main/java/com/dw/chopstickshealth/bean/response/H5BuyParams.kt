/*
 * Groups purchase fields, prices and counts included, as mutable strings that default to empty and
 * must be parsed before any arithmetic.
 */
package com.dw.chopstickshealth.bean.response

data class H5BuyParams (
    var discounts_price: String = "",
    var paynumber: String = "",
    var product_business_id: String = "",
    var product_name: String = "",
    var sumeprice: String = "",
    var unit_price:String = "",
    var personal_payment_sum:String = ""
)
