/*
 * Puts two strings, the button text and the disclaimer text, into the bottom panel's button and
 * disclaimer views. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears the flags under the lock and updates only the
 * views whose bit, or the invalidate-all bit 0x4, is set. The constructor ends with invalidateAll,
 * so both texts are set on the first pass, null ones included.
 */
package com.midalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.midalor.BR;

public class LayoutBottomCtaPanelBindingBindingImpl extends LayoutBottomCtaPanelBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, because all three views carry binding tags.
        sViewsWithIds = null;
    }
    // views

    public LayoutBottomCtaPanelBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root card, the button (binding_1) and the disclaimer (binding_2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBottomCtaPanelBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the button, slot 0 the root card and slot 2 the disclaimer, in the order the
        // superclass constructor expects.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            );
        this.buttonCta.setTag(null);
        this.cardBottomCtaPanel.setTag(null);
        this.textBottomCtaDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so both texts are set again.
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
        // An unknown id returns false; a value of the wrong type under a known id throws
        // ClassCastException.
        if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.disclaimerText == variableId) {
            setDisclaimerText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            // Bit 0x1 marks only the button, and setDisclaimerText uses 0x2, so one setter never
            // causes the other view to be set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setDisclaimerText(@Nullable String DisclaimerText) {
        this.mDisclaimerText = DisclaimerText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.disclaimerText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so a setter called during binding sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buttonText = mButtonText;
        String disclaimerText = mDisclaimerText;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is the button bit plus 0x4; e.g. after only setDisclaimerText the flags are 0x2,
            // so 0x2 & 0x5 is 0 and the button is skipped, while 0x2 & 0x6 updates the disclaimer.
            TextViewBindingAdapter.setText(this.buttonCta, buttonText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textBottomCtaDisclaimer, disclaimerText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): disclaimerText
        flag 2 (0x4L): null
    flag mapping end*/
}
