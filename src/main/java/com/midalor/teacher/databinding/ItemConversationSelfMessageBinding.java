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

import com.midalor.data.remote.model.response.ConversationResponse;
import com.midalor.teacher.R;

/**
 * Data-binding holder for item_conversation_self_message, with a single bindable conversation and
 * the photo and comment views.
 */
public abstract class ItemConversationSelfMessageBinding extends ViewDataBinding {
  /**
   * Written only through setConversation, and may be null.
   */
  @Bindable
  protected ConversationResponse mConversation;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final TextView textComment;

  protected ItemConversationSelfMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imagePhoto, TextView textComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePhoto = imagePhoto;
    this.textComment = textComment;
  }

  /**
   * Implementations must store the value and request a rebind. A direct field write does not
   * refresh the views.
   */
  public abstract void setConversation(@Nullable ConversationResponse conversation);

  @Nullable
  public ConversationResponse getConversation() {
    return mConversation;
  }

  @NonNull
  public static ItemConversationSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversation_self_message, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversationSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot true leaves nothing to attach to.
    return ViewDataBinding.<ItemConversationSelfMessageBinding>inflateInternal(inflater, R.layout.item_conversation_self_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversation_self_message, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversationSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConversationSelfMessageBinding>inflateInternal(inflater, R.layout.item_conversation_self_message, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_conversation_self_message layout.
   */
  public static ItemConversationSelfMessageBinding bind(@NonNull View view) {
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
  public static ItemConversationSelfMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class.
    return (ItemConversationSelfMessageBinding)bind(component, view, R.layout.item_conversation_self_message);
  }
}
