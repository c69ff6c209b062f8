/*
 * Gives typed access to the views of the item_participated_active layout: an icon, two text views
 * and a RecyclerView. It also holds one bindable CampaignModel. Each static inflate overload
 * inflates that layout through ViewDataBinding, and bind wraps an existing view of it. Both return
 * the concrete subclass, which implements setCampaignModel. The RecyclerView is exposed only as a
 * field, so it is never filled from the model here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.midalor.data.local.earn.CampaignModel;
import com.midalor.teacher.R;

public abstract class ItemParticipatedActiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView rewardQues;

  /**
   * Not written by the binding, so any adapter or items must be set on it by the code that owns
   * this binding.
   */
  @NonNull
  public final RecyclerView rvRewarded;

  @NonNull
  public final TextView tvRewardedCount;

  /**
   * Read by getCampaignModel and during rebinding. Assigning it without setCampaignModel sets no
   * dirty bit.
   */
  @Bindable
  protected CampaignModel mCampaignModel;

  /**
   * The parameter order fixes which resolved view lands in which final field.
   */
  protected ItemParticipatedActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, TextView rewardQues, RecyclerView rvRewarded,
      TextView tvRewardedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.rewardQues = rewardQues;
    this.rvRewarded = rvRewarded;
    this.tvRewardedCount = tvRewardedCount;
  }

  public abstract void setCampaignModel(@Nullable CampaignModel campaignModel);

  @Nullable
  public CampaignModel getCampaignModel() {
    return mCampaignModel;
  }

  @NonNull
  public static ItemParticipatedActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. The root is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id selects the concrete class the library instantiates.
    return ViewDataBinding.<ItemParticipatedActiveBinding>inflateInternal(inflater, R.layout.item_participated_active, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParticipatedActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return ViewDataBinding.<ItemParticipatedActiveBinding>inflateInternal(inflater, R.layout.item_participated_active, null, false, component);
  }

  public static ItemParticipatedActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParticipatedActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, and the cast assumes it came from item_participated_active.
    return (ItemParticipatedActiveBinding)bind(component, view, R.layout.item_participated_active);
  }
}
