/*
 * Shows a CampaignModel in the not-participated item by writing its name and description into two
 * text views. setCampaignModel sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each
 * requests a rebind. executeBindings swaps the bits out under the object lock and rewrites both
 * texts whenever either bit was set. The root layout itself is the constraintRushHour view, so no
 * extra root field is kept.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalor.teacher.R;

public class ItemNotParticipatedBindingImpl extends ItemNotParticipatedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imgRushIcon and tvJoin are found by id into slots 3 and 4. The root and the two bound text
     * views fill slots 0 to 2 from their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgRushIcon, 3);
        sViewsWithIds.put(R.id.tvJoin, 4);
    }

    public ItemNotParticipatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotParticipatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes constraintRushHour. The order of these casts
        // must match the parameter order of the parent constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintRushHour.setTag(null);
        this.tvRushHourDetail.setTag(null);
        this.tvRushHourStart.setTag(null);
        setRootTag(root);
        // Forces an initial write of both texts even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2, which is enough to pass the 0x3 check in
                // executeBindings.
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
        // Only id 5, the id setCampaignModel notifies with, is handled. Other ids return false.
        if (5 == variableId) {
            setCampaignModel((com.midalor.data.local.earn.CampaignModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCampaignModel(@Nullable com.midalor.data.local.earn.CampaignModel CampaignModel) {
        this.mCampaignModel = CampaignModel;
        synchronized(this) {
            // ORs in the bit so that an outstanding 0x2 is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a concurrent setter's bit survive for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String campaignModelName = null;
        java.lang.String campaignModelDescription = null;
        com.midalor.data.local.earn.CampaignModel campaignModel = mCampaignModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and setText then clears both text views.
                if (campaignModel != null) {
                    // read campaignModel.name
                    campaignModelName = campaignModel.getName();
                    // read campaignModel.description
                    campaignModelDescription = campaignModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRushHourDetail, campaignModelDescription);
            // The name is shown in tvRushHourStart and the description in tvRushHourDetail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRushHourStart, campaignModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): campaignModel
        flag 1 (0x2L): null
    flag mapping end*/
}
