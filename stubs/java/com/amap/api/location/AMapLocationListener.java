/* Stand-in for the AMap location SDK: a location fix needs a device and AMap's service. Only the members this app calls. */
package com.amap.api.location;

/** Receives each fix, or a failed one (error code not 0), on the main thread. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
