package unnamed

import com.twilio.chat.StatusListener

/**
 * A Twilio status callback for calls whose outcome the caller does not use.
 */
class ChatStatusListener : StatusListener() {

    override fun onSuccess() {
    }
}
