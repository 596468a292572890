package com.renvolia.framework.utils.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.base.util.permission.AIMPermissionCallback
import com.renvolia.framework.base.util.permission.AIMPermissionManagerType
import com.renvolia.framework.base.util.permission.AIMPermissionRequest
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText
import com.renvolia.framework.utils.R
import com.renvolia.framework.utils.logging.i

/**
 * A single shared instance holds at most one pending request, so a newer request replaces the one
 * whose result is still awaited.
 */
object PermissionManager : AIMPermissionManagerType, AIMLifecycleCallbacks {

    private const val PERMISSIONS_REQUEST = 789
    private var currentRequest: AIMPermissionRequest? = null

    /**
     * When everything is already granted, the callback fires with true straight away and
     * currentRequest is left unchanged. This is re-entered from the rationale dialog, so the
     * lifecycle callback is added again on each retry.
     */
    override fun requestPermission(activity: Activity, permissionRequest: AIMPermissionRequest) {
        i(this, "requestPermission $permissionRequest")

        // register for lifecycle callbacks from the app
        permissionRequest.appLifecycleManager.addActivityLifeCycleCallback(this)

        // check whether the supplied permissions have been provided or not
        // check their permission status
        if (!checkSelfPermissions(activity as Context, permissionRequest.permissions)) {

            // set current request
            currentRequest = permissionRequest

            // permission hasn't been granted, make request for permission
            ActivityCompat.requestPermissions(
                activity, permissionRequest.permissions.toTypedArray(), PERMISSIONS_REQUEST
            )
        } else {

            // permission has been granted, issue the callback
            permissionRequest.callback?.onPermissionRequestComplete(true)
        }
    }

    /**
     * @return a boolean indicating if the permissions have been granted or not
     */
    private fun checkSelfPermissions(context: Context, permissions: List<String>): Boolean {

        // check each permission status
        permissions.forEach {

            // The first permission that is not granted ends the check. An empty list passes, so an
            // empty request completes as granted.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, it)) {

                // return out with false indicating permission not granted
                return false
            }
        }

        // return true indicating all permissions have been granted
        return true
    }

    /**
     * grantResults and permissions are parallel arrays, and pos keeps the index into permissions
     * in step with the loop. The first denied permission decides the outcome. If grantResults is
     * empty, no denial is seen and true is reported.
     */
    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // ignore results belonging to requests made elsewhere in the app
        if (requestCode != PERMISSIONS_REQUEST) return

        i(this, "onRequestPermissionsResult permissions :- ${permissions.joinToString(",")} results :- ${grantResults.joinToString(",")}")

        // index of the current permission
        var pos = 0

        // iterate through request permissions
        for (element in grantResults) {

            // get the result for the permission
            val result = element

            // permission has been granted
            if (PackageManager.PERMISSION_GRANTED == result) {

                // increase position
                pos++

                // move onto next
                continue
            } else {

                // permission not been granted, post denied
                val rrequest = currentRequest
                // With no current request, nothing is reported for this denial and the loop moves
                // on without advancing pos.
                rrequest?.let { permissionRequest ->

                    val rational = permissionRequest.permissionsRational

                    // determine if we should show rational for the permission
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permissions[pos]
                        ) && rational != null
                    ) {

                        // show permission rational
                        showPermissionRationale(
                            activity,
                            rational,
                            permissionRequest.callback,
                            permissionRequest
                        )
                    } else {

                        // no rationale to show, complete as denied; a later result finds no request
                        currentRequest = null
                        permissionRequest.callback?.onPermissionRequestComplete(false)
                    }
                    // Returning here keeps a denied result from also reaching the granted callback
                    // below.
                    return
                }
            }
        }

        // permissions was granted, complete; a later result finds no request
        val grantedRequest = currentRequest
        currentRequest = null
        grantedRequest?.callback?.onPermissionRequestComplete(true)
    }

    /**
     * The dialog cannot be dismissed without a choice, so the request always ends in either a
     * retry or a false result. This is reached only when the system allows a rationale and
     * rationale text was supplied.
     */
    private fun showPermissionRationale(
        activity: Activity,
        rationalText: AIMPermissionsRationalText,
        callback: AIMPermissionCallback?,
        permissionRequest: AIMPermissionRequest
    ) {
        i(this, "showPermissionRationale $permissionRequest")

        // build contextual alert for activity
        val builder =
            AlertDialog.Builder(ContextThemeWrapper(activity, R.style.Theme_PermissionsDialog))

        // set title
        builder.setTitle(R.string.app_name)

        // set not cancellable
        builder.setCancelable(false)

        // set message
        builder.setMessage(rationalText.permissionRational)

        // add positive button
        builder.setPositiveButton(
            rationalText.permissionRationalPositiveText
        ) { di, _ ->

            // make permission request again
            requestPermission(activity, permissionRequest)

            // dismiss dialog
            di.dismiss()
        }

        // add negative button
        builder.setNegativeButton(
            rationalText.permissionRationalNegativeText
        ) { di, _ ->

            // complete with permission false
            currentRequest = null
            callback?.onPermissionRequestComplete(false)

            // dismiss dialog
            di.dismiss()
        }

        // create and show dialog
        builder.create().show()
    }
}
