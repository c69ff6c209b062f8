/*
 * Fills in the rewarded-count item: it locates the layout's views once and keeps a word of dirty
 * bits. When the framework calls executeBindings, it copies the count and amount of the current
 * RewardedCount into the two text views. setRewardedCount sets bit 0x1 and invalidateAll sets bit
 * 0x2, and each then requests a rebind. executeBindings takes and clears the bits under the object
 * lock, then rewrites both text views if either bit was set. A null RewardedCount still triggers a
 * write, using zero values.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalor.teacher.R;

public class ItemLikeEarnRewardedBindingImpl extends ItemLikeEarnRewardedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id to slots 3 and 4 of the bindings array. Slots 0 to 2 are
     * filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.viewProgress, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLikeEarnRewardedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five slots, one for each view handed to the private constructor, and resolves
        // them before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLikeEarnRewardedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the tag-located views once mapping has finished.
        this.mboundView0.setTag(null);
        this.tvRewardedCount.setTag(null);
        this.tvRewardedPrice.setTag(null);
        setRootTag(root);
        // Makes the first pass write both text views even if no RewardedCount is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. Bit 0x2 alone passes the 0x3 mask
                // checked in executeBindings.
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
        // Accepts only id 32, the same id setRewardedCount passes to notifyPropertyChanged. Any
        // other id returns false and leaves state untouched.
        if (32 == variableId) {
            // A value that is not a RewardedCount throws ClassCastException here.
            setRewardedCount((com.midalor.data.local.earn.RewardedCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRewardedCount(@Nullable com.midalor.data.local.earn.RewardedCount RewardedCount) {
        this.mRewardedCount = RewardedCount;
        synchronized(this) {
            // ORs in the bit so a pending 0x2 invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this method sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvRewardedCountAndroidStringEarnScreenDailySatisfiedTaskTargetLabelTvRewardedCountCount = null;
        double tvRewardedPriceRewardedAmount = 0.0;
        com.midalor.data.local.earn.RewardedCount RewardedCount = mRewardedCount;

        if ((dirtyFlags & 0x3L) != 0) {
                int rewardedCountCount = 0;

                // With a null RewardedCount, the count stays 0 and the amount 0.0, so the label is
                // still formatted, with 0.
                if (RewardedCount != null) {
                    // read rewardedCount.count
                    rewardedCountCount = RewardedCount.getCount();
                    // read rewardedCount.amount
                    double rewardedCountAmount = RewardedCount.getAmount();

                    tvRewardedPriceRewardedAmount = rewardedCountAmount;
                }

                // read @string/earn_screen_daily_satisfied_task_target_label
                tvRewardedCountAndroidStringEarnScreenDailySatisfiedTaskTargetLabelTvRewardedCountCount = tvRewardedCount.getResources().getString(R.string.earn_screen_daily_satisfied_task_target_label, rewardedCountCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardedCount, tvRewardedCountAndroidStringEarnScreenDailySatisfiedTaskTargetLabelTvRewardedCountCount);
            // The amount goes through the project's amoutText adapter instead of setText, so its
            // display format is decided there.
            com.midalor.ui.binding.RewardedBindingAdapterKt.amoutText(this.tvRewardedPrice, tvRewardedPriceRewardedAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardedCount
        flag 1 (0x2L): null
    flag mapping end*/
}
