/*
 * Binds one ConversationResponse to a message row holding an image and a text. setConversation
 * stores the value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * later takes and clears the bits, then pushes values to both views: the image gets the media and
 * a flag of image != null, and the text gets the content and the opposite flag. The constructor
 * calls invalidateAll, so the first pass runs even before any conversation is set.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midalor.data.remote.model.response.ConversationResponse;
import com.midalor.data.remote.model.response.MediaResponse;
import com.midalor.util.ImageBindingAdapter;
import com.ngier.roket.ui.home.inbox.detail.BindingAdaptersKt;

public class ItemConversationSelfMessageBindingImpl extends ItemConversationSelfMessageBinding {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra view-id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout boundView0;

    public ItemConversationSelfMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 3 slots. The private constructor reads
        // them by index: 0 is the root ConstraintLayout, 1 the comment text, 2 the photo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConversationSelfMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Each mapped view's tag is cleared once the view has been found, so that tag plays no
        // further part in binding.
        this.imagePhoto.setTag(null);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.textComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2 set. That is still inside the 0x3
                // mask in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is owed; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is routed to setConversation; a value of another type throws ClassCastException at
        // the cast. Any other id returns false, so the caller learns this layout lacks that
        // variable.
        if (7 == variableId) {
            setConversation((ConversationResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable ConversationResponse Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a concurrent pass cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together. A setter that runs during the pass sets its bit
        // again and causes another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationResponse conversation = mConversation;
        boolean imagePhotoVisibilityConversationImageNullBooleanTrueConversationImageNullBooleanFalse = false;
        MediaResponse conversationImage = null;
        String conversationContent = null;
        boolean textCommentVisibilityConversationImageNullBooleanTrueConversationImageNullBooleanFalse = false;

        // Mask 0x3 covers the conversation bit and the invalidate bit. For example, after only
        // setConversation the flags are 0x1, and 0x1 & 0x3 is nonzero, so both blocks run. With a
        // null conversation the image stays null: the image flag is false, the text flag is true,
        // and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (conversation != null) {
                    // read conversation.image
                    conversationImage = conversation.getImage();
                    // read conversation.content
                    conversationContent = conversation.getContent();
                }

                // read conversation.image != null ? true : false
                imagePhotoVisibilityConversationImageNullBooleanTrueConversationImageNullBooleanFalse = (conversationImage) != (null) ? true : false;
                // read conversation.image == null ? true : false
                textCommentVisibilityConversationImageNullBooleanTrueConversationImageNullBooleanFalse = (conversationImage) == (null) ? true : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The media is handed over even when null; each view's flag is the exact negation of
            // the other's.
            BindingAdaptersKt.showOriginalMedia(this.imagePhoto, conversationImage);
            ImageBindingAdapter.changeVisibility(this.imagePhoto, imagePhotoVisibilityConversationImageNullBooleanTrueConversationImageNullBooleanFalse);
            TextViewBindingAdapter.setText(this.textComment, conversationContent);
            ImageBindingAdapter.changeVisibility(this.textComment, textCommentVisibilityConversationImageNullBooleanTrueConversationImageNullBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): null
    flag mapping end*/
}
