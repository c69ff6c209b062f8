/*
 * Connects the bank-account-status row layout to its five child views and tracks whether a rebind
 * is pending with a single dirty-flag word. The constructor takes the views that mapBindings
 * located under the inflated root and passes them to the base class fields in a fixed slot order.
 * It then calls invalidateAll, which sets the one flag and requests a rebind. executeBindings
 * later clears the flags without writing to any view, because this layout has no bound
 * expressions.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public class ItemBankAccountStatusBindingImpl extends ItemBankAccountStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child id maps to its slot in the array that mapBindings fills. The root takes slot
        // 0, so the five children take slots 1 to 5, and the private constructor reads them back
        // by exactly these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewStepNumber, 1);
        sViewsWithIds.put(R.id.imageViewCompleted, 2);
        sViewsWithIds.put(R.id.buttonStart, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.textViewExplain, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout boundView0;

    public ItemBankAccountStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the root plus the five id-mapped children. It must stay in step
        // with the largest slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBankAccountStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets a later bind call on this same
        // view find the existing binding instead of mapping the views again.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
