/*
 * Binds the balloon_onboarding layout, a ConstraintLayout root with three TextViews. inflate
 * creates the tree, and bind locates each view by id and stores it in a final field for direct
 * use.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class BalloonOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvOK, like the other two text fields, is non-null once construction succeeds, because bind
   * only calls the constructor after every lookup has returned a view.
   */
  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvOnboardingDesc;

  @NonNull
  public final TextView tvOnboardingTitle;

  private BalloonOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOK,
      @NonNull TextView tvOnboardingDesc, @NonNull TextView tvOnboardingTitle) {
    this.rootView = rootView;
    this.tvOK = tvOK;
    this.tvOnboardingDesc = tvOnboardingDesc;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and the caller must add getRoot()
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balloon_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvOnboardingDesc;
      TextView tvOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTitle;
      TextView tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast of rootView assumes the inflated
      // root is a ConstraintLayout and otherwise throws ClassCastException.
      return new BalloonOnboardingBinding((ConstraintLayout) rootView, tvOK, tvOnboardingDesc,
          tvOnboardingTitle);
    }
    // id holds the lookup that failed, which is the first missing view in the order tvOK,
    // tvOnboardingDesc, tvOnboardingTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
