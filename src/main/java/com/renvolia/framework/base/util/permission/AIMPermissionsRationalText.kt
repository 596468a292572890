package com.renvolia.framework.base.util.permission

// AIM CLASS
data class AIMPermissionsRationalText(val permissionRational: String, val permissionRationalNegativeText: String,  val permissionRationalPositiveText: String)
