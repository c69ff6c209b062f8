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
 * Data-binding holder for item_conversation_incoming_message. The single bindable conversation
 * fills either the photo or the comment text.
 */
public abstract class ItemConversationIncomingMessageBinding extends ViewDataBinding {
  /**
   * Written only through setConversation. A null value binds as having no image and no content.
   */
  @Bindable
  protected ConversationResponse mConversation;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final TextView textComment;

  protected ItemConversationIncomingMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imagePhoto, TextView textComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePhoto = imagePhoto;
    this.textComment = textComment;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind. Writing the field
   * alone leaves the views stale.
   */
  public abstract void setConversation(@Nullable ConversationResponse conversation);

  @Nullable
  public ConversationResponse getConversation() {
    return mConversation;
  }

  @NonNull
  public static ItemConversationIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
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
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversation_incoming_message, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversationIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot true has nothing to attach to.
    return ViewDataBinding.<ItemConversationIncomingMessageBinding>inflateInternal(inflater, R.layout.item_conversation_incoming_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_conversation_incoming_message, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemConversationIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConversationIncomingMessageBinding>inflateInternal(inflater, R.layout.item_conversation_incoming_message, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_conversation_incoming_message layout.
   */
  public static ItemConversationIncomingMessageBinding bind(@NonNull View view) {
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
  public static ItemConversationIncomingMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding class.
    return (ItemConversationIncomingMessageBinding)bind(component, view, R.layout.item_conversation_incoming_message);
  }
}
