/*
 * Lets a tutor supply a certificate by camera, gallery or file picker, then passes the chosen path
 * to the upload screen. The gallery and document buttons check permission first. If it is missing,
 * they request it with a code, and the permission observer uses that code to open the matching
 * picker. Gallery images are sent to the crop screen through ActionManager. Picked files go
 * straight to upload as a URI string. Each time the view is created, any image path held by the
 * camera view model is forwarded to upload, and that view model is then cleared.
 */
package com.midalor.teacher.ui.signup.academic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.canhub.cropper.CropImageOptions
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.dataObserver
import com.midalor.ext.getRealPathFromUri
import com.midalor.ext.safeGet
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentChooseCertificateBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.ui.fragment.camera.PermissionsViewModel
import com.midalor.vm.CameraViewModel
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseTeacherCertificateFragment :
    BindingFragment<FragmentChooseCertificateBinding>() {

    private val permissionsViewModel: PermissionsViewModel by viewModel()
    private val cameraViewModel: CameraViewModel by viewModel()

    companion object {
        const val GALLERY_PERMISSION_REQUEST_CODE = 102
        const val FILE_PERMISSION_REQUEST_CODE = 101
        const val REQUEST_GALLERY_PHOTO = 2001
        const val REQUEST_FILE = 2003
    }

    /**
     * Read fresh from the arguments on every access. It is null when the argument is absent or of
     * another type, and then every branch below that depends on it falls back.
     */
    private val config: ChooseTeacherCertificateViewModel.Config?
        get() = arguments?.getSerializable("arg.choose.certificate") as? ChooseTeacherCertificateViewModel.Config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Register the permission observer only on the first view creation, so a recreated view
        // doesn't add a second one. It is tied to the fragment, not the view, so it outlives a
        // view recreated after the camera or crop screen.
        if (!hasInitializedRootView) {
            initPermissionDelegate()
            hasInitializedRootView = true
        }
        initView(binding)

        handleCropResult()
    }

    /**
     * Navigates only if the camera view model holds a path, but clears it in every case, so it
     * runs on every view creation.
     */
    private fun handleCropResult() {
        cameraViewModel.imagePath.value?.let {
            navigateUploadPage(it)
        }
        cameraViewModel.clearData()
    }

    private fun initPermissionDelegate() {
        permissionsViewModel.onStoragePermissionGrantedLiveData.observe(this, dataObserver {
            // The granted request code tells which picker to open
            when (data) {
                // Request codes other than these two are ignored.
                FILE_PERMISSION_REQUEST_CODE -> {
                    startFileIntent()
                }
                GALLERY_PERMISSION_REQUEST_CODE -> {
                    startGalleryIntent()
                }
            }
        })
    }

    private fun initView(binding: FragmentChooseCertificateBinding) =
        binding.apply {

            toolbar.setNavigationOnClickListener {
                ActionManager.fire(Action.Back)
            }

            // Chooses the title and explanation by education level. For example, level 5 uses the
            // university student strings, while a null config or an unlisted level such as 7 uses
            // the generic ones.
            when (config?.educationLevel) {
                1, 4 -> {
                    textViewTitle.text = getString(R.string.onboarding_academic_profile_pro_tutor_document_upload_title)
                    textViewExplain.text = getString(R.string.onboarding_academic_profile_pro_tutor_document_upload_description)
                }
                2, 5 -> {
                    textViewTitle.text = getString(R.string.onboarding_academic_profile_university_student_document_upload_title)
                    textViewExplain.text = getString(R.string.onboarding_academic_profile_university_student_document_upload_description)
                }
                3 -> {
                    textViewTitle.text = getString(R.string.onboarding_academic_profile_mom_and_pop_tutor_document_upload_title)
                    textViewExplain.text = getString(R.string.onboarding_academic_profile_mom_and_pop_tutor_document_upload_description)
                }
                6 -> {
                    textViewTitle.text = getString(R.string.onboarding_academic_profile_faculty_of_education_student_document_upload_title)
                    textViewExplain.text = getString(R.string.onboarding_academic_profile_faculty_of_education_student_document_upload_description)
                }
                else -> {
                    textViewTitle.text = getString(R.string.onboarding_academic_profile_document_upload_title)
                    textViewExplain.text = getString(R.string.onboarding_academic_profile_document_upload_description)
                }
            }

            binding.layoutBottomCta.apply {

                textBottomCtaDisclaimer.text = getString(R.string.onboarding_academic_profile_document_upload_disclaimer_text)

                buttonCta.text = getString(R.string.onboarding_academic_profile_document_type_cta_label)
                // Nothing in this class enables this button; leaving the screen happens through
                // the picker results instead.
                buttonCta.isEnabled = false
            }

            buttonCamera.setOnClickListener {
                trackEventTutorSegment("Tutor Document Upload Camera Button Tapped")
                // No permission check is made here, unlike the gallery and document buttons.
                ActionManager.fire(Action.Camera, CameraAction.AcademicProfile)
            }

            buttonGallery.setOnClickListener {
                trackEventTutorSegment("Tutor Document Upload Gallery Button Tapped")
                if (permissionsViewModel?.hasGalleryPermission(requireContext()) == true) {
                    startGalleryIntent()
                } else {
                    permissionsViewModel?.requestAllPermissions(requireContext(), true, GALLERY_PERMISSION_REQUEST_CODE)
                }
            }

            buttonDocument.setOnClickListener {
                trackEventTutorSegment("Tutor Document Upload Document Button Tapped")
                // The document picker is gated on the same gallery permission check as the gallery
                // button.
                if (permissionsViewModel?.hasGalleryPermission(requireContext()) == true) {
                    startFileIntent()
                } else {
                    permissionsViewModel?.requestAllPermissions(requireContext(), true, FILE_PERMISSION_REQUEST_CODE)
                }
            }
        }

    private fun startGalleryIntent() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser gets an empty title; its result arrives in onActivityResult under
        // REQUEST_GALLERY_PHOTO.
        startActivityForResult(Intent.createChooser(intent, ""), REQUEST_GALLERY_PHOTO)
    }

    private fun startFileIntent() {
        // The wildcard type lets EXTRA_MIME_TYPES narrow the picker to images, PDF and Word files.
        // CATEGORY_OPENABLE limits it to items that can be opened as streams.
        val pdfIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword"))
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        }
        startActivityForResult(pdfIntent, REQUEST_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, and results with no URI, fall through without any navigation.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            REQUEST_GALLERY_PHOTO -> {
                data?.data?.let {
                    navigateCrop(it)
                }
            }

            REQUEST_FILE -> {
                // Files are passed on as the raw content URI string, without resolving a
                // filesystem path as the gallery branch does.
                data?.data?.toString()?.let {
                    navigateUploadPage(it)
                }
            }
        }
    }

    private fun navigateCrop(uri: Uri) {
        // Zero padding starts the crop window over the whole image, and quality 100 keeps
        // compression loss minimal on output.
        val options = CropImageOptions().apply {
            initialCropWindowPaddingRatio = 0f
            outputCompressQuality = 100
        }
        // The content URI is turned into a real path and rebuilt as a file URI for the crop
        // screen. If no path can be resolved, the pick is dropped silently.
        getRealPathFromUri(uri, requireContext())?.let { realPath ->
            ActionManager.fire(
                Action.PhotoCaptured,
                Bundle().apply {
                    putParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri.fromFile(File(realPath)))
                    putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    putString("action", "AcademicProfile")
                    putBoolean("certificate", true)
                }
            )
        }
    }

    /**
     * Bundles the path with the teacher id and education level from the arguments. A missing
     * config passes through safeGet rather than failing here.
     */
    private fun navigateUploadPage(path: String) {
        ActionManager.fire(
            Action.UploadingTeacherCertificate,
            UploadingTeacherCertificateViewModel.Config(
                path,
                config?.teacherId.safeGet(),
                config?.educationLevel.safeGet()
            )
        )
    }
}
