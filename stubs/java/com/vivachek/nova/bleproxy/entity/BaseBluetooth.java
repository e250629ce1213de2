/* Stand-in for the vivachek blood-glucose meter BLE SDK (not served by any registry): only the members this app calls. */
package com.vivachek.nova.bleproxy.entity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * A meter as found by a scan. It keeps the address and name (so it can travel as a Serializable
 * extra) and gives the platform's BluetoothDevice for that address.
 */
public class BaseBluetooth implements Serializable {

    private final String address;
    private final String name;
    private String sn;
    private transient BluetoothDevice device;

    public BaseBluetooth(String address, String name, String sn) {
        this.address = address;
        this.name = name;
        this.sn = sn;
    }

    public BluetoothDevice getDevice() {
        if (device == null) {
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            nameDevice(device, name);
        }
        return device;
    }

    /**
     * A device that was never seen has no name on the platform; under Robolectric its shadow
     * takes the name, elsewhere nothing happens.
     */
    private static void nameDevice(BluetoothDevice device, String name) {
        try {
            Class<?> shadow = Class.forName("org.robolectric.shadow.api.Shadow");
            Object deviceShadow = shadow.getMethod("extract", Object.class).invoke(null, device);
            Method setName = deviceShadow.getClass().getMethod("setName", String.class);
            setName.invoke(deviceShadow, name);
        } catch (ReflectiveOperationException | LinkageError e) {
            // not on Robolectric
        }
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        return "BaseBluetooth{address=" + address + ", name=" + name + ", sn=" + sn + "}";
    }
}
