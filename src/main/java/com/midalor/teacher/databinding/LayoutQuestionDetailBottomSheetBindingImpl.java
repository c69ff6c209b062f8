/*
 * Binds a question-detail bottom sheet. It shows a question's course, subject, answer key and
 * grade in text views, gives a conversation adapter to a RecyclerView, and passes an overlay view
 * type down to an included empty-view binding. Each setter stores its value, sets one bit in the
 * shared mDirtyFlags word under the object lock, and requests a rebind. executeBindings later
 * takes a snapshot of the flags, clears them, and updates only the views whose bit masks match.
 * The included binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.midalor.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midalor.teacher.R;

public class LayoutQuestionDetailBottomSheetBindingImpl extends LayoutQuestionDetailBottomSheetBinding {

    /**
     * Says that binding slot 1, the ConstraintLayout, holds the included empty-view layout, and
     * that the included layout's binding goes into slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that no expression binds to slots 8 to 11, so mapBindings can still find them
     * and the superclass can hold them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 here must match the slot count given to mapBindings: slots 0 to 11 cover the
        // root, the bound views, the include and the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_conversation_empty_view"},
            new int[] {7},
            new int[] {com.midalor.teacher.R.layout.item_conversation_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midalor.teacher.R.id.photoView, 8);
        sViewsWithIds.put(com.midalor.teacher.R.id.tvDeleteImage, 9);
        sViewsWithIds.put(com.midalor.teacher.R.id.tvComment, 10);
        sViewsWithIds.put(com.midalor.teacher.R.id.tvDeleteComment, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the view tree once and fills a 12-slot array. The private constructor then
     * casts each slot to its expected view or binding type.
     */
    public LayoutQuestionDetailBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutQuestionDetailBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields this binding observes. Here it is only the included
        // binding, watched as local field 0 in onFieldChange.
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
        // Registers the included binding as a child, so its changes reach onFieldChange and its
        // lifecycle follows this binding.
        setContainedBinding(this.layoutConversationEmptyView);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the layout tags that mapBindings used to locate these bound views.
        this.mboundView1.setTag(null);
        this.nestedScrollView.setTag(null);
        this.recyclerConversation.setTag(null);
        this.textAnswerKey.setTag(null);
        this.textCourse.setTag(null);
        this.textGrade.setTag(null);
        this.textSubject.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view, even before
        // any setter is called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20 and drops any older bits. 0x20 is part of every update mask (0x22, 0x24,
     * 0x28, 0x30), so the next pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        layoutConversationEmptyView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit set or when the included binding
     * still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Sends a variable by its id to the typed setter whose notifyPropertyChanged call uses the
     * same id. It returns false for unknown ids, and in that case nothing is stored. A value of
     * the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setOverlayViewType((Integer) variable);
        }
        else if (31 == variableId) {
            setQuestion((com.midalor.data.remote.model.response.AskedQuestionResponse) variable);
        }
        else if (15 == variableId) {
            setGrade((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x2. The pass that reads mOverlayViewType then sees the
     * new value. The other three setters follow the same pattern with bits 0x4, 0x8 and 0x10.
     */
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
    public void setQuestion(@Nullable com.midalor.data.remote.model.response.AskedQuestionResponse Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setGrade(@Nullable java.lang.String Grade) {
        this.mGrade = Grade;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included empty-view binding. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationEmptyView((com.midalor.teacher.databinding.ItemConversationEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and counts as a change. Changes to single
     * properties of the included binding are ignored here.
     */
    private boolean onChangeLayoutConversationEmptyView(com.midalor.teacher.databinding.ItemConversationEmptyViewBinding LayoutConversationEmptyView, int fieldId) {
        if (fieldId == com.midalor.teacher.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step. A setter running during this pass
            // then sets fresh bits for a later pass and does not lose its update.
            mDirtyFlags = 0;
        }
        java.lang.Integer overlayViewType = mOverlayViewType;
        java.lang.String textAnswerKeyGetResourcesGetStringQuestionQuestionGetSelectedOption = null;
        com.midalor.data.remote.model.response.AskedQuestionResponse question = mQuestion;
        java.lang.String subjectName = null;
        java.lang.String textSubjectAndroidStringSubjectNameQuestionGetSubjectName = null;
        java.lang.String gradeInner = null;
        int textSubjectVisible4Visible = 0;
        java.lang.String questionSelectedOption = null;
        java.lang.String grade = mGrade;
        boolean questionSelectedOptionNull = false;
        com.midalor.data.remote.model.response.CourseResponse questionCourse = null;
        com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter adapter = mAdapter;
        java.lang.String courseName = null;
        com.midalor.data.remote.model.response.SubjectResponse questionSubject = null;

        // Mask 0x24 means the question changed or everything was invalidated. A null question
        // leaves subject, option and course null, so the texts fall back to their null branches.
        if ((dirtyFlags & 0x24L) != 0) {

                if (question != null) {
                    // read question.subject
                    questionSubject = question.getSubject();
                    // read question.selectedOption
                    questionSelectedOption = question.getSelectedOption();
                    // read question.course
                    questionCourse = question.getCourse();
                }


                // read question.subject.name
                subjectName = (questionSubject != null) ? questionSubject.getName() : null;
                // read question.subject != null
                boolean questionSubjectNotNull= questionSubject != null;
                // read question.selectedOption != null
                questionSelectedOptionNull = questionSelectedOption != null;
            // Records which branch was taken in the high bits (0x80/0x40 for the option,
            // 0x200/0x100 for the subject). Later blocks test these bits to decide whether to load
            // string resources.
            if((dirtyFlags & 0x24L) != 0) {
                if(questionSubjectNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(questionSelectedOptionNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read "/ " + question.subject.name
                textSubjectAndroidStringSubjectNameQuestionGetSubjectName = "/ " + subjectName;
                // read question.course.name
                courseName = questionCourse != null ? questionCourse.getName() : null;


                // read question.subject != null ? View.VISIBLE: View.INVISIBLE
                textSubjectVisible4Visible = questionSubjectNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // read grade == null
        boolean gradeNull1 = false;

        // Mask 0x28 means the grade changed or everything was invalidated. A null grade sets bit
        // 0x800, which swaps in a resource label below.
        if ((dirtyFlags & 0x28L) != 0) {

                if (grade != null) {
                    // read grade == null
                    gradeNull1 = false;
                    // read grade
                    gradeInner = grade;
                }
                else {
                    // read grade == null
                    gradeNull1 = true;
                    // read grade
                    gradeInner = grade;
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(gradeNull1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Example: setGrade(null) sets 0x8. The pass matches 0x28, sets 0x800, and replaces
        // gradeInner with the question_grade_null_label string.
        if ((dirtyFlags & 0x800L) != 0) {
            if (gradeNull1) {
                    // read context.getString(R.string.question_grade_null_label)
                    gradeInner = textGrade.getResources().getString(R.string.question_grade_null_label);
            }
        }

        // Formats the correct-choice label only when selectedOption is non-null (bit 0x80). For
        // example, "B" is passed as the format argument.
        if ((dirtyFlags & 0x80L) != 0) {

                // read context.getString(R.string.question_correct_choice_label, question.selectedOption)
                textAnswerKeyGetResourcesGetStringQuestionQuestionGetSelectedOption = textAnswerKey.getResources().getString(R.string.question_correct_choice_label, questionSelectedOption);
        }

        // Chooses between the formatted label and the null-option label. If the option is null,
        // the value computed above is discarded.
        if ((dirtyFlags & 0x24L) != 0) {

                // read question.selectedOption != null ? context.getString(R.string.question_correct_choice_label, question.selectedOption) : context.getString(R.string.question_correct_choice_null_label)
                textAnswerKeyGetResourcesGetStringQuestionQuestionGetSelectedOption = questionSelectedOptionNull ? textAnswerKeyGetResourcesGetStringQuestionQuestionGetSelectedOption : textAnswerKey.getResources().getString(R.string.question_correct_choice_null_label);
        }
        // Pushes the overlay view type into the included binding only when it changed (0x2) or on
        // a full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {

            this.layoutConversationEmptyView.setOverlayViewType(overlayViewType);
        }
        // Attaches the adapter to the conversation list when the adapter changed (0x10) or on a
        // full invalidation. A null adapter is passed through as it is.
        if ((dirtyFlags & 0x30L) != 0) {

            com.ngier.roket.ui.home.inbox.detail.BindingAdaptersKt.setRecyclerViewAdapter(this.recyclerConversation, adapter);
        }
        // Subject text is "/ " followed by the subject name. It is set INVISIBLE rather than GONE
        // when the subject is null, so it keeps its layout space.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAnswerKey, textAnswerKeyGetResourcesGetStringQuestionQuestionGetSelectedOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCourse, courseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubject, textSubjectAndroidStringSubjectNameQuestionGetSubjectName);
            this.textSubject.setVisibility(textSubjectVisible4Visible);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGrade, gradeInner);
        }
        // Runs the included binding's own pending work in the same pass, after its overlay type
        // was set above.
        executeBindingsOn(layoutConversationEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        0x1L: layoutConversationEmptyView
        0x2L: overlayViewType
        0x4L: question
        0x8L: grade
        0x10L: adapter
        0x20L: invalidate all
        0x40L / 0x80L: question.selectedOption == null / != null
        0x100L / 0x200L: question.subject == null / != null
        0x400L / 0x800L: grade != null / == null
    */
}
