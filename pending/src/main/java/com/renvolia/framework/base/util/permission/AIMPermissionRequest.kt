package com.renvolia.framework.base.util.permission

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager

// AIM CLASS
data class AIMPermissionRequest(
    val appLifecycleManager: AIMAppLifecycleManager<*>, // note, currently require generics to be declared ("star projected")
    val permissions: List<String>,
    val permissionsRational: AIMPermissionsRationalText? = null,
    val callback: AIMPermissionCallback?
)
