/*
 * Fills an inbox row from one AskedQuestionResponse. setQuestion stores the question, sets bit 0x1
 * under a lock and requests a rebind. executeBindings takes and clears the flags, reads media,
 * course, subject and final-action time through null checks, and hands the results to five view
 * adapters. invalidateAll uses 0x2, and both 0x1 and 0x2 fall in mask 0x3, so any pending change
 * refreshes all five views.
 */
package com.midalor.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InboxItemLayoutBindingImpl extends InboxItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include or id table is needed; the six views come from mapBindings alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InboxItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then thumbnail, title, subtitle, description and time at 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InboxItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.description.setTag(null);
        this.imageThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass binds every view even
        // before a question is set. With no question set, each value passed is null.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted. A non-null value of another type makes the cast throw.
        if (21 == variableId) {
            setQuestion((com.midalor.data.remote.model.response.AskedQuestionResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.midalor.data.remote.model.response.AskedQuestionResponse Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Example: after setQuestion the flags are 0x1. Then 0x1 & 0x3 is nonzero, so all five
            // adapters run with the new question.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
        // Taken and cleared under one lock, so a concurrent setQuestion keeps its bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midalor.data.remote.model.response.AskedQuestionResponse question = mQuestion;
        com.midalor.data.remote.model.response.MediaResponse questionMedia = null;
        com.midalor.data.remote.model.response.CourseResponse questionCourse = null;
        com.midalor.data.remote.model.response.SubjectResponse questionSubject = null;
        java.lang.String questionCourseName = null;
        java.lang.String questionSubjectName = null;
        java.util.Date questionFinalActionTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null question leaves media, course, subject and time null. The name reads
                // below then see null parents and also stay null.
                if (question != null) {
                    // read question.media
                    questionMedia = question.getMedia();
                    // read question.course
                    questionCourse = question.getCourse();
                    // read question.subject
                    questionSubject = question.getSubject();
                    // read question.finalActionTime
                    questionFinalActionTime = question.getFinalActionTime();
                }


                // Course and subject are checked separately, so a question with a subject but no
                // course still shows its subject name.
                if (questionCourse != null) {
                    // read question.course.name
                    questionCourseName = questionCourse.getName();
                }
                if (questionSubject != null) {
                    // read question.subject.name
                    questionSubjectName = questionSubject.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description adapter receives the whole question, null included, rather than a
            // derived field.
            com.midalor.teacher.ui.home.inbox.InboxFragmentKt.setAnswerStatus(this.description, question);
            com.ngier.roket.ui.home.inbox.detail.BindingAdaptersKt.showSmallImage(this.imageThumb, questionMedia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, questionSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, questionCourseName);
            // The time text comes from the final action time and uses the same time-ago adapter as
            // the channel row.
            com.midalor.teacher.ui.home.twilio.BindingAdaptersKt.setTimeAgoText(this.time, questionFinalActionTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}
