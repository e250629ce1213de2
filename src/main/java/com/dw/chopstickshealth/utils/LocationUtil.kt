/*
 * Reports whether location can be used at all: true if either the GPS or the network provider is
 * enabled, read through the shared application context from UtilsKt.
 */
package com.dw.chopstickshealth.utils

import android.content.Context
import android.location.LocationManager

object LocationUtil {

    /**
     * 检查定位服务是否开启
     */
    fun isLocServiceEnable(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isGPSProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        val isNetWorkFlag = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGPSProvider || isNetWorkFlag
    }

}
