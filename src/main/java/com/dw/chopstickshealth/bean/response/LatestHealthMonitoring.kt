package com.dw.chopstickshealth.bean.response

/**
 * Lists default to empty but are nullable, so readers must still handle null.
 */
data class LatestHealthMonitoring(
    var LatestIndicatorData:MutableList<LatestIndicatorData>?  = ArrayList(),
    var UserHealthTasksList: List<UserHealthPlan>? = emptyList(),
    var RecommendationPlan:List<RecommendationPlan>? = emptyList()

)
