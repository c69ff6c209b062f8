/*
 * Gives typed access to the views of the item_participated_bg layout: two text views, a background
 * view and two progress bars. It also holds two bindable values, a rewarded-type string and a
 * RewardedCount. The static inflate and bind overloads all resolve through ViewDataBinding with
 * that layout id and return a concrete subclass. Both setters are abstract, so storing a value and
 * scheduling a rebind is left to that subclass. The getters only return the stored fields.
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

public abstract class ItemParticipatedBgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRewardedCount;

  @NonNull
  public final TextView tvRewardedPrice;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * A second bar beside viewProgress. This class never writes to either bar itself.
   */
  @NonNull
  public final ProgressBar viewProgressSecondary;

  /**
   * Nullable string read back by getRewardedType. Only the abstract setter is expected to flag it
   * for a rebind.
   */
  @Bindable
  protected String mRewardedType;

  /**
   * Held separately from mRewardedType, so each can be set independently and either may be null.
   */
  @Bindable
  protected RewardedCount mRewardedCount;

  /**
   * Assigns the resolved views in parameter order. The final fields fix them for the binding's
   * lifetime.
   */
  protected ItemParticipatedBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRewardedCount, TextView tvRewardedPrice, View viewBg, ProgressBar viewProgress,
      ProgressBar viewProgressSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRewardedCount = tvRewardedCount;
    this.tvRewardedPrice = tvRewardedPrice;
    this.viewBg = viewBg;
    this.viewProgress = viewProgress;
    this.viewProgressSecondary = viewProgressSecondary;
  }

  public abstract void setRewardedType(@Nullable String rewardedType);

  @Nullable
  public String getRewardedType() {
    return mRewardedType;
  }

  public abstract void setRewardedCount(@Nullable RewardedCount rewardedCount);

  @Nullable
  public RewardedCount getRewardedCount() {
    return mRewardedCount;
  }

  @NonNull
  public static ItemParticipatedBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The root is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class.
    return ViewDataBinding.<ItemParticipatedBgBinding>inflateInternal(inflater, R.layout.item_participated_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParticipatedBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ItemParticipatedBgBinding>inflateInternal(inflater, R.layout.item_participated_bg, null, false, component);
  }

  public static ItemParticipatedBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParticipatedBgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, and the cast assumes it was inflated from item_participated_bg.
    return (ItemParticipatedBgBinding)bind(component, view, R.layout.item_participated_bg);
  }
}
