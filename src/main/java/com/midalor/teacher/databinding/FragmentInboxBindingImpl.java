/*
 * Concrete binding for fragment_inbox. It maps the inflated tree into a 20-slot array and feeds
 * those slots to the parent constructor. It declares no layout variables, so its only reactive
 * work is passing invalidation, the lifecycle owner and rebinding on to the included empty-state
 * binding. A long bit mask records pending work: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reads it under the instance lock together with the child's own state.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInboxBindingImpl extends FragmentInboxBinding {

    /**
     * Describes the one include in the layout: the view in slot 1 contains a layout_empty_state
     * include, and that include's binding is stored in slot 3.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_state"},
            new int[] {3},
            new int[] {com.midalor.R.layout.layout_empty_state});
        // Maps view ids to array slots. Slots 0, 1 and 3 are not listed because the root, the
        // inner ConstraintLayout and the include binding are filled without an id lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midalor.teacher.R.id.shimmerPathList, 2);
        sViewsWithIds.put(com.midalor.teacher.R.id.scrollFilter, 4);
        sViewsWithIds.put(com.midalor.teacher.R.id.layoutInboxFilter, 5);
        sViewsWithIds.put(com.midalor.teacher.R.id.radioAll, 6);
        sViewsWithIds.put(com.midalor.teacher.R.id.radioPending, 7);
        sViewsWithIds.put(com.midalor.teacher.R.id.radioFollowUp, 8);
        sViewsWithIds.put(com.midalor.teacher.R.id.scrollFilterResident, 9);
        sViewsWithIds.put(com.midalor.teacher.R.id.layoutInboxFilterResident, 10);
        sViewsWithIds.put(com.midalor.teacher.R.id.radioBtnAll, 11);
        sViewsWithIds.put(com.midalor.teacher.R.id.radioBtnLike, 12);
        sViewsWithIds.put(com.midalor.teacher.R.id.radioBtnDislike, 13);
        sViewsWithIds.put(com.midalor.teacher.R.id.rvInbox, 14);
        sViewsWithIds.put(com.midalor.teacher.R.id.toastView, 15);
        sViewsWithIds.put(com.midalor.teacher.R.id.toastIcon, 16);
        sViewsWithIds.put(com.midalor.teacher.R.id.toastDesc, 17);
        sViewsWithIds.put(com.midalor.teacher.R.id.fabButtonInbox, 18);
        sViewsWithIds.put(com.midalor.teacher.R.id.fabButtonInstant, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root once and fills the 20-slot array, and the private constructor
     * then hands the slots out to the fields.
     */
    public FragmentInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed local field, the empty-state binding at local field id
        // 0. Slot 0 is the root, passed in as layout_2. The shimmer slot is wrapped in its own
        // binding only when a view was found there.
        super(bindingComponent, root, 1
            , (com.midalor.databinding.LayoutEmptyStateBinding) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[9]
            , bindings[2] != null ? com.midalor.teacher.databinding.LayoutShimmerInboxItemBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Registers the included binding as a child so that it is rebound as part of this binding.
        setContainedBinding(this.emptyStateLayout);
        // Clears the tags that were read during mapping on the views this binding keeps.
        this.layout_2.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that later lookups of a binding for the same view can
        // find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. It replaces any earlier flags rather than adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included layout is dirty.
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is ignored and the result is true every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included layout so that both follow one lifecycle.
        emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included empty-state binding. No other ids are observed, so they
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateLayout((com.midalor.databinding.LayoutEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateLayout(com.midalor.databinding.LayoutEmptyStateBinding EmptyStateLayout, int fieldId) {
        switch (fieldId) {
            // any change of the included layout
            case 0: {
                synchronized(this) {
                        // A change in the child sets flag 0x1, and returning true asks the base
                        // class to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock. No expression reads it, so the only work left is
            // rebinding the child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyStateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyStateLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
