/* Stand-in for the AMap location SDK: a location fix needs a device and AMap's service. Only the members this app calls. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The device's position is the setting {@value #LOCATION_PROPERTY}, read at each start:
 * "latitude,longitude,adcode,city,district" (adcode, city and district may be left out). Without
 * it, or with a latitude or longitude that is not a number, the fix fails with error code 12.
 * Each start answers once on the main thread (the app asks only for single fixes), unless
 * stopped before.
 */
public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "chopsticks.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("network");
        String[] parts = System.getProperty(LOCATION_PROPERTY, "").split(",", -1);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no position in the setting " + LOCATION_PROPERTY);
            return location;
        }
        location.setAdCode(parts.length > 2 ? parts[2].trim() : "");
        location.setCity(parts.length > 3 ? parts[3].trim() : "");
        location.setDistrict(parts.length > 4 ? parts[4].trim() : "");
        return location;
    }
}
