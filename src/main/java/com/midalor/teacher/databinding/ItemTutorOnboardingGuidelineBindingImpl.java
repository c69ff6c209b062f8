/*
 * Fills the onboarding guideline item from two strings. The type decides whether the reporting or
 * the quality guideline texts are shown, and the course name is formatted into the chosen title.
 * Each setter stores its value, marks its own dirty bit under the lock and requests a rebind.
 * executeBindings then derives extra bits for the chosen branch and updates only the views those
 * bits reach. The description depends on the type alone, while the title depends on both values.
 */
package com.midalor.teacher.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;
import com.midalor.teacher.ui.home.profile.OnboardingQualityGuidelineViewModel;

public class ItemTutorOnboardingGuidelineBindingImpl extends ItemTutorOnboardingGuidelineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemTutorOnboardingGuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, the title at index 1 and the description at
        // index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTutorOnboardingGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. It falls inside both the 0x7 check that gates
                // the title and the 0x6 check that gates the description, so the first pass writes
                // both views.
                mDirtyFlags = 0x4L;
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
        // An unknown id leaves both values untouched and returns false.
        boolean variableSet = true;
        // 9: courseName, 42: type
        if (9 == variableId) {
            setCourseName((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseName(@Nullable java.lang.String CourseName) {
        this.mCourseName = CourseName;
        synchronized(this) {
            // Only bit 0x1 is set here, so a name change refreshes the title but leaves the
            // description as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 is part of both gates, so a type change refreshes both the description and
            // the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass
            // schedules another rebind instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseName = mCourseName;
        java.lang.String type = mType;
        java.lang.String javaLangStringMboundView2AndroidStringProfileQualityGuidelineCourseDescriptionMboundView2AndroidStringProfileReportingGuidelineCourseDescription = null;
        boolean typeGetType0 = false;
        java.lang.String javaLangStringFormatTextViewTitleAndroidStringProfileQualityGuidelineCourseTitleCourseName = null;
        java.lang.String javaLangStringFormatTextViewTitleAndroidStringProfileReportingGuidelineCourseTitleCourseName = null;

        // The reporting test is redone on any change, because the title needs it even when only
        // the course name changed. TextUtils.equals makes the comparison null-safe.
        if ((dirtyFlags & 0x7L) != 0) {



                // read type equals OnboardingQualityGuidelineViewModel.GuidelineFilterType.Reporting.getType()
                typeGetType0 = TextUtils.equals(type, OnboardingQualityGuidelineViewModel.GuidelineFilterType.Reporting.getType());
            // The derived bits record the chosen branch. 0x8 or 0x10 is for the description, set
            // when a type change or full rebind is pending; 0x20 or 0x40 is for the title, set on
            // any change.
            if((dirtyFlags & 0x6L) != 0) {
                if(typeGetType0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(typeGetType0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            if ((dirtyFlags & 0x6L) != 0) {
                // read reporting type ? mboundView2.getResources().getString(R.string.profile_reporting_guideline_course_description) : mboundView2.getResources().getString(R.string.profile_quality_guideline_course_description)
                javaLangStringMboundView2AndroidStringProfileQualityGuidelineCourseDescriptionMboundView2AndroidStringProfileReportingGuidelineCourseDescription = ((typeGetType0) ? (mboundView2.getResources().getString(R.string.profile_reporting_guideline_course_description)) : (mboundView2.getResources().getString(R.string.profile_quality_guideline_course_description)));
            }
        }
        // Only the title for the chosen branch is formatted. The other string stays null and is
        // not shown, because the same test picks between them below.
        if ((dirtyFlags & 0x60L) != 0) {



            // For example, after setCourseName while the type does not match the reporting type,
            // dirty is 0x1 and the test is false. 0x20 is added, and only the quality title is
            // formatted with the name.
            if ((dirtyFlags & 0x20L) != 0) {
                // read String.format(textViewTitle.getResources().getString(R.string.profile_quality_guideline_course_title), courseName)
                javaLangStringFormatTextViewTitleAndroidStringProfileQualityGuidelineCourseTitleCourseName = java.lang.String.format(textViewTitle.getResources().getString(R.string.profile_quality_guideline_course_title), courseName);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // read String.format(textViewTitle.getResources().getString(R.string.profile_reporting_guideline_course_title), courseName)
                javaLangStringFormatTextViewTitleAndroidStringProfileReportingGuidelineCourseTitleCourseName = java.lang.String.format(textViewTitle.getResources().getString(R.string.profile_reporting_guideline_course_title), courseName);
            }
        }
        // The description is skipped when only the course name changed, since its text does not
        // use the name.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringMboundView2AndroidStringProfileQualityGuidelineCourseDescriptionMboundView2AndroidStringProfileReportingGuidelineCourseDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, ((typeGetType0) ? (javaLangStringFormatTextViewTitleAndroidStringProfileReportingGuidelineCourseTitleCourseName) : (javaLangStringFormatTextViewTitleAndroidStringProfileQualityGuidelineCourseTitleCourseName)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseName
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): course description, quality guideline
        flag 4 (0x10L): course description, reporting guideline
        flag 5 (0x20L): course title, quality guideline
        flag 6 (0x40L): course title, reporting guideline
    flag mapping end*/
}
