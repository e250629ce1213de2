/*
 * Shows each coding entry as a checkbox whose text is coding_name and whose checked state mirrors
 * isChose. A null item leaves the checkbox untouched. The checkbox is still recorded before the
 * item is checked.
 */
package com.dw.chopstickshealth.adapter.finddoctor

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.DicionsBean

class RightChoseAdapter(data: MutableList<DicionsBean.CodingBean>) : BaseQuickAdapter<DicionsBean.CodingBean, BaseViewHolder>(R.layout.item_chose_area, data) {

    /**
     * Grows by one entry on every bind, even when a recycled checkbox is bound again.
     */
    private val checkList = mutableListOf<CheckBox>()

    override fun convert(helper: BaseViewHolder?, item: DicionsBean.CodingBean?) {
        helper?.let {
            val chkArea = helper.getView<CheckBox>(R.id.chk_area)
            checkList.add(chkArea)
            item?.let {
                helper.setText(R.id.chk_area, item.coding_name)
                chkArea.isChecked = item.isChose
            }
        }
    }
}
