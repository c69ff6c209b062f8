/*
 * Declares the data-binding holder for the dialog_rounded_alert_followup layout and exposes its
 * two MaterialButtons as final fields. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload wraps a view that
 * has already been inflated. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass in DialogRoundedAlertFollowupBindingImpl
 * supplies the concrete views through the protected constructor.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public abstract class DialogRoundedAlertFollowupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonFollowUpAnswer;

  @NonNull
  public final MaterialButton buttonNewAnswer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0. The buttons arrive already resolved, so this constructor does no lookup of its own.
   */
  protected DialogRoundedAlertFollowupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonFollowUpAnswer, MaterialButton buttonNewAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFollowUpAnswer = buttonFollowUpAnswer;
    this.buttonNewAnswer = buttonNewAnswer;
  }

  @NonNull
  public static DialogRoundedAlertFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component-taking overload so that every inflate path ends in one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogRoundedAlertFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the layout's root use the parent's LayoutParams, and attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<DialogRoundedAlertFollowupBinding>inflateInternal(inflater, R.layout.dialog_rounded_alert_followup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoundedAlertFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogRoundedAlertFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false flag leave the returned root detached.
    return ViewDataBinding.<DialogRoundedAlertFollowupBinding>inflateInternal(inflater, R.layout.dialog_rounded_alert_followup, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_rounded_alert_followup layout, because binding
   * is resolved against that layout id.
   */
  public static DialogRoundedAlertFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogRoundedAlertFollowupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound only because the layout id passed here is this binding's own layout.
    return (DialogRoundedAlertFollowupBinding)bind(component, view, R.layout.dialog_rounded_alert_followup);
  }
}
