/*
 * Keeps the question-detail bottom sheet's views in step with four bindable values: a question, a
 * grade string, a conversation adapter and an overlay view type. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the object's lock and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose mask matches. The question
 * drives the answer-key, course and subject texts and the subject's visibility, and the grade
 * drives its own text. The adapter goes to the conversation list, and the overlay type is passed
 * into the included empty-view layout, which is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.remote.model.response.NewTaskResponse;
import com.midalor.teacher.R;
import com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter;

public class LayoutNewQuestionDetailBottomSheetBindingImpl extends LayoutNewQuestionDetailBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover every view the layout maps; slot 1, the inner ConstraintLayout, holds
        // the included empty-view layout in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_conversation_empty_view"},
            new int[] {7},
            new int[] {R.layout.item_conversation_empty_view});
        // Slots 8 to 11 are views found by their id; nothing below binds values to them and their
        // tags are left alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoView, 8);
        sViewsWithIds.put(R.id.tvDeleteImage, 9);
        sViewsWithIds.put(R.id.tvComment, 10);
        sViewsWithIds.put(R.id.tvDeleteComment, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root once and fills the 12-slot array, which the private constructor
     * then unpacks by index.
     */
    public LayoutNewQuestionDetailBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutNewQuestionDetailBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed on is the count of observed local fields, here only the included layout,
        // which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (com.midalor.teacher.databinding.ItemConversationEmptyViewBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Registering the included binding ties its lifecycle and pending-binding state to this
        // one.
        setContainedBinding(this.layoutConversationEmptyView);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Views found through layout tags get those tags cleared once they are mapped.
        this.mboundView1.setTag(null);
        this.nestedScrollView.setTag(null);
        this.recyclerConversation.setTag(null);
        this.textAnswerKey.setTag(null);
        this.textCourse.setTag(null);
        this.textGrade.setTag(null);
        this.textSubject.setTag(null);
        // Stores this binding on the root so the root view can be mapped back to it.
        setRootTag(root);
        // Forces a first full bind; until executeBindings runs, no view holds a bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: every mask tested in executeBindings (0x22, 0x24,
                // 0x28, 0x30) includes it, so all bound views are rewritten on the next pass.
                // Plain assignment drops any earlier bits, since the full refresh covers them.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, or its own views would keep stale values.
        layoutConversationEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included one still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutConversationEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setOverlayViewType((Integer) variable);
        }
        else if (31 == variableId) {
            setQuestion((NewTaskResponse) variable);
        }
        else if (15 == variableId) {
            setGrade((String) variable);
        }
        else if (1 == variableId) {
            setAdapter((ConversationBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ConversationBindingAdapter Adapter) {
        // Same pattern as the other three setters: store the value, OR in its own bit (0x10 here,
        // 0x2 overlay, 0x4 question, 0x8 grade), notify observers of the property and schedule a
        // rebind. Several calls before the rebind leave only the latest value to be bound.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOverlayViewType(@Nullable Integer OverlayViewType) {
        this.mOverlayViewType = OverlayViewType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable NewTaskResponse Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setGrade(@Nullable String Grade) {
        this.mGrade = Grade;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included layout observe lifecycle-aware values under the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field; any other id is reported
        // as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationEmptyView((com.midalor.teacher.databinding.ItemConversationEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConversationEmptyView(com.midalor.teacher.databinding.ItemConversationEmptyViewBinding LayoutConversationEmptyView, int fieldId) {
        // Only fieldId 0 from the included binding marks bit 0x1; returning true tells the base
        // class the change needs a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer overlayViewType = mOverlayViewType;
        com.midalor.data.remote.model.response.NewTaskResponse question = mQuestion;
        ConversationBindingAdapter adapterAdapter = mAdapter;
        java.lang.String stringValueSubjectName = null;
        java.lang.String questionSelectedChoiceName = null;
        java.lang.String textGradeAndroidStringQuestionGradeNullLabelTextViewAndroidStringQuestionGradeMgrade = null;
        com.midalor.data.remote.model.response.SubjectResponse questionSubject = null;
        boolean questionSubjectIsNull = false;
        boolean questionSelectedChoiceNameNotNull = false;
        java.lang.String questionSelectedChoiceIsNullJavaLangStringTextAnswerKeyAndroidStringQuestionCorrectChoiceNullLabelTextAnswerKeyAndroidStringQuestionCorrectChoiceLabelQuestionSelectedChoiceName = null;
        java.lang.String questionCourseName = null;
        com.midalor.data.remote.model.response.CourseResponse course = null;
        java.lang.String stringValueSubjectNameJavaLangString = null;
        java.lang.String textAnswerKeyAndroidStringQuestionCorrectChoiceLabelQuestionSelectedChoiceName = null;
        boolean mGradeNull = false;
        int subjectVisibilityViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x24 means the question changed or everything is invalid. A null question leaves
        // subject, selected option and course null, so the views get the fallback answer-key
        // label, a null course text and a hidden subject.
        if ((dirtyFlags & 0x24L) != 0) {
                if (question != null) {
                    // read question.subject
                    questionSubject = question.getSubject();
                    // read question.selectedOption
                    questionSelectedChoiceName = question.getSelectedOption();
                    // read question.course
                    course = question.getCourse();
                }


                if (questionSubject != null) {
                    // read question.subject.name
                    stringValueSubjectName = questionSubject.getName();
                }


                // read question.subject != null
                questionSubjectIsNull = (questionSubject) != (null);
                // read question.selectedOption != null
                questionSelectedChoiceNameNotNull = (questionSelectedChoiceName) != (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(questionSubjectIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(questionSelectedChoiceNameNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (course != null) {
                    // read question.course.name
                    questionCourseName = course.getName();
                }


                // read ("/ ") + (stringValueSubjectName)
                stringValueSubjectNameJavaLangString = ("/ ") + (stringValueSubjectName);
        }
        // Mask 0x28 means the grade changed or everything is invalid.
        if ((dirtyFlags & 0x28L) != 0) {



                // read mGrade != null
                mGradeNull = (mGrade) != (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(mGradeNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // INVISIBLE rather than GONE keeps the subject text's space in the layout when the
                // question has no subject.
                if(questionSubjectIsNull) {
                        subjectVisibilityViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        subjectVisibilityViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }

                // A selected option is formatted into the correct-choice label as its argument;
                // without one, the separate null label is shown. Both are read from the text
                // view's own resources.
                if(questionSelectedChoiceNameNotNull) {
                    // read @string/question_correct_choice_label
                    textAnswerKeyAndroidStringQuestionCorrectChoiceLabelQuestionSelectedChoiceName = textAnswerKey.getResources().getString(R.string.question_correct_choice_label, questionSelectedChoiceName);
                    questionSelectedChoiceIsNullJavaLangStringTextAnswerKeyAndroidStringQuestionCorrectChoiceNullLabelTextAnswerKeyAndroidStringQuestionCorrectChoiceLabelQuestionSelectedChoiceName = textAnswerKeyAndroidStringQuestionCorrectChoiceLabelQuestionSelectedChoiceName;
                }
                else {
                    // read @string/question_correct_choice_null_label
                    questionSelectedChoiceIsNullJavaLangStringTextAnswerKeyAndroidStringQuestionCorrectChoiceNullLabelTextAnswerKeyAndroidStringQuestionCorrectChoiceLabelQuestionSelectedChoiceName = textAnswerKey.getResources().getString(R.string.question_correct_choice_null_label);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // A null grade falls back to the grade null label resource; a non-null grade is
                // shown as it is.
                if(mGradeNull) {
                    // read mGrade
                    textGradeAndroidStringQuestionGradeNullLabelTextViewAndroidStringQuestionGradeMgrade = mGrade;
                }
                else {
                    // read @string/question_grade_null_label
                    textGradeAndroidStringQuestionGradeNullLabelTextViewAndroidStringQuestionGradeMgrade = textGrade.getResources().getString(R.string.question_grade_null_label);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGrade, textGradeAndroidStringQuestionGradeNullLabelTextViewAndroidStringQuestionGradeMgrade);
        }
        // Mask 0x22: only an overlay change or a full refresh passes the value into the included
        // layout, whose own bindings run at the end.
        if ((dirtyFlags & 0x22L) != 0) {

            this.layoutConversationEmptyView.setOverlayViewType(overlayViewType);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30: the adapter is handed to a binding adapter function for the conversation
            // list, including when it is null.
            com.ngier.roket.ui.home.inbox.detail.BindingAdaptersKt.setRecyclerViewAdapter(this.recyclerConversation, adapterAdapter);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAnswerKey, questionSelectedChoiceIsNullJavaLangStringTextAnswerKeyAndroidStringQuestionCorrectChoiceNullLabelTextAnswerKeyAndroidStringQuestionCorrectChoiceLabelQuestionSelectedChoiceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCourse, questionCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubject, stringValueSubjectNameJavaLangString);
            this.textSubject.setVisibility(subjectVisibilityViewVISIBLEViewINVISIBLE);
        }
        // Runs the included layout's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(layoutConversationEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConversationEmptyView
        flag 1 (0x2L): overlayViewType
        flag 2 (0x4L): question
        flag 3 (0x8L): grade
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
        flag 6 (0x40L): question.selectedOption != null ? @string/question_correct_choice_label : @string/question_correct_choice_null_label
        flag 7 (0x80L): question.selectedOption != null ? @string/question_correct_choice_label : @string/question_correct_choice_null_label
        flag 8 (0x100L): question.subject != null ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): question.subject != null ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): mGrade != null ? mGrade : @string/question_grade_null_label
        flag 11 (0x800L): mGrade != null ? mGrade : @string/question_grade_null_label
    flag mapping end*/
}
