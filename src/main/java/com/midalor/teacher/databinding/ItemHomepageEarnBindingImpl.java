/*
 * Concrete binding for the homepage earning row, keeping its dirty bits in mDirtyFlags under
 * synchronized(this). setTutorPayment stores the model, sets bit 0x1, notifies id 41 and requests
 * a rebind, while invalidateAll resets the flags to 0x2. executeBindings takes a snapshot of the
 * bits; if either bit is set, it reads title and amount and writes them through
 * TextViewBindingAdapter.setText and RewardedBindingAdapterKt.amoutEarnText. Both text views carry
 * layout tags, so no id lookup is needed.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Writes mTutorPayment's title to tvEarnTitle and its amount, as an earned amount, to tvPrice.
 */
public class ItemHomepageEarnBindingImpl extends ItemHomepageEarnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because both text views are reached through the tags mapBindings reads, not by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomepageEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the price at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomepageEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEarnTitle.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so the first pass runs even
                // with a null model.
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
        // 41: tutorPayment
        if (41 == variableId) {
            // Id 41 is the only variable. A value of the wrong type throws ClassCastException
            // here, and any other id returns false.
            setTutorPayment((com.midalor.data.remote.model.response.TutorPaymentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTutorPayment(@Nullable com.midalor.data.remote.model.response.TutorPaymentModel TutorPayment) {
        this.mTutorPayment = TutorPayment;
        synchronized(this) {
            // Or-ing keeps a pending 0x2, so a set right after construction still ends in a single
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock, so bits set during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String tutorPaymentTitle = null;
        double androidxDatabindingViewDataBindingSafeUnboxTutorPaymentAmount = 0.0;
        com.midalor.data.remote.model.response.TutorPaymentModel tutorPayment = mTutorPayment;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Double tutorPaymentAmount = null;

                // With a null model, the title stays null and the amount stays a null Double.
                if (tutorPayment != null) {
                    // read tutorPayment.title
                    tutorPaymentTitle = tutorPayment.getTitle();
                    // read tutorPayment.amount
                    tutorPaymentAmount = tutorPayment.getAmount();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(tutorPayment.amount)
                androidxDatabindingViewDataBindingSafeUnboxTutorPaymentAmount = androidx.databinding.ViewDataBinding.safeUnbox(tutorPaymentAmount);
        }
        // safeUnbox already turned a null amount into 0.0 before it reaches amoutEarnText. The
        // title is passed through as is, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarnTitle, tutorPaymentTitle);
            com.midalor.ui.binding.RewardedBindingAdapterKt.amoutEarnText(this.tvPrice, androidxDatabindingViewDataBindingSafeUnboxTutorPaymentAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorPayment
        flag 1 (0x2L): null
    flag mapping end*/
}
