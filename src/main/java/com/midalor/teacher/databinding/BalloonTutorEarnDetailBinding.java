/*
 * Binds the balloon_tutor_earn_detail layout, whose NestedScrollView root holds an ImageView, a
 * RecyclerView and three TextViews. The inflate methods create the tree and delegate to bind. bind
 * fills the fields by id lookup and only then calls the private constructor, so every instance has
 * all seven references set. The root is stored twice, as rootView for getRoot and as
 * nestedScrollView.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class BalloonTutorEarnDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The RecyclerView is only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLastEarn;

  @NonNull
  public final TextView tvEarnDetail;

  @NonNull
  public final TextView tvEarnDetailBottom;

  @NonNull
  public final TextView tvEarnTitle;

  private BalloonTutorEarnDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvLastEarn, @NonNull TextView tvEarnDetail,
      @NonNull TextView tvEarnDetailBottom, @NonNull TextView tvEarnTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nestedScrollView = nestedScrollView;
    this.rvLastEarn = rvLastEarn;
    this.tvEarnDetail = tvEarnDetail;
    this.tvEarnDetailBottom = tvEarnDetailBottom;
    this.tvEarnTitle = tvEarnTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonTutorEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonTutorEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the tree is fully built before it
    // joins the parent and before bind runs.
    View root = inflater.inflate(R.layout.balloon_tutor_earn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonTutorEarnDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast comes after the imageView lookup, so a layout missing imageView reports the
      // missing id before a wrong root type could raise ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rvLastEarn;
      RecyclerView rvLastEarn = ViewBindings.findChildViewById(rootView, id);
      if (rvLastEarn == null) {
        break missingId;
      }

      id = R.id.tvEarnDetail;
      TextView tvEarnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDetail == null) {
        break missingId;
      }

      id = R.id.tvEarnDetailBottom;
      TextView tvEarnDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDetailBottom == null) {
        break missingId;
      }

      id = R.id.tvEarnTitle;
      TextView tvEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field. Both casts name the same object, so
      // rootView and nestedScrollView are always identical.
      return new BalloonTutorEarnDetailBinding((NestedScrollView) rootView, imageView,
          nestedScrollView, rvLastEarn, tvEarnDetail, tvEarnDetailBottom, tvEarnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
