/*
 * Gives typed access to thirteen required views of the fragment_teacher_bank_info layout. These
 * include two edit fields with their clear icons and error texts, and an included bottom panel
 * wrapped in LayoutBottomCtaPanelBinding. Both inflate overloads hand the new root to bind, which
 * finds each view by id in a fixed order and binds the panel as soon as it is found. bind calls
 * the private constructor only when nothing is missing, and the first missing id makes it throw a
 * NullPointerException naming that id. Callers therefore get a complete binding or none.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentTeacherBankInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever root it receives to ConstraintLayout before
   * storing it here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText editTextBankNumber;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final AppCompatImageView imageViewClearIban;

  @NonNull
  public final AppCompatImageView imageViewClearName;

  /**
   * A nested binding, not a View: the panel's children are reached through this object, which bind
   * built from the included view.
   */
  @NonNull
  public final LayoutBottomCtaPanelBinding layoutBottomCta;

  @NonNull
  public final LinearLayout linearLayoutIban;

  @NonNull
  public final LinearLayout linearLayoutName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewBankNumberError;

  @NonNull
  public final TextView textViewBankNumberPrefix;

  @NonNull
  public final TextView textViewNameError;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTeacherBankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatEditText editTextBankNumber,
      @NonNull AppCompatEditText editTextName, @NonNull AppCompatImageView imageViewClearIban,
      @NonNull AppCompatImageView imageViewClearName,
      @NonNull LayoutBottomCtaPanelBinding layoutBottomCta, @NonNull LinearLayout linearLayoutIban,
      @NonNull LinearLayout linearLayoutName, @NonNull TextView textTitle,
      @NonNull TextView textViewBankNumberError, @NonNull TextView textViewBankNumberPrefix,
      @NonNull TextView textViewNameError, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editTextBankNumber = editTextBankNumber;
    this.editTextName = editTextName;
    this.imageViewClearIban = imageViewClearIban;
    this.imageViewClearName = imageViewClearName;
    this.layoutBottomCta = layoutBottomCta;
    this.linearLayoutIban = linearLayoutIban;
    this.linearLayoutName = linearLayoutName;
    this.textTitle = textTitle;
    this.textViewBankNumberError = textViewBankNumberError;
    this.textViewBankNumberPrefix = textViewBankNumberPrefix;
    this.textViewNameError = textViewNameError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. When attachToParent is
    // true, the root is added by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_teacher_bank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBankInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with the app bar and bank number field found but editTextName missing, id stops at
    // R.id.editTextName after three lookups and the ten later views are not searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.editTextBankNumber;
      // The generic lookup takes its type from this variable, so a view carrying this id but of
      // another class throws ClassCastException instead of returning null.
      AppCompatEditText editTextBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBankNumber == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.imageViewClearIban;
      AppCompatImageView imageViewClearIban = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearIban == null) {
        break missingId;
      }

      id = R.id.imageViewClearName;
      AppCompatImageView imageViewClearName = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearName == null) {
        break missingId;
      }

      id = R.id.layoutBottomCta;
      View layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }
      // Bound at once, between the sixth and seventh lookups, so if this nested bind throws,
      // linearLayoutIban and every view after it go unchecked.
      LayoutBottomCtaPanelBinding binding_layoutBottomCta = LayoutBottomCtaPanelBinding.bind(layoutBottomCta);

      id = R.id.linearLayoutIban;
      LinearLayout linearLayoutIban = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIban == null) {
        break missingId;
      }

      id = R.id.linearLayoutName;
      LinearLayout linearLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textViewBankNumberError;
      TextView textViewBankNumberError = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankNumberError == null) {
        break missingId;
      }

      id = R.id.textViewBankNumberPrefix;
      TextView textViewBankNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankNumberPrefix == null) {
        break missingId;
      }

      id = R.id.textViewNameError;
      TextView textViewNameError = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // constructor's parameter list, since several arguments share a type and a swap would still
      // compile.
      return new FragmentTeacherBankInfoBinding((ConstraintLayout) rootView, appbar,
          editTextBankNumber, editTextName, imageViewClearIban, imageViewClearName,
          binding_layoutBottomCta, linearLayoutIban, linearLayoutName, textTitle,
          textViewBankNumberError, textViewBankNumberPrefix, textViewNameError, toolbar);
    }
    // getResourceName gives the id's package:type/entry name, so in the example above the message
    // ends with id/editTextName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
