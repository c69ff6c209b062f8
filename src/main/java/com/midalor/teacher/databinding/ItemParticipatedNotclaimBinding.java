/*
 * Declares the typed binding for the not-yet-claimed campaign row: the dismiss ImageButton, a
 * bindable CampaignModel slot, and static inflate and bind factories. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads. Those ask
 * ViewDataBinding to inflate or bind by this layout id, which picks the generated implementation.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.local.earn.CampaignModel;
import com.midalor.teacher.R;

/**
 * View holder for item_participated_notclaim. CampaignAdapter attaches the dismiss click to
 * imageButton; the CampaignModel is only kept.
 */
public abstract class ItemParticipatedNotclaimBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped for R.id.imageButton.
   */
  @NonNull
  public final ImageButton imageButton;

  /**
   * Filled by the subclass's setCampaignModel; holds null until then.
   */
  @Bindable
  protected CampaignModel mCampaignModel;

  protected ItemParticipatedNotclaimBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
  }

  /**
   * Null is accepted; no view of this layout reads the model.
   */
  public abstract void setCampaignModel(@Nullable CampaignModel campaignModel);

  @Nullable
  public CampaignModel getCampaignModel() {
    // Gives back the model last passed to the setter, or null if none was.
    return mCampaignModel;
  }

  @NonNull
  public static ItemParticipatedNotclaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedNotclaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row into root, adding it there only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemParticipatedNotclaimBinding>inflateInternal(inflater, R.layout.item_participated_notclaim, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParticipatedNotclaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipatedNotclaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root comes back detached and its XML layout params go unused.
    return ViewDataBinding.<ItemParticipatedNotclaimBinding>inflateInternal(inflater, R.layout.item_participated_notclaim, null, false, component);
  }

  public static ItemParticipatedNotclaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParticipatedNotclaimBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast is valid because
    // the layout id determines the binding class.
    return (ItemParticipatedNotclaimBinding)bind(component, view, R.layout.item_participated_notclaim);
  }
}
