/*
 * Gives typed references to the thirteen child views of the fragment_instant_assign layout, plus
 * its ConstraintLayout root. inflate builds the tree without attaching it, adds it to the given
 * parent only on request, and passes the root to bind. bind looks up each child by id in field
 * order and stops at the first one that is absent, naming it in a NullPointerException. The holder
 * is built only when every lookup succeeds, so a returned binding never holds a null field.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentInstantAssignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching below the root, so it is a different view from getRoot() even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout assign;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AppCompatImageView courseIcon;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final MaterialButton homeScreenButton;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutNotFound;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final RecyclerView rvInstantInfo;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once all
   * thirteen children were found.
   */
  private FragmentInstantAssignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assign, @NonNull TextView cancelButton,
      @NonNull AppCompatImageView courseIcon, @NonNull AppCompatImageView errorIcon,
      @NonNull TextView errorText, @NonNull TextView errorTitleText,
      @NonNull MaterialButton homeScreenButton, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutNotFound, @NonNull AppCompatImageView loadingImage,
      @NonNull ConstraintLayout loadingLayout, @NonNull RecyclerView rvInstantInfo,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.assign = assign;
    this.cancelButton = cancelButton;
    this.courseIcon = courseIcon;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorTitleText = errorTitleText;
    this.homeScreenButton = homeScreenButton;
    this.layoutBottom = layoutBottom;
    this.layoutNotFound = layoutNotFound;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.rvInstantInfo = rvInstantInfo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and the caller must add getRoot() to the
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attachToRoot stays false, so the root's layout params fit that parent
    // without the root being added. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_instant_assign, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantAssignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so at a break it holds the absent view's id. For
    // example, if course_icon is missing after assign and cancel_button were found, id is
    // R.id.course_icon and none of the later lookups run.
    missingId: {
      id = R.id.assign;
      ConstraintLayout assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      // The layout uses both snake_case and camelCase ids, and the fields use camelCase either
      // way, so R.id.cancel_button fills cancelButton.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.course_icon;
      AppCompatImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorTitleText;
      TextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.home_screen_button;
      MaterialButton homeScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenButton == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_not_found;
      ConstraintLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.loading_image;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvInstantInfo;
      RecyclerView rvInstantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInstantInfo == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentInstantAssignBinding((ConstraintLayout) rootView, assign, cancelButton,
          courseIcon, errorIcon, errorText, errorTitleText, homeScreenButton, layoutBottom,
          layoutNotFound, loadingImage, loadingLayout, rvInstantInfo, titleText);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent
    // view, for example one ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
