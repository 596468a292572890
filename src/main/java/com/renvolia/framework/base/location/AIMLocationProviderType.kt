package com.renvolia.framework.base.location

import android.app.Activity

/**
 * A source of locations (e.g. Google Play services, Huawei services, the platform providers). A
 * provider that cannot serve a request tells its [AIMProviderListener], so the manager can move on
 * to the next one.
 */
interface AIMLocationProviderType {
    fun requestLocation(request: AIMLocationRequest, activity: Activity?)
    fun cancelRequest()
    fun addLocationListener(listener: AIMLocationEventListener)
    fun removeLocationListener(listener: AIMLocationEventListener)
    fun setLocationProviderListener(listener: AIMProviderListener)

    /**
     * Stop any request and drop the listeners
     */
    fun cleanUp()
}
