/*
 * Declares the views and bindable variables of the quality-guideline layout as an abstract data
 * binding; a concrete subclass supplies the setters and the binding pass. The four bindable values
 * (adapter, description, tag and title) live in protected fields that the subclass writes and
 * these getters read back. Every inflate and bind overload resolves to ViewDataBinding with
 * R.layout.fragment_quality_guideline. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;
import com.midalor.ui.component.CommonRecyclerAdapter;

public abstract class FragmentQualityGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton btnAbusiveCancel;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The bindable fields start null and change only through the abstract setters. Each getter
   * returns the last value set, or null before any set.
   */
  @Bindable
  protected CommonRecyclerAdapter mAdapter;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mTag;

  @Bindable
  protected String mTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the subclass after it has mapped the inflated layout. The view references are stored
   * once here and never reassigned.
   */
  protected FragmentQualityGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, MaterialButton btnAbusiveCancel, MaterialButton btnCancel,
      MaterialButton btnContinue, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnAbusiveCancel = btnAbusiveCancel;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  public abstract void setAdapter(@Nullable CommonRecyclerAdapter adapter);

  @Nullable
  public CommonRecyclerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static FragmentQualityGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<FragmentQualityGuidelineBinding>inflateInternal(inflater, R.layout.fragment_quality_guideline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQualityGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQualityGuidelineBinding>inflateInternal(inflater, R.layout.fragment_quality_guideline, null, false, component);
  }

  @NonNull
  public static FragmentQualityGuidelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQualityGuidelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout ID. The cast assumes the view was
    // inflated from fragment_quality_guideline.
    return (FragmentQualityGuidelineBinding)bind(component, view, R.layout.fragment_quality_guideline);
  }
}
