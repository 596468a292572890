package com.renvolia.framework.base.location

/**
 * Told by a location provider when it cannot serve a request, and when a request waits on the user
 * (e.g. while a dialog asks to turn on GPS) and goes on again.
 */
interface AIMProviderListener {
    fun onProviderNotSupported(provider: AIMLocationProviderType)
    fun onPauseRequest()
    fun onResumeRequest()
}
