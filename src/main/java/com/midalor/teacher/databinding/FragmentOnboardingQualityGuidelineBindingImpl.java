/*
 * Implements the quality-guideline binding by resolving its three views from the inflated tree and
 * pushing the adapter variable into the RecyclerView. Setting the adapter, directly or through
 * setVariable, marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * dirty bits under the object's lock and applies the current adapter if a relevant bit was set.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public class FragmentOnboardingQualityGuidelineBindingImpl extends FragmentOnboardingQualityGuidelineBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;

@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the bindings array is filled with the view carrying R.id.toolbar; slots 0 and 1
    // have no entry here and are located through their binding tags.
    sViewsWithIds.put(R.id.toolbar, 2);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
@NonNull
private final androidx.recyclerview.widget.RecyclerView mboundView1;

public FragmentOnboardingQualityGuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns an array of three views indexed by slot, which
    // the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private FragmentOnboardingQualityGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker used to locate this view during mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings calls setRecyclerViewAdapter even
    // before any adapter is set, passing it null at that point.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Bit 1 (0x2) is the invalidate-all flag. Assigning rather than OR-ing is enough,
            // because 0x2 alone already passes the 0x3 test in executeBindings.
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
    // Variable ID 1 is the adapter; any other ID leaves the binding unchanged and returns false,
    // and a value of the wrong type throws ClassCastException.
    if (1 == variableId) {
        setAdapter((com.midalor.ui.component.CommonRecyclerAdapter) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setAdapter(@Nullable com.midalor.ui.component.CommonRecyclerAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property ID 1 matches the one handled in setVariable, so listeners registered for that
    // property are told the adapter changed.
    notifyPropertyChanged(1);
    super.requestRebind();
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshotting and clearing under the lock means a setAdapter that runs after this point
        // sets a fresh bit and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.midalor.ui.component.CommonRecyclerAdapter adapter = mAdapter;
    // Example: after setAdapter the flags are 0x1, and 0x1 & 0x3 is non-zero, so the adapter is
    // applied; with flags 0 nothing is done.
    if ((dirtyFlags & 0x3L) != 0) {
            com.ngier.roket.ui.home.inbox.detail.BindingAdaptersKt.setRecyclerViewAdapter(this.mboundView1, adapter);
    }
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable fields are registered and there
    // is no field change to react to.
    return false;
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): adapter
    flag 1 (0x2L): null
    flag mapping end*/
}
