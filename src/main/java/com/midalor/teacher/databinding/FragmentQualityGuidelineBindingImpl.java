/*
 * Binds the quality-guideline layout by mapping the inflated views into twelve slots and tracking,
 * in a bitmask, which bindable variables changed. Setters record their value, set a dirty bit and
 * request a rebind. executeBindings later snapshots and clears the mask, then writes the title and
 * description texts and the list adapter. It also derives four visibility flags by comparing the
 * tag with the Onboarding and Abusive guideline types. The constructor calls invalidateAll, so the
 * first pass applies every value.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public class FragmentQualityGuidelineBindingImpl extends FragmentQualityGuidelineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnContinue, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These fields, together with mboundView0, hold slots 0 to 6 of the bindings array.
     * executeBindings writes mboundView1 through mboundView6.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public FragmentQualityGuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-element array, one slot for each bound view or
        // view with an ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentQualityGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is btnAbusiveCancel, passed to the base class along with the four ID-only views.
        // The local field count is 0 because no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears each mapped view's tag once the view is in the array. setRootTag then records
        // this binding on the root.
        this.btnAbusiveCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first pass. Without this call, no bound value
        // would reach the views until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single invalidate-all bit. Every mask in
                // executeBindings includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, for example right after construction until
            // the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable ID to its typed setter: 39 is title, 37 is tag, 1 is adapter and 10 is
        // description, matching the IDs each setter passes to notifyPropertyChanged. An unknown ID
        // changes nothing and returns false. A value of the wrong type throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (39 == variableId) {
            setTitle((String) variable);
        }
        else if (37 == variableId) {
            setTag((String) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.midalor.ui.component.CommonRecyclerAdapter) variable);
        }
        else if (10 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        // The bit is set under the same lock that executeBindings uses to read and clear the mask.
        // A change made during a pass is therefore kept for the next pass rather than lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners and then schedules the rebind. The views themselves are
        // updated later, in executeBindings.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setTag(@Nullable String Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // The tag bit alone drives all four visibility updates on the next pass, because they
            // share the 0x12 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.midalor.ui.component.CommonRecyclerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so there is nothing to react to and this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask in one locked step. The variable fields are then read
        // without the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String tag = mTag;
        com.midalor.ui.component.CommonRecyclerAdapter adapter = mAdapter;
        java.lang.String description = mDescription;
        java.lang.String tagOnboarding = null;
        boolean tagOnboardingTag = false;
        java.lang.String tagAbusive = null;
        boolean visibleVisibleBtnAbusiveCancelVisibleGone = false;
        boolean visibleVisibleViewVisibleGoneMboundView1VisibleGone = false;
        boolean tagAbusiveTag = false;
        boolean visibleVisibleMboundView2VisibleGone = false;
        boolean visibleVisibleMboundView6VisibleGone = false;
        boolean tagOnboardingTagVisibleGone = false;
        boolean tagAbusiveTagVisibleGone = false;

        // Runs when the tag changed or on invalidate-all. Both guideline type strings are read
        // fresh on every pass.
        if ((dirtyFlags & 0x12L) != 0) {
                // read SolutionGuidelineTag.Onboarding.getType()
                tagOnboarding = com.midalor.data.remote.model.response.SolutionGuidelineTag.Onboarding.getType();
                // read SolutionGuidelineTag.Abusive.getType()
                tagAbusive = com.midalor.data.remote.model.response.SolutionGuidelineTag.Abusive.getType();

                // A null tag matches neither type, so both comparisons stay false.
                if (tag != null) {
                    // read tag.equals(SolutionGuidelineTag.Onboarding.getType())
                    tagOnboardingTag = tag.equals(tagOnboarding);
                    // read tag.equals(SolutionGuidelineTag.Abusive.getType())
                    tagAbusiveTag = tag.equals(tagAbusive);
                }

                // read !(tag.equals(SolutionGuidelineTag.Onboarding.getType()))
                tagOnboardingTagVisibleGone = !tagOnboardingTag;
                // read tag.equals(SolutionGuidelineTag.Abusive.getType())
                visibleVisibleBtnAbusiveCancelVisibleGone = tagAbusiveTag ? true : false;
                // read !(tag.equals(SolutionGuidelineTag.Onboarding.getType()))
                visibleVisibleViewVisibleGoneMboundView1VisibleGone = tagOnboardingTagVisibleGone ? true : false;
                // read tag.equals(SolutionGuidelineTag.Onboarding.getType())
                visibleVisibleMboundView2VisibleGone = tagOnboardingTag ? true : false;
                // read !(tag.equals(SolutionGuidelineTag.Abusive.getType()))
                tagAbusiveTagVisibleGone = !tagAbusiveTag;
                // read !(tag.equals(SolutionGuidelineTag.Abusive.getType()))
                visibleVisibleMboundView6VisibleGone = tagAbusiveTagVisibleGone ? true : false;
        }
        // Example: a null tag leaves both matches false. btnAbusiveCancel and mboundView2 then get
        // false, while mboundView1 and mboundView6 get true. A tag equal to the Onboarding type
        // flips the flags for mboundView1 and mboundView2. A tag equal to the Abusive type flips
        // those for btnAbusiveCancel and mboundView6.
        if ((dirtyFlags & 0x12L) != 0) {
            com.midalor.util.ImageBindingAdapter.changeVisibility(this.btnAbusiveCancel, visibleVisibleBtnAbusiveCancelVisibleGone);
            com.midalor.util.ImageBindingAdapter.changeVisibility(this.mboundView1, visibleVisibleViewVisibleGoneMboundView1VisibleGone);
            com.midalor.util.ImageBindingAdapter.changeVisibility(this.mboundView2, visibleVisibleMboundView2VisibleGone);
            com.midalor.util.ImageBindingAdapter.changeVisibility(this.mboundView6, visibleVisibleMboundView6VisibleGone);
        }
        // Each remaining update checks its own bit plus 0x10. Changing the title therefore leaves
        // the description text and the adapter untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, description);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Passes the current adapter, which is null until setAdapter is called.
            com.ngier.roket.ui.home.inbox.detail.BindingAdaptersKt.setRecyclerViewAdapter(this.mboundView5, adapter);
        }
    }
    // dirty flag: 0x1 title, 0x2 tag, 0x4 adapter, 0x8 description, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
