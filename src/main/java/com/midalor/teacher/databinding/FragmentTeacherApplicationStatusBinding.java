/*
 * Gives typed access to five required views of the fragment_teacher_application_status layout,
 * held in final fields set once by the private constructor. Both inflate overloads end in bind,
 * which looks each view up by id in a fixed order and builds an instance only when all five are
 * found. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentTeacherApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final RecyclerView recyclerViewStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutItems;

  @NonNull
  public final AppCompatTextView textViewExplain;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private FragmentTeacherApplicationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonStart, @NonNull RecyclerView recyclerViewStatus,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutItems,
      @NonNull AppCompatTextView textViewExplain, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.recyclerViewStatus = recyclerViewStatus;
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
  public static FragmentTeacherApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root itself, so the
    // returned binding always wraps the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_teacher_application_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherApplicationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with buttonStart present but recyclerViewStatus absent, the checks stop at the
    // second step and id keeps R.id.recyclerViewStatus. The swipe layout and both text views are
    // then never looked up.
    missingId: {
      id = R.id.buttonStart;
      // findChildViewById searches below rootView and takes its result type from this variable, so
      // a view with this id but another class fails with ClassCastException rather than yielding
      // null.
      MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.recyclerViewStatus;
      RecyclerView recyclerViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatus == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutItems;
      SwipeRefreshLayout swipeRefreshLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutItems == null) {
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

      return new FragmentTeacherApplicationStatusBinding((ConstraintLayout) rootView, buttonStart,
          recyclerViewStatus, swipeRefreshLayoutItems, textViewExplain, textViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/recyclerViewStatus for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
