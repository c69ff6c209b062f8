// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves. Written
// from the app's callers (BasicChatClient, TwilioViewModel, MessageBaseFragment, the channel list's
// binding adapters), not from the SDK's source: only the members they call. There is no Twilio
// service here, so create() reports an error to its listener and no client, channel or message
// ever exists; the other members do nothing.
package com.twilio.chat;

import android.content.Context;

public class ChatClient {
    public static void create(Context context, String token, Properties properties, CallbackListener<ChatClient> listener) {
        listener.onError(new ErrorInfo(0, "Twilio Chat is not available"));
    }

    public Channels getChannels() { return null; }
    public void updateToken(String token, StatusListener listener) {}
    public void registerFCMToken(FCMToken token, StatusListener listener) {}
    public void unregisterFCMToken(FCMToken token, StatusListener listener) {}
    public void shutdown() {}

    public static class FCMToken {
        public FCMToken(String token) {}
    }

    public static class Properties {
        public static class Builder {
            public Properties createProperties() { return new Properties(); }
        }
    }
}
