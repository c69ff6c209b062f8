// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

import java.util.List;

public class Messages {
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {}
    public void getMessageByIndex(long index, CallbackListener<Message> listener) {}
    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {}
    public void advanceLastConsumedMessageIndexWithResult(long index, CallbackListener<Long> listener) {}
}
