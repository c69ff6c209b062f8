/*
 * Declares the two views of the guideline row and the static ways to obtain a binding for
 * R.layout.item_earning_briefing_guideline. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both given this
 * layout id. The forms without a component pass DataBindingUtil.getDefaultComponent. The view
 * fields are final and set once in the constructor, so callers read them straight off the binding
 * after creation.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

/**
 * View holder for item_earning_briefing_guideline: an icon and a description, both filled by
 * EarningBriefingFragment. The layout declares no variable.
 */
public abstract class ItemEarningBriefingGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewDesc;

  /**
   * The concrete subclass calls this with the views it found. _localFieldCount is the number of
   * observables the binding may track.
   */
  protected ItemEarningBriefingGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewIcon, TextView textViewDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.textViewDesc = textViewDesc;
  }

  @NonNull
  public static ItemEarningBriefingGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningBriefingGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEarningBriefingGuidelineBinding>inflateInternal(inflater, R.layout.item_earning_briefing_guideline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarningBriefingGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningBriefingGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params until a
    // caller adds it to a container.
    return ViewDataBinding.<ItemEarningBriefingGuidelineBinding>inflateInternal(inflater, R.layout.item_earning_briefing_guideline, null, false, component);
  }

  public static ItemEarningBriefingGuidelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEarningBriefingGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemEarningBriefingGuidelineBinding)bind(component, view, R.layout.item_earning_briefing_guideline);
  }
}
