/*
 * Binds plan-progress rows, each showing a task name, a description, an optional execution time
 * and a state badge. The badge text and background colour are chosen from task_state. The adapter
 * starts with an empty list, so rows come only from data handed to the base adapter later.
 */
package com.dw.chopstickshealth.adapter.plan

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.HealthPlanItemDetaile
import com.dw.chopstickshealth.utils.context

/**
 * @description 计划执行进度适配器
 * @package com.dw.chopstickshealth.adapter.plan
 */
class PlanProgressAdapter :BaseQuickAdapter<HealthPlanItemDetaile, BaseViewHolder>(R.layout.health_plan_progress_item,
    mutableListOf<HealthPlanItemDetaile>()){
    /**
     * A null helper skips binding; a null item yields null texts, an empty time line and a blank
     * badge.
     */
    override fun convert(helper: BaseViewHolder?, item: HealthPlanItemDetaile?) {
        if (helper != null) {
            helper.setText(R.id.tv_plan,item?.detaile_task_name)
                .setText(R.id.tv_plan_desc,item?.task_descr)
            // With no execution time, tv_task_end_time is cleared in this call.
            if (!item?.task_execut_time.isNullOrEmpty()){
                helper.setText(com.zlsoft.nananhealth.R.id.tv_task_end_time,"执行时间:"+item?.task_execut_time)
            }else{
                helper.setText(com.zlsoft.nananhealth.R.id.tv_task_end_time,"")
            }

            // Every branch sets both the text and the background, so a recycled badge never keeps
            // an earlier state.
            var planState:TextView = helper.getView(R.id.tv_plan_state)
            // "-1" sets the text and clears the background. Any other value clears
            // both.
            when(item?.task_state){
                //未执行
                "0"->{
                    planState.text = "未执行"
                    // The colour is resolved through the context imported from the utils package,
                    // not through the row view.
                    planState.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1))
                }
                //已执行
                "1"->{
                    planState.text = "已执行"
                    planState.setBackgroundColor(ContextCompat.getColor(context, R.color.green_4DC0A4))
                }
                //已删除
                "-1"->{
                    planState.text = "已删除"
                    planState.setBackgroundColor(Color.TRANSPARENT)
                }
                else->{
                    planState.text = ""
                    planState.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }
}
