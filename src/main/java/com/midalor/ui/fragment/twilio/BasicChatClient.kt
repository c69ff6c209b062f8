/*
 * Creates or refreshes a Twilio chat client from the session's access token and reports login
 * progress to a handler supplied by the caller. applyAccessToken stores the handler, then either
 * starts ChatClient.create with this object as the callback or updates the token on the existing
 * client. The onSuccess and onError callbacks set or clear chatClient and report the outcome, and
 * shutdown tears the client down and reports logout.
 */
package com.midalor.ui.fragment.twilio

import android.content.Context
import com.midalor.session.SessionManager
import com.midalor.vm.TwilioViewModel
import com.twilio.chat.CallbackListener
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import unnamed.ChatStatusListener

class BasicChatClient(private val context: Context) : CallbackListener<ChatClient>() {

    var chatClient: ChatClient? = null
    /**
     * Kept across calls, so shutdown's LogoutFinished goes to the handler from the most recent
     * applyAccessToken.
     */
    private var loginListenerHandler: ((TwilioViewModel.LoginListener, String?) -> Unit)? = null

    private fun getAccessToken(): String {
        return SessionManager.getTwilioToken()
    }

    private fun getFcmToken(): String {
        return SessionManager.getFirebasePushToken()
    }

    private fun notifyLoginStarted() {
        loginListenerHandler?.invoke(TwilioViewModel.LoginListener.LoginStarted, null)
    }

    private fun notifyLoginFinished() {
        loginListenerHandler?.invoke(TwilioViewModel.LoginListener.LoginFinished, null)
    }

    private fun notifyLoginError(errorMessage: String) {
        loginListenerHandler?.invoke(TwilioViewModel.LoginListener.Error, errorMessage)
    }

    private fun notifyLogoutFinished() {
        loginListenerHandler?.invoke(TwilioViewModel.LoginListener.LogoutFinished, null)
    }

    private fun setupFcmToken() {
        if (getFcmToken().isNotEmpty()) {
            chatClient?.registerFCMToken(ChatClient.FCMToken(getFcmToken()), ChatStatusListener())
        }
    }

    private fun createClient() {
        assert(chatClient == null)
        val props = ChatClient.Properties.Builder().createProperties()
        // LoginStarted is sent before the asynchronous create call, whose result arrives later in
        // onSuccess or onError.
        notifyLoginStarted()
        ChatClient.create(context.applicationContext, getAccessToken(), props, this)
    }

    fun shutdown() {
        chatClient?.shutdown()
        chatClient = null
        notifyLogoutFinished()
    }

    private fun unregisterFcmToken() {
        if (getFcmToken().isNotEmpty()) {
            chatClient?.unregisterFCMToken(ChatClient.FCMToken(getFcmToken()), ChatStatusListener())
        }
    }

    override fun onSuccess(client: ChatClient) {
        this.chatClient = client
        this.notifyLoginFinished()
    }

    override fun onError(errorInfo: ErrorInfo?) {
        // Clearing the client makes the next applyAccessToken attempt a fresh create instead of a
        // token update.
        this.chatClient = null

        errorInfo?.let {
            // For code 14 the handler receives Unauthorized with the message, then still receives
            // the generic Error notification below.
            if (it.code == 14) {
                loginListenerHandler?.invoke(TwilioViewModel.LoginListener.Unauthorized, errorInfo.message)
            }
        }
        this.notifyLoginError(errorInfo.toString())
    }

    fun applyAccessToken(loginListenerHandler: (TwilioViewModel.LoginListener, String?) -> Unit) {
        this.loginListenerHandler = loginListenerHandler
        if (chatClient == null) {
            createClient()
        } else {
            chatClient?.updateToken(getAccessToken(), ChatStatusListener())
        }
    }

}
