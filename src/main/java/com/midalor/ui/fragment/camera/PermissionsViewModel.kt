/*
 * Asks the user, through Dexter, for read and write storage access, plus the camera unless a
 * gallery pick was asked for. A grant is reported by posting the caller's request code, wrapped in
 * Data, on onStoragePermissionGrantedLiveData. A screen observes that LiveData, calls
 * requestAllPermissions with its own code, and opens the picker that matches the code it gets
 * back. hasGalleryPermission lets the screen skip the request when both storage permissions are
 * already held.
 */
package com.midalor.ui.fragment.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.midalor.common.Data

/**
 * Storage and camera permissions for screens that pick files; a grant is posted with the request
 * code the screen passed, so the screen knows which picker to open.
 */
class PermissionsViewModel : ViewModel() {

    /**
     * Nothing is posted on a refusal, so an observer only ever sees the request codes of granted
     * requests.
     */
    val onStoragePermissionGrantedLiveData: MutableLiveData<Data<Int>> = MutableLiveData()

    fun hasGalleryPermission(context: Context): Boolean =
        granted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
            granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** [gallery]: storage only; otherwise the camera is asked for too. */
    fun requestAllPermissions(context: Context, gallery: Boolean, permissionRequestCode: Int) {
        val permissions = mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // For example, a camera request asks for three permissions and a gallery request for two.
        if (!gallery) permissions += Manifest.permission.CAMERA

        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    val storageGranted = report.grantedPermissionResponses
                        .any { it.permissionName == Manifest.permission.READ_EXTERNAL_STORAGE }
                    // Read storage alone is enough: the code is still posted when read was
                    // granted, even if camera or write was refused.
                    if (report.areAllPermissionsGranted() || storageGranted) {
                        onStoragePermissionGrantedLiveData.postValue(Data(permissionRequestCode))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    requests: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // The request goes on without the screen showing an explanation first.
                    token?.continuePermissionRequest()
                }
            })
            .onSameThread()
            .check()
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
