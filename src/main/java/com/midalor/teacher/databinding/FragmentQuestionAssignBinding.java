/*
 * Gives typed access to the root CoordinatorLayout of the question-assign layout; no child views
 * are exposed. inflate inflates the layout without attaching, adds the root to the parent itself
 * when asked, and passes it to bind, which only checks for null and casts.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.midalor.teacher.R;

public final class FragmentQuestionAssignBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentQuestionAssignBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_question_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAssignBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView. A root of another type
    // fails at the CoordinatorLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentQuestionAssignBinding((CoordinatorLayout) rootView);
  }
}
