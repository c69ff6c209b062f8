/*
 * Gives typed access to the views of the fragment_teacher_address layout through final public
 * fields. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * eight required children by id in a fixed order and wraps the included bottom panel with
 * LayoutBottomCtaPanelBinding.bind. The private constructor runs only after every lookup has
 * returned a view, so a returned instance never holds a null field. If an id is absent, bind
 * instead throws a NullPointerException naming the first one it could not find.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentTeacherAddressBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the view it receives to that
   * class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText editTextAddress;

  @NonNull
  public final AppCompatImageView imageViewClear;

  /**
   * Holds a binding for the included panel instead of a raw View, so the panel's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutBottomCtaPanelBinding layoutBottomCta;

  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  private FragmentTeacherAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatEditText editTextAddress,
      @NonNull AppCompatImageView imageViewClear,
      @NonNull LayoutBottomCtaPanelBinding layoutBottomCta,
      @NonNull LinearLayout linearLayoutAddress, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editTextAddress = editTextAddress;
    this.imageViewClear = imageViewClear;
    this.layoutBottomCta = layoutBottomCta;
    this.linearLayoutAddress = linearLayoutAddress;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params. Attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teacher_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if appbar and editTextAddress are found but imageViewClear is not, id ends as
    // R.id.imageViewClear and none of the five later views is searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      AppCompatEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.imageViewClear;
      AppCompatImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = R.id.layoutBottomCta;
      View layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }
      // The panel is fetched as a plain View and bound here, before the remaining lookups, so if
      // this nested bind throws, linearLayoutAddress and the views after it are never checked.
      LayoutBottomCtaPanelBinding binding_layoutBottomCta = LayoutBottomCtaPanelBinding.bind(layoutBottomCta);

      id = R.id.linearLayoutAddress;
      LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddress == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentTeacherAddressBinding((ConstraintLayout) rootView, appbar, editTextAddress,
          imageViewClear, binding_layoutBottomCta, linearLayoutAddress, textTitle, toolbar,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
