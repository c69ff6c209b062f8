/*
 * Holds the two views of the onboarding pass item, an OK image and a title, under a
 * ConstraintLayout root. inflate creates the layout, and bind looks up both children by id.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class ItemTutorOnboardingPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewOk;

  @NonNull
  public final TextView textViewTitle;

  private ItemTutorOnboardingPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewOk, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewOk = imageViewOk;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorOnboardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorOnboardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tutor_onboarding_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorOnboardingPassBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view for the exception
    // below. The image is checked before the title.
    missingId: {
      id = R.id.imageViewOk;
      ImageView imageViewOk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOk == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemTutorOnboardingPassBinding((ConstraintLayout) rootView, imageViewOk,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
