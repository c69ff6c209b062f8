/*
 * Binds one chat's screen to ChatViewModel. The message LiveData for chat_uuid feeds
 * ChatConversationAdapter, the channel LiveData updates the adapter's channel, and the chat socket
 * is opened on each view creation and closed in onDestroyView. Each view creation also takes any
 * photo path the crop screen left in CameraViewModel and uploads the file as multipart to the
 * media endpoint. Once the server answers with the file's url, that url is sent as a media message
 * with no text. Taps on rows send failed messages to a retry-or-delete dialog and other media to
 * the image or video screens.
 */
package com.midalor.ui.fragment.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.midalor.BuildConfig
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.chat.Media
import com.midalor.data.local.chat.MessageStatus
import com.midalor.data.remote.model.response.UploadResponse
import com.midalor.databinding.FragmentChatBinding
import com.midalor.ext.onClick
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.ui.fragment.BindingFragment
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.vm.CameraViewModel
import com.midalor.vm.ChatViewModel
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat with a student on a task (fragment_chat, label "ChatFragment"), opened by
 * Action.ChatDetail with the chat's uuid ("chat_uuid"). It shows the chat's messages as Room holds
 * them (ChatViewModel keeps them from the chat socket), sends a text, or a photo taken through the
 * camera screens (CameraAction.UploadMessage, which come back here with Action.ChatDetailBackStack),
 * and opens a photo or a video of the chat. A message that could not be sent is tried again or
 * deleted from its row.
 */
class ChatFragment : BindingFragment<FragmentChatBinding>() {

    private val chatViewModel: ChatViewModel by viewModel()
    private val cameraViewModel: CameraViewModel by viewModel()

    /**
     * Empty when the argument is missing, and that empty uuid is then handed to the view model as
     * it is.
     */
    private val chatUuid: String
        get() = arguments?.getString(ARG_CHAT_UUID).orEmpty()

    /**
     * Lazy, so one adapter belongs to the fragment and is put back into each new RecyclerView; the
     * click callbacks drop null rows.
     */
    private val conversationAdapter by lazy {
        ChatConversationAdapter().apply {
            onImageClickListener = { it?.let(::openImage) }
            onVideoImageClickListener = { it?.let(::openVideo) }
            onTextClickListener = { it?.let(::onMessageClick) }
        }
    }

    /**
     * Fires on every insertion, the first load of the list included, and jumps to the last row, so
     * the newest message stays in view.
     */
    private val scrollToNewestObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.recyclerViewChat.scrollToPosition(conversationAdapter.itemCount - 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        binding.recyclerViewChat.run {
            // stackFromEnd keeps a short conversation pinned to the bottom of the list.
            layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
            adapter = conversationAdapter
        }
        // The newest message is at the bottom: follow it as messages arrive.
        conversationAdapter.registerAdapterDataObserver(scrollToNewestObserver)
        conversationAdapter.setLiveData(viewLifecycleOwner, chatViewModel.messages(chatUuid))
        chatViewModel.channel(chatUuid).observe(viewLifecycleOwner) { conversationAdapter.channelEntity = it }
        // The socket belongs to the view: each return to this screen opens it again, and
        // onDestroyView closes it.
        chatViewModel.connectSocket(chatUuid)

        binding.btnSendMessage.onClick {
            chatViewModel.sendMessage(binding.inputMessage.text?.toString())
            // The field is cleared whatever sendMessage does with the text, including a null or
            // blank one.
            binding.inputMessage.setText("")
        }
        binding.btnCamera.onClick { ActionManager.fire(Action.Camera, CameraAction.UploadMessage) }
        // Runs on every view creation, so a photo the crop screen left is picked up when
        // Action.ChatDetailBackStack returns here.
        hasPhotoCaptured()
    }

    override fun onDestroyView() {
        chatViewModel.disconnectSocket()
        // The adapter outlives the view, so the observer has to go with the view. RecyclerView
        // refuses to register the same observer twice, so without this the next onViewCreated
        // would throw. The observer also reads binding.
        conversationAdapter.unregisterAdapterDataObserver(scrollToNewestObserver)
        super.onDestroyView()
    }

    /** A photo the camera screens left for this chat is uploaded and sent. */
    private fun hasPhotoCaptured() {
        val imagePath = cameraViewModel.imagePath.value ?: return
        // Cleared before the upload starts, so the path is sent only once even if the view is
        // created again.
        cameraViewModel.clearData()
        uploadPhoto(imagePath)
    }

    private fun uploadPhoto(filePath: String) {
        showLoadingDialog(requireContext())
        MultipartUploadRequest(requireContext(), BuildConfig.API_BASE_MEDIA_URL)
            .addFileToUpload(filePath, "medias")
            .addHeader("Authorization", "Token ${SessionManager.token}")
            .subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
                override fun onProgress(context: Context, uploadInfo: UploadInfo) {}

                override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                    // A body that does not parse, or that lacks the url, is reported through
                    // onError, so the user sees the same failure dialog.
                    try {
                        val response = Gson().fromJson(serverResponse.bodyString, UploadResponse::class.java)
                        chatViewModel.sendMessage(null, Media(response.body.url, IMAGE_CONTENT_TYPE))
                    } catch (e: Exception) {
                        onError(context, uploadInfo, e)
                    }
                }

                override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                    sendEventForAppCenter("image_upload_error", exception.message.orEmpty())
                    // hideLoadingDialog does nothing once the spinner is gone, so it can run both
                    // here and in onCompleted.
                    hideLoadingDialog()
                    context.showInformativeDialog("", getString(R.string.submit_an_answer_upload_fail_info_text),
                        getString(R.string.chat_message_delivery_failure_cancel_cta_label), showSecondaryCta = false)
                }

                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                    hideLoadingDialog()
                }

                override fun onCompletedWhileNotObserving() {}
            })
    }

    private fun openImage(message: ChatEntity) {
        // A failed image opens the retry-or-delete dialog instead of the image viewer.
        if (message.messageStatus == MessageStatus.SENDING_FAILED.value) return onMessageClick(message)
        val url = message.media?.media ?: return
        ActionManager.fire(Action.QuestionImageDetailScreen, bundleOf("url" to url))
    }

    private fun openVideo(message: ChatEntity) {
        val url = message.media?.media ?: return
        ActionManager.fire(Action.ChatVideo, bundleOf(ARG_VIDEO_URL to url, ARG_VIDEO_BUTTON_VISIBLE to false))
    }

    /** A message that could not be sent: try again, delete it, or leave it. */
    private fun onMessageClick(message: ChatEntity) {
        // Tapping a message that was sent does nothing.
        if (message.messageStatus != MessageStatus.SENDING_FAILED.value) return
        requireContext().showInformativeDialog(
            title = "",
            description = getString(R.string.chat_message_delivery_failure_description),
            ctaLabel = getString(R.string.chat_message_delivery_failure_try_again_cta_label),
            cancelCtaLabel = getString(R.string.chat_message_delivery_failure_delete_cta_label),
            onCtaClick = { chatViewModel.resendMessage(message) },
            onCancelCtaClick = { chatViewModel.deleteMessage(message) }
        )
    }

    companion object {
        const val ARG_CHAT_UUID = "chat_uuid"
        const val ARG_VIDEO_URL = "video_url"
        const val ARG_VIDEO_BUTTON_VISIBLE = "video_button_visible"
        /**
         * Used for every uploaded photo; the crop screen writes its output as JPEG.
         */
        private const val IMAGE_CONTENT_TYPE = "image/jpeg"
    }
}
