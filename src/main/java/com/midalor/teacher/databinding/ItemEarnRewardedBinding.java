/*
 * Declares the item_earn_rewarded layout's views (two texts, a background view and a progress bar)
 * and a bindable RewardedCount, whose setter a subclass must supply. Static inflate and bind
 * overloads create or attach the binding. Those without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that do the work.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.local.earn.RewardedCount;
import com.midalor.teacher.R;

/**
 * View holder for item_earn_rewarded. The fields are looked up once when the binding is
 * built, and the RewardedCount variable drives the two text views.
 */
public abstract class ItemEarnRewardedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRewardedCount;

  @NonNull
  public final TextView tvRewardedPrice;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * Read back by getRewardedCount; only a subclass's setRewardedCount writes it.
   */
  @Bindable
  protected RewardedCount mRewardedCount;

  /**
   * Receives views already located by the caller. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ItemEarnRewardedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRewardedCount, TextView tvRewardedPrice, View viewBg, ProgressBar viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRewardedCount = tvRewardedCount;
    this.tvRewardedPrice = tvRewardedPrice;
    this.viewBg = viewBg;
    this.viewProgress = viewProgress;
  }

  public abstract void setRewardedCount(@Nullable RewardedCount rewardedCount);

  @Nullable
  public RewardedCount getRewardedCount() {
    return mRewardedCount;
  }

  @NonNull
  public static ItemEarnRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarnRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. With attachToRoot false, the view gets root's layout params
    // but is not added to it. The result is typed as this binding.
    return ViewDataBinding.<ItemEarnRewardedBinding>inflateInternal(inflater, R.layout.item_earn_rewarded, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarnRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root-less form also fills in the default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarnRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and has no
    // parent layout params.
    return ViewDataBinding.<ItemEarnRewardedBinding>inflateInternal(inflater, R.layout.item_earn_rewarded, null, false, component);
  }

  public static ItemEarnRewardedBinding bind(@NonNull View view) {
    // Looks up a binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEarnRewardedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_earn_rewarded. Any other layout cannot be
    // bound to this type.
    return (ItemEarnRewardedBinding)bind(component, view, R.layout.item_earn_rewarded);
  }
}
