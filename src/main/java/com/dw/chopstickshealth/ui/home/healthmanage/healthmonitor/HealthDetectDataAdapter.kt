/*
 * Binds each health indicator to one row. The row shows the indicator's icon beside its name, its
 * value text, and a colour and status icon chosen by its reference flag. The adapter starts with
 * an empty list, so data has to be supplied later. Taps on the row's measure button go to whatever
 * child-click listener the screen sets on this adapter.
 */
package com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.CustomIndicatorData

class HealthDetectDataAdapter :
    BaseQuickAdapter<CustomIndicatorData, BaseViewHolder>(R.layout.item_health_detect_data, ArrayList()) {

    override fun convert(helper: BaseViewHolder?, item: CustomIndicatorData?) {
        if (helper != null) {
            val tvDataName = helper.getView<TextView>(R.id.tv_data_name)
            val tvDataValue = helper.getView<TextView>(R.id.tv_data)
            val imgStatus = helper.getView<ImageView>(R.id.img_status)
            // item is asserted non-null, and its resource id must resolve to a drawable, or both
            // !! checks throw.
            val dra = ContextCompat.getDrawable(mContext, item!!.resource)!!
            // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are
            // set to its minimum size first.
            dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)//必须要加
            tvDataName.setCompoundDrawables(dra, null, null, null)
            tvDataName.text = item.name
            helper.setText(R.id.tv_data, item.data)
            // -1 marks the value low and 1 marks it high; 0 shows the normal colour without the
            // status icon. For any other value, the colour and status icon are left untouched.
            when (item.reference) {
                -1 -> {
                    tvDataValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextYellow))
                    imgStatus.visibility = View.VISIBLE
                    imgStatus.setBackgroundResource(R.drawable.ic_health_target_low)
                }

                0 -> {
                    //正常
                    tvDataValue.setTextColor(ContextCompat.getColor(mContext, R.color.default_textColor))
                    imgStatus.visibility = View.GONE
                }

                1 -> {
                    imgStatus.visibility = View.VISIBLE
                    imgStatus.setBackgroundResource(R.drawable.ic_health_target_high)
                    tvDataValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextRed))
                }
            }
            // Registers img_measure so that a tap on it reaches the adapter's
            // onItemChildClickListener with this row's position.
            helper.addOnClickListener(R.id.img_measure)
        }
    }
}
