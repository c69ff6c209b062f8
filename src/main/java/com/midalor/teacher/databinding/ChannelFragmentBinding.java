/*
 * Exposes typed handles to the views of the channel_fragment layout, plus two bindable strings for
 * its empty-state text. Callers get an instance from one of the inflate overloads, or from bind on
 * an existing view. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.channel_fragment. ChannelFragmentBindingImpl implements the setters that push both
 * strings into the included empty-state binding.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.midalor.R;
import com.midalor.databinding.LayoutEmptyStateBinding;
import com.midalor.teacher.ui.bank.BankInfoBanner;

public abstract class ChannelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BankInfoBanner bankInfo;

  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The Impl setter writes this field and sets its dirty bit. Assigning the field directly skips
   * that bit, so the view would not update.
   */
  @Bindable
  protected String mEmptyStateDesc;

  @Bindable
  protected String mEmptyStateTitle;

  protected ChannelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankInfoBanner bankInfo, RecyclerView channelList, LayoutEmptyStateBinding emptyState,
      ConstraintLayout layout, ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankInfo = bankInfo;
    this.channelList = channelList;
    this.emptyState = emptyState;
    // Registers the included empty-state binding as a child of this one, so the data-binding
    // library treats it as nested rather than as a separate root.
    setContainedBinding(this.emptyState);
    this.layout = layout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  /**
   * ChannelFragmentBindingImpl implements this: it stores the value, sets its dirty bit and
   * schedules a rebind.
   */
  public abstract void setEmptyStateDesc(@Nullable String emptyStateDesc);

  @Nullable
  public String getEmptyStateDesc() {
    return mEmptyStateDesc;
  }

  public abstract void setEmptyStateTitle(@Nullable String emptyStateTitle);

  @Nullable
  public String getEmptyStateTitle() {
    return mEmptyStateTitle;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
   * root is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component. The default-component inflate with a parent
   * funnels into this one.
   */
  @Deprecated
  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelFragmentBinding>inflateInternal(inflater, R.layout.channel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, leaving placement to the caller.
   */
  @Deprecated
  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelFragmentBinding>inflateInternal(inflater, R.layout.channel_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from channel_fragment instead of inflating a new one.
   */
  @NonNull
  public static ChannelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup match the view to this layout's binding class, and the cast
    // relies on that match.
    return (ChannelFragmentBinding)bind(component, view, R.layout.channel_fragment);
  }
}
