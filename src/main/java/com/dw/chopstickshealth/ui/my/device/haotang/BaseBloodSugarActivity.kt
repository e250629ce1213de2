package com.dw.chopstickshealth.ui.my.device.haotang

import com.loper7.base.ui.BaseActivity
import com.vivachek.nova.bleproxy.BleProxy
import com.vivachek.nova.bleproxy.entity.BaseBluetooth
import com.vivachek.nova.bleproxy.entity.ValueEntity
import com.vivachek.nova.bleproxy.listener.OnBleListener

/**
 * @Description:血糖仪基类
 */
open class BaseBloodSugarActivity : BaseActivity(), OnBleListener {
    /**
     * Every hook and listener callback here is empty, so a subclass overrides only the events it
     * uses and the rest are dropped. Subclasses call super on these, so code added here runs for
     * every blood sugar screen.
     */
    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {

    }

    /**
     * Subclasses must override this with a real layout id, because 0 is not a valid Android
     * resource id.
     */
    override fun getContentViewId(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on creation, so the listener is registered again
        // when the user comes back from another screen.
        BleProxy.getInstance().setBleListener(this)
    }

    override fun onPause() {
        super.onPause()
        // A finishing screen drops its registration before the next screen resumes and registers.
        if (isFinishing) {
            BleProxy.getInstance().setBleListener(null)
        }
    }

    /**
     * 开启通知成功
     *
     * @param bleDevice
     */
    override fun openNotifySuccess(bleDevice: BaseBluetooth?) {

    }

    /**
     * 开启通知失败
     */
    override fun openNotifyFail() {

    }

    /**
     * 扫描开始
     */
    override fun onScanStart() {

    }

    /**
     * 扫描中
     *
     * @param bleDevice
     */
    override fun onScanning(bleDevice: BaseBluetooth?) {

    }

    /**
     * 扫描结束
     *
     */
    override fun onScanFinish(bleDeviceList: MutableList<BaseBluetooth>?) {

    }

    /**
     * 开始连接
     */
    override fun onStartConnect() {

    }

    /**
     * 断开连接
     *
     * @param errMsg
     */
    override fun onDisconnect(errMsg: String?, isActive: Boolean) {

    }


    /**
     * 连接成功
     *
     * @param bleDevice
     */
    override fun onConnectSuccess(bleDevice: BaseBluetooth?) {

    }

    /**
     * 连接失败
     *
     * @param errMsg
     */
    override fun onConnectFail(errMsg: String?) {

    }

    /**
     * 返回实时测量葡萄糖值
     *
     * @param bleDevice
     * @param glucoseEntity
     */
    override fun responseRealTimeGlucose(
        bleDevice: BaseBluetooth,
        glucoseEntity: ValueEntity
    ) {

    }

    /**
     * 返回实时测量酮值
     *
     * @param device
     * @param entity
     */
    override fun responseRealTimeKetone(device: BaseBluetooth?, entity: ValueEntity?) {

    }

    /**
     * 返回历史测量值
     *
     * @param device
     * @param entities
     */
    override fun responseHistory(device: BaseBluetooth?, entities: MutableList<ValueEntity>?) {

    }

    /**
     * 返回临时数据高血值
     *
     * @param value 高血值
     * @param time  发生时间
     */
    override fun responseRealTimeGlucoseHigh(bleDevice: BaseBluetooth?, value: String?, time: Long) {

    }

    /**
     * 返回临时数据低血值
     *
     * @param value 低血值
     * @param time  发生时间
     */
    override fun responseRealTimeGlucoseLow(device: BaseBluetooth?, value: String?, time: Long) {

    }

    /**
     * 血糖仪临时返回信息
     *
     * @param toastType
     */
    override fun responseRealTimeToast(device: BaseBluetooth?, toastType: Int) {

    }

    /**
     * 清除最近数据成功
     */
    override fun onDeleteRecentDataSuccess() {

    }

    /**
     * 清除历史数据成功
     */
    override fun onDeleteHistorySuccess() {

    }

    /**
     * 写入指令成功
     */
    override fun writeCmdSuccess() {

    }

    /**
     * 写入指令失败
     */
    override fun writeCmdFail() {

    }

    /**
     * 血糖仪产品模式
     *
     * @param bleDevice
     * @param isGkiMode
     */
    override fun onBleGKIMode(bleDevice: BaseBluetooth?, isGkiMode: Boolean) {

    }

    /**
     * 读取单位
     *
     * @param bleDevice
     * @param unit
     */
    override fun responseUnit(bleDevice: BaseBluetooth?, unit: String?) {

    }

    /**
     * 读取阈值
     *
     * @param bleDevice
     * @param value1
     * @param value2
     * @param unit
     */
    override fun responseReadGlucoseConcentration(
        bleDevice: BaseBluetooth?,
        value1: Float,
        value2: Float,
        unit: String?
    ) {

    }

    /**
     * 读取时间
     *
     * @param bleDevice
     * @param time
     */
    override fun responseReadTime(bleDevice: BaseBluetooth?, time: Long) {
    }

    /**
     * 设置阈值成功
     *
     * @param bleDevice
     */
    override fun responseSetGlucoseConcentrationSuccess(bleDevice: BaseBluetooth?) {

    }

    /**
     * 设置时间成功
     *
     * @param bleDevice
     */
    override fun responseSetTimeSuccess(bleDevice: BaseBluetooth?) {

    }

    /**
     * 设置时间失败
     */
    override fun responseSetTimeFail(device: BaseBluetooth?) {

    }

    /**
     * 返回历史GKI数据
     */
    override fun responseGKIHistory(device: BaseBluetooth?, entities: MutableList<ValueEntity>?) {

    }

    /**
     * 返回设备SN
     */
    override fun responseSn(device: BaseBluetooth?, sn: String?) {

    }

    /**
     * 产品GKI模式
     */
    override fun responseGKI(bleDevice: BaseBluetooth?, entity: ValueEntity?) {

    }

    /**
     * 返回当前固件版本号
     */
    override fun responseDeviceVersion(bleDevice: BaseBluetooth?, version: String?) {

    }

    /**
     * 返回测量原始数据
     */
    override fun responseOriginData(
        bleDevice: BaseBluetooth?,
        originalData: String?,
        autoNotify: Boolean
    ) {

    }

    /**
     * Like the callbacks above, this does nothing unless a subclass overrides it.
     */
    override fun onBleDeviceClose() {

    }

}
