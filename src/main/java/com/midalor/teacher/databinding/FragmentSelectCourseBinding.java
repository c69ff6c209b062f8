/*
 * Holds typed references to the eight child views of the layout R.layout.fragment_select_course,
 * including a RecyclerView and a bottom card holding a MaterialButton. The inflate overloads build
 * that layout and hand its root to bind, which can also wrap a root inflated elsewhere. bind looks
 * up each id in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The object holds only these
 * references, fixed at construction.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentSelectCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final CardView layoutBottomCta;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView textBottomCtaDisclaimer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path that creates an instance, and it passes a found, non-null
   * view for every argument.
   */
  private FragmentSelectCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton buttonCta,
      @NonNull CardView layoutBottomCta, @NonNull RecyclerView rvCourses,
      @NonNull TextView textBottomCtaDisclaimer, @NonNull TextView textTitle,
      @NonNull TextView textViewExplain, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonCta = buttonCta;
    this.layoutBottomCta = layoutBottomCta;
    this.rvCourses = rvCourses;
    this.textBottomCtaDisclaimer = textBottomCtaDisclaimer;
    this.textTitle = textTitle;
    this.textViewExplain = textViewExplain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it receives addView directly.
   */
  @NonNull
  public static FragmentSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // casts; parent still supplies layout params of the right type.
    View root = inflater.inflate(R.layout.fragment_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed check breaks out with id still set to that view's id. Example: if rvCourses is
    // missing, appbar, buttonCta and layoutBottomCta were found, the fourth check breaks, and
    // later views are never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonCta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.layoutBottomCta;
      CardView layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.textBottomCtaDisclaimer;
      TextView textBottomCtaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textBottomCtaDisclaimer == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textViewExplain;
      TextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The three
      // TextView arguments share a type, so keep their order aligned with the constructor.
      return new FragmentSelectCourseBinding((ConstraintLayout) rootView, appbar, buttonCta,
          layoutBottomCta, rvCourses, textBottomCtaDisclaimer, textTitle, textViewExplain, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // which layout id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
