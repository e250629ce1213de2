/*
 * Binds a sectioned timeline of health tasks: header rows show the section's time text, and item
 * rows show the task name and description and then style the action label, the flag and the card
 * by task_state. State "0" gives an accent label and accent flag on the to-do card, and "1" gives
 * a dark grey label, a flag filled with grey_white_has_alpha and the done card. Any other value
 * gets the expired look. Every branch sets the label text and colour, the flag background and the
 * card background, so a recycled row never keeps an earlier state's look.
 */
package com.dw.chopstickshealth.adapter.plan

import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.HealthTaskDetail
import com.dw.chopstickshealth.bean.response.TimeWithHealthTask
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class HealthPlanCalendarSectionAdapter(data:MutableList<TimeWithHealthTask>):BaseSectionQuickAdapter<TimeWithHealthTask,BaseViewHolder>(R.layout.item_health_calendar,R.layout.item_health_calendar_section,data) {

    override fun convertHead(helper: BaseViewHolder?, item: TimeWithHealthTask?) {
        helper?.run {
            setText(R.id.tv_time,item?.header)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: TimeWithHealthTask?)
    {
        helper?.run {
            val mFlag = getView<BLTextView>(R.id.tv_flag)
            val mBusiness = getView<BLTextView>(R.id.tv_do_business)
            val mConstraintLayout = getView<ConstraintLayout>(R.id.item_constraintLayout)

            //计划名称和内容
            setText(R.id.tv_plan_name,item?.t?.task_name)
                    .setText(R.id.tv_plan_detail,item?.t?.task_descr)

            //设置执行状态
            when(item?.t?.task_state) {
                "0" -> {
                    mBusiness.text = "立即执行"
                    mBusiness.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent))
                    // A new rounded rectangle with a 9dp corner radius is built on every bind and
                    // becomes the flag's background.
                    val drawable = DrawableCreator.Builder()
                            .setSolidColor(ContextCompat.getColor(mContext,R.color.colorAccent))
                            .setCornersRadius(SizeUtils.dp2px(9f).toFloat())
                            .setShape(DrawableCreator.Shape.Rectangle)
                            .build()
                    mFlag.setBackground(drawable)
                    // The card takes a drawable resource here while the expired case uses a plain
                    // colour, so each branch must set it to undo the previous row.
                    mConstraintLayout.setBackgroundResource(R.drawable.ic_health_calendar_todo)
                }
                "1" -> {
                    mBusiness.text = "已执行"
                    mBusiness.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGrayDark))
                    // Same shape and radius as the to-do flag; only the fill colour differs.
                    val drawable = DrawableCreator.Builder()
                            .setSolidColor(ContextCompat.getColor(mContext,R.color.grey_white_has_alpha))
                            .setCornersRadius(SizeUtils.dp2px(9f).toFloat())
                            .setShape(DrawableCreator.Shape.Rectangle)
                            .build()
                    mFlag.setBackground(drawable)
                    mConstraintLayout.setBackgroundResource(R.drawable.ic_health_calendar_done)
                }
                else -> {
                    // Any other state, including null, is expired: a grey label, no flag and a
                    // plain white card, whatever the row showed before.
                    mBusiness.text = "已失效"
                    mBusiness.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGrayDark))
                    mFlag.background = null
                    mConstraintLayout.setBackgroundColor(Color.WHITE)
                }
            }
        }

    }

}
