// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

public interface ChatClientListener {
    void onChannelAdded(Channel channel);
    void onChannelInvited(Channel channel);
    void onChannelSynchronizationChange(Channel channel);
    void onUserUpdated(User user, User.UpdateReason reason);
    void onUserSubscribed(User user);
    void onUserUnsubscribed(User user);
    void onNewMessageNotification(String channelSid, String messageSid, long messageIndex);
    void onAddedToChannelNotification(String channelSid);
    void onInvitedToChannelNotification(String channelSid);
    void onRemovedFromChannelNotification(String channelSid);
    void onNotificationSubscribed();
    void onNotificationFailed(ErrorInfo errorInfo);
    void onError(ErrorInfo errorInfo);
    void onTokenExpired();
    void onTokenAboutToExpire();
}
