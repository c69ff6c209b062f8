package com.midalor.ui.fragment.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.canhub.cropper.CropImageOptions
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.databinding.FragmentCropBinding
import com.midalor.ext.onClick
import com.midalor.ui.fragment.BindingFragment
import com.midalor.vm.CameraViewModel
import java.io.File
import java.io.FileOutputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The crop screen (fragment_crop), opened by Action.PhotoCaptured from the camera or from a
 * gallery pick. Approving writes the cropped picture to the cache folder, leaves its path in the
 * shared CameraViewModel and returns to the screen that asked for it, chosen by the "action"
 * argument (a CameraAction name).
 */
class CropFragment : BindingFragment<FragmentCropBinding>() {

    private val cameraViewModel: CameraViewModel by viewModel()

    private var picture: Bitmap? = null

    private val source: Uri?
        get() = arguments?.getParcelable(ARG_SOURCE)

    private val options: CropImageOptions?
        get() = arguments?.getParcelable(ARG_OPTIONS)

    private val action: String?
        get() = arguments?.getString(CameraFragment.ARG_ACTION)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewTip.text = getString(
            if (action == CameraAction.AcademicProfile.name) R.string.submit_an_academic_document_crop_photo_tip_option
            else R.string.submit_an_answer_crop_photo_tip_option_1
        )
        binding.cropImageView.apply {
            options?.let { setImageCropOptions(it) }
            // Decoded here rather than with setImageUriAsync, so the picture is in place as soon
            // as the screen is.
            picture = source?.let { uri ->
                requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
            picture?.let { setImageBitmap(it) }
        }
        binding.buttonCancel.onClick { ActionManager.fire(Action.Back) }
        binding.buttonApprove.onClick { approve() }
    }

    private fun approve() {
        val original = picture ?: return
        // The whole picture is used when the crop window can't be cut (no layout yet).
        val cropped = runCatching { binding.cropImageView.getCroppedImage() }.getOrNull() ?: original
        val folder = File(requireContext().cacheDir, "crop").apply { mkdirs() }
        val file = File(folder, "CROP_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use {
            cropped.compress(Bitmap.CompressFormat.JPEG, options?.outputCompressQuality ?: 90, it)
        }
        cameraViewModel.imagePath.value = file.absolutePath
        ActionManager.fire(resultAction())
    }

    /**
     * Where the path is taken up: answer photos are collected on the multiple photo screen; the
     * other callers read it when their screen shows again.
     */
    private fun resultAction(): Action = when (action) {
        CameraAction.AnswerQuestion.name -> Action.MultiplePhoto
        CameraAction.AcademicProfile.name -> Action.SignUpAcademicProfileBackStack
        CameraAction.DoubtSolvingTest.name, CameraAction.ReportingTest.name -> Action.SignUpQuestionAssignBackStack
        CameraAction.FollowUp.name -> Action.AssignQuestionBackStack
        CameraAction.UploadMessage.name -> Action.ChatDetailBackStack
        else -> Action.Back
    }

    companion object {
        const val ARG_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
        const val ARG_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
    }
}
