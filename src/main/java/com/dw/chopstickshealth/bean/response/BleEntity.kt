/*
 * Pairs a Bluetooth device object with an integer state; both can be reassigned.
 */
package com.dw.chopstickshealth.bean.response

import com.vivachek.nova.bleproxy.entity.BaseBluetooth

data class BleEntity(
    var bluetooth: BaseBluetooth,
    var state: Int
) {
    /**
     * Replaces the generated string form with a brace-wrapped one.
     */
    override fun toString(): String {
        return "BleEntity{bluetooth=$bluetooth, state=$state}"
    }
}
