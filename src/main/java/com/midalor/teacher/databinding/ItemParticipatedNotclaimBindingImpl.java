/*
 * Connects the not-yet-claimed campaign row to its views. The constructor pulls the root and
 * imageButton out of the inflated tree, flags everything dirty and requests a rebind. setVariable
 * sends the campaignModel id to the setter. The dirty-flag methods check and clear pending state
 * while holding the object's lock.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalor.teacher.R;

/**
 * Finds imageButton by id. The layout binds no expression, so executeBindings writes nothing.
 */
public class ItemParticipatedNotclaimBindingImpl extends ItemParticipatedNotclaimBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts imageButton at slot 1 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.imageButton, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemParticipatedNotclaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views, the root and imageButton, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemParticipatedNotclaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag once mapped; setRootTag then puts this binding on the root so bind
        // can later retrieve it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 of the mapping below, overwriting the all-ones initial value, so a
                // rebind stays pending until executeBindings runs.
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
        // For example, id 5 stores the model and yields true; every other id leaves the binding
        // untouched and yields false.
        boolean variableSet = true;
        // 5: campaignModel
        if (5 == variableId) {
            setCampaignModel((com.midalor.data.local.earn.CampaignModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCampaignModel(@Nullable com.midalor.data.local.earn.CampaignModel CampaignModel) {
        // No expression of the layout reads campaignModel, so setting it schedules no rebind.
        this.mCampaignModel = CampaignModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count is 0, so nothing is observed and every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a rebind does here; afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): campaignModel
        flag 1 (0x2L): null
    flag mapping end*/
}
