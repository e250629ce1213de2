/*
 * Holds trading record items and a total, which default to empty and zero.
 */
package com.dw.chopstickshealth.bean.response

data class TradingRecord(val items  : List<TradingRecordItem> = emptyList(),
                         val total :Int = 0)
