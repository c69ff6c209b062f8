/*
 * Binds a RewardItemModel to the item_rewarded layout, holding its four views and the model while
 * a subclass applies the model to them. Every inflate and bind factory ends in inflateInternal or
 * bind with R.layout.item_rewarded. The factories that take no component pass the default binding
 * component. Callers first inflate or bind, then hand over a model through setRewardedCount.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.local.earn.RewardItemModel;
import com.midalor.teacher.R;

public abstract class ItemRewardedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLikeIcon;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvLikeDetail;

  @NonNull
  public final TextView tvLikeRewardedCount;

  /**
   * Stays null until setRewardedCount runs, and getRewardedCount returns this same reference.
   */
  @Bindable
  protected RewardItemModel mRewardedCount;

  /**
   * The subclass locates the views and passes them in, so each view field is set once here;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemRewardedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLikeIcon, TextView tvClaim, TextView tvLikeDetail,
      TextView tvLikeRewardedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLikeIcon = imgLikeIcon;
    this.tvClaim = tvClaim;
    this.tvLikeDetail = tvLikeDetail;
    this.tvLikeRewardedCount = tvLikeRewardedCount;
  }

  /**
   * The implementation stores the model and schedules a rebind instead of writing to the views at
   * once.
   */
  public abstract void setRewardedCount(@Nullable RewardItemModel rewardedCount);

  @Nullable
  public RewardItemModel getRewardedCount() {
    return mRewardedCount;
  }

  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with false the returned root is not yet a child of root
    // and the caller must add it.
    return ViewDataBinding.<ItemRewardedBinding>inflateInternal(inflater, R.layout.item_rewarded, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemRewardedBinding>inflateInternal(inflater, R.layout.item_rewarded, null, false, component);
  }

  @NonNull
  public static ItemRewardedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rewarded.
    return (ItemRewardedBinding)bind(component, view, R.layout.item_rewarded);
  }
}
