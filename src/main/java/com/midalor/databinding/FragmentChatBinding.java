/*
 * Binds the views of the chat screen layout to typed fields, with the outer LinearLayout as root.
 * Both inflate overloads end in bind. bind resolves the six required children by id in a fixed
 * order and throws on the first one absent, so every field of a built binding holds a view.
 */
package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.R;

/**
 * View binding for fragment_chat: the toolbar, the message list and the send bar (camera button,
 * message field, send button).
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so that view must be the
   * layout's root and of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final ImageButton btnSendMessage;

  /**
   * Typed as AppCompatEditText, so the view under inputMessage must be that class or a subclass.
   * Any other type fails with a cast error in bind.
   */
  @NonNull
  public final AppCompatEditText inputMessage;

  @NonNull
  public final LinearLayout layoutSendButton;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCamera,
      @NonNull ImageButton btnSendMessage, @NonNull AppCompatEditText inputMessage,
      @NonNull LinearLayout layoutSendButton, @NonNull RecyclerView recyclerViewChat,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnSendMessage = btnSendMessage;
    this.inputMessage = inputMessage;
    this.layoutSendButton = layoutSendButton;
    this.recyclerViewChat = recyclerViewChat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent still supplies layout params. When
    // attachToParent is true the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order is btnCamera, btnSendMessage, inputMessage, layoutSendButton, recyclerViewChat,
    // toolbar. The first null stops the checks, so any later missing views go unreported.
    missingId: {
      id = R.id.btnCamera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      AppCompatEditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.layoutSendButton;
      LinearLayout layoutSendButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewChat;
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentChatBinding((LinearLayout) rootView, btnCamera, btnSendMessage,
          inputMessage, layoutSendButton, recyclerViewChat, toolbar);
    }
    // Gives the full resource name for the exception message, for example com.midalor:id/toolbar
    // when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
