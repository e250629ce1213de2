/*
 * Gson response model that groups indicator data, health tasks and recommendation plans under
 * capitalised JSON keys.
 */
package com.dw.chopstickshealth.bean.response

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null still replaces these defaults, so callers must handle null lists.
 */
data class LatestHealthMonitoring(
    @SerializedName("LatestIndicatorData") var latestIndicatorData:MutableList<LatestIndicatorData>?  = ArrayList(),
    @SerializedName("UserHealthTasksList") var userHealthTasksList: List<UserHealthPlan>? = emptyList(),
    @SerializedName("RecommendationPlan") var recommendationPlan:List<RecommendationPlan>? = emptyList()

)
