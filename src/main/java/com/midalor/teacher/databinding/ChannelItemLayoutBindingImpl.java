/*
 * Pushes a chat channel and its attributes into the row views of channel_item_layout. setChannel
 * and setChannelAttributes each set their own bit in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, then runs only the adapter group whose input
 * changed. Channel-driven adapters run under mask 0x6 and attribute-driven ones under mask 0x5,
 * and both masks include the invalidate-all bit 0x4. A null channel or attributes object leaves
 * the values read from it null, and those nulls are handed to the adapters as they are.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChannelItemLayoutBindingImpl extends ChannelItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include or id table is used. The constructor clears each mapped view's tag after
        // mapping.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChannelItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root ConstraintLayout at 0, then thumbnail, title, subtitle, icon,
        // comment, time and badge at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChannelItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.imageThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBadge.setTag(null);
        this.textComment.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTime.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4. Both masks in executeBindings include 0x4,
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to the attributes setter and id 3 to the channel setter. Any other id returns
        // false without touching state.
        if (4 == variableId) {
            setChannelAttributes((com.midalor.ui.fragment.twilio.models.ChannelAttributes) variable);
        }
        else if (3 == variableId) {
            setChannel((com.midalor.ui.fragment.twilio.models.ChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelAttributes(@Nullable com.midalor.ui.fragment.twilio.models.ChannelAttributes ChannelAttributes) {
        this.mChannelAttributes = ChannelAttributes;
        synchronized(this) {
            // Example: a new attributes object alone gives 0x1. Then 0x1 & 0x5 is nonzero and 0x1
            // & 0x6 is zero, so only the thumbnail, subtitle, tick-text and title adapters run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable com.midalor.ui.fragment.twilio.models.ChannelModel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Bit 0x2 selects the channel group: icon, background, badge, comment and time-ago
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a setter called during this pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midalor.ui.fragment.twilio.models.ChannelAttributes channelAttributes = mChannelAttributes;
        com.midalor.ui.fragment.twilio.models.ChannelModel channel = mChannel;
        // Locals start null, so a skipped read or a null input passes null rather than stale data
        // to the adapters.
        java.lang.String channelAttributesTeacherCourse = null;
        java.lang.String channelAttributesStatus = null;
        java.lang.String channelAttributesQuestionImage = null;
        java.lang.String channelAttributesSubjectName = null;
        java.util.Date lastMessageDate = null;
        com.midalor.ui.fragment.twilio.models.ChannelAttributes channelAttributesStatusPendingChatChannelAttributesJavaLangObjectNull = null;
        boolean channelAttributesStatusJavaLangObjectStringPendingChat = false;
        java.lang.String channelAttributesStatusJavaLangObjectStringPendingChatGetType = null;

        // Attributes group: reads the pending-chat type, then the four attribute strings, then
        // compares the status with that type.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read QuestionState.PendingChat.getType()
                    channelAttributesStatusJavaLangObjectStringPendingChatGetType = com.midalor.ui.fragment.twilio.models.QuestionState.PendingChat.getType();


                // A null attributes object leaves all four strings null.
                if (channelAttributes != null) {
                    // read channelAttributes.teacherCourse
                    channelAttributesTeacherCourse = channelAttributes.getTeacherCourse();
                    // read channelAttributes.status
                    channelAttributesStatus = channelAttributes.getStatus();
                    // read channelAttributes.questionImage
                    channelAttributesQuestionImage = channelAttributes.getQuestionImage();
                    // read channelAttributes.subjectName
                    channelAttributesSubjectName = channelAttributes.getSubjectName();
                }


                // read (channelAttributes.status) == (QuestionState.PendingChat.getType())
                channelAttributesStatusJavaLangObjectStringPendingChat = java.util.Objects.equals(channelAttributesStatus, channelAttributesStatusJavaLangObjectStringPendingChatGetType);
            if((dirtyFlags & 0x5L) != 0) {
                if(channelAttributesStatusJavaLangObjectStringPendingChat) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (channel != null) {
                    // read channel.lastMessageDate
                    lastMessageDate = channel.getLastMessageDate();
                }
        }
        // The tick-text adapter gets the attributes object only when the status equals the
        // pending-chat type, and null otherwise. Objects.equals makes a null status a mismatch
        // unless the type is also null.
        if ((dirtyFlags & 0x5L) != 0) {



                if(channelAttributesStatusJavaLangObjectStringPendingChat) {
                    // read channelAttributes
                    channelAttributesStatusPendingChatChannelAttributesJavaLangObjectNull = channelAttributes;
                }
                else {
                    // read null
                    channelAttributesStatusPendingChatChannelAttributesJavaLangObjectNull = null;
                }
        }
        // Both time adapters write textTime. When 0x4 is set or both inputs are dirty, the
        // time-ago text is set here first and setTimeTickText runs after it in the 0x5 block.
        if ((dirtyFlags & 0x6L) != 0) {

            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.lastMessage(this.icon, channel);
            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.getUnconsumedBackgroundColor(this.mboundView0, channel);
            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.getUnconsumedMessagesCount(this.textBadge, channel);
            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.getLastMessage(this.textComment, channel);
            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.setTimeAgoText(this.textTime, lastMessageDate);
        }
        // Subtitle and title go through TextViewBindingAdapter.setText, which receives the strings
        // as read, null included.
        if ((dirtyFlags & 0x5L) != 0) {

            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.showImage(this.imageThumb, channelAttributesQuestionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, channelAttributesSubjectName);
            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.setTimeTickText(this.textTime, channelAttributesStatusPendingChatChannelAttributesJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, channelAttributesTeacherCourse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelAttributes
        flag 1 (0x2L): channel
        flag 2 (0x4L): null
        flag 3 (0x8L): channelAttributes.status == QuestionState.PendingChat.getType() ? channelAttributes : null (false)
        flag 4 (0x10L): channelAttributes.status == QuestionState.PendingChat.getType() ? channelAttributes : null (true)
    flag mapping end*/
}
