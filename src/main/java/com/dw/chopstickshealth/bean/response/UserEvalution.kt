package com.dw.chopstickshealth.bean.response

import java.io.Serializable

/**
 * 用户评价
 */
data class UserEvalution(
    val appraiser_name: String = "", //评价人
    val appraiser_score: String = "", //评分
    val appraiser_time: String = "", //评价时间
    val appraiser_content: String = "" //评价内容
) : Serializable
