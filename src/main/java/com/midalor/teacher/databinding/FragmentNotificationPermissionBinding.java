/*
 * Gives typed access to the five required child views of the fragment_notification_permission
 * layout: an ImageView, a MaterialButton and three TextViews. inflate builds the view tree and
 * passes its root to bind. bind looks each child up by ID and either returns a complete binding or
 * throws a NullPointerException naming the first ID it could not find.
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

public final class FragmentNotificationPermissionBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivImage;

@NonNull
public final MaterialButton mbtCta;

@NonNull
public final TextView tvLater;

@NonNull
public final TextView tvSectionTitle;

@NonNull
public final TextView tvTitle;

private FragmentNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView ivImage, @NonNull MaterialButton mbtCta, @NonNull TextView tvLater,
    @NonNull TextView tvSectionTitle, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.ivImage = ivImage;
  this.mbtCta = mbtCta;
  this.tvLater = tvLater;
  this.tvSectionTitle = tvSectionTitle;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false here so the inflater returns the layout root rather than the parent;
  // attaching, when asked for, happens on the next lines and needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_notification_permission, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentNotificationPermissionBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Lookups run in the order iv_image, mbt_cta, tv_later, tv_section_title, tv_title. The first
  // null breaks out with id still holding that lookup's ID, so only one missing view is reported
  // even if several are absent.
  missingId: {
    id = R.id.iv_image;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      break missingId;
    }

    id = R.id.mbt_cta;
    MaterialButton mbtCta = ViewBindings.findChildViewById(rootView, id);
    if (mbtCta == null) {
      break missingId;
    }

    id = R.id.tv_later;
    TextView tvLater = ViewBindings.findChildViewById(rootView, id);
    if (tvLater == null) {
      break missingId;
    }

    id = R.id.tv_section_title;
    TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSectionTitle == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // Casting the root assumes the layout's top-level element is a ConstraintLayout; any other
    // root type throws ClassCastException here.
    return new FragmentNotificationPermissionBinding((ConstraintLayout) rootView, ivImage, mbtCta,
        tvLater, tvSectionTitle, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
