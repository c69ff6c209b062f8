// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

import java.io.InputStream;

public class Message {
    public enum UpdateReason { BODY, ATTRIBUTES }

    public static Options options() { return new Options(); }

    public String getSid() { return null; }
    public String getChannelSid() { return null; }
    public String getType() { return null; }
    public String getMessageBody() { return null; }
    public String getDateCreated() { return null; }
    public long getMessageIndex() { return 0; }
    public boolean hasMedia() { return false; }

    public static class Options {
        public Options withBody(String body) { return this; }
        public Options withMedia(InputStream stream, String contentType) { return this; }
        public Options withMediaFileName(String fileName) { return this; }
        public Options withMediaProgressListener(ProgressListener listener) { return this; }
    }
}
