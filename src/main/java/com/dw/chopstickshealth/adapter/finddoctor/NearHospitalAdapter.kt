/*
 * Lists nearby institutions by name and distance. The distance string is parsed into whole metres,
 * and formatDistance turns those metres into a metre or kilometre label.
 */
package com.dw.chopstickshealth.adapter.finddoctor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.NearCommunityBean

import java.math.BigDecimal

class NearHospitalAdapter(data: MutableList<NearCommunityBean.ItemsBean>)
    : BaseQuickAdapter<NearCommunityBean.ItemsBean, BaseViewHolder>(R.layout.item_near_hospital, data) {

    override fun convert(helper: BaseViewHolder?, item: NearCommunityBean.ItemsBean?) {
        helper?.let {
            item?.let {
                helper.setText(R.id.tv_hospital_name, item.orgname)
                // A missing or empty distance is shown as "< 1m". A non-numeric string throws when
                // parsed below.
                if (item.distance == null || item.distance!!.isEmpty()) {
                    helper.setText(R.id.tv_distance, formatDistance(0))
                } else {
                    // The distance may not be a whole number, such
                    // as "12.5", so it is read as a decimal first.
                    helper.setText(R.id.tv_distance, formatDistance(item.distance!!.toDouble().toInt()))
                }
            }
        }
    }


    private fun formatDistance(dis: Int): String {
        return if (dis <= 0) {
            "< 1m"
        } else if (dis >= 1000) {
            val bigDecimal = BigDecimal(dis)
            val bigDecimal2 = BigDecimal(1000)
            val result = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP)
            "${result.toDouble()}km"
        } else {
            "${dis}m"
        }
    }
}
