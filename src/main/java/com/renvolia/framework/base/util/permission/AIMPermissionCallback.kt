package com.renvolia.framework.base.util.permission

/**
 * Told when a permission request ends, whether everything asked for was granted.
 */
interface AIMPermissionCallback {
    fun onPermissionRequestComplete(granted: Boolean)
}
