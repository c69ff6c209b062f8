/*
 * Gives typed access to the views of the fragment_change_email layout: a toolbar in an app bar, a
 * title, an edit text, an error text and an included bottom call-to-action panel. inflate builds
 * the tree and passes it to bind. bind resolves the six required views by ID in a fixed order and
 * throws on the first missing one. The panel is wrapped in a nested binding, so its inner views
 * are reached through layoutBottomCta rather than looked up here.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.databinding.LayoutBottomCtaPanelBindingBinding;
import com.midalor.teacher.R;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText inputName;

  /**
   * This bottom-panel binding comes from com.midalor.databinding, not from the
   * LayoutBottomCtaPanelBinding in this package. The included layout must match this class.
   */
  @NonNull
  public final LayoutBottomCtaPanelBindingBinding layoutBottomCta;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  /**
   * Private, and bind is its only caller, so every stored reference has already been checked for
   * null.
   */
  private FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatEditText inputName,
      @NonNull LayoutBottomCtaPanelBindingBinding layoutBottomCta, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.inputName = inputName;
    this.layoutBottomCta = layoutBottomCta;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; parent only supplies
    // layout params until the optional addView below. That addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks appbar, inputName, layoutBottomCta, textTitle, toolbar and tvError in that order. For
   * example, with toolbar and tvError both absent, the message names toolbar.
   */
  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.inputName;
      AppCompatEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.layoutBottomCta;
      // Fetched as a plain View because only the include's root is passed on to the nested
      // binding.
      View layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates before textTitle, toolbar and tvError are
      // checked.
      LayoutBottomCtaPanelBindingBinding binding_layoutBottomCta = LayoutBottomCtaPanelBindingBinding.bind(layoutBottomCta);

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentChangeEmailBinding((ConstraintLayout) rootView, appbar, inputName,
          binding_layoutBottomCta, textTitle, toolbar, tvError);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
