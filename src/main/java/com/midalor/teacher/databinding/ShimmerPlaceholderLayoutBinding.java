/*
 * Wraps the shimmer placeholder layout. Its ConstraintLayout root also serves as the container
 * field, and four children are found beneath it: an icon, a question text, a RecyclerView and a
 * count text. bind casts the root first, then looks up the four children in order, stopping at the
 * first one not found and reporting it by resource name. Both inflate overloads finish in bind, so
 * an inflated layout goes through the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class ShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView rewardQues;

  /**
   * This binding exposes only the view and sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRewarded;

  @NonNull
  public final TextView tvRewardedCount;

  private ShimmerPlaceholderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgIcon,
      @NonNull TextView rewardQues, @NonNull RecyclerView rvRewarded,
      @NonNull TextView tvRewardedCount) {
    this.rootView = rootView;
    this.container = container;
    this.imgIcon = imgIcon;
    this.rewardQues = rewardQues;
    this.rvRewarded = rvRewarded;
    this.tvRewardedCount = tvRewardedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided below rather than by the inflater, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-view error.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On the first missing view, break out with id set to it.
    int id;
    // Lookups run in the order imgIcon, reward_ques, rvRewarded, tvRewardedCount, and the
    // exception names only the first absent one; for example, if both the icon and the count are
    // missing, it reports imgIcon.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.reward_ques;
      TextView rewardQues = ViewBindings.findChildViewById(rootView, id);
      if (rewardQues == null) {
        break missingId;
      }

      id = R.id.rvRewarded;
      RecyclerView rvRewarded = ViewBindings.findChildViewById(rootView, id);
      if (rvRewarded == null) {
        break missingId;
      }

      id = R.id.tvRewardedCount;
      TextView tvRewardedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardedCount == null) {
        break missingId;
      }

      // container and rootView are the same object.
      return new ShimmerPlaceholderLayoutBinding((ConstraintLayout) rootView, container, imgIcon,
          rewardQues, rvRewarded, tvRewardedCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
