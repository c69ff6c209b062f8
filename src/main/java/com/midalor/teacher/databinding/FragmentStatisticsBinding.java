/*
 * Binds the fragment_statistics layout to a cancel image, a top bar, a summary RecyclerView and a
 * title. The root must be a LinearLayout, and the swipeLayout field is taken from the root rather
 * than found by id. bind checks the other ids in a fixed order and throws on the first one it
 * cannot find. Instances come only from bind or the inflate methods that call it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayout rlytTop;

  @NonNull
  public final RecyclerView rvSummary;

  /**
   * Always refers to the same object as rootView, so changes made through either field act on one
   * view.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final TextView tvStatisticsTitle;

  private FragmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayout rlytTop,
      @NonNull RecyclerView rvSummary, @NonNull LinearLayout swipeLayout,
      @NonNull TextView tvStatisticsTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rlytTop = rlytTop;
    this.rvSummary = rvSummary;
    this.swipeLayout = swipeLayout;
    this.tvStatisticsTitle = tvStatisticsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought.
    missingId: {
      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rlytTop;
      LinearLayout rlytTop = ViewBindings.findChildViewById(rootView, id);
      if (rlytTop == null) {
        break missingId;
      }

      id = R.id.rvSummary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      // The root layout itself is the swipe layout
      LinearLayout swipeLayout = (LinearLayout) rootView;

      id = R.id.tvStatisticsTitle;
      TextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      // Both rootView and swipeLayout get the same cast root, so a root that is not a LinearLayout
      // already fails at the earlier cast, before this line.
      return new FragmentStatisticsBinding((LinearLayout) rootView, ivCancel, rlytTop, rvSummary,
          swipeLayout, tvStatisticsTitle);
    }
    // For example, if rvSummary is missing, the break leaves id at R.id.rvSummary and the message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
