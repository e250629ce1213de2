/* Stand-in for the vivachek blood-glucose meter BLE SDK (not served by any registry): only the members this app calls. */
package com.vivachek.nova.bleproxy;

import android.os.Handler;
import android.os.Looper;

import com.vivachek.nova.bleproxy.entity.BaseBluetooth;
import com.vivachek.nova.bleproxy.entity.ValueEntity;
import com.vivachek.nova.bleproxy.listener.OnBleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * No radio here: Bluetooth counts as on, a scan finds one stand-in meter, connecting to its
 * address and opening its notifications succeed, and a measurement (started by sendSn) answers
 * the meter's sn and then a glucose reading in mmol/L taken from the system property
 * {@value #GLUCOSE_PROPERTY} ("5.6" when unset). Answers come on the main thread.
 */
public class BleProxy {

    public static final String GLUCOSE_PROPERTY = "chopsticks.ble.glucose";
    public static final String DEVICE_ADDRESS = "00:11:22:33:44:55";
    public static final String DEVICE_NAME = "BLE-Vivachek";
    public static final String DEVICE_SN = "VC0000001";

    private static BleProxy instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseBluetooth device = new BaseBluetooth(DEVICE_ADDRESS, DEVICE_NAME, DEVICE_SN);
    private OnBleListener listener;
    private boolean bleEnabled = true;

    public static synchronized BleProxy getInstance() {
        if (instance == null) {
            instance = new BleProxy();
        }
        return instance;
    }

    public void setBleListener(OnBleListener listener) {
        this.listener = listener;
    }

    public boolean isBleEnable() {
        return bleEnabled;
    }

    public void enableBle() {
        bleEnabled = true;
    }

    public void scan() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onScanStart();
                listener.onScanning(device);
                List<BaseBluetooth> found = new ArrayList<>();
                found.add(device);
                listener.onScanFinish(found);
            }
        });
    }

    public void connect(final String mac) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartConnect();
                if (DEVICE_ADDRESS.equalsIgnoreCase(mac)) {
                    listener.onConnectSuccess(device);
                } else {
                    listener.onConnectFail("no device " + mac);
                }
            }
        });
    }

    public void notify(final BaseBluetooth bleDevice) {
        post(new Runnable() {
            @Override
            public void run() {
                if (bleDevice != null) {
                    listener.openNotifySuccess(bleDevice);
                } else {
                    listener.openNotifyFail();
                }
            }
        });
    }

    public void sendSn(final BaseBluetooth bleDevice) {
        post(new Runnable() {
            @Override
            public void run() {
                if (bleDevice == null) {
                    listener.writeCmdFail();
                    return;
                }
                listener.writeCmdSuccess();
                listener.responseSn(bleDevice, DEVICE_SN);
                String value = System.getProperty(GLUCOSE_PROPERTY, "5.6");
                listener.responseRealTimeGlucose(bleDevice, new ValueEntity(System.currentTimeMillis(), value, "mmol/L"));
            }
        });
    }

    private void post(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    runnable.run();
                }
            }
        });
    }
}
