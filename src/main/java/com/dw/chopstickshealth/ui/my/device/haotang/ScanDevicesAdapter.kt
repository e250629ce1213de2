/*
 * Binds scanned Bluetooth entries into item_search_ble rows. Each row shows the device name and
 * MAC address through formatted string resources, plus a progress indicator whose look depends on
 * the entry's state code.
 */
package com.dw.chopstickshealth.ui.my.device.haotang

import android.support.v4.app.ActivityCompat
import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.BleEntity

class ScanDevicesAdapter : BaseQuickAdapter<BleEntity, BaseViewHolder>(R.layout.item_search_ble,
    ArrayList()) {

    override fun convert(helper: BaseViewHolder?, item: BleEntity?) {
        // If any link in item.bluetooth.device is null, the format receives null for that
        // argument.
        helper?.setText(R.id.tv_device_name,
            String.format(mContext.getString(R.string.device_name), item?.bluetooth?.device?.name))
            ?.setText(R.id.tv_device_mac,
                String.format(mContext.getString(R.string.device_mac),
                    item?.bluetooth?.device?.address))

        val pgConnect = helper?.getView<ProgressBar>(R.id.pg_connect)
        // State 0 hides the bar. State 1 shows the anim_connecting drawable and state 3 shows
        // connect_success. Any other state, or a null item, leaves the bar as this view last had
        // it.
        when (item?.state) {
            0 -> {
                pgConnect?.visibility = View.GONE
            }
            1 -> {
                pgConnect?.visibility = View.VISIBLE
                pgConnect?.indeterminateDrawable =
                    ActivityCompat.getDrawable(mContext, R.drawable.anim_connecting)
                pgConnect?.progressDrawable =
                    ActivityCompat.getDrawable(mContext, R.drawable.anim_connecting)
            }
            3 -> {
                pgConnect?.visibility = View.VISIBLE
                pgConnect?.indeterminateDrawable =
                    ActivityCompat.getDrawable(mContext, R.drawable.connect_success)
                pgConnect?.progressDrawable =
                    ActivityCompat.getDrawable(mContext, R.drawable.connect_success)
            }
        }
    }
}
