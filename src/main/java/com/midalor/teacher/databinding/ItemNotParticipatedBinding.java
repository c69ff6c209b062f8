/*
 * Gives typed access to the views of the item_not_participated layout: its ConstraintLayout root,
 * an icon, and three text views. It also holds one bindable CampaignModel. The static inflate
 * overloads all inflate that layout through ViewDataBinding, and bind wraps an existing view of
 * it. Each returns the concrete subclass, which implements setCampaignModel to store the model and
 * schedule a rebind. getCampaignModel only returns the stored value.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.local.earn.CampaignModel;
import com.midalor.teacher.R;

public abstract class ItemNotParticipatedBinding extends ViewDataBinding {
  /**
   * The layout's root view. The subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout constraintRushHour;

  @NonNull
  public final ImageView imgRushIcon;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvRushHourDetail;

  @NonNull
  public final TextView tvRushHourStart;

  /**
   * Read by getCampaignModel and during rebinding. Only setCampaignModel also marks it dirty, so
   * writing the field directly leaves the views unchanged.
   */
  @Bindable
  protected CampaignModel mCampaignModel;

  /**
   * Views arrive already resolved and in this order. The final fields cannot be swapped later.
   */
  protected ItemNotParticipatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRushHour, ImageView imgRushIcon, TextView tvJoin,
      TextView tvRushHourDetail, TextView tvRushHourStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRushHour = constraintRushHour;
    this.imgRushIcon = imgRushIcon;
    this.tvJoin = tvJoin;
    this.tvRushHourDetail = tvRushHourDetail;
    this.tvRushHourStart = tvRushHourStart;
  }

  public abstract void setCampaignModel(@Nullable CampaignModel campaignModel);

  @Nullable
  public CampaignModel getCampaignModel() {
    return mCampaignModel;
  }

  @NonNull
  public static ItemNotParticipatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The root is attached to the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotParticipatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the binding library which concrete class to build.
    return ViewDataBinding.<ItemNotParticipatedBinding>inflateInternal(inflater, R.layout.item_not_participated, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotParticipatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotParticipatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<ItemNotParticipatedBinding>inflateInternal(inflater, R.layout.item_not_participated, null, false, component);
  }

  public static ItemNotParticipatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotParticipatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes it was inflated from item_not_participated.
    return (ItemNotParticipatedBinding)bind(component, view, R.layout.item_not_participated);
  }
}
