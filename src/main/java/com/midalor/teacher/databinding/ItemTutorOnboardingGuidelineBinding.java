/*
 * Declares the bindable state of the onboarding guideline item, a course name and a guideline
 * type, along with the title view. The setters are left abstract for the concrete binding, which
 * recomputes the texts. The static inflate and bind overloads all end in the data binding library
 * with this layout's id, and they use the default component when none is given.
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

import com.midalor.teacher.R;

public abstract class ItemTutorOnboardingGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewTitle;

  /**
   * Returned by getCourseName and written by the subclass setter, which also schedules the rebind.
   */
  @Bindable
  protected String mCourseName;

  /**
   * The concrete binding compares this with the reporting guideline type to choose between the
   * reporting and quality texts.
   */
  @Bindable
  protected String mType;

  protected ItemTutorOnboardingGuidelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTitle = textViewTitle;
  }

  public abstract void setCourseName(@Nullable String courseName);

  @Nullable
  public String getCourseName() {
    return mCourseName;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static ItemTutorOnboardingGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTutorOnboardingGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemTutorOnboardingGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<ItemTutorOnboardingGuidelineBinding>inflateInternal(inflater, R.layout.item_tutor_onboarding_guideline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTutorOnboardingGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTutorOnboardingGuidelineBinding>inflateInternal(inflater, R.layout.item_tutor_onboarding_guideline, null, false, component);
  }

  @NonNull
  public static ItemTutorOnboardingGuidelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemTutorOnboardingGuidelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, hence the cast.
    return (ItemTutorOnboardingGuidelineBinding)bind(component, view, R.layout.item_tutor_onboarding_guideline);
  }
}
