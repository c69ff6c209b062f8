/*
 * Declares typed view fields for the fragment_inbox layout on top of ViewDataBinding, which,
 * unlike the plain view holders, also tracks pending bindings and rebinding. The class is
 * abstract. Its inflate and bind methods go through ViewDataBinding and DataBindingUtil, which
 * supply the concrete binding for R.layout.fragment_inbox, and that binding fills these fields
 * through the protected constructor. Two fields are bindings of nested layouts and not plain
 * views, so the empty-state and shimmer views are reached through those nested objects.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.midalor.databinding.LayoutEmptyStateBinding;
import com.midalor.teacher.R;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyStateBinding emptyStateLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabButtonInbox;

  @NonNull
  public final ExtendedFloatingActionButton fabButtonInstant;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RadioGroup layoutInboxFilter;

  @NonNull
  public final RadioGroup layoutInboxFilterResident;

  @NonNull
  public final AppCompatRadioButton radioAll;

  @NonNull
  public final AppCompatRadioButton radioBtnAll;

  @NonNull
  public final AppCompatRadioButton radioBtnDislike;

  @NonNull
  public final AppCompatRadioButton radioBtnLike;

  @NonNull
  public final AppCompatRadioButton radioFollowUp;

  @NonNull
  public final AppCompatRadioButton radioPending;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final HorizontalScrollView scrollFilter;

  @NonNull
  public final HorizontalScrollView scrollFilterResident;

  @NonNull
  public final LayoutShimmerInboxItemBinding shimmerPathList;

  @NonNull
  public final TextView toastDesc;

  @NonNull
  public final AppCompatImageView toastIcon;

  @NonNull
  public final LinearLayout toastView;

  /**
   * _localFieldCount tells the base class how many observed local fields this binding tracks. The
   * subclass passes 1, for the included empty-state binding.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyStateBinding emptyStateLayout, ExtendedFloatingActionButton fabButtonInbox,
      ExtendedFloatingActionButton fabButtonInstant, ConstraintLayout layout_2,
      RadioGroup layoutInboxFilter, RadioGroup layoutInboxFilterResident,
      AppCompatRadioButton radioAll, AppCompatRadioButton radioBtnAll,
      AppCompatRadioButton radioBtnDislike, AppCompatRadioButton radioBtnLike,
      AppCompatRadioButton radioFollowUp, AppCompatRadioButton radioPending,
      RecyclerView rvInbox, HorizontalScrollView scrollFilter,
      HorizontalScrollView scrollFilterResident, LayoutShimmerInboxItemBinding shimmerPathList,
      TextView toastDesc, AppCompatImageView toastIcon, LinearLayout toastView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.fabButtonInbox = fabButtonInbox;
    this.fabButtonInstant = fabButtonInstant;
    this.layout_2 = layout_2;
    this.layoutInboxFilter = layoutInboxFilter;
    this.layoutInboxFilterResident = layoutInboxFilterResident;
    this.radioAll = radioAll;
    this.radioBtnAll = radioBtnAll;
    this.radioBtnDislike = radioBtnDislike;
    this.radioBtnLike = radioBtnLike;
    this.radioFollowUp = radioFollowUp;
    this.radioPending = radioPending;
    this.rvInbox = rvInbox;
    this.scrollFilter = scrollFilter;
    this.scrollFilterResident = scrollFilterResident;
    this.shimmerPathList = shimmerPathList;
    this.toastDesc = toastDesc;
    this.toastIcon = toastIcon;
    this.toastView = toastView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view holders, the attach flag goes straight to the inflater, so with
    // attachToRoot true the inflater itself adds the view to root.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a parent, except that the view stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached, and the root's layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_inbox, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a generic binding for the given layout id. The cast holds
    // only if the view really came from fragment_inbox.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
