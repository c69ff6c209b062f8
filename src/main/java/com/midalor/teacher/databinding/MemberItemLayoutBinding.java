/*
 * Wraps the member item layout, a LinearLayout root with one TextView whose id is identity, and
 * exposes that text view. Both inflate forms end in bind, which looks up the child and throws if
 * it is absent.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class MemberItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView identity;

  private MemberItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView identity) {
    this.rootView = rootView;
    this.identity = identity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching is
    // done separately, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.member_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id set to it.
    int id;
    // Leaving the block with break keeps id pointing at the child that was not found, so the
    // exception can name it.
    missingId: {
      id = R.id.identity;
      TextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MemberItemLayoutBinding((LinearLayout) rootView, identity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
