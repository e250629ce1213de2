/* Stand-in for the vivachek blood-glucose meter BLE SDK (not served by any registry): only the members this app calls. */
package com.vivachek.nova.bleproxy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the platform's Bluetooth broadcasts (adapter state, link lost) into the three calls.
 */
public abstract class BluetoothBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                bluetoothIsClose();
            } else if (state == BluetoothAdapter.STATE_ON) {
                bluetoothIsOpen();
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            bluetoothDeviceDisconnected();
        }
    }

    public abstract void bluetoothIsClose();

    public abstract void bluetoothDeviceDisconnected();

    public abstract void bluetoothIsOpen();
}
