/*
 * Implements the referral screen's binding by switching four texts and one image between student
 * and tutor variants according to isStudent. setIsStudent and invalidateAll only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and rewrites the views. Bit 0x1 marks a changed isStudent and bit 0x2 a full
 * refresh, and either one recomputes every bound view from the current value.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public class FragmentReferralBindingImpl extends FragmentReferralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource IDs of views without binding expressions to their slots, so mapBindings
     * places them at indices 6 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvReferralTitle, 6);
        sViewsWithIds.put(R.id.tvReferralDescription, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.buttonReferralCode, 9);
        sViewsWithIds.put(R.id.buttonCopyReferral, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.rlytTop, 12);
        sViewsWithIds.put(R.id.ivProfile, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates fourteen slots. Slots 0 to 5 hold the root and the views whose content
        // executeBindings sets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears each bound view's tag once its slot is filled, then tags the root with this
        // binding so later bind calls on the same view can find it.
        this.buttonHowItWorks.setTag(null);
        this.buttonShareReferral.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even if isStudent is never set. With
        // mIsStudent still null, this shows the tutor variants.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, which discards a pending 0x1 bit. Both bits fall in the 0x3 mask,
     * so every view is still recomputed.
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
     * Accepts only variable ID 22, the same ID passed to notifyPropertyChanged; any other ID
     * returns false and changes nothing. The value must be a Boolean or null, or the cast throws
     * ClassCastException.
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
     * Stores the value before setting bit 0x1 under the lock, so the executeBindings triggered by
     * requestRebind reads the new value.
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
        // Copies and clears the flags together, so a setter running after this block sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; if setIsStudent runs concurrently, its 0x1 bit stays set and a
        // later pass picks up the new value.
        java.lang.Boolean isStudent = mIsStudent;
        java.lang.String isStudentViewVisibilityAndroidStringAndroidGoneTutorStudentReferralHowItWorksLinkTutorReferra = null;
        java.lang.String isStudentButtonStudentReferralCtaLabelTutorReferralCtaLabel = null;
        java.lang.String textTitleIsStudentStudentReferralTitleTutorReferralTitle = null;
        java.lang.String mboundView2AndroidStringIsStudentStudentReferralCodeFieldTitleTutorReferralCodeFieldTitle = null;
        boolean isStudent1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null leaves isStudent1 false, so setIsStudent(null) selects the tutor strings
                // exactly like setIsStudent(false).
                if (isStudent != null) {
                    // read isStudent
                    isStudent1 = androidx.databinding.ViewDataBinding.safeUnbox(isStudent);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStudent1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read isStudent ? @string/student_referral_how_it_works_link : @string/tutor_referral_how_it_works_link
                isStudentViewVisibilityAndroidStringAndroidGoneTutorStudentReferralHowItWorksLinkTutorReferra = ((isStudent1) ? (buttonHowItWorks.getResources().getString(R.string.student_referral_how_it_works_link)) : (buttonHowItWorks.getResources().getString(R.string.tutor_referral_how_it_works_link)));
                // read isStudent ? @string/student_referral_cta_label : @string/tutor_referral_cta_label
                isStudentButtonStudentReferralCtaLabelTutorReferralCtaLabel = ((isStudent1) ? (buttonShareReferral.getResources().getString(R.string.student_referral_cta_label)) : (buttonShareReferral.getResources().getString(R.string.tutor_referral_cta_label)));
                // read isStudent ? @string/student_referral_title : @string/tutor_referral_title
                textTitleIsStudentStudentReferralTitleTutorReferralTitle = ((isStudent1) ? (textTitle.getResources().getString(R.string.student_referral_title)) : (textTitle.getResources().getString(R.string.tutor_referral_title)));
                // read isStudent ? @string/student_referral_code_field_title : @string/tutor_referral_code_field_title
                mboundView2AndroidStringIsStudentStudentReferralCodeFieldTitleTutorReferralCodeFieldTitle = ((isStudent1) ? (mboundView2.getResources().getString(R.string.student_referral_code_field_title)) : (mboundView2.getResources().getString(R.string.tutor_referral_code_field_title)));
        }
        // For example, setIsStudent(true) sets 0x1, and 0x1 & 0x3 is nonzero, so all four texts
        // get their student strings and the image receives true.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonHowItWorks, isStudentViewVisibilityAndroidStringAndroidGoneTutorStudentReferralHowItWorksLinkTutorReferra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonShareReferral, isStudentButtonStudentReferralCtaLabelTutorReferralCtaLabel);
            // Passes the unboxed flag, so the adapter never receives null.
            com.midalor.util.ImageBindingAdapter.changeVisibility(this.mboundView1, isStudent1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringIsStudentStudentReferralCodeFieldTitleTutorReferralCodeFieldTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleIsStudentStudentReferralTitleTutorReferralTitle);
        }
    }
}
