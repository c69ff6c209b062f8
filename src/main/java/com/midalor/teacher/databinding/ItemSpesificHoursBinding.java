/*
 * Binds a RewardedCount to the item_spesific_hours layout, holding two text views, a background
 * view, a progress bar and the model. A subclass supplies the setter that writes the model into
 * the views. Every inflate and bind factory resolves to inflateInternal or bind with
 * R.layout.item_spesific_hours, using the default binding component when none is given. Callers
 * inflate or bind first, then call setRewardedCount.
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

public abstract class ItemSpesificHoursBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRewardedCount;

  @NonNull
  public final TextView tvRewardedPrice;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * Null until setRewardedCount runs, and getRewardedCount returns this same reference.
   */
  @Bindable
  protected RewardedCount mRewardedCount;

  /**
   * The view arguments arrive already located by the subclass, and _localFieldCount is forwarded
   * to ViewDataBinding as is.
   */
  protected ItemSpesificHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRewardedCount, TextView tvRewardedPrice, View viewBg, ProgressBar viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRewardedCount = tvRewardedCount;
    this.tvRewardedPrice = tvRewardedPrice;
    this.viewBg = viewBg;
    this.viewProgress = viewProgress;
  }

  /**
   * The implementation records the model and requests a rebind, so the views update later rather
   * than during this call.
   */
  public abstract void setRewardedCount(@Nullable RewardedCount rewardedCount);

  @Nullable
  public RewardedCount getRewardedCount() {
    return mRewardedCount;
  }

  @NonNull
  public static ItemSpesificHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpesificHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root is returned unattached and the caller is responsible for
    // adding it to root.
    return ViewDataBinding.<ItemSpesificHoursBinding>inflateInternal(inflater, R.layout.item_spesific_hours, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpesificHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpesificHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root receives no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemSpesificHoursBinding>inflateInternal(inflater, R.layout.item_spesific_hours, null, false, component);
  }

  @NonNull
  public static ItemSpesificHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpesificHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view comes from item_spesific_hours.
    return (ItemSpesificHoursBinding)bind(component, view, R.layout.item_spesific_hours);
  }
}
