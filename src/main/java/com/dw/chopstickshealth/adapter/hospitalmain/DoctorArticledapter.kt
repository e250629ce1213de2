/*
 * Binds each DoctorArticle to an item_doctor_info_doctor_article row, showing its title, a trimmed
 * release time and a read count.
 */
package com.dw.chopstickshealth.adapter.hospitalmain

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.DoctorArticle

class DoctorArticledapter(data: MutableList<DoctorArticle>) :
    BaseQuickAdapter<DoctorArticle, BaseViewHolder>(R.layout.item_doctor_info_doctor_article,data){
    override fun convert(helper: BaseViewHolder?, item: DoctorArticle) {
        helper?.apply {
          // The time text needs release_time to have at least 11 characters, because substring(0,
          // 11) throws otherwise. An empty number_people_read shows as 0人已读.
          helper.setText(R.id.tv_doctor_article, item.article_title)
              .setText(R.id.tv_article_time, "发表于" + item.release_time.substring(0, 11))
              .setText(
                  R.id.tv_article_read_number,
                  if (TextUtils.isEmpty(item.number_people_read)) "0人已读" else item.number_people_read + "人已读"
              )
        }

    }

}
