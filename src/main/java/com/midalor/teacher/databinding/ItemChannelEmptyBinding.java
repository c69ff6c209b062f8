/*
 * Holds typed references into the empty-channel item layout, whose root is a ConstraintLayout that
 * contains three CardViews. inflate builds the view tree and hands the root to bind. bind looks up
 * each required child by id, in a fixed order. If any lookup returns null, it throws and names
 * that id's resource.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class ItemChannelEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout rlytInboxItem;

  @NonNull
  public final CardView viewImage;

  private ItemChannelEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull ConstraintLayout rlytInboxItem,
      @NonNull CardView viewImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.rlytInboxItem = rlytInboxItem;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately makes the call return the
    // inflated root rather than the parent, which bind needs. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_channel_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then breaks out of this labeled block on null. The
    // exception below therefore reports the first view in lookup order that is missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // rlytInboxItem is the root view itself, cast rather than looked up. It and getRoot always
      // return the same object.
      ConstraintLayout rlytInboxItem = (ConstraintLayout) rootView;

      id = R.id.viewImage;
      CardView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      return new ItemChannelEmptyBinding((ConstraintLayout) rootView, cardView, cardView2,
          rlytInboxItem, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing id, for example the
    // name behind R.id.cardView2 when only that card is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
