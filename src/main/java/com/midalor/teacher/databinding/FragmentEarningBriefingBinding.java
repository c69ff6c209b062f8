/*
 * Binds the fragment_earning_briefing layout, whose root is a ConstraintLayout, to six typed child
 * views. inflate builds the tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. Otherwise
 * it hands every view to the private constructor, so instances are only created with all fields
 * set.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentEarningBriefingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A Material Components MaterialButton, so its Material-specific styling API is available
   * without a cast.
   */
  @NonNull
  public final MaterialButton buttonEnterBankAccount;

  @NonNull
  public final LinearLayout linearLayoutEnterInfo;

  @NonNull
  public final RecyclerView recyclerViewGuideline;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reachable only from bind, after each argument has passed its null check.
   */
  private FragmentEarningBriefingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton buttonEnterBankAccount,
      @NonNull LinearLayout linearLayoutEnterInfo, @NonNull RecyclerView recyclerViewGuideline,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonEnterBankAccount = buttonEnterBankAccount;
    this.linearLayoutEnterInfo = linearLayoutEnterInfo;
    this.recyclerViewGuideline = recyclerViewGuideline;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningBriefingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningBriefingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here; adding the view to it is
    // left to the check below.
    View root = inflater.inflate(R.layout.fragment_earning_briefing, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningBriefingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Six lookups in alphabetical order of id name; if appbar and toolbar were both absent,
      // appbar is the one reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonEnterBankAccount;
      MaterialButton buttonEnterBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterBankAccount == null) {
        break missingId;
      }

      id = R.id.linearLayoutEnterInfo;
      LinearLayout linearLayoutEnterInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEnterInfo == null) {
        break missingId;
      }

      id = R.id.recyclerViewGuideline;
      RecyclerView recyclerViewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuideline == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEarningBriefingBinding((ConstraintLayout) rootView, appbar,
          buttonEnterBankAccount, linearLayoutEnterInfo, recyclerViewGuideline, textViewTitle,
          toolbar);
    }
    // Yields a full name such as "com.midalor.teacher:id/toolbar", appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
