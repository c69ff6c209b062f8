/*
 * Exposes the five views of the inbox_item_layout row and one bindable AskedQuestionResponse. The
 * row's text, thumbnail and time are derived from that response. Every inflate and bind factory
 * resolves to R.layout.inbox_item_layout. InboxItemLayoutBindingImpl implements setQuestion, so a
 * new question marks the row dirty and schedules a rebind.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.remote.model.response.AskedQuestionResponse;
import com.midalor.R;

public abstract class InboxItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageThumb;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView time;

  /**
   * Assigning this field directly skips the dirty bit that setQuestion sets, so the views would
   * not refresh.
   */
  @Bindable
  protected AskedQuestionResponse mQuestion;

  /**
   * Views are stored exactly as passed. The Impl draws them from slots 1 to 5 of its mapped array.
   */
  protected InboxItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, androidx.appcompat.widget.AppCompatImageView imageThumb,
      TextView textSubtitle, TextView textTitle, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageThumb = imageThumb;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.time = time;
  }

  /**
   * InboxItemLayoutBindingImpl implements this with dirty bit 0x1 and then requests a rebind.
   */
  public abstract void setQuestion(@Nullable AskedQuestionResponse question);

  @Nullable
  public AskedQuestionResponse getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxItemLayoutBinding>inflateInternal(inflater, R.layout.inbox_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller decides where the row goes.
    return ViewDataBinding.<InboxItemLayoutBinding>inflateInternal(inflater, R.layout.inbox_item_layout, null, false, component);
  }

  @NonNull
  public static InboxItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from inbox_item_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxItemLayoutBinding)bind(component, view, R.layout.inbox_item_layout);
  }
}
