package unnamed

import com.twilio.chat.CallbackListener

/**
 * A Twilio callback that hands a successful result to the given function. Errors are left to
 * CallbackListener's default, which ignores them.
 */
class ChatCallbackListener<T>(private val onResult: (T) -> Unit) : CallbackListener<T>() {

    override fun onSuccess(result: T) {
        onResult(result)
    }
}
