/*
 * Pushes a RewardItemModel into the item_rewarded views through a dirty-flag cycle.
 * setRewardedCount stores the model, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings later takes and clears the mask under the lock. It reads amount and
 * type from the model once and passes them to the RewardedBindingAdapterKt functions. Every write
 * to mDirtyFlags happens inside synchronized(this), so a setter that runs during a pass leaves its
 * bit for the next pass.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.local.earn.RewardItemModel;

public class ItemRewardedBindingImpl extends ItemRewardedBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no table of views found by id.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemRewardedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root layout and slots 1 to 4 are the
        // views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRewardedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: 1 is imgLikeIcon, 4 is tvClaim, 3 is
        // tvLikeDetail and 2 is tvLikeRewardedCount. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate the views, so clearing them frees each view's tag
        // for other use.
        this.imgLikeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClaim.setTag(null);
        this.tvLikeDetail.setTag(null);
        this.tvLikeRewardedCount.setTag(null);
        // Links the root view back to this binding so DataBindingUtil can look the binding up from
        // the view.
        setRootTag(root);
        // Ensures a first pass runs even if no model is ever set, so the adapters still receive
        // null and 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value, and 0x2 alone is enough because
                // executeBindings tests against 0x3.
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
        // 32 is the id this binding also passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows the variable was not taken.
        if (32 == variableId) {
            setRewardedCount((RewardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardedCount(@Nullable RewardItemModel RewardedCount) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // the field after clearing the flags, sees this model.
        this.mRewardedCount = RewardedCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views change on the next pass, not here.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a flag set after this point survives to the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardItemModel rewardedCount = mRewardedCount;
        java.lang.Double rewardedAmount = null;
        java.lang.Integer rewardedCountRewardedType = null;
        // A null model leaves type null and amount null, and safeUnbox turns that null into 0.0.
        double safeUnboxRewardedAmount = 0;

        // For example, after setRewardedCount the flags are 0x1 and 0x1 & 0x3 is 1, which is
        // non-zero. After invalidateAll, 0x2 & 0x3 is 2. Either way the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rewardedCount != null) {
                    // read rewardedCount.amount
                    rewardedAmount = rewardedCount.getAmount();
                    // read rewardedCount.type
                    rewardedCountRewardedType = rewardedCount.getType();
                }


                // read safeUnbox(rewardedAmount)
                safeUnboxRewardedAmount = androidx.databinding.ViewDataBinding.safeUnbox(rewardedAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Type drives the icon, the claim colour and the tvLikeRewardedCount text. The unboxed
            // amount drives the tvClaim text, and the whole model, possibly null, goes to the
            // title adapter.
            com.midalor.ui.binding.RewardedBindingAdapterKt.rewardedImage(this.imgLikeIcon, rewardedCountRewardedType);
            com.midalor.ui.binding.RewardedBindingAdapterKt.amoutEarnText(this.tvClaim, safeUnboxRewardedAmount);
            com.midalor.ui.binding.RewardedBindingAdapterKt.claimTextColor(this.tvClaim, rewardedCountRewardedType);
            com.midalor.ui.binding.RewardedBindingAdapterKt.rewardedTitle(this.tvLikeDetail, rewardedCount);
            com.midalor.ui.binding.RewardedBindingAdapterKt.claimText(this.tvLikeRewardedCount, rewardedCountRewardedType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardedCount
        flag 1 (0x2L): null
    flag mapping end*/
}
