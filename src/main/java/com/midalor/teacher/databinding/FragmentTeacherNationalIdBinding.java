/*
 * Gives typed access to eight required views of the fragment_teacher_national_id layout, held in
 * final public fields, with the included bottom panel held as a LayoutBottomCtaPanelBinding. Both
 * inflate overloads pass the new root to bind, which looks the views up by id in a fixed order and
 * calls the private constructor only when all are present. The first missing view makes bind throw
 * a NullPointerException naming that id.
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

public final class FragmentTeacherNationalIdBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class; getRoot returns this
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText editTextNationalId;

  @NonNull
  public final AppCompatImageView imageViewClear;

  /**
   * Holds the included panel's binding, which bind builds from the view found under
   * R.id.layoutBottomCta.
   */
  @NonNull
  public final LayoutBottomCtaPanelBinding layoutBottomCta;

  @NonNull
  public final LinearLayout linearLayoutNationalId;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  private FragmentTeacherNationalIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatEditText editTextNationalId,
      @NonNull AppCompatImageView imageViewClear,
      @NonNull LayoutBottomCtaPanelBinding layoutBottomCta,
      @NonNull LinearLayout linearLayoutNationalId, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editTextNationalId = editTextNationalId;
    this.imageViewClear = imageViewClear;
    this.layoutBottomCta = layoutBottomCta;
    this.linearLayoutNationalId = linearLayoutNationalId;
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
  public static FragmentTeacherNationalIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherNationalIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than the parent.
    // Attaching is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_national_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherNationalIdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if tvError, the eighth lookup, is the only one missing, seven checks pass and id
    // ends as R.id.tvError. Control then falls through to the throw below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.editTextNationalId;
      AppCompatEditText editTextNationalId = ViewBindings.findChildViewById(rootView, id);
      if (editTextNationalId == null) {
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
      // Bound before linearLayoutNationalId is looked up, so if this nested bind throws,
      // linearLayoutNationalId and the three views after it are never checked.
      LayoutBottomCtaPanelBinding binding_layoutBottomCta = LayoutBottomCtaPanelBinding.bind(layoutBottomCta);

      id = R.id.linearLayoutNationalId;
      LinearLayout linearLayoutNationalId = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNationalId == null) {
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

      // The cast requires rootView to be a ConstraintLayout; with another root type this throws
      // ClassCastException even though every child was found.
      return new FragmentTeacherNationalIdBinding((ConstraintLayout) rootView, appbar,
          editTextNationalId, imageViewClear, binding_layoutBottomCta, linearLayoutNationalId,
          textTitle, toolbar, tvError);
    }
    // For the tvError example the message ends in id/tvError, the last part of the
    // package:type/entry name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
