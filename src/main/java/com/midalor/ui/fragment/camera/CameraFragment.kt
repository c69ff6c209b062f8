package com.midalor.ui.fragment.camera

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.canhub.cropper.CropImageOptions
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.databinding.FragmentCameraBinding
import com.midalor.ext.onClick
import com.midalor.ui.fragment.BindingFragment
import stubs.camera.StandInCamera

/**
 * The camera screen (fragment_camera). It is opened with the CameraAction's name as its "action"
 * argument; a picture taken here goes to the crop screen with the same action, and the crop
 * screen hands the result back to the screen that opened the camera.
 */
class CameraFragment : BindingFragment<FragmentCameraBinding>() {

    private val permissionsDelegate by lazy { PermissionsDelegate(requireActivity()) }

    /**
     * Null when the argument is missing or names no CameraAction.
     */
    private val cameraAction: CameraAction?
        get() = arguments?.getString(ARG_ACTION)?.let { name ->
            CameraAction.values().firstOrNull { it.name == name }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.onClick { ActionManager.fire(Action.Back) }
        binding.torchSwitch.isChecked = StandInCamera.torch
        binding.torchSwitch.setOnCheckedChangeListener { _, isChecked -> StandInCamera.torch = isChecked }
        binding.capture.onClick { takePicture() }

        // Without the camera permission the delegate asks for it; a denial shows the no_permission
        // panel and blocks the shutter.
        if (!permissionsDelegate.hasCameraPermission()) {
            permissionsDelegate.requestAllPermissions()
        }
    }

    private fun takePicture() {
        val picture = StandInCamera.takePicture(requireContext())
        ActionManager.fire(
            Action.PhotoCaptured,
            Bundle().apply {
                putParcelable(CropFragment.ARG_SOURCE, Uri.fromFile(picture))
                putParcelable(CropFragment.ARG_OPTIONS, CropImageOptions())
                putString(ARG_ACTION, cameraAction?.name)
            }
        )
    }

    companion object {
        const val ARG_ACTION = "action"
    }
}
