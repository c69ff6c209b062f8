/*
 * Binds the referral detail screen by choosing student or tutor title and description strings from
 * isStudent. setIsStudent and invalidateAll set bits in mDirtyFlags (0x1 for a new value, 0x2 for
 * a full refresh) and request a rebind. executeBindings snapshots and clears the bits under the
 * lock, then sets both texts, treating a null isStudent as false.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public class FragmentReferralDetailBindingImpl extends FragmentReferralDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is looked up by resource ID, at slot 3. Slots 0 to 2 hold the root
        // LinearLayout, the title and the detail text.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2, so the
     * binding reports pending work from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentReferralDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReferralDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTutorRefDetail.setTag(null);
        this.tvTutorRefTitle.setTag(null);
        // Tags the root with this binding, then schedules the first bind so the texts are filled
        // even if isStudent is never set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending 0x1 bit with 0x2. Both bits fall in the 0x3 mask, so the next pass
     * still recomputes both texts from the current mIsStudent.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable ID 22 and routes it to setIsStudent; other IDs return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setIsStudent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, notifies listeners for ID 22, then asks for
     * a rebind, so the new value is in place before executeBindings can read it.
     */
    public void setIsStudent(@Nullable Boolean IsStudent) {
        this.mIsStudent = IsStudent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setter running after this block leaves a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isStudent = mIsStudent;
        java.lang.String isStudentTutorRefDetailAndroidStringStudentReferralHowItWorksDescriptionTutorRefDetailAndroidStringTutorReferralHowItWorksDescription = null;
        java.lang.String textTutorRefTitleIsStudentStudentReferralHowItWorksTitleTutorReferralHowItWorksTitle = null;
        boolean isStudent1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Unboxes only non-null values. For example, after setIsStudent(null), isStudent1
                // stays false and both views get the tutor strings, the same as for false.
                if (isStudent != null) {
                    // read isStudent
                    isStudent1 = androidx.databinding.ViewDataBinding.safeUnbox(isStudent);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStudent1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read isStudent ? @string/student_referral_how_it_works_description : @string/tutor_referral_how_it_works_description
                isStudentTutorRefDetailAndroidStringStudentReferralHowItWorksDescriptionTutorRefDetailAndroidStringTutorReferralHowItWorksDescription = ((isStudent1) ? (tvTutorRefDetail.getResources().getString(R.string.student_referral_how_it_works_description)) : (tvTutorRefDetail.getResources().getString(R.string.tutor_referral_how_it_works_description)));
                // read isStudent ? @string/student_referral_how_it_works_title : @string/tutor_referral_how_it_works_title
                textTutorRefTitleIsStudentStudentReferralHowItWorksTitleTutorReferralHowItWorksTitle = ((isStudent1) ? (tvTutorRefTitle.getResources().getString(R.string.student_referral_how_it_works_title)) : (tvTutorRefTitle.getResources().getString(R.string.tutor_referral_how_it_works_title)));
        }
        // Skipped only when neither 0x1 nor 0x2 was set, as on a pass with nothing pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTutorRefDetail, isStudentTutorRefDetailAndroidStringStudentReferralHowItWorksDescriptionTutorRefDetailAndroidStringTutorReferralHowItWorksDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTutorRefTitle, textTutorRefTitleIsStudentStudentReferralHowItWorksTitleTutorReferralHowItWorksTitle);
        }
    }
}
