/*
 * Makes either a header row with title text or a content row holding a HealthTaskDetail.
 */
package com.dw.chopstickshealth.bean.response

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

class TimeWithHealthTask : SectionEntity<HealthTaskDetail>, Serializable {
    constructor(isHeader : Boolean, header : String) : super(isHeader, header)
    constructor(t : HealthTaskDetail) : super(t)
}
