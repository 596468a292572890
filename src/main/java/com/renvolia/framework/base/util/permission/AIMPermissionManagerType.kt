package com.renvolia.framework.base.util.permission

import android.app.Activity

/**
 * Asks the user for runtime permissions, explaining why with the request's rationale text when
 * needed, and calls the request's callback with the outcome.
 */
interface AIMPermissionManagerType {
    fun requestPermission(activity: Activity, permissionRequest: AIMPermissionRequest)
}
