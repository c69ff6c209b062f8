/*
 * Wraps the activity_main layout. Each inflate method builds the view tree and hands it to bind,
 * which looks up each required child by id and keeps it in a final field. The root view fills both
 * rootView and clRootView. If a child is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final FragmentContainerView mainNavFragment;

  @NonNull
  public final TextView testVariant;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull FragmentContainerView mainNavFragment,
      @NonNull TextView testVariant) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.mainNavFragment = mainNavFragment;
    this.testVariant = testVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout parameters. Attaching happens
    // below, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, and the lines after the block report it.
    missingId: {
      // No lookup is needed because the root is itself clRootView; a root of another type throws
      // ClassCastException here.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.mainNavFragment;
      FragmentContainerView mainNavFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainNavFragment == null) {
        break missingId;
      }

      id = R.id.testVariant;
      TextView testVariant = ViewBindings.findChildViewById(rootView, id);
      if (testVariant == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, clRootView, mainNavFragment,
          testVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
