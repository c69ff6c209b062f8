/*
 * Holds typed references to the eight child views of the layout R.layout.fragment_rush_hour, plus
 * its ConstraintLayout root. The inflate overloads build that layout and pass its root to bind,
 * which can also wrap a root inflated elsewhere. bind checks the ids in a fixed order and either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentRushHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final ConstraintLayout constraintRushHour;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which supplies a found, non-null view for each argument.
   */
  private FragmentRushHourBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDismiss,
      @NonNull MaterialButton btnJoin, @NonNull ConstraintLayout constraintRushHour,
      @NonNull ImageView imgIcon, @NonNull TextView tvDetail, @NonNull TextView tvHour,
      @NonNull TextView tvPercentage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnJoin = btnJoin;
    this.constraintRushHour = constraintRushHour;
    this.imgIcon = imgIcon;
    this.tvDetail = tvDetail;
    this.tvHour = tvHour;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRushHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentRushHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; parent is passed
    // only so that root gets layout params matching the container.
    View root = inflater.inflate(R.layout.fragment_rush_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRushHourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is set before its lookup so a break leaves it naming the failed view. Example: if
    // tvDetail is absent, btnDismiss, btnJoin, constraintRushHour and imgIcon were already found,
    // the fifth check breaks, and the message names tvDetail.
    missingId: {
      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.constraintRushHour;
      ConstraintLayout constraintRushHour = ViewBindings.findChildViewById(rootView, id);
      if (constraintRushHour == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException. Five
      // arguments share the TextView type, so their order must match the constructor exactly.
      return new FragmentRushHourBinding((ConstraintLayout) rootView, btnDismiss, btnJoin,
          constraintRushHour, imgIcon, tvDetail, tvHour, tvPercentage, tvTitle);
    }
    // Yields a name such as com.midalor.teacher:id/tvTitle for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
