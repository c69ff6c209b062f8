/*
 * Writes a RewardedCount's count and amount into two text views of item_spesific_hours.
 * setRewardedCount stores the model, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x2. executeBindings takes and clears the mask under the lock and reads both values. It
 * then calls sessionText and amoutText in RewardedBindingAdapterKt. The background and progress
 * views are only located, never written.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.local.earn.RewardedCount;
import com.midalor.teacher.R;

public class ItemSpesificHoursBindingImpl extends ItemSpesificHoursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewBg and viewProgress carry no binding expressions, so mapBindings finds them by id
        // and places them in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.viewProgress, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSpesificHoursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root, 1 and 2 are the text views, and 3 and 4 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSpesificHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Slot order matches the parent constructor's
        // parameter order here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the two bound text views carry binding tags, so only their tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.tvRewardedCount.setTag(null);
        this.tvRewardedPrice.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so the text views show 0 and 0.0 even when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough to pass the 0x3 test in executeBindings.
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
        // 32 matches the id sent by notifyPropertyChanged below. Any other id returns false.
        if (32 == variableId) {
            setRewardedCount((RewardedCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardedCount(@Nullable RewardedCount RewardedCount) {
        // The field is set before the flag so the pass that clears the flag reads this model.
        this.mRewardedCount = RewardedCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step keeps bits set by a later setter for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These primitive defaults are what a null model produces: count 0 and amount 0.0.
        double rewardedCountAmount = 0;
        RewardedCount rewardedCount = mRewardedCount;
        int rewardedCountCount = 0;

        // For example, flags 0x1 from setRewardedCount give 0x1 & 0x3 = 1, so both values are read
        // from the model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rewardedCount != null) {
                    // read rewardedCount.count
                    rewardedCountCount = rewardedCount.getCount();
                    // read rewardedCount.amount
                    rewardedCountAmount = rewardedCount.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // sessionText receives the count and amoutText the amount.
            com.midalor.ui.binding.RewardedBindingAdapterKt.sessionText(this.tvRewardedCount, rewardedCountCount);
            com.midalor.ui.binding.RewardedBindingAdapterKt.amoutText(this.tvRewardedPrice, rewardedCountAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardedCount
        flag 1 (0x2L): null
    flag mapping end*/
}
