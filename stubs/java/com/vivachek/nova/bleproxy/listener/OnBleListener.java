/* Stand-in for the vivachek blood-glucose meter BLE SDK (not served by any registry): only the members this app calls. */
package com.vivachek.nova.bleproxy.listener;

import com.vivachek.nova.bleproxy.entity.BaseBluetooth;
import com.vivachek.nova.bleproxy.entity.ValueEntity;

import java.util.List;

public interface OnBleListener {

    void openNotifySuccess(BaseBluetooth bleDevice);

    void openNotifyFail();

    void onScanStart();

    void onScanning(BaseBluetooth bleDevice);

    void onScanFinish(List<BaseBluetooth> bleDeviceList);

    void onStartConnect();

    void onDisconnect(String errMsg, boolean isActive);

    void onConnectSuccess(BaseBluetooth bleDevice);

    void onConnectFail(String errMsg);

    void responseRealTimeGlucose(BaseBluetooth bleDevice, ValueEntity glucoseEntity);

    void responseRealTimeKetone(BaseBluetooth device, ValueEntity entity);

    void responseHistory(BaseBluetooth device, List<ValueEntity> entities);

    void responseRealTimeGlucoseHigh(BaseBluetooth bleDevice, String value, long time);

    void responseRealTimeGlucoseLow(BaseBluetooth device, String value, long time);

    void responseRealTimeToast(BaseBluetooth device, int toastType);

    void onDeleteRecentDataSuccess();

    void onDeleteHistorySuccess();

    void writeCmdSuccess();

    void writeCmdFail();

    void onBleGKIMode(BaseBluetooth bleDevice, boolean isGkiMode);

    void responseUnit(BaseBluetooth bleDevice, String unit);

    void responseReadGlucoseConcentration(BaseBluetooth bleDevice, float value1, float value2, String unit);

    void responseReadTime(BaseBluetooth bleDevice, long time);

    void responseSetGlucoseConcentrationSuccess(BaseBluetooth bleDevice);

    void responseSetTimeSuccess(BaseBluetooth bleDevice);

    void responseSetTimeFail(BaseBluetooth device);

    void responseGKIHistory(BaseBluetooth device, List<ValueEntity> entities);

    void responseSn(BaseBluetooth device, String sn);

    void responseGKI(BaseBluetooth bleDevice, ValueEntity entity);

    void responseDeviceVersion(BaseBluetooth bleDevice, String version);

    void responseOriginData(BaseBluetooth bleDevice, String originalData, boolean autoNotify);

    void onBleDeviceClose();
}
