/*
 * Binds the layout_simmer_earn_tab layout to typed fields: the root serves as both rootView and
 * constraintSimmerLayout, and twelve named descendants include a nested ShimmerFrameLayout. Both
 * inflate overloads end in bind, which looks up each descendant by id in a fixed order and stops
 * at the first missing one, throwing a NullPointerException that names it. Several fields are
 * typed as plain View, so bind accepts any view class for those ids, while the ImageView and
 * ShimmerFrameLayout fields require views of those classes.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.midalor.teacher.R;

public final class LayoutSimmerEarnTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root, not from a child, so it is the same object as rootView and the value of
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintSimmerLayout;

  @NonNull
  public final ImageView imgIconShimmer;

  @NonNull
  public final ImageView imgIconShimmerSecond;

  @NonNull
  public final ImageView imgLikeIcon2;

  @NonNull
  public final ImageView imgShm;

  /**
   * Typed as View, so a widget of any class with this id binds; callers must cast it to reach
   * class-specific methods.
   */
  @NonNull
  public final View like;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final View title;

  @NonNull
  public final View tvLikeDetail2;

  @NonNull
  public final View tvLikeRewardedCount2;

  @NonNull
  public final View viewRewardedOne;

  @NonNull
  public final View viewRewardedSecond;

  @NonNull
  public final View viewShimmerOne;

  /**
   * Private: only bind calls it, after every lookup has succeeded, and its argument order must
   * match that call because many parameters share the View type.
   */
  private LayoutSimmerEarnTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSimmerLayout, @NonNull ImageView imgIconShimmer,
      @NonNull ImageView imgIconShimmerSecond, @NonNull ImageView imgLikeIcon2,
      @NonNull ImageView imgShm, @NonNull View like, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull View title, @NonNull View tvLikeDetail2, @NonNull View tvLikeRewardedCount2,
      @NonNull View viewRewardedOne, @NonNull View viewRewardedSecond,
      @NonNull View viewShimmerOne) {
    this.rootView = rootView;
    this.constraintSimmerLayout = constraintSimmerLayout;
    this.imgIconShimmer = imgIconShimmer;
    this.imgIconShimmerSecond = imgIconShimmerSecond;
    this.imgLikeIcon2 = imgLikeIcon2;
    this.imgShm = imgShm;
    this.like = like;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.title = title;
    this.tvLikeDetail2 = tvLikeDetail2;
    this.tvLikeRewardedCount2 = tvLikeRewardedCount2;
    this.viewRewardedOne = viewRewardedOne;
    this.viewRewardedSecond = viewRewardedSecond;
    this.viewShimmerOne = viewShimmerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimmerEarnTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static LayoutSimmerEarnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simmer_earn_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimmerEarnTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout constraintSimmerLayout = (ConstraintLayout) rootView;

      // Lookup order decides which id the error names when several are absent: with imgIconShimmer
      // and title both missing, only imgIconShimmer is reported.
      id = R.id.imgIconShimmer;
      ImageView imgIconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imgIconShimmer == null) {
        break missingId;
      }

      id = R.id.imgIconShimmerSecond;
      ImageView imgIconShimmerSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgIconShimmerSecond == null) {
        break missingId;
      }

      id = R.id.imgLikeIcon2;
      ImageView imgLikeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeIcon2 == null) {
        break missingId;
      }

      id = R.id.imgShm;
      ImageView imgShm = ViewBindings.findChildViewById(rootView, id);
      if (imgShm == null) {
        break missingId;
      }

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // Unlike the View-typed fields, a view with this id that is not a ShimmerFrameLayout throws
      // ClassCastException at this assignment.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLikeDetail2;
      View tvLikeDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeDetail2 == null) {
        break missingId;
      }

      id = R.id.tvLikeRewardedCount2;
      View tvLikeRewardedCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeRewardedCount2 == null) {
        break missingId;
      }

      id = R.id.viewRewardedOne;
      View viewRewardedOne = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardedOne == null) {
        break missingId;
      }

      id = R.id.viewRewardedSecond;
      View viewRewardedSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardedSecond == null) {
        break missingId;
      }

      id = R.id.viewShimmerOne;
      View viewShimmerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerOne == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views.
      return new LayoutSimmerEarnTabBinding((ConstraintLayout) rootView, constraintSimmerLayout,
          imgIconShimmer, imgIconShimmerSecond, imgLikeIcon2, imgShm, like, shimmerFrameLayout,
          title, tvLikeDetail2, tvLikeRewardedCount2, viewRewardedOne, viewRewardedSecond,
          viewShimmerOne);
    }
    // Resolves the id to a name such as "com.midalor.teacher:id/title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches here, so id names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
