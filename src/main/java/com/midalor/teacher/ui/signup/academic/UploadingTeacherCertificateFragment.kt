/*
 * Uploads the certificate file named in the fragment arguments as a multipart request, shows its
 * progress and outcome, and then lets the user submit the returned file URL along with their
 * education details. The upload starts in onViewCreated, and its observer delegate updates the
 * progress views, fires tracking events and passes the parsed URL (or null on failure) to the view
 * model through setFileUrl. The CTA's enabled state comes from the first value of the view model's
 * buttonCtaStateLiveData pair, and a click reads the URL from its second value. The save result
 * observer shows a loading dialog, navigates to the application status screen on success, or shows
 * an error dialog otherwise.
 */
package com.midalor.teacher.ui.signup.academic

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.gson.Gson
import com.midalor.BuildConfig
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.UploadResponse
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.ext.showView
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentUploadingCertificateBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties

import java.io.File

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

class UploadingTeacherCertificateFragment :
    BindingFragment<FragmentUploadingCertificateBinding>() {

    private val viewModel: UploadingTeacherCertificateViewModel by viewModel()

    /**
     * Set to true on the first progress callback and never reset, so a retry upload does not send
     * a second "Upload Started" event for this fragment instance.
     */
    private var isUploadStarted = false

    /**
     * Read again from the arguments on each access; it is null when the argument is missing or is
     * not a Config.
     */
    private val config: UploadingTeacherCertificateViewModel.Config?
        get() = arguments?.getSerializable("arg.uploading.certificate") as? UploadingTeacherCertificateViewModel.Config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The upload starts before the views and observers are set up; if there is no fileUri,
        // nothing is uploaded and the CTA stays disabled.
        config?.fileUri?.let { fileUri ->
            uploadMultipart(fileUri)
        }
        initView(binding)
        initObservers()
    }

    private fun initView(binding: FragmentUploadingCertificateBinding) = with(binding) {
        toolbar.setNavigationOnClickListener { ActionManager.fire(Action.Back) }

        // Disabled here only as the starting state; the buttonCtaStateLiveData observer then sets
        // it from the first value of the pair.
        layoutBottomCta.buttonCta.isEnabled = false
        layoutBottomCta.buttonCta.text =
            getString(R.string.onboarding_academic_profile_document_upload_cta_label)
        layoutBottomCta.textBottomCtaDisclaimer.text =
            getString(R.string.onboarding_academic_profile_document_upload_disclaimer_text)

        tvUploadRetry.setOnClickListener {
            config?.fileUri?.let { fileUri ->
                uploadMultipart(fileUri)
                // Retry hides itself once a new upload starts; onError shows it again if that
                // upload also fails and the file is 20 MB or less.
                showView(tvUploadRetry, false)
            }
        }
        buttonCancel.setOnClickListener { ActionManager.fire(Action.Back) }
        layoutBottomCta.buttonCta.setOnClickListener {
            // The second value of the pair holds the uploaded file URL, and the save runs only
            // when it is non-null, but the "Document Submitted" event below is tracked on every
            // click either way.
            val fileUrl = viewModel.buttonCtaStateLiveData.value?.second
            if (fileUrl != null) {
                viewModel.saveTeacherEducationInfo(
                    teacherId = safeGet(config?.teacherId),
                    diplomaUrl = fileUrl,
                    educationLevel = safeGet(config?.educationLevel)
                )
            }
            trackEventTutorSegment("Tutor Document Submitted")
        }
    }


    private fun initObservers() {
        viewModel.buttonCtaStateLiveData.observe(viewLifecycleOwner) { state ->
            binding.layoutBottomCta.buttonCta.isEnabled = state.first
        }
        // The stateObserver lambda reads status, data and errorMessage from the emitted state.
        viewModel.saveEducationInfoLiveData.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.LOADING -> {
                    showLoadingDialog(requireContext())
                }
                else -> {
                    hideLoadingDialog()
                    // Every state other than LOADING first hides the dialog; SUCCESS without data
                    // does nothing more, and any other status shows the error dialog.
                    if (Status.SUCCESS == status) {
                        data?.let { activatedTeacherData ->
                            ActionManager.fire(
                                Action.TeacherApplicationStatus,
                                TeacherApplicationStatusViewModel.Config(
                                    activatedTeacherData.teacherId,
                                    activatedTeacherData.courseName
                                )
                            )
                        }
                    } else {
                        showSaveTeacherError(safeGet(errorMessage))
                    }
                }
            }
        })
    }

    private fun showSaveTeacherError(errorMessage: String) {
        context?.let {
            showInformativeDialog(
                context = it,
                titleText = getString(R.string.onboarding_error_pop_up_title),
                messageText = errorMessage,
                ctaLabel = getString(R.string.onboarding_error_pop_up_cta_label),
                isCancelable = true,
                onCtaAction = {}
            )
        }
    }

    private fun uploadMultipart(filePath: String) {
        // Sends the file as the "certificate" form part to the media base URL, with the session
        // token in the Authorization header.
        val fileUploadReq =
            MultipartUploadRequest(requireContext(), BuildConfig.API_BASE_MEDIA_URL)
                .addFileToUpload(
                    filePath = filePath,
                    parameterName = "certificate"
                )
                .addHeader("Authorization", "Token ${SessionManager.token}")

        // The subscription is tied to viewLifecycleOwner, and because onCompletedWhileNotObserving
        // is empty, an upload that finishes while the view is gone has no effect on this screen.
        fileUploadReq.subscribe(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            delegate = object : RequestObserverDelegate {
                // For example, progressPercent 45 shows "45%" and fills the bar to 45; the cancel
                // button stays hidden and the status icon stays cleared while bytes are moving.
                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    if (!isUploadStarted) {
                        trackUploadStarted(uploadInfo.totalBytes)
                        isUploadStarted = true
                    }

                    val progressPercent = uploadInfo.progressPercent
                    binding.apply {
                        showView(tvPercent, true)
                        tvPercent.text = "$progressPercent%"
                        uploadProgress.progress = progressPercent
                        tvProgressInfo.text = getString(
                            R.string.onboarding_academic_profile_document_upload_progress_text
                        )
                        tvProgressInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        showView(buttonCancel, false)
                    }
                }

                override fun onSuccess(
                    context: Context,
                    uploadInfo: UploadInfo,
                    serverResponse: ServerResponse
                ) {
                    // A body that fails to parse, or any exception in the steps below, is sent to
                    // onError, so it counts as a failed upload and clears the stored URL.
                    try {
                        val mResponse: UploadResponse = Gson().fromJson(
                            serverResponse.bodyString,
                            UploadResponse::class.java
                        )
                        // The view model keeps this URL, and the CTA click reads it back from the
                        // second value of buttonCtaStateLiveData.
                        viewModel.setFileUrl(mResponse.body.url)
                        binding.apply {
                            uploadProgress.progress = 100
                            tvProgressInfo.text = getString(
                                R.string.onboarding_academic_profile_document_upload_success_state_text
                            )
                            // setCompoundDrawables draws a drawable only within the bounds it
                            // already has, and getUploadStatusDrawable sets those bounds to the
                            // icon size.
                            tvProgressInfo.setCompoundDrawables(
                                getUploadStatusDrawable(R.drawable.ic_okey),
                                null,
                                null,
                                null
                            )
                            showView(tvPercent, false)
                            showView(buttonCancel, true)
                        }
                        val properties = Properties()
                            .putValue(
                                "file_name",
                                getFileName()
                            )
                            .putValue("file_size", uploadInfo.totalBytes)
                        trackEventTutorSegment(
                            eventName = "Tutor Document Uploaded",
                            properties = properties
                        )
                    } catch (e: Exception) {
                        onError(context, uploadInfo, e)
                    }

                }

                // Handles failures reported by the upload library and also exceptions passed on
                // from onSuccess, resetting the progress bar and showing the failure text and
                // icon.
                override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                    sendEventForAppCenter(
                        event_name = "certificate_upload_error",
                        message = safeGet(exception.message)
                    )
                    // Clears any URL from an earlier successful upload, so the CTA cannot submit a
                    // file that this attempt did not upload.
                    viewModel.setFileUrl(null)
                    binding.apply {
                        uploadProgress.progress = 0
                        tvProgressInfo.text = getString(
                            R.string.onboarding_academic_profile_document_upload_fail_state_text
                        )
                        tvProgressInfo.setCompoundDrawables(
                            getUploadStatusDrawable(R.drawable.ic_red_error),
                            null,
                            null,
                            null
                        )
                        showView(buttonCancel, true)
                        // Files over 20 MB show a size error instead of a retry option
                        if (getFileSize(uploadInfo.totalBytes) > 20.0) {
                            // getFileSize divides by 1,000,000: 25,000,000 bytes gives 25.0, so
                            // the size error shows, while exactly 20,000,000 gives 20.0, which is
                            // not greater, so retry shows.
                            showView(tvFileSizeError, true)
                            showView(tvUploadRetry, false)
                        } else {
                            showView(tvFileSizeError, false)
                            showView(tvUploadRetry, true)
                        }
                    }
                    trackEventTutorSegment(
                        eventName = "Tutor Document Upload Failed",
                        properties = Properties()
                            .putValue("file_name", getFileName())
                            .putValue("file_size", uploadInfo.totalBytes)
                            .putValue("error_reason", safeGet(exception.message))
                    )
                }

                // Left empty, so a result that arrives with no active observer does not change the
                // UI.
                override fun onCompletedWhileNotObserving() {}

                // Left empty because success and failure are both handled in their own callbacks.
                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {}
            }
        )
    }

    /**
     * Called once, from the first progress callback; the size comes from the upload info and the
     * name from the last path segment of the config fileUri.
     */
    private fun trackUploadStarted(fileSize: Long) {
        val properties = Properties()
            .putValue("file_size", fileSize)
        trackEventTutorSegment(
            eventName = "Tutor Document Upload Started",
            properties = properties.putValue(
                "file_name",
                File(config?.fileUri!!).name
            )
        )
    }

    /**
     * Returns an empty string when there is no config or no fileUri, so the tracking properties
     * still get a value.
     */
    private fun getFileName(): String {
        config?.fileUri?.let {
            return File(it).name
        }
        return ""
    }

    /**
     * Returns null when the fragment has no context; otherwise it gives the drawable square bounds
     * from the status icon size dimension so setCompoundDrawables can show it.
     */
    fun getUploadStatusDrawable(resId: Int): Drawable? {
        val iconSize: Int
        context?.let {
            val img = ContextCompat.getDrawable(it, resId)
            iconSize = it.resources.getDimensionPixelSize(R.dimen.uploading_certificate_status_icon_size)
            img?.setBounds(0, 0, iconSize, iconSize);
            return img
        }
        return null
    }

    // Bytes to megabytes
    private fun getFileSize(totalBytes: Long) = (totalBytes.toDouble() / 1000000)
}
