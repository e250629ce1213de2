/*
 * Scans for Bluetooth LE devices, lists those that report both an address and a name, and connects
 * to the one the user taps. On each resume it registers a Bluetooth state receiver, checks
 * permissions, then clears the list and either scans or asks for Bluetooth to be turned on. Scan
 * callbacks from the base class fill the adapter, with mScanMac keeping one row per address. A tap
 * marks the row and connects. A successful connect opens notifications, and once they are open the
 * screen forwards to blood sugar measurement with the device attached.
 */
package com.dw.chopstickshealth.ui.my.device.haotang

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.BleEntity
import com.loper7.base.widget.TitleBar
import com.vivachek.nova.bleproxy.BleProxy
import com.vivachek.nova.bleproxy.BluetoothBroadcastReceiver
import com.vivachek.nova.bleproxy.entity.BaseBluetooth

import kotlinx.android.synthetic.main.activity_search_device.*

import java.io.Serializable

class SearchDeviceActivity : BaseBloodSugarActivity() {

    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult.
     */
    private val PERMISSION = 1
    private val scanDevicesAdapter: ScanDevicesAdapter by lazy { ScanDevicesAdapter() }
    /**
     * Addresses already shown in the adapter. It is cleared together with the adapter data so the
     * duplicate check in onScanning matches what is on screen.
     */
    private val mScanMac = ArrayList<String>()

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // Registered on every resume and unregistered in onPause, so the two calls must stay
        // paired.
        registerReceiver(mReceiver, filter)

        // Android 6.0 加入定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.BLUETOOTH)
            val permission2 = ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.BLUETOOTH_ADMIN)
            val permission3 = ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
            if (permission == PackageManager.PERMISSION_GRANTED &&
                permission2 == PackageManager.PERMISSION_GRANTED &&
                permission3 == PackageManager.PERMISSION_GRANTED) {
                scanBluetooth()
            } else {
                // When any permission is missing, scanning waits for onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.BLUETOOTH,
                        android.Manifest.permission.BLUETOOTH_ADMIN,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION), this.PERMISSION)
            }
        } else {
            scanBluetooth()
        }
    }

    private fun scanBluetooth() {
        // Clearing both the seen addresses and the rows lets a rescan list devices found earlier.
        mScanMac.clear()
        scanDevicesAdapter.setNewData(arrayListOf())
        val proxy = BleProxy.getInstance()
        if (proxy.isBleEnable) {
            BleProxy.getInstance().scan()
        } else {
            // With Bluetooth off no scan starts here. The receiver's bluetoothIsOpen starts it
            // once Bluetooth is switched on.
            BleProxy.getInstance().enableBle()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_search_device
    }


    override fun initView() {
        super.initView()
        val title_bar = findViewById<TitleBar>(R.id.title_bar)
        title_bar.setNameText("搜索设备")
        rv_search_device.layoutManager = LinearLayoutManager(context)
        rv_search_device.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rv_search_device.adapter = scanDevicesAdapter

        // Row states used here are 0 for idle, 1 for connecting and 3 for connected. Resetting
        // every row first leaves only the tapped row marked.
        scanDevicesAdapter.setOnItemClickListener { adapter, view, position ->
            val data = scanDevicesAdapter.data
            for (item in data) {
                item.state = 0
            }
            val item = scanDevicesAdapter.getItem(position)
            item?.state = 1
            scanDevicesAdapter.notifyDataSetChanged()
            BleProxy.getInstance().connect(item?.bluetooth?.device?.address)
        }

        tvResearch.setOnClickListener {
            scanBluetooth()
        }
    }

    override fun onScanStart() {
        super.onScanStart()
        tvResearch.text = getString(R.string.searching)
        // Blocks a second scan while one runs. onScanFinish makes the button clickable again.
        tvResearch.isClickable = false
    }

    override fun onScanFinish(devices: MutableList<BaseBluetooth>?) {
        super.onScanFinish(devices)
        tvResearch.text = getString(R.string.research)
        tvResearch.isClickable = true
    }

    override fun onScanning(bleDevice: BaseBluetooth?) {
        super.onScanning(bleDevice)
        if (bleDevice != null) {
            val device = bleDevice.device
            val address = device.address
            val nameDevice = bleDevice.device
            val name = nameDevice.name
            // Advertisements with an empty address or an empty name are ignored.
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(name)) {
                val bleEntity = BleEntity(bleDevice, 0)
                // For a known address no row is added. The first row with that address and an
                // empty sn takes the new sn, and the list refreshes only then. For example, a
                // device first seen without sn and later with one keeps its row and gains the sn.
                if (mScanMac.contains(address)) {
                    var isNotify = false
                    for (entity in scanDevicesAdapter.data) {
                        val bluetooth = entity.bluetooth
                        val bluetoothDevice = bluetooth.device
                        if (bluetoothDevice.address.equals(address)) {
                            // 已有该设备但缺少sn时补上sn
                            if (TextUtils.isEmpty(bluetooth.sn)) {
                                bluetooth.sn = bleDevice.sn
                                isNotify = true
                                break
                            }
                        }
                    }
                    if (isNotify) {
                        scanDevicesAdapter.notifyDataSetChanged()
                    }
                    return
                }
                // The address is recorded before the row is added, so the device's next
                // advertisement takes the branch above.
                mScanMac.add(address)
                scanDevicesAdapter.addData(bleEntity)
                scanDevicesAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onConnectSuccess(bleDevice: BaseBluetooth?) {
        super.onConnectSuccess(bleDevice)
        scanDevicesAdapter.data.forEach {
            // If bleDevice is null, no address matches and every row returns to 0.
            if (it.bluetooth.device.address.equals(bleDevice?.device?.address)) {
                it.state = 3
            } else {
                it.state = 0
            }
        }
        scanDevicesAdapter.notifyDataSetChanged()

        // Notifications are opened only after a connection. The outcome arrives in
        // openNotifySuccess or openNotifyFail.
        BleProxy.getInstance().notify(bleDevice)
    }

    override fun openNotifySuccess(bleDevice: BaseBluetooth?) {
        super.openNotifySuccess(bleDevice)
        Log.i("timo", "${bleDevice}")
        backHelper.forward(Intent(this, DeviceMeasureBloodSugarActivity::class.java).apply {
            // The cast requires the connected device object to be Serializable so it can travel as
            // an Intent extra.
            putExtra("device", bleDevice as Serializable)
        })
    }

    override fun openNotifyFail() {
        super.openNotifyFail()
        // Clears the connected mark from every row when notifications cannot be opened.
        scanDevicesAdapter.data.forEach {
            it.state = 0
        }
        scanDevicesAdapter.notifyDataSetChanged()
    }

    override fun onConnectFail(message: String?) {
        super.onConnectFail(message)
        // A failed connect returns every row, including the one marked 1, to idle.
        scanDevicesAdapter.data.forEach {
            it.state = 0
        }
        scanDevicesAdapter.notifyDataSetChanged()
    }

    /**
     * 申请权限后的回调
     *
     * @param requestCode  1 申请权限
     */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION -> {
                // One denied permission shows a toast and skips the scan. The scan runs only when
                // every result is granted.
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort(getString(R.string.permission_denied))
                        return
                    }
                }
                scanBluetooth()
            }
            else -> {
                ToastUtils.showShort(getString(R.string.permission_denied))
            }
        }
    }

    /**
     * 蓝牙广播接收者
     */
    private val mReceiver = object : BluetoothBroadcastReceiver() {

        // Clearing both the seen addresses and the rows lets devices be listed again on the next
        // scan.
        override fun bluetoothIsClose() {
            mScanMac.clear()
            scanDevicesAdapter.setNewData(arrayListOf())
            ToastUtils.showShort("蓝牙已关闭")
        }

        // Empties the list in the same way when a device connection drops.
        override fun bluetoothDeviceDisconnected() {
            mScanMac.clear()
            scanDevicesAdapter.setNewData(arrayListOf())
            ToastUtils.showShort("蓝牙连接已断开")
        }

        override fun bluetoothIsOpen() {
            // Completes the enableBle path in scanBluetooth, but it only fires while the receiver
            // is registered between onResume and onPause.
            BleProxy.getInstance().scan()
        }

    }


    /**
     * 注销蓝牙广播接收者
     */
    override fun onPause() {
        super.onPause()
        // Balances the registerReceiver call made in onResume.
        unregisterReceiver(mReceiver)
    }
}
