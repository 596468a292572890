package com.renvolia.framework.base.location

import android.app.Activity

/**
 * Takes location requests and hands them to its providers, telling its listeners how they went.
 */
interface AIMLocationManagerType {
    /**
     * Request a location; the activity, when given, is used to ask for the location permissions
     */
    fun requestLocation(request: AIMLocationRequest, activity: Activity?)

    /**
     * Repeat the last request
     */
    fun requestLocation()
    fun cancelRequest()
    fun addLocationListener(listener: AIMLocationEventListener)
    fun removeLocationListener(listener: AIMLocationEventListener)
    fun clearDown()
}
