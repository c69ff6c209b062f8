/*
 * Holds typed references to the views of the tutor onboarding item layout. inflate creates the
 * view tree, and bind looks up each required child by id and builds the holder, throwing as soon
 * as one is missing. The root view serves as both getRoot() and the constraintLayoutRoot field.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class ItemTutorOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonStart;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final AppCompatImageView imageViewLock;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final TextView textViewStepNumber;

  @NonNull
  public final TextView textViewTitle;

  private ItemTutorOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonStart, @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull AppCompatImageView imageViewLock, @NonNull TextView textViewExplain,
      @NonNull TextView textViewStepNumber, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.imageViewLock = imageViewLock;
    this.textViewExplain = textViewExplain;
    this.textViewStepNumber = textViewStepNumber;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. The view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tutor_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block leaves id naming
    // the first view not found. The checks run in this order: button, lock image, explain text,
    // step number, title.
    missingId: {
      id = R.id.buttonStart;
      AppCompatButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so the layout's root must be a
      // ConstraintLayout or the cast throws.
      ConstraintLayout constraintLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.imageViewLock;
      AppCompatImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.textViewExplain;
      TextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplain == null) {
        break missingId;
      }

      id = R.id.textViewStepNumber;
      TextView textViewStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepNumber == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemTutorOnboardingBinding((ConstraintLayout) rootView, buttonStart,
          constraintLayoutRoot, imageViewLock, textViewExplain, textViewStepNumber, textViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
