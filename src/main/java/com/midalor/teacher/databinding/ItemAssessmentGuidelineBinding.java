/*
 * Declares the binding for the item_assessment_guideline layout around one nullable GuidelineItem
 * variable, guideline, whose setter and view writes live in a concrete subclass. The inflate and
 * bind overloads all route to ViewDataBinding.inflateInternal or bind with this layout id, and
 * those without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.midalor.teacher.ui.signup.guideline.GuidelineItem;

public abstract class ItemAssessmentGuidelineBinding extends ViewDataBinding {
  @Bindable
  protected GuidelineItem mGuideline;

  protected ItemAssessmentGuidelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGuideline(@Nullable GuidelineItem guideline);

  @Nullable
  public GuidelineItem getGuideline() {
    return mGuideline;
  }

  @NonNull
  public static ItemAssessmentGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssessmentGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed through unchanged, so attaching is left to the library.
    return ViewDataBinding.<ItemAssessmentGuidelineBinding>inflateInternal(inflater, R.layout.item_assessment_guideline, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAssessmentGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssessmentGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAssessmentGuidelineBinding>inflateInternal(inflater, R.layout.item_assessment_guideline, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemAssessmentGuidelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssessmentGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAssessmentGuidelineBinding)bind(component, view, R.layout.item_assessment_guideline);
  }
}
