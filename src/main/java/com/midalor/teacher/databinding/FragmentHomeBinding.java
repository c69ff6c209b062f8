/*
 * Gives callers typed, ready-made references to the views of the fragment_home layout, so they
 * need no lookups of their own. Both inflate methods build the tree from R.layout.fragment_home
 * and pass its root to bind. bind finds each required child by id, stops at the first one that is
 * absent, and only then builds the holder. A returned binding never changes, and getRoot gives
 * back the same ConstraintLayout that bind received.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.midalor.teacher.R;

/**
 * Every field is final and is set from a lookup that succeeded, so callers can use the fields
 * without null checks for as long as the view tree lives.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ExtendedFloatingActionButton fabButtonInstant;

  @NonNull
  public final FragmentContainerView homeNavFragment;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final TextView toastDesc;

  @NonNull
  public final AppCompatImageView toastIcon;

  @NonNull
  public final LinearLayout toastView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTabEarn;

  /**
   * Bound to R.id.view and typed only as View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * argument was found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ExtendedFloatingActionButton fabButtonInstant,
      @NonNull FragmentContainerView homeNavFragment, @NonNull AppCompatImageView ivProfile,
      @NonNull TextView toastDesc, @NonNull AppCompatImageView toastIcon,
      @NonNull LinearLayout toastView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTabEarn, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.fabButtonInstant = fabButtonInstant;
    this.homeNavFragment = homeNavFragment;
    this.ivProfile = ivProfile;
    this.toastDesc = toastDesc;
    this.toastIcon = toastIcon;
    this.toastView = toastView;
    this.toolbar = toolbar;
    this.tvTabEarn = tvTabEarn;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, and the caller must place getRoot() itself, for
    // example by returning it from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the value returned is the layout's own root and not
    // the parent. Passing parent still lets the inflater build the root's layout params for that
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so at any break it names the view that was absent. For
    // example, if toolbar is missing, id is R.id.toolbar and the tvTabEarn and view lookups never
    // run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fabButtonInstant;
      ExtendedFloatingActionButton fabButtonInstant = ViewBindings.findChildViewById(rootView, id);
      if (fabButtonInstant == null) {
        break missingId;
      }

      id = R.id.homeNavFragment;
      FragmentContainerView homeNavFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeNavFragment == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.toastDesc;
      TextView toastDesc = ViewBindings.findChildViewById(rootView, id);
      if (toastDesc == null) {
        break missingId;
      }

      id = R.id.toastIcon;
      AppCompatImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toastView;
      LinearLayout toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTabEarn;
      AppCompatTextView tvTabEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEarn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only after all the lookups, so a root of another type fails with
      // ClassCastException and not with the missing-view message.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appbar, bottomNavigation,
          fabButtonInstant, homeNavFragment, ivProfile, toastDesc, toastIcon, toastView, toolbar,
          tvTabEarn, view);
    }
    // Turns the number into its full resource name in package:type/entry form, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
