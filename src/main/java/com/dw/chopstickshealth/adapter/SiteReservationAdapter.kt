/*
 * Fills each item_site_reservation row with a feature name and an icon chosen by the item's id.
 * The text and image views are looked up once per bind, and the id string then picks the icon
 * resource.
 */
package com.dw.chopstickshealth.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.SitePersonalizationBean

class SiteReservationAdapter(data: MutableList<SitePersonalizationBean.RowsBean.ChildrenBean>): BaseQuickAdapter<SitePersonalizationBean.RowsBean.ChildrenBean, BaseViewHolder> (R.layout.item_site_reservation, data){
    /**
     * A null helper skips the whole bind. Otherwise both views are fetched before the id is
     * examined.
     */
    override fun convert(helper: BaseViewHolder?, item: SitePersonalizationBean.RowsBean.ChildrenBean?) {
        if (helper != null) {
            val mTvFeatureName = helper.getView<TextView>(R.id.tv_feature_name)
            val mImgPicture = helper.getView<ImageView>(R.id.img_picture)
            // A null item yields a null id, so no branch matches. The same holds for any id other
            // than the five listed: neither the text nor the image is set, and the row keeps
            // whatever its views already held.
            when(item?.id){
                "62" -> {
                    mTvFeatureName.text = item.function_name
                    mImgPicture.setImageResource(R.mipmap.appointment_a_doctor)
                }
                "30" -> {
                    mTvFeatureName.text = item.function_name
                    mImgPicture.setImageResource(R.mipmap.appointment_made_one)
                }
                "31" -> {
                    // build flavor compared against the "fuyun" flavor
                    if ("nanan" == "fuyun") {
                        mTvFeatureName.text = "预约挂号"
                    }else {
                        mTvFeatureName.text = item.function_name
                    }
                    mImgPicture.setImageResource(R.mipmap.appointment_an_expert)
                }
                "32" -> {
                    mTvFeatureName.text = item.function_name
                    mImgPicture.setImageResource(R.mipmap.appointment_a_service)
                }
                "261" -> {
                    mTvFeatureName.text = item.function_name
                    mImgPicture.setImageResource(R.mipmap.icon_zhongyi)
                }
            }
        }
    }
}
