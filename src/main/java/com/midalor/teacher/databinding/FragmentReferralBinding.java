/*
 * Declares the binding contract for the referral screen: eleven view references, one nullable
 * isStudent variable, and static factories that inflate or bind the fragment_referral layout. The
 * abstract setIsStudent is left to a subclass, while this class only holds the views and the last
 * value stored in mIsStudent. Each factory without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component, so there is one inflation path and one bind path.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public abstract class FragmentReferralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonCopyReferral;

  @NonNull
  public final TextView buttonHowItWorks;

  @NonNull
  public final MaterialButton buttonReferralCode;

  @NonNull
  public final MaterialButton buttonShareReferral;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlytTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReferralDescription;

  @NonNull
  public final TextView tvReferralTitle;

  /**
   * Holds the value last passed to setIsStudent and stays null until then. A subclass reads it
   * directly when rebinding.
   */
  @Bindable
  protected Boolean mIsStudent;

  /**
   * Takes views the subclass has already located, in the same order as the fields, and passes the
   * component, root and local observable-field count on to ViewDataBinding.
   */
  protected FragmentReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonCopyReferral, TextView buttonHowItWorks, MaterialButton buttonReferralCode,
      MaterialButton buttonShareReferral, AppCompatImageView ivProfile, LinearLayout linearLayout,
      RelativeLayout rlytTop, TextView textTitle, Toolbar toolbar,
      TextView tvReferralDescription, TextView tvReferralTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCopyReferral = buttonCopyReferral;
    this.buttonHowItWorks = buttonHowItWorks;
    this.buttonReferralCode = buttonReferralCode;
    this.buttonShareReferral = buttonShareReferral;
    this.ivProfile = ivProfile;
    this.linearLayout = linearLayout;
    this.rlytTop = rlytTop;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvReferralDescription = tvReferralDescription;
    this.tvReferralTitle = tvReferralTitle;
  }

  /**
   * Implementations store the value in mIsStudent and are responsible for scheduling the rebind
   * that updates the views.
   */
  public abstract void setIsStudent(@Nullable Boolean isStudent);

  /**
   * Returns null when setIsStudent was never called or was called with null.
   */
  @Nullable
  public Boolean getIsStudent() {
    return mIsStudent;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step keyed by the fragment_referral layout ID. Root is used for
    // layout parameters and is attached to only when attachToRoot is true.
    return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, R.layout.fragment_referral, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attachment, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, R.layout.fragment_referral, null, false, component);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the fragment_referral layout ID and casts it. The cast
    // assumes view was inflated from that layout.
    return (FragmentReferralBinding)bind(component, view, R.layout.fragment_referral);
  }
}
