/*
 * Binds the fragment_splash layout, a RelativeLayout root holding a bottom-sheet container, logo
 * images and two included layouts. The included layouts are found as plain views and then passed
 * to their own binding classes, whose bind methods run here in line. As a result, a single call to
 * bind either returns a fully populated tree of bindings or throws on the first missing view,
 * whether it is in this layout or an included one.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogoText;

  /**
   * Holds a nested binding rather than a view; reach the included layout's root and children
   * through it.
   */
  @NonNull
  public final ViewSplashBottomSheetExistingLoginBinding incExistingLogin;

  @NonNull
  public final ViewSplashBottomSheetLocaleBinding incLocale;

  @NonNull
  public final ConstraintLayout layoutLogo;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottomSheet, @NonNull ImageView imgLogo, @NonNull ImageView imgLogoText,
      @NonNull ViewSplashBottomSheetExistingLoginBinding incExistingLogin,
      @NonNull ViewSplashBottomSheetLocaleBinding incLocale,
      @NonNull ConstraintLayout layoutLogo) {
    this.rootView = rootView;
    this.flBottomSheet = flBottomSheet;
    this.imgLogo = imgLogo;
    this.imgLogoText = imgLogoText;
    this.incExistingLogin = incExistingLogin;
    this.incLocale = incLocale;
    this.layoutLogo = layoutLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // Requires a non-null parent when attachToParent is true; the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bottom_sheet;
      FrameLayout flBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSheet == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogoText;
      ImageView imgLogoText = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoText == null) {
        break missingId;
      }

      id = R.id.inc_existing_login;
      // Looked up as a plain View because only its presence matters here; its type is checked by
      // the nested bind.
      View incExistingLogin = ViewBindings.findChildViewById(rootView, id);
      if (incExistingLogin == null) {
        break missingId;
      }
      // Runs the included layout's own bind before inc_locale is looked up, so a view missing
      // inside the existing-login layout is reported by that class and later ids here are never
      // checked.
      ViewSplashBottomSheetExistingLoginBinding binding_incExistingLogin = ViewSplashBottomSheetExistingLoginBinding.bind(incExistingLogin);

      id = R.id.inc_locale;
      View incLocale = ViewBindings.findChildViewById(rootView, id);
      if (incLocale == null) {
        break missingId;
      }
      ViewSplashBottomSheetLocaleBinding binding_incLocale = ViewSplashBottomSheetLocaleBinding.bind(incLocale);

      id = R.id.layoutLogo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragmentSplashBinding((RelativeLayout) rootView, flBottomSheet, imgLogo,
          imgLogoText, binding_incExistingLogin, binding_incLocale, layoutLogo);
    }
    // Reports only ids checked directly in this method; failures inside the nested bindings
    // surface from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
