package com.dw.chopstickshealth.bean.response

/**
 * 交易记录条目
 */
data class TradingRecordItem(
    val trading_instructions: String = "", //交易说明
    val transaction_time: String = "", //交易时间
    val transaction_volume: String = "", //交易数量
    val transaction_category: String = "" //1 筷子币 2 积分 3 消费筷子币 4 消费积分
)
