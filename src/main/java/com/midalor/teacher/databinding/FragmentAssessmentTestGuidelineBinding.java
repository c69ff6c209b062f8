/*
 * Wraps the fragment_assessment_test_guideline layout. inflate builds the view tree, and bind
 * finds six child views by ID beneath its root and keeps them in final public fields. Both inflate
 * overloads finish in bind, which either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first absent ID.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentAssessmentTestGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton buttonReady;

  @NonNull
  public final LinearLayout linearLayoutReady;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerViewGuideline;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and reached only from bind after all six lookups have succeeded, so no argument is
   * null.
   */
  private FragmentAssessmentTestGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton buttonReady,
      @NonNull LinearLayout linearLayoutReady, @NonNull RecyclerView recyclerViewGuideline,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonReady = buttonReady;
    this.linearLayoutReady = linearLayoutReady;
    this.recyclerViewGuideline = recyclerViewGuideline;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentTestGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentTestGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to supply layout params. Attaching happens separately below, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_assessment_test_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentTestGuidelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the failed ID there for the
    // message below. For example, if appbar is found but buttonReady is missing, the message names
    // buttonReady.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonReady;
      MaterialButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.linearLayoutReady;
      LinearLayout linearLayoutReady = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReady == null) {
        break missingId;
      }

      id = R.id.recyclerViewGuideline;
      RecyclerView recyclerViewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuideline == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so bind throws ClassCastException for a tree
      // whose root is any other view type.
      return new FragmentAssessmentTestGuidelineBinding((ConstraintLayout) rootView, appbar,
          buttonReady, linearLayoutReady, recyclerViewGuideline, textViewTitle, toolbar);
    }
    // Converts the integer ID into its resource name, so the exception names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
