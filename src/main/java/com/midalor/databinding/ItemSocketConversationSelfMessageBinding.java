/*
 * Holds typed references to the views of a chat row and the ChatEntity it shows. The static
 * inflate and bind methods go through ViewDataBinding to the layout
 * item_socket_conversation_self_message. The data-binding runtime then builds the concrete
 * subclass, which fills the view fields through the protected constructor and implements
 * setMessage. Callers set the message, and the subclass rebinds the views from it.
 */
package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.R;
import com.midalor.data.local.chat.ChatEntity;

/**
 * Data-binding holder for item_socket_conversation_self_message: one chat row bound to its message (text, photo or
 * video frame, sending state).
 */
public abstract class ItemSocketConversationSelfMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final AppCompatImageView imagePlayButton;

  @NonNull
  public final ImageButton imageRetryButton;

  @NonNull
  public final ImageButton imgBtnImageReport;

  @NonNull
  public final ConstraintLayout layoutImageProgress;

  @NonNull
  public final LinearLayout layoutImageRetry;

  @NonNull
  public final ConstraintLayout layoutMagic;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textView;

  /**
   * The message last passed to setMessage, or null until then; only getMessage and the subclass's
   * bindings read it.
   */
  @Bindable
  protected ChatEntity mMessage;

  /**
   * Called only by the concrete subclass, which passes the views it found in the inflated layout;
   * _localFieldCount is the number of observed fields it tracks.
   */
  protected ItemSocketConversationSelfMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imagePhoto, AppCompatImageView imagePlayButton, ImageButton imageRetryButton,
      ImageButton imgBtnImageReport, ConstraintLayout layoutImageProgress, LinearLayout layoutImageRetry,
      ConstraintLayout layoutMagic, TextView textStatus, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePhoto = imagePhoto;
    this.imagePlayButton = imagePlayButton;
    this.imageRetryButton = imageRetryButton;
    this.imgBtnImageReport = imgBtnImageReport;
    this.layoutImageProgress = layoutImageProgress;
    this.layoutImageRetry = layoutImageRetry;
    this.layoutMagic = layoutMagic;
    this.textStatus = textStatus;
    this.textView = textView;
  }

  /**
   * The subclass stores the message, marks it dirty and schedules a rebind, so the views change
   * later rather than during this call.
   */
  public abstract void setMessage(@Nullable ChatEntity message);

  @Nullable
  public ChatEntity getMessage() {
    // Returns the stored field as it is, so it is null before the first setMessage.
    return mMessage;
  }

  @NonNull
  public static ItemSocketConversationSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSocketConversationSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and wraps it in the binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemSocketConversationSelfMessageBinding>inflateInternal(inflater, R.layout.item_socket_conversation_self_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSocketConversationSelfMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSocketConversationSelfMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view comes from this
    // layout.
    return (ItemSocketConversationSelfMessageBinding)bind(component, view, R.layout.item_socket_conversation_self_message);
  }
}
