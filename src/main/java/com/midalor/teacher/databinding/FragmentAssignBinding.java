/*
 * Wraps the fragment_assign layout by binding 14 child views found by ID beneath its root. They
 * include the ConstraintLayout containers assign, layoutNotFound and loadingLayout, along with
 * separate image, text, button and list views. inflate always ends in bind, which either returns a
 * binding with every field non-null or throws NullPointerException naming the first ID it could
 * not find. The fields are final and fixed at construction, so the binding keeps no state beyond
 * these references.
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

public final class FragmentAssignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.assign beneath rootView and held separately from it. getRoot returns
   * rootView, not this field.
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
  public final MaterialButton panButton;

  @NonNull
  public final RecyclerView rvInstantInfo;

  @NonNull
  public final TextView titleText;

  /**
   * Private, and stores the 14 views in parameter order. Several parameters share a type, such as
   * the three ConstraintLayouts and the three AppCompatImageViews, so swapped arguments would
   * still compile but would bind the wrong views.
   */
  private FragmentAssignBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout assign,
      @NonNull TextView cancelButton, @NonNull AppCompatImageView courseIcon,
      @NonNull AppCompatImageView errorIcon, @NonNull TextView errorText,
      @NonNull TextView errorTitleText, @NonNull MaterialButton homeScreenButton,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutNotFound,
      @NonNull AppCompatImageView loadingImage, @NonNull ConstraintLayout loadingLayout,
      @NonNull MaterialButton panButton, @NonNull RecyclerView rvInstantInfo,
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
    this.panButton = panButton;
    this.rvInstantInfo = rvInstantInfo;
    this.titleText = titleText;
  }

  /**
   * Returns the outer ConstraintLayout passed to bind, not assign, layoutNotFound or
   * loadingLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds root to parent only when asked. parent must be non-null
   * in that case, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and returns a binding only if every one finds a view. A
   * single null aborts construction and leads to the exception at the end.
   */
  @NonNull
  public static FragmentAssignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit to the error code. The only normal way
    // out is the return at its end.
    missingId: {
      id = R.id.assign;
      ConstraintLayout assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      // Some IDs differ in spelling from their fields, for example R.id.cancel_button feeds
      // cancelButton. The failure message uses the resource name, so it reports cancel_button.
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

      id = R.id.pan_button;
      MaterialButton panButton = ViewBindings.findChildViewById(rootView, id);
      if (panButton == null) {
        break missingId;
      }

      // If only this lookup fails, id holds R.id.rvInstantInfo at the break, even though the 12
      // views before it were found.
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

      // Reached only after all 14 lookups have succeeded. rootView is cast to ConstraintLayout,
      // which throws ClassCastException if the layout root is another view type.
      return new FragmentAssignBinding((ConstraintLayout) rootView, assign, cancelButton,
          courseIcon, errorIcon, errorText, errorTitleText, homeScreenButton, layoutBottom,
          layoutNotFound, loadingImage, loadingLayout, panButton, rvInstantInfo, titleText);
    }
    // getResourceName turns the failed integer ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
