/*
 * Fills each points-rule row with a title, a usage count, a deadline and a styled score. It then
 * decides whether the row shows an action button or a done mark by comparing use_num with
 * total_num. The tv_do view serves as both the button and its label, and the adapter registers
 * clicks on it only while a rule is still incomplete.
 */
package com.dw.chopstickshealth.adapter.account

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.IntegralRuleItem

class IntegralRuleItemAdapter(data: MutableList<IntegralRuleItem>) :
    BaseQuickAdapter<IntegralRuleItem, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_integrarule, data) {

    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder?, item: IntegralRuleItem) {
        helper?.setText(R.id.tv_title, item.scene_name)
            ?.setText(R.id.tv_num, "${item.use_num}/${item.total_num}")
            ?.setText(R.id.tv_time, "截止" + (item.endtime as String).substring(0, 11))
        var baseViewHolder =  helper?.getView<TextView>(R.id.tv_do)
        if (helper != null) {
            var tv_score = helper.getView<TextView>(R.id.tv_score)
            var img_done = helper.getView<ImageView>(R.id.img_done)
            var tv_num = helper.getView<TextView>(R.id.tv_num)

            //设置文字
            var spannableString = SpannableString("+" + item.obtainable_integral)
            var sizeSpan = AbsoluteSizeSpan(56)
            spannableString.setSpan(sizeSpan, 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            tv_score.text = spannableString

            // Every visibility is reset to the default before the branches run, because a recycled
            // row may carry hidden views from an earlier item.
            baseViewHolder?.visibility = View.VISIBLE
            img_done.visibility = View.INVISIBLE
            tv_score.visibility = View.VISIBLE
            tv_num.visibility = View.VISIBLE
            // Equal counts have two cases. Zero of zero shows "无限次" and hides the count. Any other
            // full count, such as 3/3, hides the button, score and count and shows the done image.
            if (item.use_num == item.total_num) {
                if (item.total_num == 0) {
                    tv_score.text = "无限次"
                    tv_num.visibility = View.INVISIBLE
                } else {
                    baseViewHolder?.visibility = View.INVISIBLE
                    img_done.visibility = View.VISIBLE
                    tv_score.visibility = View.INVISIBLE
                    tv_num.visibility = View.INVISIBLE
                }
            }else{
                helper.addOnClickListener(R.id.tv_do)
            }
            // Scene code 1001 labels the button "签到". Every other code gets "去完成".
            if (item.scenecode != 1001) {
                baseViewHolder?.text = "去完成"
            } else {
                baseViewHolder?.text = "签到"
            }
        }
    }

}
