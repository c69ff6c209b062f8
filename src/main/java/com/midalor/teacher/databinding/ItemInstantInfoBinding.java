/*
 * Declares the item_instant_info layout's views (a thumbnail image, a description text and a title
 * text) and a bindable TipInstantItem. Static factories either inflate a new view tree or bind an
 * existing one; the forms without a component pass DataBindingUtil's default component. Unlike the
 * earn item bindings, bind here is also annotated @NonNull.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.TipInstantItem;
import com.midalor.teacher.R;

/**
 * Base data binding for item_instant_info. The subclass decides how mTipInstantItem reaches the
 * thumbnail and the two texts.
 */
public abstract class ItemInstantInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageThumb;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Returned by getTipInstantItem; set only through a subclass's setTipInstantItem.
   */
  @Bindable
  protected TipInstantItem mTipInstantItem;

  /**
   * Views come in already located; the parameter order (image, desc, title) must match the order
   * the caller passes them in.
   */
  protected ItemInstantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageThumb, TextView textDesc, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumb = imageThumb;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  public abstract void setTipInstantItem(@Nullable TipInstantItem tipInstantItem);

  @Nullable
  public TipInstantItem getTipInstantItem() {
    return mTipInstantItem;
  }

  @NonNull
  public static ItemInstantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // params.
    return ViewDataBinding.<ItemInstantInfoBinding>inflateInternal(inflater, R.layout.item_instant_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached, without parent layout params.
    return ViewDataBinding.<ItemInstantInfoBinding>inflateInternal(inflater, R.layout.item_instant_info, null, false, component);
  }

  @NonNull
  public static ItemInstantInfoBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against item_instant_info and casts it to this type.
    return (ItemInstantInfoBinding)bind(component, view, R.layout.item_instant_info);
  }
}
