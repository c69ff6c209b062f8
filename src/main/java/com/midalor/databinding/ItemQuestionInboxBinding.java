package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.R;
import com.midalor.data.local.inbox.BaseInboxEntity;

/**
 * Data-binding holder for the shared item_question_inbox: one inbox conversation, its title,
 * subtitle and date set from the bound entity.
 */
public abstract class ItemQuestionInboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageThumb;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView time;

  @Bindable
  protected BaseInboxEntity mInbox;

  protected ItemQuestionInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageThumb, TextView textSubtitle, TextView textTitle, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumb = imageThumb;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.time = time;
  }

  public abstract void setInbox(@Nullable BaseInboxEntity inbox);

  @Nullable
  public BaseInboxEntity getInbox() {
    return mInbox;
  }

  @NonNull
  public static ItemQuestionInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_question_inbox, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemQuestionInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionInboxBinding>inflateInternal(inflater, R.layout.item_question_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_question_inbox, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemQuestionInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionInboxBinding>inflateInternal(inflater, R.layout.item_question_inbox, null, false, component);
  }

  public static ItemQuestionInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemQuestionInboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionInboxBinding)bind(component, view, R.layout.item_question_inbox);
  }
}
