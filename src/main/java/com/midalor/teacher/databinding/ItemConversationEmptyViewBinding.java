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

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

/**
 * Data-binding holder for item_conversation_empty_view. The single bindable overlayViewType
 * decides the texts, the retry button and whether the overlay shows at all.
 */
public abstract class ItemConversationEmptyViewBinding extends ViewDataBinding {
  /**
   * Written only through setOverlayViewType. A null value is read as 0 during binding, which hides
   * the overlay.
   */
  @Bindable
  protected Integer mOverlayViewType;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final AppCompatImageView iconConversation;

  @NonNull
  public final TextView textEmptyConversationDescription;

  @NonNull
  public final TextView textEmptyConversationTitle;

  protected ItemConversationEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonRetry, AppCompatImageView iconConversation,
      TextView textEmptyConversationDescription, TextView textEmptyConversationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.iconConversation = iconConversation;
    this.textEmptyConversationDescription = textEmptyConversationDescription;
    this.textEmptyConversationTitle = textEmptyConversationTitle;
  }

  /**
   * Implementations store the value, mark it dirty, notify observers and request a rebind. A bare
   * field write would not refresh the views.
   */
  public abstract void setOverlayViewType(@Nullable Integer overlayViewType);

  @Nullable
  public Integer getOverlayViewType() {
    return mOverlayViewType;
  }

  @NonNull
  public static ItemConversationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversation_empty_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationEmptyViewBinding>inflateInternal(inflater, R.layout.item_conversation_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversation_empty_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConversationEmptyViewBinding>inflateInternal(inflater, R.layout.item_conversation_empty_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_conversation_empty_view layout.
   */
  public static ItemConversationEmptyViewBinding bind(@NonNull View view) {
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
  public static ItemConversationEmptyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class.
    return (ItemConversationEmptyViewBinding)bind(component, view, R.layout.item_conversation_empty_view);
  }
}
