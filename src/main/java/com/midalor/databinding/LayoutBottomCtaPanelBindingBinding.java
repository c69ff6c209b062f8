package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.midalor.R;

/**
 * Data-binding holder for the shared layout_bottom_cta_panel_binding: the bottom card with a CTA
 * button and a disclaimer, both texts set from the bindable values below. The root is the
 * CardView, so cardBottomCtaPanel and getRoot() are the same object.
 */
public abstract class LayoutBottomCtaPanelBindingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final CardView cardBottomCtaPanel;

  @NonNull
  public final TextView textBottomCtaDisclaimer;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected String mDisclaimerText;

  protected LayoutBottomCtaPanelBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonCta, CardView cardBottomCtaPanel,
      TextView textBottomCtaDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCta = buttonCta;
    this.cardBottomCtaPanel = cardBottomCtaPanel;
    this.textBottomCtaDisclaimer = textBottomCtaDisclaimer;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setDisclaimerText(@Nullable String disclaimerText);

  @Nullable
  public String getDisclaimerText() {
    return mDisclaimerText;
  }

  @NonNull
  public static LayoutBottomCtaPanelBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottom_cta_panel_binding, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomCtaPanelBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomCtaPanelBindingBinding>inflateInternal(inflater, R.layout.layout_bottom_cta_panel_binding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomCtaPanelBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottom_cta_panel_binding, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomCtaPanelBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomCtaPanelBindingBinding>inflateInternal(inflater, R.layout.layout_bottom_cta_panel_binding, null, false, component);
  }

  public static LayoutBottomCtaPanelBindingBinding bind(@NonNull View view) {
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
  public static LayoutBottomCtaPanelBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBottomCtaPanelBindingBinding)bind(component, view, R.layout.layout_bottom_cta_panel_binding);
  }
}
