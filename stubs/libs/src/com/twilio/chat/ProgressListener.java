// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

public abstract class ProgressListener {
    public abstract void onStarted();
    public abstract void onProgress(long bytes);
    public abstract void onCompleted(String mediaSid);
}
