/*
 * Writes a CampaignModel's name and current value into the two text views of the
 * participated-active item. setCampaignModel sets dirty bit 0x1 and invalidateAll sets 0x2, and
 * each requests a rebind. executeBindings takes and clears the bits under the object lock, reads
 * the model, and turns the boxed current value into a string before writing both views. A missing
 * model or missing current value shows as "0" rather than leaving stale text.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalor.teacher.R;

public class ItemParticipatedActiveBindingImpl extends ItemParticipatedActiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 hold the views found by id, the icon and the RecyclerView. Slots 0 to 2 come
     * from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgIcon, 3);
        sViewsWithIds.put(R.id.rvRewarded, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemParticipatedActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves five view slots before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemParticipatedActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here because it is not among the views handed to the parent
        // constructor. Only its binding tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardQues.setTag(null);
        this.tvRewardedCount.setTag(null);
        setRootTag(root);
        // Guarantees an initial write of both texts even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2, which passes the 0x3 mask in executeBindings.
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
        // Handles only id 5, the id setCampaignModel notifies with. Other ids return false.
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
            // OR-ing keeps any pending 0x2 invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a setter running meanwhile keeps its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfCampaignModelCurrent = null;
        java.lang.String campaignModelName = null;
        java.lang.Integer campaignModelCurrent = null;
        com.midalor.data.local.earn.CampaignModel campaignModel = mCampaignModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves name null and current null, so the name view is cleared.
                if (campaignModel != null) {
                    // read campaignModel.current
                    campaignModelCurrent = campaignModel.getCurrent();
                    // read campaignModel.name
                    campaignModelName = campaignModel.getName();
                }


                // read String.valueOf(campaignModel.current)
                stringValueOfCampaignModelCurrent = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(campaignModelCurrent));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardQues, campaignModelName);
            // tvRewardedCount shows the current value, and rewardQues shows the campaign name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardedCount, stringValueOfCampaignModelCurrent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): campaignModel
        flag 1 (0x2L): null
    flag mapping end*/
}
