/*
 * Keeps a Twilio chat access token usable and exposes chat login events and channel helpers to the
 * UI. `init` and `initClient` request backend time, drop a stored token whose age exceeds its ttl,
 * then either hand the remaining token to `BasicChatClient` or fetch a new one. Client events go
 * through `loginListener` into `loginListenerHandler`; an `Unauthorized` event leads to
 * `onTokenExpired`, which clears the token and fetches another. A fetched token is persisted, the
 * current client is set to null and `TokenUpdated` is posted.
 */
package com.midalor.vm

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.data.remote.RetryWithDelay
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.data.remote.model.response.SystemTimeResponse
import com.midalor.data.remote.model.response.TwilioTokenResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.debugLog
import com.midalor.ext.plusAssign
import com.midalor.ext.systemTimeFromBackend
import com.midalor.session.SessionManager
import com.midalor.ui.fragment.twilio.BasicChatClient
import com.midalor.ui.fragment.twilio.models.ChannelAttributes
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Message

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import unnamed.ChatCallbackListener

class TwilioViewModel(
    private val repository: KunduzRepository,
    private val basicChatClient: BasicChatClient,
) : RxAwareViewModel() {

    /**
     * True only while a token request started by `onTokenExpired` is pending; `onTokenResultReady`
     * clears it on success and on failure alike.
     */
    private var gettingNewToken = false

    enum class LoginListener {
        LoginStarted, LoginFinished, Error, LogoutFinished, Unauthorized, TokenUpdated
    }

    data class TwilioListener(
        val case: LoginListener,
        val error: String?
    )

    val loginListenerHandler = MutableLiveData<TwilioListener>()

    /**
     * Handed to `BasicChatClient` as its event callback. It posts each event with `value`, which
     * LiveData only allows on the main thread.
     */
    private val loginListener =
        { listener: LoginListener, error: String? ->
            debugLog("loginListener$listener$error", TAG)
            loginListenerHandler.value = TwilioListener(listener, error)
            if (listener == LoginListener.Unauthorized)
                onTokenExpired()
        }

    /**
     * Read from `SessionManager` on every access, so it sees the token as soon as `isTokenExpired`
     * or `onTokenExpired` clears it.
     */
    private val accessToken: String
        get() = SessionManager.twilioToken

    val chatClient: ChatClient?
        get() = basicChatClient.chatClient

    /**
     * Skipped entirely when `isTutorTr()` is true or there is no session token.
     */
    fun init() {
        if (!SessionManager.isTutorTr() && SessionManager.token.isNotBlank()) {
            getSystemTime()
            // Must run before the blank check below: if the stored token is too old it is cleared
            // here, so the branch goes on to fetch a new one.
            isTokenExpired()
            if (accessToken.isNotBlank())
                applyAccessToken()
            else
                getTwilioChatToken()
        }
    }

    /**
     * Does nothing when no Twilio token is stored; the fetch branch below is reached only if
     * `isTokenExpired` clears the token.
     */
    fun initClient() {
        if (accessToken.isNotBlank()) {
            getSystemTime()
            isTokenExpired()
            if (accessToken.isNotBlank())
                applyAccessToken()
            else
                getTwilioChatToken()
        }
    }

    fun applyAccessToken() {
        basicChatClient.applyAccessToken(loginListenerHandler = loginListener)
    }

    /**
     * Prefers the live channel's JSON attributes; the `twilioChannel` response is used only when
     * `channel` is null, and the result is null when both are null.
     */
    fun getChannelAttributes(
        channel: Channel?,
        twilioChannel: AskedQuestionResponse.TwilioChannel? = null
    ): ChannelAttributes? {
        var channelAttributes: ChannelAttributes? = null
        if (channel != null) {
            val jsonObject = channel.attributes.jsonObject
            // Attributes without a `question_id` key yield null rather than a partly filled
            // object.
            channelAttributes = if (jsonObject?.has("question_id")!!) Gson().fromJson(
                jsonObject.toString(),
                ChannelAttributes::class.java
            )
            else null
        } else
            twilioChannel?.let {
                channelAttributes = ChannelAttributes(
                    status = it.status,
                    subjectName = it.subjectName,
                    courseName = it.courseName,
                    chatId = it.chatId
                )
            }
        return channelAttributes
    }

    /**
     * Fire-and-forget: a failed result is ignored in `onSystemTimeResultReady`.
     */
    private fun getSystemTime() {
        disposable.plusAssign(repository.systemTime
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSystemTimeResultReady))
    }

    /**
     * Compares the token's age in seconds with `twilioTtl`. For example, `twilioDate` 1,000,000 ms
     * gives 1,000 s and now 5,000,000 ms gives 5,000 s, so the age is 4,000 s. A ttl of 3,600 is
     * smaller, so the token is cleared.
     */
    private fun isTokenExpired() {
        when (accessToken.isNotBlank()) {
            true -> {
                val twilioTtl: Long = SessionManager.twilioTtl
                val twilioDate: Long =
                    TimeUnit.MILLISECONDS.toSeconds(SessionManager.twilioDate)
                val tokenDuration: Long =
                    TimeUnit.MILLISECONDS.toSeconds(Date().time) - twilioDate
                if (twilioTtl < tokenDuration)
                    SessionManager.persistTwilioToken(null)
            }

            else -> {
            }
        }
    }

    private fun getTwilioChatToken() {
        // Errors go through `RetryWithDelay(MAX_RETRY, 1000)` before the result reaches
        // `onTokenResultReady` on the main thread.
        disposable.plusAssign(repository.twilioChatToken
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(MAX_RETRY, 1000))
            .subscribe(::onTokenResultReady))
    }

    /**
     * Marks the newest message of the channel with this sid as consumed. It does so by fetching
     * the channel, then its last message, then advancing the consumed index to it.
     */
    fun setUnconsumedIndex(sId: String?) {
        chatClient?.channels?.getChannel(
            sId,
            ChatCallbackListener<Channel> { channel ->
                kotlin.run {
                    // Only acts when the returned channel's sid matches the requested one.
                    if (sId == channel.sid) {
                        channel.messages?.getLastMessages(
                            1,
                            ChatCallbackListener<List<Message>> { messageList ->
                                kotlin.run {
                                    // A channel without messages has no index to advance to
                                    messageList.firstOrNull()?.let { lastMessage ->
                                        channel.messages?.advanceLastConsumedMessageIndexWithResult(
                                            lastMessage.messageIndex,
                                            null
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }

    private fun onSystemTimeResultReady(resource: Resource<SystemTimeResponse>) {
        if (resource.status == Status.SUCCESS)
            resource.data?.let { systemTimeFromBackend(it.time) }
    }

    private fun onTokenResultReady(resource: Resource<TwilioTokenResponse>) {
        if (resource.status == Status.SUCCESS) {
            SessionManager.persistTwilioToken(resource.data)
            // Drops the client that was built with the old token; `TokenUpdated` then tells
            // observers of `loginListenerHandler` that a new token is stored.
            basicChatClient.chatClient = null
            loginListener.invoke(LoginListener.TokenUpdated, null)
            gettingNewToken = false
        } else
            gettingNewToken = false
    }

    /**
     * Same path as expiry, so an early warning also clears the token and refetches.
     */
    fun onTokenAboutToExpire() = onTokenExpired()

    fun onTokenExpired() {
        debugLog("onTokenExpired", TAG)
        // The flag keeps overlapping expiry signals from starting parallel token requests; it is
        // cleared in onTokenResultReady once a result arrives.
        if (!gettingNewToken) {
            gettingNewToken = true
            SessionManager.persistTwilioToken(null)
            getTwilioChatToken()
        }
    }

    /**
     * On success the caller's function gets the channel. On failure it is never called; an `Error`
     * event is posted and the message logged instead. With no chat client, neither happens.
     */
    fun getChannel(sId: String?, function: (channel: Channel) -> Unit) {
        chatClient?.channels?.getChannel(sId, object : CallbackListener<Channel>() {
            override fun onSuccess(p0: Channel) {
                function.invoke(p0)
            }

            override fun onError(err: ErrorInfo) {
                loginListenerHandler.value = TwilioListener(LoginListener.Error, err.message)
                err.message?.let { debugLog(it, "Twilio error") }
            }
        })
    }

    companion object {
        private const val TAG = "Twilio"
        private const val MAX_RETRY = 3
    }
}
