package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.R;

/**
 * Data-binding holder for the shared layout_empty_state: an icon, a title and a description set
 * from the bindable values below. rlytEmpty is the inner container whose padding screens adjust.
 */
public abstract class LayoutEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageEmptyIcon;

  @NonNull
  public final LinearLayout rlytEmpty;

  @NonNull
  public final TextView textEmptyDescription;

  @NonNull
  public final TextView textEmptyTitle;

  @Bindable
  protected Integer mEmptyIcon;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mDescriptionText;

  @Bindable
  protected Boolean mIsIconBackgroundTransparent;

  @Bindable
  protected Boolean mHasBanner;

  protected LayoutEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageEmptyIcon, LinearLayout rlytEmpty, TextView textEmptyDescription,
      TextView textEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmptyIcon = imageEmptyIcon;
    this.rlytEmpty = rlytEmpty;
    this.textEmptyDescription = textEmptyDescription;
    this.textEmptyTitle = textEmptyTitle;
  }

  public abstract void setEmptyIcon(@Nullable Integer emptyIcon);

  @Nullable
  public Integer getEmptyIcon() {
    return mEmptyIcon;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setDescriptionText(@Nullable String descriptionText);

  @Nullable
  public String getDescriptionText() {
    return mDescriptionText;
  }

  public abstract void setIsIconBackgroundTransparent(@Nullable Boolean isIconBackgroundTransparent);

  @Nullable
  public Boolean getIsIconBackgroundTransparent() {
    return mIsIconBackgroundTransparent;
  }

  public abstract void setHasBanner(@Nullable Boolean hasBanner);

  @Nullable
  public Boolean getHasBanner() {
    return mHasBanner;
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_empty_state, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyStateBinding>inflateInternal(inflater, R.layout.layout_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_empty_state, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyStateBinding>inflateInternal(inflater, R.layout.layout_empty_state, null, false, component);
  }

  public static LayoutEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyStateBinding)bind(component, view, R.layout.layout_empty_state);
  }
}
