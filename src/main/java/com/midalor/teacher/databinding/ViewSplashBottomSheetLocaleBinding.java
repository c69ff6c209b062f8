/*
 * Wraps the locale bottom sheet layout. Its ConstraintLayout root, also exposed as
 * layoutBottomSheet, holds three MaterialButtons, a flag image, a country name, title and
 * description texts, two LinearLayouts and two constraint Groups. The inflate forms pass the
 * inflated root to bind, which fetches the eleven children one at a time in a fixed order. The
 * first child not found ends the lookups and its resource name goes into a NullPointerException;
 * the binding is built only when all are found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class ViewSplashBottomSheetLocaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final MaterialButton buttonStudentRegister;

  @NonNull
  public final AppCompatImageView imageFlag;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final LinearLayout layoutChangeLocale;

  @NonNull
  public final LinearLayout linearLayoutStudentLogin;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this field and
   * tutorActions switch whole sets of views together.
   */
  @NonNull
  public final Group studentActions;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView title and description, so the layout
   * must declare that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView textCountryName;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Group tutorActions;

  private ViewSplashBottomSheetLocaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonRegister,
      @NonNull MaterialButton buttonStudentRegister, @NonNull AppCompatImageView imageFlag,
      @NonNull ConstraintLayout layoutBottomSheet, @NonNull LinearLayout layoutChangeLocale,
      @NonNull LinearLayout linearLayoutStudentLogin, @NonNull Group studentActions,
      @NonNull AppCompatTextView textCountryName, @NonNull TextView textDescription,
      @NonNull TextView textTitle, @NonNull Group tutorActions) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonStudentRegister = buttonStudentRegister;
    this.imageFlag = imageFlag;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutChangeLocale = layoutChangeLocale;
    this.linearLayoutStudentLogin = linearLayoutStudentLogin;
    this.studentActions = studentActions;
    this.textCountryName = textCountryName;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.tutorActions = tutorActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashBottomSheetLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashBottomSheetLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment follows the attachToParent flag
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_splash_bottom_sheet_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashBottomSheetLocaleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id set to it.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.buttonStudentRegister;
      MaterialButton buttonStudentRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonStudentRegister == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      AppCompatImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      // Taken from the root after imageFlag is found, so a root that is not a ConstraintLayout
      // surfaces only once the first four lookups succeed.
      ConstraintLayout layoutBottomSheet = (ConstraintLayout) rootView;

      id = R.id.layoutChangeLocale;
      LinearLayout layoutChangeLocale = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeLocale == null) {
        break missingId;
      }

      id = R.id.linearLayoutStudentLogin;
      LinearLayout linearLayoutStudentLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStudentLogin == null) {
        break missingId;
      }

      id = R.id.studentActions;
      Group studentActions = ViewBindings.findChildViewById(rootView, id);
      if (studentActions == null) {
        break missingId;
      }

      id = R.id.textCountryName;
      AppCompatTextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // tutorActions is the last lookup, so the exception names it only when every earlier child
      // was found.
      id = R.id.tutorActions;
      Group tutorActions = ViewBindings.findChildViewById(rootView, id);
      if (tutorActions == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; layoutBottomSheet and rootView are the same
      // object.
      return new ViewSplashBottomSheetLocaleBinding((ConstraintLayout) rootView, buttonLogin,
          buttonRegister, buttonStudentRegister, imageFlag, layoutBottomSheet, layoutChangeLocale,
          linearLayoutStudentLogin, studentActions, textCountryName, textDescription, textTitle,
          tutorActions);
    }
    // The message carries the full resource name of the first absent id; for example, if
    // buttonLogin is present but buttonRegister is not, buttonRegister's id is reported even when
    // later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
