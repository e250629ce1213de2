/*
 * Binds the children of a SitePersonalizationBean row to item_main_feature tiles, picking a
 * drawable and a label by the child's id. Each id from "22" to "28" has a fixed local icon and
 * shows the server-given function_name. Only id "22" also reads App's sign state, and it switches
 * to a reservation label and icon when that state is 1. An id outside that set, or a null item,
 * leaves the tile's text and image untouched.
 */
package com.dw.chopstickshealth.adapter.main

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.App
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.SitePersonalizationBean

class MainFeatureAdapter(data: MutableList<SitePersonalizationBean.RowsBean.ChildrenBean>) :
    BaseQuickAdapter<SitePersonalizationBean.RowsBean.ChildrenBean, BaseViewHolder>(
        R.layout.item_main_feature,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: SitePersonalizationBean.RowsBean.ChildrenBean?) {
         helper?.apply {
             val img = getView<ImageView>(R.id.img_feature)
             val tv = getView<TextView>(R.id.tv_feature_name)
            //预约
             when (item?.id) {
                 "22" -> {
                     // A value of 1 from isSign() counts as signed, and the tile then reads 立即预约
                     // with the reservation icon. Any other value shows function_name with the
                     // apply-to-sign icon.
                     if (App.getInstance().isSign() == 1) {//已签约
                         tv.text = "立即预约"
                         img.setImageResource(R.drawable.main_img_reservation_now)
                     } else {//未签约
                         tv.text=item?.function_name
                         img.setImageResource(R.drawable.main_img_apply_sign)
                     }
                 }
                 "23" -> {
                     tv.text=item?.function_name
                     img.setImageResource(R.drawable.main_img_health_record)
                 }
                 "24" -> {
                     tv.text=item?.function_name
                     img.setImageResource(R.drawable.main_img_health_plan)
                 }
                 "25" -> {
                     tv.text=item?.function_name
                     img.setImageResource(R.drawable.main_img_payment_between_clinics)
                 }
                 "26" -> {
                     tv.text=item?.function_name
                     img.setImageResource(R.drawable.main_img_near_hosiptal)
                 }
                 "27" -> {
                     tv.text=item?.function_name
                     img.setImageResource(R.drawable.main_img_health_mall)
                 }
                 "28" -> {
                     tv.text=item?.function_name
                     img.setImageResource(R.drawable.main_img_health_baike)
                 }
             }
        }
    }

}
