/*
 * Binds each message string into the tv_response view of an item_device_response row. A null
 * holder is skipped, and a null item throws.
 */
package com.dw.chopstickshealth.ui.my.device.haotang

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R

class DeviceResponseAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_device_response,
    ArrayList()) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null) return
        helper.setText(R.id.tv_response, item!!)
    }

}
