/*
 * Binds recommended plans in a draggable list, setting the add label, title, description and day
 * count for each row. It registers tv_add as a child click, so the host decides what tapping it
 * does.
 */
package com.dw.chopstickshealth.adapter.plan

import android.widget.TextView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.RecommendationPlan

/**
 * @description 推荐计划中，推荐计划适配器
 * @package com.dw.chopstickshealth.adapter.plan
 */
class RecommendationPlanAdapter(data:MutableList<RecommendationPlan>) : BaseItemDraggableAdapter<RecommendationPlan, BaseViewHolder>(R.layout.item_recommand_plan,data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendationPlan?) {
       // When helper or item is null, binding is skipped, so a recycled view keeps its earlier
       // texts.
       if(helper!=null&& item!=null){

           var tv_add:TextView=helper.getView<TextView>(R.id.tv_add)
           // Added plans read "已添加" and the others "添加". The tv_add click is registered below
           // in both cases.
           if(item.added){
               tv_add.setText("已添加")
           } else {
               tv_add.setText("添加")
           }

           helper.setText(com.zlsoft.nananhealth.R.id.tv_title,item?.plan_title)
               .setText(R.id.tv_content,item?.plan_descr)
               .setText(R.id.tv_day,"计划天数:"+item?.plan_day+"天")
           // This registers the click even for added plans, so the handler must check added
           // itself.
           helper.addOnClickListener(R.id.tv_add)
       }
    }
}
