/*
 * Holds direct references to a previous/next call-to-action layout: two material buttons, a linear
 * layout and two text views under a ConstraintLayout root. inflate builds the view tree and hands
 * it to bind, which looks up each child by id and builds the holder only when all five exist.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class LayoutPreviousAndNextCtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonPrevious;

  @NonNull
  public final LinearLayout linearLayoutRemaining;

  @NonNull
  public final TextView textViewSubDesc;

  @NonNull
  public final TextView textViewSubTitle;

  private LayoutPreviousAndNextCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonPrevious,
      @NonNull LinearLayout linearLayoutRemaining, @NonNull TextView textViewSubDesc,
      @NonNull TextView textViewSubTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.linearLayoutRemaining = linearLayoutRemaining;
    this.textViewSubDesc = textViewSubDesc;
    this.textViewSubTitle = textViewSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviousAndNextCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviousAndNextCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added here only when asked, so
    // attachToParent true needs a non-null parent. The one-argument overload passes null and
    // false, which leaves the root detached.
    View root = inflater.inflate(R.layout.layout_previous_and_next_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviousAndNextCtaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing view and leaves id set to that view's id for
    // the error below. Checks run in field order, so with buttonNext present and buttonPrevious
    // absent, the message names buttonPrevious.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      MaterialButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.linearLayoutRemaining;
      LinearLayout linearLayoutRemaining = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRemaining == null) {
        break missingId;
      }

      id = R.id.textViewSubDesc;
      TextView textViewSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubDesc == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException.
      return new LayoutPreviousAndNextCtaBinding((ConstraintLayout) rootView, buttonNext,
          buttonPrevious, linearLayoutRemaining, textViewSubDesc, textViewSubTitle);
    }
    // getResourceName turns the id into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
