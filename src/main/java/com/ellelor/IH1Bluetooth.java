/*
 * Discovers nearby Bluetooth devices and reports them to a single IH1BluetoothListen. The
 * constructor enables the adapter if needed and builds the intent filter. startDiscovery registers
 * the inner receiver and starts scanning. The receiver collects found or renamed devices in a map
 * keyed by MAC address and forwards bond-state changes. When discovery ends it hands the collected
 * devices to onFinished. stopDiscovery or destroy unregisters the receiver.
 */
package com.ellelor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.Collection;
import java.util.HashMap;

public class IH1Bluetooth {
    public interface IH1BluetoothListen {
        void onFinished(Collection<BluetoothDevice> c);
        void onBondStatChanged(BluetoothDevice bluetoothDevice);
    }

    /**
     * Routes adapter and device broadcasts into the outer object's map and listener.
     */
    private class BlueBroadcastReceiver extends BroadcastReceiver{
        private IH1Bluetooth tooth = null;
        public BlueBroadcastReceiver(IH1Bluetooth tooth) {
            this.tooth = tooth;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("DEBUG", intent.getAction());
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice != null) {
                    // Keyed by address, so a device seen again replaces its earlier entry rather
                    // than duplicating it.
                    this.tooth.BluetoothDevices.put(bluetoothDevice.getAddress(), bluetoothDevice);
                }
            }
            else if (BluetoothDevice.ACTION_NAME_CHANGED.equals(intent.getAction())) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice != null) {
                    // A rename replaces the stored object, so onFinished sees the latest name.
                    this.tooth.BluetoothDevices.put(bluetoothDevice.getAddress(), bluetoothDevice);
                }
            }
            else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bond changes are forwarded at once, not held for onFinished; without a listener
                // they are dropped.
                if (bluetoothDevice != null && this.tooth.listen != null) {
                    this.tooth.listen.onBondStatChanged(bluetoothDevice);
                }
            }
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                if (this.tooth.listen != null) {
                    // values() is a live view of the HashMap, not a copy, and it includes devices
                    // from earlier scans.
                    Collection<BluetoothDevice> c = this.tooth.BluetoothDevices.values();
                    this.tooth.listen.onFinished(c);
                }
            }
        }
    };

    private BluetoothAdapter adapter = null;
    private Context ctx = null;
    private BlueBroadcastReceiver mReceiver = null;
    private IntentFilter filter = null;
    private IH1BluetoothListen listen = null;
    /**
     * Only ever added to, so results accumulate across repeated discoveries.
     */
    private HashMap<String, BluetoothDevice> BluetoothDevices = new HashMap<String, BluetoothDevice>();
    /**
     * Tracks registration because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private boolean receiverRegistered = false;
    public IH1Bluetooth(Context ctx) {
        this.ctx = ctx;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        // enable returns before the adapter is on, so discovery started right away may still find
        // it off.
        if(!this.adapter.isEnabled()){
            this.adapter.enable();
        }
        this.mReceiver = new BlueBroadcastReceiver(this);
        this.filter = new IntentFilter();
        this.filter.addAction(BluetoothDevice.ACTION_FOUND);
        this.filter.addAction(BluetoothDevice.ACTION_NAME_CHANGED);
        this.filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // DISCOVERY_STARTED is in the filter, but the receiver has no branch for it, so it is only
        // logged.
        this.filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        this.filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    }

    public BluetoothDevice getDevice(String mac) {
        return this.adapter.getRemoteDevice(mac);
    }

    public void destroy() {
        unregisterIfNeeded();
    }

    private void unregisterIfNeeded() {
        if (this.receiverRegistered) {
            this.ctx.unregisterReceiver(this.mReceiver);
            this.receiverRegistered = false;
        }
    }

    public void setListen(IH1BluetoothListen listen) {
        this.listen = listen;
    }

    public void stopDiscovery() {
        this.adapter.cancelDiscovery();
        unregisterIfNeeded();
    }

    public void startDiscovery() {
        // The receiver is registered before scanning starts, so early ACTION_FOUND broadcasts are
        // caught.
        this.ctx.registerReceiver(this.mReceiver, this.filter);
        this.receiverRegistered = true;
        this.adapter.startDiscovery();
    }
}
