// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

public abstract class StatusListener {
    public abstract void onSuccess();
    public void onError(ErrorInfo errorInfo) {}
}
