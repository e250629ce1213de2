/*
 * Binds each DoctorChoose to an item_doctor_role row with the doctor's name, hospital,
 * introduction, a read-only star score and an image loaded through ImageLoadTool. The sign
 * button's visibility depends on both the item's doctor_code and the app-wide signed state from
 * CommonUtils, so the same data can render differently once the user signs. Taps on the sign and
 * chat buttons are not handled here; they are forwarded to the adapter's child click listener.
 */
package com.dw.chopstickshealth.adapter.hospitalmain

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.DoctorChoose
import com.dw.chopstickshealth.utils.CommonUtils
import com.dw.chopstickshealth.widget.ExpandableTextView
import com.loper7.base.utils.img.ImageLoadTool
import com.loper7.base.widget.StarBar

class DoctorRoleAdapter(data: List<DoctorChoose>) :
    BaseQuickAdapter<DoctorChoose, BaseViewHolder>(R.layout.item_doctor_role, data) {
    override fun convert(helper: BaseViewHolder?, item: DoctorChoose) {
        helper?.apply {
            //内容被打开的效果
            val tvDoctorGoodAt = getView<ExpandableTextView>(R.id.tv_doctor_good_at)
            val tvSign = getView<TextView>(R.id.tv_sign)
            //设置擅长
            if (!TextUtils.isEmpty(item.introduction)) {
                tvDoctorGoodAt.text = item.introduction
            }
            // The sign button shows only when doctor_code is "1" and the user is not yet signed.
            // Every other combination hides it.
            if (item.doctor_code != "1") {
                tvSign.visibility = View.GONE
            } else if (CommonUtils.isSigned()) { //已签约  可以直接列表中点击聊天
                tvSign.visibility = View.GONE
            } else {
                tvSign.visibility = View.VISIBLE
            }
            addOnClickListener(R.id.tv_sign)
                .addOnClickListener(R.id.tv_chat)
                .setText(R.id.tv_doctor_name, item.doctor_name)
                .setText(R.id.tv_doctor_hosiptal, item.where_hospital)
            val starBarDoctor = getView<StarBar>(R.id.starbar_doctor)
            starBarDoctor.setIsCanChange(false)
            starBarDoctor.setStarMark(item.doctor_score)
            val imgDoctor = getView<ImageView>(R.id.img_doctor)
            ImageLoadTool.picassoLoad(mContext, imgDoctor, item.img, R.mipmap.ic_image_default)
        }

    }


}
