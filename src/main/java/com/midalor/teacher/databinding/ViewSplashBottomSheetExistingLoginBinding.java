/*
 * Wraps the existing-login bottom sheet layout. Its ConstraintLayout root, also exposed as
 * clExistingLogin, holds a login button, an account image and three text views for name, phone and
 * another account. bind checks each child in a fixed order and breaks out at the first absent one
 * so the thrown exception names it. The binding is built only when every lookup succeeds.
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

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class ViewSplashBottomSheetExistingLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton, so the layout must use that class or a subclass for the assignment
   * from the lookup to hold.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout clExistingLogin;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final TextView tvAnotherAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ViewSplashBottomSheetExistingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull ConstraintLayout clExistingLogin,
      @NonNull ImageView ivAccount, @NonNull TextView tvAnotherAccount, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clExistingLogin = clExistingLogin;
    this.ivAccount = ivAccount;
    this.tvAnotherAccount = tvAnotherAccount;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashBottomSheetExistingLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashBottomSheetExistingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the root is added to the parent
    // manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_splash_bottom_sheet_existing_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashBottomSheetExistingLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id set to it.
    int id;
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The root is cast only after btn_login is found, so a missing button is reported before a
      // root of the wrong type is detected.
      ConstraintLayout clExistingLogin = (ConstraintLayout) rootView;

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      // tv_another_account is checked before tv_name and tv_phone, so if it and tv_phone are both
      // absent, the message names tv_another_account.
      id = R.id.tv_another_account;
      TextView tvAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // clExistingLogin and rootView are the same object.
      return new ViewSplashBottomSheetExistingLoginBinding((ConstraintLayout) rootView, btnLogin,
          clExistingLogin, ivAccount, tvAnotherAccount, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
