/*
 * Gives typed access to six required views of the fragment_teacher_bank_account_status layout
 * through final public fields. Inflation from either overload ends in bind, which resolves the ids
 * in a fixed order and calls the private constructor only once none of them is null. A missing
 * view makes bind throw a NullPointerException with that view's resource name, so no partly filled
 * binding is ever returned.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentTeacherBankAccountStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because of the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recyclerViewBankAccountStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutItems;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTeacherBankAccountStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView recyclerViewBankAccountStatus,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutItems, @NonNull TextView textViewExplain,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerViewBankAccountStatus = recyclerViewBankAccountStatus;
    this.swipeRefreshLayoutItems = swipeRefreshLayoutItems;
    this.textViewExplain = textViewExplain;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBankAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and the caller has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBankAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_bank_account_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBankAccountStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if only toolbar, the sixth lookup, is absent, all five earlier checks pass and id
    // becomes R.id.toolbar. The break then skips the constructor call.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewBankAccountStatus;
      RecyclerView recyclerViewBankAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBankAccountStatus == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutItems;
      SwipeRefreshLayout swipeRefreshLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutItems == null) {
        break missingId;
      }

      id = R.id.textViewExplain;
      TextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplain == null) {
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

      // The cast assumes the root handed to bind is a ConstraintLayout; any other root type fails
      // here with ClassCastException after every child was found.
      return new FragmentTeacherBankAccountStatusBinding((ConstraintLayout) rootView, appbar,
          recyclerViewBankAccountStatus, swipeRefreshLayoutItems, textViewExplain, textViewTitle,
          toolbar);
    }
    // Reached only through a break, so id always holds the id whose lookup failed. getResourceName
    // gives its package:type/entry form, for example ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
