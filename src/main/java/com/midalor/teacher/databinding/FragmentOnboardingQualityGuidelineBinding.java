/*
 * Declares the data-binding surface for the fragment_onboarding_quality_guideline layout: a typed
 * toolbar reference and a bindable adapter variable whose setter is left to a subclass. Each
 * non-deprecated factory supplies DataBindingUtil's default component and delegates to the
 * deprecated overload that takes a component explicitly. That overload calls ViewDataBinding's
 * inflateInternal or bind with this layout's ID and casts the result to this type.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;
import com.midalor.ui.component.CommonRecyclerAdapter;

public abstract class FragmentOnboardingQualityGuidelineBinding extends ViewDataBinding {
/**
 * Written by the subclass's setAdapter and read back by getAdapter; null until an adapter is set.
 */
@Bindable
protected CommonRecyclerAdapter mAdapter;

@NonNull
public final Toolbar toolbar;

protected FragmentOnboardingQualityGuidelineBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Toolbar toolbar) {
  super(_bindingComponent, _root, _localFieldCount);
  this.toolbar = toolbar;
}

@Nullable
public CommonRecyclerAdapter getAdapter() {
  return mAdapter;
}

/**
 * Implementations store the adapter and schedule a rebind so the change reaches the views on the
 * next binding pass.
 */
public abstract void setAdapter(@Nullable CommonRecyclerAdapter adapter);

@NonNull
public static FragmentOnboardingQualityGuidelineBinding inflate(
    @NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static FragmentOnboardingQualityGuidelineBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable Object component) {
  // Passes a null parent and attachToRoot false, so the inflated root is standalone and gets no
  // layout parameters from a container.
  return (FragmentOnboardingQualityGuidelineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_quality_guideline, null, false, component);
}

@NonNull
public static FragmentOnboardingQualityGuidelineBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static FragmentOnboardingQualityGuidelineBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object component) {
  return (FragmentOnboardingQualityGuidelineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_quality_guideline, root, attachToRoot, component);
}

@NonNull
public static FragmentOnboardingQualityGuidelineBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static FragmentOnboardingQualityGuidelineBinding bind(@NonNull View view,
    @Nullable Object component) {
  // Delegates to ViewDataBinding's static bind with this layout's ID; the cast narrows the
  // returned ViewDataBinding to this type.
  return (FragmentOnboardingQualityGuidelineBinding)bind(component, view, R.layout.fragment_onboarding_quality_guideline);
}
}
