/*
 * Keeps the two text views of an earn item in step with a RewardedCount. setRewardedCount, or
 * setVariable with id 32, stores the value, sets dirty flag 0x1 and requests a rebind. A later
 * executeBindings pass reads the count and amount and writes both texts. The constructor maps five
 * views and calls invalidateAll, which sets flag 0x2 so the first pass runs before any value is
 * set. mDirtyFlags is the shared state, and it is read and changed only under the object lock.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalor.teacher.R;

/**
 * Keeps tvRewardedCount and tvRewardedPrice in step with mRewardedCount. viewBg and viewProgress
 * are only looked up by id; QuestionRewardedAdapter fills the progress and relabels the count by
 * the tutor's resident type after the bind.
 */
public class ItemEarnRewardedBindingImpl extends ItemEarnRewardedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views have no bound expressions, so they are mapped by id into slots 3 and 4,
        // after the root and the two text views.
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.viewProgress, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEarnRewardedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root in 0, tvRewardedCount in 1, tvRewardedPrice in 2, viewBg in 3,
        // viewProgress in 4. The private constructor casts each slot to its type in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEarnRewardedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRewardedCount.setTag(null);
        this.tvRewardedPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because executeBindings tests the mask
                // 0x3 and 0x2 alone already selects both texts.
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
        // 32: rewardedCount
        if (32 == variableId) {
            // A value that is not a RewardedCount fails this cast.
            setRewardedCount((com.midalor.data.local.earn.RewardedCount) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardedCount(@Nullable com.midalor.data.local.earn.RewardedCount RewardedCount) {
        this.mRewardedCount = RewardedCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (the local field count is 0), so a field change never
        // schedules a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvRewardedCountAndroidStringEarnScreenDailyCompletedTaskTargetLabelRewardedCountCount = null;
        double androidxDatabindingViewDataBindingSafeUnboxRewardedCountAmount = 0.0;
        // The field is read once, so the whole pass works from one value even if setRewardedCount
        // runs meanwhile.
        com.midalor.data.local.earn.RewardedCount RewardedCount = mRewardedCount;

        // Either flag selects this branch. After invalidateAll, 0x2 & 0x3 = 2, which is non-zero,
        // so both texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Integer rewardedCountCount = null;
                java.lang.Double rewardedCountAmount = null;

                // A null RewardedCount leaves count and amount null; safeUnbox then turns them
                // into 0 and 0.0.
                if (RewardedCount != null) {
                    // read rewardedCount.count
                    rewardedCountCount = RewardedCount.getCount();
                    // read rewardedCount.amount
                    rewardedCountAmount = RewardedCount.getAmount();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(rewardedCount.amount)
                androidxDatabindingViewDataBindingSafeUnboxRewardedCountAmount = androidx.databinding.ViewDataBinding.safeUnbox(rewardedCountAmount);
                // read @string/earn_screen_daily_completed_task_target_label
                tvRewardedCountAndroidStringEarnScreenDailyCompletedTaskTargetLabelRewardedCountCount = tvRewardedCount.getResources().getString(R.string.earn_screen_daily_completed_task_target_label, androidx.databinding.ViewDataBinding.safeUnbox(rewardedCountCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardedCount, tvRewardedCountAndroidStringEarnScreenDailyCompletedTaskTargetLabelRewardedCountCount);
            // The amount goes in as a primitive double, so a missing amount is shown as 0.0 rather
            // than skipped.
            com.midalor.ui.binding.RewardedBindingAdapterKt.amoutText(this.tvRewardedPrice, androidxDatabindingViewDataBindingSafeUnboxRewardedCountAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardedCount
        flag 1 (0x2L): null
    flag mapping end*/
}
