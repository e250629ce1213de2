/*
 * Binds each UserEvalution to an item_doctor_info_user_evaluation row, showing its score on a
 * read-only star bar, a masked appraiser name, a trimmed time and the content.
 */
package com.dw.chopstickshealth.adapter.hospitalmain

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.UserEvalution
import com.loper7.base.widget.StarBar

class UserEvaluationAdapter(data: MutableList<UserEvalution>) :
    BaseQuickAdapter<UserEvalution, BaseViewHolder>(R.layout.item_doctor_info_user_evaluation,data) {
    override fun convert(helper: BaseViewHolder?, item: UserEvalution) {
        helper?.apply {
            val starbarAppraiserScore = getView<StarBar>(R.id.starbar_appraiser_score)
            // An empty appraiser_score reads as 0.0. Any other value must parse as a double, or
            // parseDouble throws.
            starbarAppraiserScore.setStarMark(if (item.appraiser_score.length == 0) 0.0 else java.lang.Double.parseDouble(
                item.appraiser_score
            )
            )
            starbarAppraiserScore.setIsCanChange(false)
            val tvAppraiserName = getView<TextView>(R.id.tv_appraiser_name)
            val length = item.appraiser_name.length
            val stringBuilder = StringBuilder(item.appraiser_name)
            // 根据用户名的长度显示*号
            when (length) {
                0 -> tvAppraiserName.text = "* * *"
                1 -> {
                    stringBuilder.append("*")
                    tvAppraiserName.text = stringBuilder
                }
                2 -> tvAppraiserName.text = stringBuilder.insert(1, "*")
                else -> tvAppraiserName.text = "${item.appraiser_name.substring(
                    0,
                    1
                )}*${item.appraiser_name.substring( length-1, length
                )}"
            }
            // Like the score, appraiser_time must have at least 11 characters, or substring(0, 11)
            // throws.
            helper.setText(R.id.tv_appraiser_time, item.appraiser_time.substring(0, 11))
                .setText(R.id.tv_appraiser_content, item.appraiser_content)
        }
    }
}
