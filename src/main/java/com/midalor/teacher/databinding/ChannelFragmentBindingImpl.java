/*
 * Keeps the empty-state title and description in sync with the included layout_empty_state binding
 * of the channel fragment. Each setter stores its value, sets one bit in mDirtyFlags under a lock
 * and requests a rebind. executeBindings later takes and clears all bits in one synchronized step.
 * It then pushes only the strings whose own bit, or the invalidate-all bit, is set. The nested
 * emptyState binding is invalidated, polled and executed along with this one.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.R;

public class ChannelFragmentBindingImpl extends ChannelFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout and slot 1 a LinearLayout. The included layout fills
        // slot 2, and bank_info, channelList and shimmerViewContainer are looked up by id into
        // slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_state"},
            new int[] {2},
            new int[] {R.layout.layout_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bank_info, 3);
        sViewsWithIds.put(R.id.channelList, 4);
        sViewsWithIds.put(R.id.shimmerViewContainer, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ChannelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array from the view tree using the include and id tables
        // above. The private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChannelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange maps to the
        // emptyState binding.
        super(bindingComponent, root, 1
            , (com.midalor.teacher.ui.bank.BankInfoBanner) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.midalor.databinding.LayoutEmptyStateBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        this.layout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with only the invalidate-all bit, so
        // the first executeBindings pushes both strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Bit 0x8 alone already satisfies both text masks
                // in executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its views are refreshed in the same pass.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings ends by
        // running the child's bindings.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the numeric variable id to the typed setter, and any other id returns false. A
        // non-null value that is not a String makes the cast throw.
        if (11 == variableId) {
            setEmptyStateDesc((String) variable);
        }
        else if (12 == variableId) {
            setEmptyStateTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyStateDesc(@Nullable String EmptyStateDesc) {
        this.mEmptyStateDesc = EmptyStateDesc;
        synchronized(this) {
            // Example: setting only the description gives 0x2. Then 0x2 & 0xa is nonzero and 0x2 &
            // 0xc is zero, so only setDescriptionText runs.
            mDirtyFlags |= 0x2L;
        }
        // Id 11 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setEmptyStateTitle(@Nullable String EmptyStateTitle) {
        this.mEmptyStateTitle = EmptyStateTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((com.midalor.databinding.LayoutEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(com.midalor.databinding.LayoutEmptyStateBinding EmptyState, int fieldId) {
        // Any fieldId other than 0 is ignored. Bit 0x1 is in neither text mask, so a child change
        // leads only to executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter racing this pass either lands before
        // the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyStateDesc = mEmptyStateDesc;
        java.lang.String emptyStateTitle = mEmptyStateTitle;
        // 0xc is the title bit 0x4 plus the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                this.emptyState.setTitleText(emptyStateTitle);
        }
        // 0xa is the description bit 0x2 plus the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                this.emptyState.setDescriptionText(emptyStateDesc);
        }
        // Runs on every pass, so the child flushes its own pending bindings after receiving the
        // new strings.
        executeBindingsOn(emptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag 1 (0x2L): emptyStateDesc
        flag 2 (0x4L): emptyStateTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
