/* Stand-in for the vivachek blood-glucose meter BLE SDK (not served by any registry): only the members this app calls. */
package com.vivachek.nova.bleproxy.entity;

import java.io.Serializable;

public class ValueEntity implements Serializable {

    private final long measureTime;
    private final String value;
    private final String unit;

    public ValueEntity(long measureTime, String value, String unit) {
        this.measureTime = measureTime;
        this.value = value;
        this.unit = unit;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
