/*
 * Drives the conversation empty/error overlay from one Integer variable, the overlay view type.
 * setOverlayViewType stores the value, raises dirty flag 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, derives two strings and two
 * visibility booleans from the type, and writes them to the views. A value of 0 or null hides the
 * whole overlay; 2 selects the error strings and shows the retry button; any other value selects
 * the empty-state strings and hides the button.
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

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;
import com.midalor.util.ImageBindingAdapter;

public class ItemConversationEmptyViewBindingImpl extends ItemConversationEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is the only child mapped by id, and it goes into slot 4. The root and the three
        // bound children fill slots 0 to 3, which the constructor casts and whose tags it clears.
        sViewsWithIds.put(R.id.iconConversation, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout boundView0;

    public ItemConversationEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 matches the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemConversationEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.buttonRetry.setTag(null);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.textEmptyConversationDescription.setTag(null);
        this.textEmptyConversationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it. Setting it alone still passes the
                // 0x3 mask test in executeBindings, so the first pass refreshes every bound view
                // even before any overlay type is set.
                mDirtyFlags = 0x2L;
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
        // Variable id 29 is the only one this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not applied here.
        if (29 == variableId) {
            // The value is cast directly to Integer, so passing any other type throws
            // ClassCastException. Passing null is allowed.
            setOverlayViewType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverlayViewType(@Nullable Integer OverlayViewType) {
        this.mOverlayViewType = OverlayViewType;
        synchronized(this) {
            // Setting the flag under the same lock that executeBindings uses to read and clear the
            // flags means a change arriving during a rebind marks the binding dirty for the next
            // pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(29) tells observers of this binding that the property changed,
        // before the rebind request is made.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step gives this pass a fixed set of changes
        // to work from. Any setter call after this point raises the flags again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every expression below uses the same value even
        // if the setter runs again on another thread.
        Integer overlayViewType = mOverlayViewType;
        boolean overlayViewTypeIsError = false;
        String textEmptyConversationDescriptionAndroidStringQuestionDetailConversationErrorViewDescriptionTextEmptyConversationDescriptionAndroidStringQuestionDetailConversationEmptyViewDescription = null;
        int overlayViewTypeGetValue = 0;
        String textEmptyConversationTitleAndroidStringQuestionDetailConversationErrorViewTitleTextEmptyConversationTitleAndroidStringQuestionDetailConversationEmptyViewTitle = null;
        boolean boundView0VisibilityOverlayViewTypeGetValue0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read overlayViewType, null reads as 0
                overlayViewTypeGetValue = ViewDataBinding.safeUnbox(overlayViewType);

                // read overlayViewType == 2
                overlayViewTypeIsError = (overlayViewTypeGetValue) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(overlayViewTypeIsError) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(overlayViewTypeIsError) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read overlayViewType == 2 ? @string/question_detail_conversation_error_view_description : @string/question_detail_conversation_empty_view_description
                textEmptyConversationDescriptionAndroidStringQuestionDetailConversationErrorViewDescriptionTextEmptyConversationDescriptionAndroidStringQuestionDetailConversationEmptyViewDescription = ((overlayViewTypeIsError) ? (textEmptyConversationDescription.getResources().getString(R.string.question_detail_conversation_error_view_description)) : (textEmptyConversationDescription.getResources().getString(R.string.question_detail_conversation_empty_view_description)));
                // read overlayViewType == 2 ? @string/question_detail_conversation_error_view_title : @string/question_detail_conversation_empty_view_title
                textEmptyConversationTitleAndroidStringQuestionDetailConversationErrorViewTitleTextEmptyConversationTitleAndroidStringQuestionDetailConversationEmptyViewTitle = ((overlayViewTypeIsError) ? (textEmptyConversationTitle.getResources().getString(R.string.question_detail_conversation_error_view_title)) : (textEmptyConversationTitle.getResources().getString(R.string.question_detail_conversation_empty_view_title)));
                // read overlayViewType != 0
                boundView0VisibilityOverlayViewTypeGetValue0 = !(overlayViewTypeGetValue == 0);
        }
        // Example: type 2 gives the retry button and the root true and sets the error title and
        // description; type 1 gives the root true, the button false and the empty-state strings;
        // null or 0 gives the root false, and the texts still receive the empty-state strings.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.changeVisibility(this.buttonRetry, overlayViewTypeIsError);
            ImageBindingAdapter.changeVisibility(this.boundView0, boundView0VisibilityOverlayViewTypeGetValue0);
            TextViewBindingAdapter.setText(this.textEmptyConversationDescription, textEmptyConversationDescriptionAndroidStringQuestionDetailConversationErrorViewDescriptionTextEmptyConversationDescriptionAndroidStringQuestionDetailConversationEmptyViewDescription);
            TextViewBindingAdapter.setText(this.textEmptyConversationTitle, textEmptyConversationTitleAndroidStringQuestionDetailConversationErrorViewTitleTextEmptyConversationTitleAndroidStringQuestionDetailConversationEmptyViewTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overlayViewType
        flag 1 (0x2L): null
    flag mapping end*/
}
