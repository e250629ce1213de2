package com.dw.chopstickshealth.adapter.plan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.RecommendationPlan

/**
 * @package com.dw.chopstickshealth.adapter.plan
 */
class HealthPlanSystemAdapter(data: MutableList<RecommendationPlan>) : BaseQuickAdapter<RecommendationPlan, BaseViewHolder>(R.layout.item_plan11, data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendationPlan?) {
        if (helper != null) {
            // The click goes to the adapter's child-click listener for add_plan.
            helper.addOnClickListener(R.id.add_plan)
            helper.setText(com.zlsoft.nananhealth.R.id.tv_title, item?.plan_title)
                .setText(R.id.tv_day, "计划天数："+item?.plan_day)
                .setText(R.id.tv_content, item?.plan_descr)
            // The !! throws if item or is_add is null. Once a plan is added the button is
            // disabled, so its click no longer fires; a row reused for a plan not yet added gets
            // the button back.
            if (item?.is_add!!) {
                helper.setEnabled(R.id.add_plan, false)
                helper.setBackgroundRes(R.id.add_plan, R.drawable.shape_btn_round_gray)
                helper.setText(R.id.add_plan, "已添加")
                helper.setTextColor(R.id.add_plan, helper.itemView.context.resources.getColor(R.color.gray2))
            } else {
                helper.setEnabled(R.id.add_plan, true)
                helper.setBackgroundRes(R.id.add_plan, R.drawable.shape_btn_round_accent)
                helper.setText(R.id.add_plan, "添加")
                helper.setTextColor(R.id.add_plan, helper.itemView.context.resources.getColor(R.color.white))
            }
        }
    }
}
