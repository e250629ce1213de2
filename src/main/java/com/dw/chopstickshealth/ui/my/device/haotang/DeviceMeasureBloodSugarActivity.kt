/*
 * Shows the responses of one blood glucose meter on screen. The meter comes in as an intent extra.
 * The measure button sends a command to it through the shared BleProxy. The inherited listener
 * registration routes the meter's callbacks back into this screen. A real-time glucose reading
 * replaces the result text. Each status code the meter reports adds one message to a list that
 * only grows, and the whole list is pushed to the RecyclerView adapter every time.
 */
package com.dw.chopstickshealth.ui.my.device.haotang

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.TextView
import com.dw.chopstickshealth.R
import com.loper7.base.widget.TitleBar
import com.vivachek.nova.bleproxy.BleProxy
import com.vivachek.nova.bleproxy.entity.BaseBluetooth
import com.vivachek.nova.bleproxy.entity.ValueEntity
import com.vivachek.nova.bleproxy.util.DateTimeUtils

class DeviceMeasureBloodSugarActivity : BaseBloodSugarActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_device_measure_blood_sugar
    }

    /**
     * The intent extra key the opening screen must use to pass a serializable BaseBluetooth.
     */
    private val DEVICE = "device"
    /**
     * Stays null until initData reads the extra. It is reused for every command sent from the
     * button.
     */
    private var mBluetoothDevice: BaseBluetooth? = null

    /**
     * Built on first use, which is initView attaching it to the RecyclerView. The toast callback
     * later feeds it data.
     */
    private val deviceResponseAdapter: DeviceResponseAdapter by lazy {
        DeviceResponseAdapter()
    }

    override fun initData() {
        super.initData()
        // A missing extra casts to null. An extra of some other type would throw a
        // ClassCastException here instead.
        mBluetoothDevice = (intent.getSerializableExtra(DEVICE) as BaseBluetooth?)
        // finish() only asks for the screen to close; this method still returns normally with the
        // field left null.
        if (mBluetoothDevice == null) finish()
    }

    override fun initView() {
        super.initView()
        findViewById<TitleBar>(R.id.title_bar).setNameText("测量血糖")
        findViewById<RecyclerView>(R.id.rv_response).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_response).adapter = deviceResponseAdapter
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.tv_measure).setOnClickListener {
            // Each tap passes the stored device to BleProxy.sendSn; any reply arrives through the
            // listener callbacks registered in onResume.
            BleProxy.getInstance().sendSn(mBluetoothDevice)
        }
    }

    override fun responseRealTimeGlucose(
        bleDevice: BaseBluetooth,
        glucoseEntity: ValueEntity
    ) {
        super.responseRealTimeGlucose(bleDevice, glucoseEntity)
        // The pattern keeps the time to minute precision, so seconds in measureTime are dropped.
        val dateStr = DateTimeUtils.getStringByFormat(
            glucoseEntity.measureTime,
            "yyyy-MM-dd HH:mm"
        )

        // The R.string.glucose format is filled with date, value and unit in that order, so its
        // placeholders must match that order. Each new reading overwrites the previous text.
        findViewById<TextView>(R.id.tv_result).text = "测量结果" + String.format(
            getString(R.string.glucose),
            dateStr,
            glucoseEntity.value,
            glucoseEntity.unit
        )
    }

    /**
     * Never cleared, so messages build up for the whole life of the screen in the order the codes
     * arrive.
     */
    private val responsList: ArrayList<String> = ArrayList()
    override fun responseRealTimeToast(device: BaseBluetooth?, toastType: Int) {
        super.responseRealTimeToast(device, toastType)
        // Codes 6 and 9 give the same message, and so do 11 and 12. A code outside 1 to 16 adds
        // nothing, but the list is still pushed below.
        when (toastType) {
            1 -> responsList.add(
                getString(
                    R.string.ble_toast_last_time_measure_text
                )
            )

            2 -> responsList.add(
                getString(
                    R.string.ble_toast_inserted_test_strip_text
                )
            )

            3 -> responsList.add(
                getString(
                    R.string.ble_toast_waiting_collection_blood_text
                )
            )

            4 -> responsList.add(
                getString(
                    R.string.ble_toast_finish_collection_blood_text
                )
            )

            5 -> responsList.add(
                getString(
                    R.string.ble_toast_measure_error_text
                )
            )

            6 -> responsList.add(
                getString(
                    R.string.ble_toast_please_replace_the_new_test_strip_and_retest_it_text
                )
            )

            7 -> responsList.add(
                getString(
                    R.string.ble_toast_the_test_strip_has_been_used_please_replace_the_new_test_strip_and_retest_it_text
                )
            )

            8 -> responsList.add(
                getString(
                    R.string.ble_toast_please_replace_the_matching_new_test_strip_and_retest_it_text
                )
            )

            9 -> responsList.add(
                getString(
                    R.string.ble_toast_please_replace_the_new_test_strip_and_retest_it_text
                )
            )

            10 -> responsList.add(
                getString(
                    R.string.ble_toast_please_move_to_the_appropriate_temperature_environment_and_wait_20_minutes_to_retest_text
                )
            )

            11 -> responsList.add(
                getString(
                    R.string.ble_toast_please_retest_if_equipment_is_abnormal_text
                )
            )

            12 -> responsList.add(
                getString(
                    R.string.ble_toast_please_retest_if_equipment_is_abnormal_text
                )
            )

            13 -> responsList.add(
                getString(
                    R.string.ble_toast_please_unplug_the_charging_line_of_the_blood_glucose_meter_reboot_it_and_conduct_blood_glucose_test_text
                )
            )

            14 -> responsList.add(
                getString(
                    R.string.ble_toast_please_replace_the_new_test_strip_and_retest_it_to_ensure_adequate_sample_addition_text
                )
            )

            15 -> responsList.add(
                getString(R.string.ble_toast_the_test_result_is_too_high_please_retest_it_text)
            )

            16 -> responsList.add(
                getString(R.string.ble_toast_the_test_result_is_too_low_please_retest_it_text)
            )
        }
        // The same list object is handed over on every callback, so the view always shows all
        // messages received so far.
        deviceResponseAdapter.setNewData(responsList)
    }
}
