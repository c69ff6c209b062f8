/*
 * Declares the binding type for the question-detail bottom sheet: public references to its eleven
 * named views, including the included empty-view binding, plus four bindable values that getters
 * read back. Those values are the question, grade, conversation adapter and overlay view type, and
 * their setters are abstract, so a subclass decides how each value reaches the views. Static
 * inflate and bind methods create or attach a binding for layout_question_detail_bottom_sheet,
 * with either the default binding component or an explicit one.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.midalor.data.remote.model.response.AskedQuestionResponse;
import com.midalor.teacher.R;
import com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter;

public abstract class LayoutQuestionDetailBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ItemConversationEmptyViewBinding layoutConversationEmptyView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView recyclerConversation;

  @NonNull
  public final TextView textAnswerKey;

  @NonNull
  public final TextView textCourse;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDeleteComment;

  @NonNull
  public final TextView tvDeleteImage;

  /**
   * The bindable fields are protected so the subclass setters can write them; the getters only
   * read them back and return null before anything is set.
   */
  @Bindable
  protected AskedQuestionResponse mQuestion;

  @Bindable
  protected String mGrade;

  @Bindable
  protected ConversationBindingAdapter mAdapter;

  @Bindable
  protected Integer mOverlayViewType;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments arrive already mapped from the layout.
   */
  protected LayoutQuestionDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemConversationEmptyViewBinding layoutConversationEmptyView,
      NestedScrollView nestedScrollView, PhotoView photoView, RecyclerView recyclerConversation,
      TextView textAnswerKey, TextView textCourse, TextView textGrade, TextView textSubject,
      TextView tvComment, TextView tvDeleteComment, TextView tvDeleteImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutConversationEmptyView = layoutConversationEmptyView;
    this.nestedScrollView = nestedScrollView;
    this.photoView = photoView;
    this.recyclerConversation = recyclerConversation;
    this.textAnswerKey = textAnswerKey;
    this.textCourse = textCourse;
    this.textGrade = textGrade;
    this.textSubject = textSubject;
    this.tvComment = tvComment;
    this.tvDeleteComment = tvDeleteComment;
    this.tvDeleteImage = tvDeleteImage;
  }

  public abstract void setQuestion(@Nullable AskedQuestionResponse question);

  @Nullable
  public AskedQuestionResponse getQuestion() {
    return mQuestion;
  }

  public abstract void setGrade(@Nullable String grade);

  @Nullable
  public String getGrade() {
    return mGrade;
  }

  public abstract void setAdapter(@Nullable ConversationBindingAdapter adapter);

  @Nullable
  public ConversationBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOverlayViewType(@Nullable Integer overlayViewType);

  @Nullable
  public Integer getOverlayViewType() {
    return mOverlayViewType;
  }

  @NonNull
  public static LayoutQuestionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component use DataBindingUtil's default one and delegate to the
    // deprecated forms, which do the work.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuestionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, attaching the root to
    // parent only when attachToParent is true.
    return ViewDataBinding.<LayoutQuestionDetailBottomSheetBinding>inflateInternal(inflater, R.layout.layout_question_detail_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutQuestionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuestionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attaching, so the caller adds the root itself.
    return ViewDataBinding.<LayoutQuestionDetailBottomSheetBinding>inflateInternal(inflater, R.layout.layout_question_detail_bottom_sheet, null, false, component);
  }

  @NonNull
  public static LayoutQuestionDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated for this layout id, and casts the result to this type.
    return (LayoutQuestionDetailBottomSheetBinding)bind(component, view, R.layout.layout_question_detail_bottom_sheet);
  }
}
