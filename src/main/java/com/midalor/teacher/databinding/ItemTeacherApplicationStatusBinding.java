/*
 * Looks up five views of item_teacher_application_status: a status image, date, explanation and
 * title texts, and a status view. It returns them with their ConstraintLayout root. inflate
 * inflates without attaching so the parent's layout params apply, adds the root when asked, and
 * passes it to bind. bind checks the ids in a fixed order and builds the binding only when all
 * five are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class ItemTeacherApplicationStatusBinding implements ViewBinding {
  /**
   * getRoot returns this root, which bind cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewStatus;

  @NonNull
  public final AppCompatTextView textViewDate;

  @NonNull
  public final AppCompatTextView textViewExplain;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Typed as a plain View, so it can be any view class with that id.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private, so every instance holds five views that bind has already located.
   */
  private ItemTeacherApplicationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewStatus, @NonNull AppCompatTextView textViewDate,
      @NonNull AppCompatTextView textViewExplain, @NonNull AppCompatTextView textViewTitle,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.imageViewStatus = imageViewStatus;
    this.textViewDate = textViewDate;
    this.textViewExplain = textViewExplain;
    this.textViewTitle = textViewTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_teacher_application_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherApplicationStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageViewStatus;
      // The lookups run in a fixed order, so when several views are absent the error names the
      // earliest: imageViewStatus, then textViewDate, textViewExplain, textViewTitle and
      // viewStatus.
      AppCompatImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      AppCompatTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewExplain;
      AppCompatTextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplain == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires a ConstraintLayout root.
      return new ItemTeacherApplicationStatusBinding((ConstraintLayout) rootView, imageViewStatus,
          textViewDate, textViewExplain, textViewTitle, viewStatus);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
