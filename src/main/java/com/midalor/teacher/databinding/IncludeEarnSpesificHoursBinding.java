/*
 * Binds the include_earn_spesific_hours layout to typed fields for an icon, a RecyclerView and two
 * text views. The layout's root is itself the constraintSpesificHours container. inflate builds
 * the tree and passes the root to bind, which checks the four child IDs in order and throws on the
 * first one absent. getRoot and constraintSpesificHours return the same ConstraintLayout object.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class IncludeEarnSpesificHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than by looking it
   * up by ID.
   */
  @NonNull
  public final ConstraintLayout constraintSpesificHours;

  @NonNull
  public final ImageView imgSpesificHoursIcon;

  @NonNull
  public final RecyclerView rvSpesificHours;

  @NonNull
  public final TextView tvSpesificCount;

  @NonNull
  public final TextView tvSpesificDetail;

  private IncludeEarnSpesificHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSpesificHours,
      @NonNull ImageView imgSpesificHoursIcon, @NonNull RecyclerView rvSpesificHours,
      @NonNull TextView tvSpesificCount, @NonNull TextView tvSpesificDetail) {
    this.rootView = rootView;
    this.constraintSpesificHours = constraintSpesificHours;
    this.imgSpesificHoursIcon = imgSpesificHoursIcon;
    this.rvSpesificHours = rvSpesificHours;
    this.tvSpesificCount = tvSpesificCount;
    this.tvSpesificDetail = tvSpesificDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEarnSpesificHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: the parent is null and nothing is attached, so the caller must
    // place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEarnSpesificHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout root itself;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.include_earn_spesific_hours, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEarnSpesificHoursBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Taken straight from the root with no ID lookup, so this field can never cause the
      // missing-ID error. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout constraintSpesificHours = (ConstraintLayout) rootView;

      // Children are checked in this order with id reset each time. If both the icon and
      // tvSpesificDetail were absent, only imgSpesificHoursIcon would be named.
      id = R.id.imgSpesificHoursIcon;
      ImageView imgSpesificHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSpesificHoursIcon == null) {
        break missingId;
      }

      id = R.id.rvSpesificHours;
      RecyclerView rvSpesificHours = ViewBindings.findChildViewById(rootView, id);
      if (rvSpesificHours == null) {
        break missingId;
      }

      id = R.id.tvSpesificCount;
      TextView tvSpesificCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpesificCount == null) {
        break missingId;
      }

      id = R.id.tvSpesificDetail;
      TextView tvSpesificDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpesificDetail == null) {
        break missingId;
      }

      return new IncludeEarnSpesificHoursBinding((ConstraintLayout) rootView,
          constraintSpesificHours, imgSpesificHoursIcon, rvSpesificHours, tvSpesificCount,
          tvSpesificDetail);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
