/*
 * Fills in the abstract live chat row binding: the constructor locates the ten views, and after
 * that one ChatEntity in mMessage drives every bound view. setMessage and invalidateAll set bits
 * in mDirtyFlags while holding the object's lock and schedule a rebind. executeBindings takes and
 * clears those bits, reads the text, media and status of the message, derives visibility for the
 * text, photo and status views, and hands everything to the shared binding adapters. Either flag
 * triggers the same full pass, so the whole row is redrawn on any change.
 */
package com.midalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midalor.BR;
import com.midalor.R;
import com.midalor.data.local.chat.ChatEntity;
import com.midalor.data.local.chat.Media;
import com.midalor.data.local.chat.MessageStatus;
import com.midalor.ui.fragment.chat.BindingAdaptersKt;

public class ItemSocketConversationLivechatMessageBindingImpl extends ItemSocketConversationLivechatMessageBinding {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the bindings array slot for each view that mapBindings locates by id instead of by
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expression are found by id (slots 5 to 9); slots 1 to 4 carry binding tags.
        sViewsWithIds.put(R.id.layoutImageProgress, 5);
        sViewsWithIds.put(R.id.layoutImageRetry, 6);
        sViewsWithIds.put(R.id.imageRetryButton, 7);
        sViewsWithIds.put(R.id.imgBtnImageReport, 8);
        sViewsWithIds.put(R.id.layoutMagic, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSocketConversationLivechatMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 0 for the root, 1 to 4 for tagged views and 5 to 9 for the ids
        // in sViewsWithIds. A new view in the layout requires a new count and new slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSocketConversationLivechatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for example
        // the third argument, imageRetryButton, is slot 7. The local field count of 0 agrees with
        // onFieldChange, which watches no fields.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were only needed to locate the views, so they are cleared once the lookup is
        // done.
        this.mboundView0.setTag(null);
        this.imagePhoto.setTag(null);
        this.imagePlayButton.setTag(null);
        this.textStatus.setTag(null);
        this.textView.setTag(null);
        // Links this binding to the root view so that DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Until a message is set, that bind
        // leaves the text, photo and status views GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns flag 1 instead of OR-ing it in. That is harmless, because
                // executeBindings does a full rebind for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and true again after each
     * setMessage or invalidateAll.
     */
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
        // Only BR.message is accepted, returning true. The value must be a ChatEntity or null, or
        // the cast throws ClassCastException.
        if (BR.message == variableId) {
            setMessage((ChatEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable ChatEntity Message) {
        // The message is stored before the flag is raised, so any bind that sees flag 0 also sees
        // this message. Null is accepted and hides the optional views on the next bind.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding that the message property changed, then
        // the rebind is scheduled.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never marks the binding dirty.
        return false;
    }

    /**
     * Runs when the scheduled rebind fires. For example, text "hi", no media and the SENDING
     * status leave the text visible, hide the photo and show the sending label.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setMessage during the view updates
        // raises a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The message is read once so that every derived value in this pass comes from the same
        // message.
        ChatEntity message = mMessage;
        String messageMessage = null;
        Media messageMedia = null;
        String messageMessageStatus = null;
        String messageMediaMedia = null;
        String messageMediaMediaContentType = null;
        int messageMessageEmptyViewGONEViewVISIBLE = 0;
        int messageMediaNullViewGONEViewVISIBLE = 0;
        String messageStatusText = null;
        int messageStatusTextNullViewGONEViewVISIBLE = 0;

        // 0x3 is both flags together, and either one forces every value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null message every local stays null, and the text, photo and status views
                // all end up GONE.
                if (message != null) {
                    // read message.message
                    messageMessage = message.getMessage();
                    // read message.media
                    messageMedia = message.getMedia();
                    // read message.messageStatus
                    messageMessageStatus = message.getMessageStatus();
                }
                // The media string and content type are read only when media exists; otherwise
                // both reach the adapters as null.
                if (messageMedia != null) {
                    // read message.media.media
                    messageMediaMedia = messageMedia.getMedia();
                    // read message.media.mediaContentType
                    messageMediaMediaContentType = messageMedia.getMediaContentType();
                }
                // @{message.message == null || message.message.isEmpty() ? View.GONE : View.VISIBLE}
                messageMessageEmptyViewGONEViewVISIBLE = (messageMessage == null || messageMessage.isEmpty()) ? View.GONE : View.VISIBLE;
                // @{message.media == null ? View.GONE : View.VISIBLE}
                messageMediaNullViewGONEViewVISIBLE = (messageMedia == null) ? View.GONE : View.VISIBLE;
                // @{message.messageStatus == "sending" ? @string/chat_message_sending_label
                //   : message.messageStatus == "sending_failed" ? @string/chat_message_delivery_failure_description : null}
                if (MessageStatus.SENDING.getValue().equals(messageMessageStatus)) {
                    // The label comes from the resources of textStatus itself.
                    messageStatusText = textStatus.getResources().getString(R.string.chat_message_sending_label);
                } else if (MessageStatus.SENDING_FAILED.getValue().equals(messageMessageStatus)) {
                    messageStatusText = textStatus.getResources().getString(R.string.chat_message_delivery_failure_description);
                }
                // Any other status, or none, leaves the text null, and the status view is then
                // hidden instead of shown empty.
                messageStatusTextNullViewGONEViewVISIBLE = (messageStatusText == null) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The text passes through the shared fromHtml adapter, not a plain setText. Null or
            // empty text still reaches it, but textView is then GONE.
            BindingAdaptersKt.fromHtml(this.textView, messageMessage);
            this.textView.setVisibility(messageMessageEmptyViewGONEViewVISIBLE);
            // Visibility is applied before loading, and the loader is called even when the media
            // values are null. The progress and retry layouts are handed to it.
            this.imagePhoto.setVisibility(messageMediaNullViewGONEViewVISIBLE);
            BindingAdaptersKt.loadImageVideo(this.imagePhoto, messageMediaMedia, this.layoutImageProgress, this.layoutImageRetry, messageMediaMediaContentType);
            // Only the content type reaches the play button adapter.
            BindingAdaptersKt.playVideo(this.imagePlayButton, messageMediaMediaContentType);
            // A null text clears any status left from a message bound earlier.
            TextViewBindingAdapter.setText(this.textStatus, messageStatusText);
            this.textStatus.setVisibility(messageStatusTextNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
