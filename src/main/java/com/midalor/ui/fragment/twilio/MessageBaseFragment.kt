/*
 * Base chat fragment that takes channel and chat-client callbacks from the Twilio Chat SDK, and
 * sends a local file as a media message. Most callbacks only write debug logs.
 * onSynchronizationChanged stores the channel, and the token callbacks hand off to
 * TwilioViewModel. upload runs on a single thread the fragment owns. It looks up the channel by
 * sId, sends the file, and keeps its job open until an SDK callback completes a deferred.
 * onDestroy closes that thread.
 */
package com.midalor.ui.fragment.twilio

import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.ext.debugLog
import com.midalor.ui.fragment.BaseFragment
import com.midalor.ui.fragment.twilio.models.ChannelAttributes
import com.midalor.ui.fragment.twilio.models.Media
import com.midalor.vm.TwilioViewModel
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChannelListener
import com.twilio.chat.ChatClientListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Member
import com.twilio.chat.Message
import com.twilio.chat.ProgressListener
import com.twilio.chat.User
import java.io.File
import java.io.FileInputStream
import java.util.Comparator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class MessageBaseFragment : BaseFragment(), ChannelListener,
    ChatClientListener {

    val twilioViewModel: TwilioViewModel by viewModel()

    val messageItemList = arrayListOf<Message>()
    var channel: Channel? = null

    var twilioChannel: AskedQuestionResponse.TwilioChannel? = null
    var channelAttributes: ChannelAttributes? = null

    /**
     * One dedicated thread, named after this class, runs the body of every upload coroutine. It
     * lives until onDestroy closes it.
     */
    private val coroutineContext = newSingleThreadContext(
        name = MessageBaseFragment::class.java.simpleName
    )

    /**
     * Channel sid that upload passes to getChannel, so it must be set before upload is called.
     */
    var sId: String? = null

    /**
     * picturePath must be non-null, because the !! below throws before the try block starts.
     */
    fun upload(picturePath: String?) {
        GlobalScope.launch(coroutineContext) {
            // This is completed once the media message is sent or the upload cannot go ahead.
            val deferred = CompletableDeferred<Unit>()
            val file = File(picturePath!!)
            try {
                val fileName = file.name
                val fileType = file.extension
                // The open stream goes to the SDK through withMedia. If the file is missing, the
                // FileNotFoundException is caught below and rethrown.
                val fileInputStream = FileInputStream(file)
                val media = Media(fileName, fileType, fileInputStream)

                val options = Message.options()
                    .withMediaFileName(media.name)
                    .withMedia(media.stream, media.type)
                    .withMediaProgressListener(object : ProgressListener() {
                        override fun onStarted() {
                            debug { "Start media upload" }
                        }

                        override fun onProgress(bytes: Long) {
                            debug { "Media upload progress - bytes done: $bytes" }
                        }

                        override fun onCompleted(mediaSid: String) {
                            debug { "Media upload completed" }
                        }
                    })

                // If chatClient or channels is null, the Elvis branch completes the deferred at
                // once so await does not suspend forever. The message goes to the channel returned
                // by this lookup, not to the channel field.
                twilioViewModel.chatClient?.channels?.getChannel(
                    sId, object : CallbackListener<Channel>() {
                        override fun onSuccess(result: Channel) {
                            result.messages.sendMessage(
                                options, object : CallbackListener<Message>() {
                                    override fun onSuccess(it: Message) {
                                        debug { "Media message sent - sid: ${it.sid}," + " type: ${it.type}" }
                                        // Success and error both complete the deferred, so await
                                        // always resumes after the send attempt. Errors are only
                                        // logged, and the caller is not told.
                                        deferred.complete(Unit)
                                    }

                                    override fun onError(errorInfo: ErrorInfo) {
                                        debug { "Media message not sent -> error: ${errorInfo.message}" }
                                        deferred.complete(Unit)
                                    }
                                }
                            )
                        }

                        override fun onError(errorInfo: ErrorInfo) {
                            debug { "Channel lookup failed -> error: ${errorInfo.message}" }
                            deferred.complete(Unit)
                        }
                    }
                ) ?: deferred.complete(Unit)
            } catch (e: Exception) {
                // Setup errors, such as a missing file, are wrapped and thrown from the launched
                // coroutine. The job then ends before await is reached.
                throw IllegalStateException("Failed to upload media -> error: ${e.message}")

            }
            // Suspends until a callback completes the deferred, so the launched job ends only after
            // the media message has been sent or the upload has failed.
            deferred.await()
        }
    }

    /**
     * message() is always evaluated, but a null result logs nothing. Every entry uses the tag
     * "MessageFragment".
     */
    inline fun debug(message: () -> String?) {
        message()?.let { debugLog(it, "MessageFragment") }
    }


    companion object {
        val FILE_REQUEST = 1000
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dedicated thread created with this fragment.
        coroutineContext.close()
    }

    /**
     * When the SDK passes a null message, a generic line is logged instead of the sid.
     */
    override fun onMessageUpdated(message: Message?, reason: Message.UpdateReason) {
        debug {
            message?.let { "onMessageUpdated for ${message.sid}, changed because of ${reason}" }
                ?: "Received onMessageUpdated"
        }
    }

    override fun onMessageDeleted(message: Message?) {
        debug {
            message?.let { "onMessageDeleted for ${message.sid}" }
                ?: "Received onMessageDeleted."
        }
    }

    /**
     * Null members are ignored without logging.
     */
    override fun onMemberAdded(member: Member?) {
        member?.let { debug { "${member.identity} joined" } }
    }

    override fun onMemberUpdated(member: Member?, reason: Member.UpdateReason) {
        member?.let { debug { "${member.identity} changed because of $reason" } }
    }

    override fun onMemberDeleted(member: Member?) {
        member?.let { debug { "${member.identity} deleted" } }
    }

    /**
     * Only this callback stores state: the latest synchronized channel replaces the channel field.
     */
    override fun onSynchronizationChanged(channel: Channel) {
        this.channel = channel
        debug { "onSynchronizationChanged" }
    }

    override fun onChannelAdded(channel: Channel) {
        debug { "Received onChannelAdded callback for channel |${channel.friendlyName}" }
    }

    override fun onChannelInvited(channel: Channel) {
        debug { "onChannelInvited" }
    }

    override fun onChannelSynchronizationChange(channel: Channel) {
        debug { "Received onChannelSynchronizationChange callback for channel |${channel.friendlyName}| with new status ${channel.status}" }
    }

    override fun onUserUpdated(user: User, reason: User.UpdateReason) {
        debug { "Received onUserUpdated callback for $reason" }
    }

    override fun onUserSubscribed(user: User) {
        debug { "Received onUserSubscribed callback" }
    }

    override fun onUserUnsubscribed(user: User) {
        debug { "Received onUserUnsubscribed callback" }
    }

    override fun onNewMessageNotification(channelSid: String?, messageSid: String?, messageIndex: Long) {
        debug { "Received onNewMessage push notification $channelSid" }
    }

    override fun onAddedToChannelNotification(channelSid: String?) {
        debug { "Received onAddedToChannel push notification $channelSid" }
    }

    override fun onInvitedToChannelNotification(channelSid: String?) {
        debug { "Received onInvitedToChannel push notification $channelSid" }
    }

    override fun onRemovedFromChannelNotification(channelSid: String?) {
        debug { "Received onRemovedFromChannel push notification $channelSid" }
    }

    override fun onNotificationSubscribed() {
        debug { "Subscribed to push notifications" }
    }

    override fun onNotificationFailed(errorInfo: ErrorInfo) {
        debug { "Received error ${errorInfo.message}" }
    }

    override fun onError(errorInfo: ErrorInfo) {
        debug { "Received error ${errorInfo.message}" }
    }

    /**
     * Token expiry is handled by the view model, not here.
     */
    override fun onTokenExpired() {
        twilioViewModel.onTokenExpired()
    }

    override fun onTokenAboutToExpire() {
        twilioViewModel.onTokenAboutToExpire()
    }

    // Custom comparator comparing Messages
    private class CustomMessageComparator : Comparator<Message> {
        /**
         * Nulls sort first, and non-null messages are ordered by dateCreated's own compareTo.
         * Examples: compare(null, m) returns -1, compare(m, null) returns 1, and compare(null,
         * null) returns 0.
         */
        override fun compare(lhs: Message?, rhs: Message?): Int {
            if (lhs == null) {
                return if (rhs == null) {
                    0
                } else {
                    -1
                }
            } else if (rhs == null) {
                return 1
            }
            return lhs.dateCreated.compareTo(rhs.dateCreated)
        }
    }

}
