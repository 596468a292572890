package com.renvolia.framework.base.util.permission

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager

// AIM CLASS
data class AIMPermissionRequest(
    val appLifecycleManager: AIMAppLifecycleManager,
    val permissions: List<String>,
    val permissionsRational: AIMPermissionsRationalText? = null,
    val callback: AIMPermissionCallback?
)
