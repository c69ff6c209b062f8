/*
 * Declares the binding contract for the referral detail layout: a toolbar, two text views and a
 * nullable isStudent variable, plus static factories for fragment_referral_detail. The abstract
 * setIsStudent is left to a subclass, which turns the stored value into view updates. The
 * factories without a component argument forward to the deprecated ones using DataBindingUtil's
 * default component.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

public abstract class FragmentReferralDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTutorRefDetail;

  @NonNull
  public final TextView tvTutorRefTitle;

  /**
   * Null until setIsStudent is called; getIsStudent returns it unchanged.
   */
  @Bindable
  protected Boolean mIsStudent;

  /**
   * Receives the views in field order from the subclass, which has already located them in the
   * inflated layout.
   */
  protected FragmentReferralDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvTutorRefDetail, TextView tvTutorRefTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTutorRefDetail = tvTutorRefDetail;
    this.tvTutorRefTitle = tvTutorRefTitle;
  }

  public abstract void setIsStudent(@Nullable Boolean isStudent);

  @Nullable
  public Boolean getIsStudent() {
    return mIsStudent;
  }

  @NonNull
  public static FragmentReferralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_referral_detail and binds it in one call; root is attached to only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentReferralDetailBinding>inflateInternal(inflater, R.layout.fragment_referral_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralDetailBinding>inflateInternal(inflater, R.layout.fragment_referral_detail, null, false, component);
  }

  @NonNull
  public static FragmentReferralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_referral_detail.
    return (FragmentReferralDetailBinding)bind(component, view, R.layout.fragment_referral_detail);
  }
}
