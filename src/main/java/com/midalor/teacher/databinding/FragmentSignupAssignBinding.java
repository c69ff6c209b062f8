/*
 * Connects the views of the fragment_signup_assign layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller that already has
 * an inflated root can call bind directly. bind resolves each required child by id in a fixed
 * order and builds an instance only when all thirteen are found. The root must be a
 * ConstraintLayout. Every field is final and set once in the private constructor, so an instance
 * always holds a complete set of views.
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

public final class FragmentSignupAssignBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the very view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentSignupAssignBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes no parent, so layout attributes on the root tag have no container to be resolved
   * against; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentSignupAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the value bound is
    // the inflated layout root rather than the parent. Passing parent still lets the inflater
    // build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_signup_assign, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupAssignBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup leaves the labelled block
    // it still names the missing view.
    int id;
    // The first null lookup breaks out of this block and later ids are never checked, so a call
    // reports only one missing view even if several are absent.
    missingId: {
      id = R.id.assign;
      ConstraintLayout assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentSignupAssignBinding((ConstraintLayout) rootView, assign, cancelButton,
          courseIcon, errorIcon, errorText, errorTitleText, homeScreenButton, layoutBottom,
          layoutNotFound, loadingImage, loadingLayout, rvInstantInfo, titleText);
    }
    // Reached only through a break. For example, if cancel_button is absent, id still equals
    // R.id.cancel_button, getResourceName returns a name of the form package:id/cancel_button, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
