// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

public class Channels {
    public void getChannel(String sid, CallbackListener<Channel> listener) {}
}
