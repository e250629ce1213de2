/*
 * Wraps health-plan records as rows of a sectioned list. Header rows carry a title, item rows
 * carry one UserHealthPlan.
 */
package com.dw.chopstickshealth.bean.response

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

/**
 * @类描述 ：健康计划分组
 */
class UserHealthPlanSection : SectionEntity<UserHealthPlan>, Serializable {
    var type: Int = 0
    var isMore: Boolean = false

    /**
     * The two header constructors differ only in the third parameter's type. The field each one
     * leaves unset keeps its default of false or 0.
     */
    constructor(isHeader: Boolean, header: String, isMore: Boolean) : super(isHeader, header) {
        this.isMore = isMore
    }

    constructor(isHeader: Boolean, header: String, type: Int) : super(isHeader, header) {
        this.type = type
    }

    constructor(t: UserHealthPlan) : super(t)
}
