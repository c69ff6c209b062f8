// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) { this.code = code; this.message = message; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    @Override public String toString() { return "ErrorInfo(" + code + ", " + message + ")"; }
}
