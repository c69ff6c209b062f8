/*
 * Declares the data-binding base for the new question detail bottom sheet: it exposes the sheet's
 * views as final fields and four bindable variables (adapter, grade, overlay view type and
 * question) kept in protected fields. Setters are abstract and left to a concrete subclass, while
 * the getters here return the last stored value, null until set. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout's resource id and casts the
 * result to this type.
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
import com.midalor.data.remote.model.response.NewTaskResponse;
import com.midalor.teacher.R;
import com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter;

public abstract class LayoutNewQuestionDetailBottomSheetBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a plain View.
   */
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

  @Bindable
  protected ConversationBindingAdapter mAdapter;

  @Bindable
  protected String mGrade;

  /**
   * Boxed Integer, so it can stay null until set.
   */
  @Bindable
  protected Integer mOverlayViewType;

  @Bindable
  protected NewTaskResponse mQuestion;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed straight to
   * ViewDataBinding.
   */
  protected LayoutNewQuestionDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemConversationEmptyViewBinding layoutConversationEmptyView,
      NestedScrollView nestedScrollView, PhotoView photoView,
      RecyclerView recyclerConversation, TextView textAnswerKey, TextView textCourse,
      TextView textGrade, TextView textSubject, TextView tvComment, TextView tvDeleteComment,
      TextView tvDeleteImage) {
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

  public abstract void setAdapter(@Nullable ConversationBindingAdapter adapter);

  @Nullable
  public ConversationBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setGrade(@Nullable String grade);

  @Nullable
  public String getGrade() {
    return mGrade;
  }

  public abstract void setOverlayViewType(@Nullable Integer overlayViewType);

  @Nullable
  public Integer getOverlayViewType() {
    return mOverlayViewType;
  }

  public abstract void setQuestion(@Nullable NewTaskResponse question);

  @Nullable
  public NewTaskResponse getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static LayoutNewQuestionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewQuestionDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout
    // id.
    return ((LayoutNewQuestionDetailBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_question_detail_bottom_sheet, root, attachToRoot, component));
  }

  @NonNull
  public static LayoutNewQuestionDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewQuestionDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // params.
    return ((LayoutNewQuestionDetailBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_question_detail_bottom_sheet, null, false, component));
  }

  public static LayoutNewQuestionDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewQuestionDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (LayoutNewQuestionDetailBottomSheetBinding)bind(component, view, R.layout.layout_new_question_detail_bottom_sheet);
  }
}
