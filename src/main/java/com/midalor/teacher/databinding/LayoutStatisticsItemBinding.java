/*
 * Declares the abstract data-binding type for the statistics item layout. It holds the layout's
 * four views as final fields and two bindable variables, a ComponentModel and a KeyValue, which a
 * concrete subclass pushes into those views. Callers obtain an instance through the inflate or
 * bind factories, all of which resolve to R.layout.layout_statistics_item, and then assign the
 * variables through the abstract setters. The getters return only what those setters last stored.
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

import com.midalor.data.local.statistics.ComponentModel;
import com.midalor.data.local.statistics.KeyValue;
import com.midalor.teacher.R;

public abstract class LayoutStatisticsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvPeroid;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Written by the subclass's setComponentModel and stays null until that setter runs.
   */
  @Bindable
  protected ComponentModel mComponentModel;

  @Bindable
  protected KeyValue mKeyModel;

  /**
   * Receives views the subclass has already located; the local field count is the number of
   * observable fields that subclass tracks.
   */
  protected LayoutStatisticsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvPeroid, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvPeroid = tvPeroid;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public abstract void setComponentModel(@Nullable ComponentModel componentModel);

  @Nullable
  public ComponentModel getComponentModel() {
    return mComponentModel;
  }

  public abstract void setKeyModel(@Nullable KeyValue keyModel);

  @Nullable
  public KeyValue getKeyModel() {
    return mKeyModel;
  }

  @NonNull
  public static LayoutStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component that DataBindingUtil returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticsItemBinding>inflateInternal(inflater, R.layout.layout_statistics_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<LayoutStatisticsItemBinding>inflateInternal(inflater, R.layout.layout_statistics_item, null, false, component);
  }

  public static LayoutStatisticsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_statistics_item, because
    // ViewDataBinding.bind picks the binding class from that layout id.
    return (LayoutStatisticsItemBinding)bind(component, view, R.layout.layout_statistics_item);
  }
}
