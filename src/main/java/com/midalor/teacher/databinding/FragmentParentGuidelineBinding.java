/*
 * Gives typed access to the fragment_parent_guideline layout: an app bar, a toolbar, a bottom
 * card, a ViewPager2, and an included layout exposed as its own LayoutPreviousAndNextCtaBinding.
 * inflate passes the inflated root to bind. bind looks up the five children in order and throws a
 * NullPointerException naming the first absent ID, so a returned instance holds no null
 * references.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentParentGuidelineBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppBarLayout appbar;

@NonNull
public final CardView cardViewBottom;

/**
 * Holds a nested binding rather than a view, built from the view found under R.id.layoutCta;
 * callers reach the included layout's views through this object.
 */
@NonNull
public final LayoutPreviousAndNextCtaBinding layoutCta;

@NonNull
public final Toolbar toolbar;

@NonNull
public final ViewPager2 viewPagerGuidelines;

private FragmentParentGuidelineBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppBarLayout appbar, @NonNull CardView cardViewBottom,
    @NonNull LayoutPreviousAndNextCtaBinding layoutCta, @NonNull Toolbar toolbar,
    @NonNull ViewPager2 viewPagerGuidelines) {
  this.rootView = rootView;
  this.appbar = appbar;
  this.cardViewBottom = cardViewBottom;
  this.layoutCta = layoutCta;
  this.toolbar = toolbar;
  this.viewPagerGuidelines = viewPagerGuidelines;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentParentGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentParentGuidelineBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToRoot false keeps the returned view as the layout root; attaching
  // afterward requires a non-null parent when attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_parent_guideline, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentParentGuidelineBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  missingId: {
    id = R.id.appbar;
    AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
    if (appbar == null) {
      break missingId;
    }

    id = R.id.cardViewBottom;
    CardView cardViewBottom = ViewBindings.findChildViewById(rootView, id);
    if (cardViewBottom == null) {
      break missingId;
    }

    id = R.id.layoutCta;
    // Looked up as a plain View because it only serves as input to the nested binding's bind call
    // below.
    View layoutCta = ViewBindings.findChildViewById(rootView, id);
    if (layoutCta == null) {
      break missingId;
    }
    // Runs only after the null check, so the nested bind never receives a null view; the toolbar
    // and pager are looked up after it.
    LayoutPreviousAndNextCtaBinding binding_layoutCta = LayoutPreviousAndNextCtaBinding.bind(layoutCta);

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.viewPagerGuidelines;
    ViewPager2 viewPagerGuidelines = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerGuidelines == null) {
      break missingId;
    }

    // The root cast requires a ConstraintLayout at the top of the layout; otherwise a
    // ClassCastException is thrown here instead of the missing-ID error.
    return new FragmentParentGuidelineBinding((ConstraintLayout) rootView, appbar, cardViewBottom,
        binding_layoutCta, toolbar, viewPagerGuidelines);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
