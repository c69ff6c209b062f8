/*
 * Checks and requests camera and external-storage runtime permissions for an activity through
 * Dexter, and reports the outcome through three optional callbacks that the caller sets before
 * requesting. requestAllPermissions builds the permission list, and the Dexter listener reads the
 * report. Granted results fire the callbacks and hide the no_permission view. A denied camera
 * shows that view, blocks the torch and capture controls and points the settings button at the
 * app's details screen. The has methods only read the current state, except hasPermissions, which
 * also starts a full request when anything is missing.
 */
package com.midalor.ui.fragment.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.midalor.R
import com.midalor.ext.onClick

class PermissionsDelegate(private val activity: Activity) {

    var onCameraPermissionGranted : (() -> Unit)? = null
    /**
     * Receives the permissionRequestCode that was passed to requestAllPermissions.
     */
    var onStoragePermissionGranted : ((Int) -> Unit)? = null
    /**
     * Invoked after a rationale prompt lets the request continue.
     */
    var onPermissionStart : (() -> Unit)? = null


    /**
     * True only if both storage permissions and the camera permission are granted. A false result
     * also starts requestAllPermissions with its defaults (all three permissions, code 0), so the
     * caller learns the outcome later through the callbacks.
     */
    fun hasPermissions(): Boolean {
        val authorized = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

        if (!authorized) {
            requestAllPermissions()
        }
        return authorized
    }

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Covers storage only; the camera permission is not checked.
     */
    fun hasGalleryPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Requests ALL the permissions at once.
     * @param permissionRequestCode The request code passed to onStoragePermissionGranted
     */
    fun requestAllPermissions(gallery : Boolean? = false, permissionRequestCode : Int = 0) {
        val permissions = mutableListOf<String>()

        // Only gallery == true leaves out the camera; false or null both request all three
        // permissions.
        if (gallery == true) {
            permissions.apply {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            permissions.apply {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.CAMERA)
            }
        }

        Dexter.withContext(activity)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    val container = activity.findViewById<View>(R.id.no_permission)

                    when {
                        // When everything is granted, both callbacks fire. This happens even in
                        // gallery mode, where the camera was never requested.
                        report.areAllPermissionsGranted() -> {
                            onCameraPermissionGranted?.invoke()
                            onStoragePermissionGranted?.invoke(permissionRequestCode)
                            container?.visibility = View.GONE
                        }
                        else -> {
                            // On a partial grant, each granted name fires its own callback.
                            // WRITE_EXTERNAL_STORAGE has no case here, so
                            // onStoragePermissionGranted can fire while write access is still
                            // denied.
                            report.grantedPermissionResponses.forEach {
                                when(it.permissionName) {
                                    Manifest.permission.CAMERA -> {
                                        onCameraPermissionGranted?.invoke()
                                        container?.visibility = View.GONE
                                    }
                                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                                        onStoragePermissionGranted?.invoke(permissionRequestCode)
                                    }
                                }
                            }
                        }
                    }

                    // Runs after the grant handling in both branches. When all permissions are
                    // granted, the denied list is empty and nothing here happens.
                    report.deniedPermissionResponses.forEach {
                        when (it.permissionName) {
                            Manifest.permission.CAMERA -> {
                                container.visibility = View.VISIBLE


                                // Block interaction with the camera controls while access is denied
                                val torchSwitch = activity.findViewById<View>(R.id.torchSwitch)
                                torchSwitch.isClickable = false
                                torchSwitch.isFocusable = false
                                // Returning true consumes every touch event, so the control
                                // ignores taps even though it keeps its own click listener.
                                torchSwitch.setOnTouchListener { _, _ -> true }

                                val captureButton = activity.findViewById<View>(R.id.capture)
                                captureButton.isClickable = false
                                captureButton.isFocusable = false
                                captureButton.setOnTouchListener { _, _ -> true }

                                // Lets the user reach the system settings to grant the camera
                                // permission by hand.
                                activity.findViewById<Button>(R.id.btnSettings).onClick {
                                    openSettings()
                                }
                            }
                            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                                // A denied read permission opens settings directly only in gallery
                                // mode; otherwise it is ignored.
                                if (gallery == true) openSettings()
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // The request continues without any custom rationale UI, and then the caller
                    // is notified.
                    token?.continuePermissionRequest()
                    onPermissionStart?.invoke()
                }
            })
            .onSameThread()
            .check()
    }

    /**
     * Opens App settings.
     */
    private fun openSettings() {
        // Opens this app's details page in system settings. Request code 101 lets the activity
        // recognise the return in its result callback.
        activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }, 101)
    }
}
