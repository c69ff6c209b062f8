/*
 * Binds the follow-up dialog layout by mapping its views into a five-slot array and keeping the
 * root FrameLayout and two TextViews privately. The two buttons are handed to the parent class. A
 * single dirty bit is set during construction through invalidateAll, so the first executeBindings
 * fills both TextViews from formatted string resources and passes each title to
 * BindingUtil.setBoldString. The layout declares no variables or observable fields, so only
 * another invalidateAll causes a later rebind.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public class DialogRoundedAlertFollowupBindingImpl extends DialogRoundedAlertFollowupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3 and 4 of the bindings array, and slots 0 to 2 hold the
        // root and the two TextViews located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonNewAnswer, 3);
        sViewsWithIds.put(R.id.buttonFollowUpAnswer, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogRoundedAlertFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 is the array size and must cover the highest slot index in use, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRoundedAlertFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to buttonFollowUpAnswer and slot 3 to buttonNewAnswer, matching
        // sViewsWithIds; if the order were swapped the two buttons would be swapped as well.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Setting -1 marks every bit dirty until invalidateAll narrows it to the single bit in
        // use.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views keeps them from being read
        // as binding tags later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag records this binding on the root view so that a later bind on that view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and executeBindings reads it to
                // decide whether to set the texts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that executeBindings uses to clear the flags, so
            // it never sees a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // while binding runs sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The string_concat format receives the new-answer title and then its description,
                // and setBoldString gets the combined text with the title as the third argument.
                com.midalor.util.BindingUtil.setBoldString(this.mboundView1, String.format(this.mboundView1.getResources().getString(R.string.string_concat), this.mboundView1.getResources().getString(R.string.provide_follow_up_response_type_new_answer_title), this.mboundView1.getResources().getString(R.string.provide_follow_up_response_type_new_answer_description)), this.mboundView1.getResources().getString(R.string.provide_follow_up_response_type_new_answer_title));
                // Follows the same steps with the regular title and description on the second
                // TextView.
                com.midalor.util.BindingUtil.setBoldString(this.mboundView2, String.format(this.mboundView2.getResources().getString(R.string.string_concat), this.mboundView2.getResources().getString(R.string.provide_follow_up_response_type_regular_title), this.mboundView2.getResources().getString(R.string.provide_follow_up_response_type_regular_description)), this.mboundView2.getResources().getString(R.string.provide_follow_up_response_type_regular_title));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
