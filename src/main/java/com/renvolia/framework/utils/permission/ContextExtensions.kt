/*
 * Answers two separate questions per permission: whether the runtime grant is currently held, via
 * ContextCompat.checkSelfPermission, and whether the app's manifest declares it at all, via the
 * package's requested permissions. Each Context extension only fixes the permission string and
 * delegates to one of the two shared functions.
 */
package com.renvolia.framework.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

fun Context.hasCoarseLocationPermission() = hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
fun Context.hasFineLocationPermission() = hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
fun Context.hasRecordAudioPermission() = hasPermission(this, Manifest.permission.RECORD_AUDIO)
fun Context.hasWriteExtStoragePermission() = hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
fun Context.hasReadExtAudioPermission() = hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
fun Context.hasBluetoothPermission() = hasPermission(this, Manifest.permission.BLUETOOTH)

/**
 * True only for PERMISSION_GRANTED; any other result yields false.
 */
fun hasPermission(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

fun Context.coarseLocationPermissionExistsInManifest() =
    permissionExistsInManifest(this, Manifest.permission.ACCESS_COARSE_LOCATION)

fun Context.fineLocationPermissionExistsInManifest() =
    permissionExistsInManifest(this, Manifest.permission.ACCESS_FINE_LOCATION)

fun Context.recordAudioPermissionExistsInManifest() =
    permissionExistsInManifest(this, Manifest.permission.RECORD_AUDIO)

fun Context.writeExtStoragePermissionExistsInManifest() =
    permissionExistsInManifest(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun Context.readExtAudioPermissionExistsInManifest() =
    permissionExistsInManifest(this, Manifest.permission.READ_EXTERNAL_STORAGE)

fun Context.bluetoothPermissionExistsInManifest() =
    permissionExistsInManifest(this, Manifest.permission.BLUETOOTH)

fun permissionExistsInManifest(context: Context, permission: String): Boolean {
    // Check if the given permission is requested in the manifest
    val packageManager = context.packageManager
    try {
        // Without GET_PERMISSIONS, requestedPermissions is left unfilled and every lookup would
        // report false.
        val packageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        val permissions = packageInfo.requestedPermissions
        // A manifest that requests no permissions gives null here, which falls through to false.
        if (permissions != null) {
            // Exact string match, so the full permission name must be passed.
            return permissions.contains(permission)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Reached when the package lookup fails or the array is null, so both count as not declared.
    return false
}
