/*
 * Binds the tutor status screen layout to typed fields. The inflate methods build the view tree
 * from R.layout.fragment_teacher_onboarding_status and pass its root to bind. bind looks up four
 * child views by ID and either builds the binding or throws. Callers then read the public fields,
 * and getRoot returns the top ConstraintLayout to serve as the screen's view.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class FragmentTeacherOnboardingStatusBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTutorStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutItems;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final TextView textViewTitle;

  private FragmentTeacherOnboardingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTutorStatus,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutItems, @NonNull TextView textViewExplain,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerViewTutorStatus = recyclerViewTutorStatus;
    this.swipeRefreshLayoutItems = swipeRefreshLayoutItems;
    this.textViewExplain = textViewExplain;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherOnboardingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: the parent is null and nothing is attached, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherOnboardingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_teacher_onboarding_status, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherOnboardingStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is set before each one, so only the first missing view
      // is named. For example, with both the RecyclerView and the title absent, the message names
      // recyclerViewTutorStatus.
      id = R.id.recyclerViewTutorStatus;
      RecyclerView recyclerViewTutorStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTutorStatus == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutItems;
      SwipeRefreshLayout swipeRefreshLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutItems == null) {
        break missingId;
      }

      id = R.id.textViewExplain;
      TextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplain == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new FragmentTeacherOnboardingStatusBinding((ConstraintLayout) rootView,
          recyclerViewTutorStatus, swipeRefreshLayoutItems, textViewExplain, textViewTitle);
    }
    // Reached only by a break, so id still holds the resource ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
