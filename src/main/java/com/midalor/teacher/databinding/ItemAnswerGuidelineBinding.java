/*
 * Declares the binding for the item_answer_guideline layout around one nullable String variable,
 * item, and leaves setItem and the view writes to a concrete subclass. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or bind with this layout id, and the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public abstract class ItemAnswerGuidelineBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  protected ItemAnswerGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAnswerGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent are passed straight through, so attaching is left to the library.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerGuidelineBinding>inflateInternal(inflater, R.layout.item_answer_guideline, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAnswerGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerGuidelineBinding>inflateInternal(inflater, R.layout.item_answer_guideline, null, false, component);
  }

  public static ItemAnswerGuidelineBinding bind(@NonNull View view) {
    // Maps a view already inflated from this layout to its binding instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnswerGuidelineBinding)bind(component, view, R.layout.item_answer_guideline);
  }
}
