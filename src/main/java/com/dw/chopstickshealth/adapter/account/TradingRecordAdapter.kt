/*
 * Shows one trading record per row in a SuperTextView, with bold top texts for the instruction and
 * the amount and the time underneath. The bottom-right label is chosen from the transaction
 * category code.
 */
package com.dw.chopstickshealth.adapter.account

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.TradingRecordItem

class TradingRecordAdapter(data: MutableList<TradingRecordItem>)
    : BaseQuickAdapter<TradingRecordItem, BaseViewHolder>(R.layout.item_with_draw_list, data) {
    override fun convert(helper: BaseViewHolder?, item: TradingRecordItem) {
        helper?.let {
           var stv_record = it.getView<SuperTextView>(R.id.tv_record)
            stv_record.setLeftTopTextIsBold(true)
            stv_record.setRightTopTextIsBold(true)
            stv_record.setLeftTopString(item.trading_instructions)
            stv_record.setLeftBottomString(item.transaction_time)
            stv_record.setRightTopString(item.transaction_volume)
            stv_record.setRightIcon(0)
            // Only codes "1" to "4" set a bottom-right label. Any other value leaves that text as
            // the view already had it.
            when (item.transaction_category) {
                "1" -> { stv_record.setRightBottomString("筷子币")}
                "2" -> { stv_record.setRightBottomString("积分")}
                "3" -> { stv_record.setRightBottomString("消费筷子币")}
                "4" -> { stv_record.setRightBottomString("消费积分")}
            }
        }
    }
}
