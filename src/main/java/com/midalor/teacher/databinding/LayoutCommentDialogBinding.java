/*
 * Wraps the comment dialog layout: a ConstraintLayout root with a comment EditText and a TextView
 * for remaining length. bind finds both by id, the input first, and throws a NullPointerException
 * naming the first one missing; inflate always inflates unattached and then adds the root to the
 * parent itself when asked.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class LayoutCommentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final TextView textRemainingLength;

  private LayoutCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputComment, @NonNull TextView textRemainingLength) {
    this.rootView = rootView;
    this.inputComment = inputComment;
    this.textRemainingLength = textRemainingLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_dialog, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.inputComment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.textRemainingLength;
      TextView textRemainingLength = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingLength == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so a root of another type throws
      // ClassCastException here.
      return new LayoutCommentDialogBinding((ConstraintLayout) rootView, inputComment,
          textRemainingLength);
    }
    // id still holds the last lookup tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
