// Stand-in for Twilio Programmable Chat (com.twilio.chat), which no registry here serves; only the
// members the app calls (see ChatClient.java).
package com.twilio.chat;

public interface ChannelListener {
    void onMessageUpdated(Message message, Message.UpdateReason reason);
    void onMessageDeleted(Message message);
    void onMemberAdded(Member member);
    void onMemberUpdated(Member member, Member.UpdateReason reason);
    void onMemberDeleted(Member member);
    void onSynchronizationChanged(Channel channel);
}
