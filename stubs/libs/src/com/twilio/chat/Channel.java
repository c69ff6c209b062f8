// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

import java.util.Date;
import org.json.JSONObject;

public class Channel {
    public enum ChannelStatus { JOINED, NOT_PARTICIPATING, INVITED }

    public String getSid() { return null; }
    public String getFriendlyName() { return null; }
    public ChannelStatus getStatus() { return null; }
    public Attributes getAttributes() { return new Attributes(); }
    public Messages getMessages() { return null; }
    public Long getLastMessageIndex() { return null; }
    public Date getLastMessageDate() { return null; }
    public void getUnconsumedMessagesCount(CallbackListener<Long> listener) {}

    public static class Attributes {
        public JSONObject getJSONObject() { return null; }
    }
}
