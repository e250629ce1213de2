/*
 * Feeds a list of health task details to the item_calendar_health_plan row layout through the
 * quick-adapter base class.
 */
package com.dw.chopstickshealth.adapter.plan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.HealthTaskDetail

class CalendarHealthPlanItemAdapter(data:MutableList<HealthTaskDetail>):BaseQuickAdapter<HealthTaskDetail,BaseViewHolder>(R.layout.item_calendar_health_plan,data) {


    /**
     * Sets no views, so each row shows the layout as inflated.
     */
    override fun convert(helper: BaseViewHolder?, item: HealthTaskDetail?) {
    }
}
