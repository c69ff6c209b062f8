/*
 * Declares the typed binding for the completed-campaign row: the claim TextView, a bindable
 * CampaignModel slot, and static inflate and bind entry points. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those hand this
 * layout id to ViewDataBinding, which creates the generated implementation.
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

import com.midalor.data.local.earn.CampaignModel;
import com.midalor.teacher.R;

/**
 * View holder for item_participated_completed. CampaignAdapter writes the claim label of tvClaim
 * and its click itself; the CampaignModel is only kept.
 */
public abstract class ItemParticipatedCompletedBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass looked up by R.id.tvClaim.
   */
  @NonNull
  public final TextView tvClaim;

  /**
   * Written by the subclass's setCampaignModel; null until a model is set.
   */
  @Bindable
  protected CampaignModel mCampaignModel;

  protected ItemParticipatedCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClaim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClaim = tvClaim;
  }

  /**
   * Null is accepted; no view of this layout reads the model.
   */
  public abstract void setCampaignModel(@Nullable CampaignModel campaignModel);

  @Nullable
  public CampaignModel getCampaignModel() {
    // Returns the last value given to setCampaignModel, or null before any call.
    return mCampaignModel;
  }

  @NonNull
  public static ItemParticipatedCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attached only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemParticipatedCompletedBinding>inflateInternal(inflater, R.layout.item_participated_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParticipatedCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and its XML layout params
    // are not applied.
    return ViewDataBinding.<ItemParticipatedCompletedBinding>inflateInternal(inflater, R.layout.item_participated_completed, null, false, component);
  }

  public static ItemParticipatedCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParticipatedCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast holds
    // because the layout id selects this binding class.
    return (ItemParticipatedCompletedBinding)bind(component, view, R.layout.item_participated_completed);
  }
}
