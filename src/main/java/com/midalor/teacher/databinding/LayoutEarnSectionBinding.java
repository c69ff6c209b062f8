/*
 * Wraps the earn section layout, whose LinearLayout root holds three ConstraintLayout groups, four
 * RecyclerViews, several icons and text views, and an included hours layout with its own binding.
 * bind looks the children up by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name; only when all are found is the binding built.
 * Nothing here fills the lists or texts, so callers set adapters and content through the public
 * fields after inflating or binding.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class LayoutEarnSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLiked;

  @NonNull
  public final ConstraintLayout constraintRewarded;

  @NonNull
  public final ConstraintLayout constraintSession;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLikeIcon;

  @NonNull
  public final ImageView imgSessionIcon;

  /**
   * A nested binding for the included layout rather than a View; its root is the view found under
   * the layoutEarnSpesificHour id.
   */
  @NonNull
  public final IncludeEarnSpesificHoursBinding layoutEarnSpesificHour;

  /**
   * Same object as rootView, exposed under the layout's own name.
   */
  @NonNull
  public final LinearLayout linEarnLayout;

  /**
   * Looked up with the id reward_ques, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView rewardQues;

  @NonNull
  public final RecyclerView rvCampaign;

  @NonNull
  public final RecyclerView rvLikeRewarded;

  @NonNull
  public final RecyclerView rvRewarded;

  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final TextView tvGoalTitle;

  @NonNull
  public final TextView tvLikeDetail;

  @NonNull
  public final TextView tvLikeRewardedCount;

  @NonNull
  public final TextView tvRewardedCount;

  @NonNull
  public final TextView tvSessionCount;

  @NonNull
  public final TextView tvSessionDetail;

  /**
   * Only stores references; being private, it is reached only through bind, so every field is
   * known to be non-null.
   */
  private LayoutEarnSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLiked, @NonNull ConstraintLayout constraintRewarded,
      @NonNull ConstraintLayout constraintSession, @NonNull ImageView imgIcon,
      @NonNull ImageView imgLikeIcon, @NonNull ImageView imgSessionIcon,
      @NonNull IncludeEarnSpesificHoursBinding layoutEarnSpesificHour,
      @NonNull LinearLayout linEarnLayout, @NonNull TextView rewardQues,
      @NonNull RecyclerView rvCampaign, @NonNull RecyclerView rvLikeRewarded,
      @NonNull RecyclerView rvRewarded, @NonNull RecyclerView rvSession,
      @NonNull TextView tvGoalTitle, @NonNull TextView tvLikeDetail,
      @NonNull TextView tvLikeRewardedCount, @NonNull TextView tvRewardedCount,
      @NonNull TextView tvSessionCount, @NonNull TextView tvSessionDetail) {
    this.rootView = rootView;
    this.constraintLiked = constraintLiked;
    this.constraintRewarded = constraintRewarded;
    this.constraintSession = constraintSession;
    this.imgIcon = imgIcon;
    this.imgLikeIcon = imgLikeIcon;
    this.imgSessionIcon = imgSessionIcon;
    this.layoutEarnSpesificHour = layoutEarnSpesificHour;
    this.linEarnLayout = linEarnLayout;
    this.rewardQues = rewardQues;
    this.rvCampaign = rvCampaign;
    this.rvLikeRewarded = rvLikeRewarded;
    this.rvRewarded = rvRewarded;
    this.rvSession = rvSession;
    this.tvGoalTitle = tvGoalTitle;
    this.tvLikeDetail = tvLikeDetail;
    this.tvLikeRewardedCount = tvLikeRewardedCount;
    this.tvRewardedCount = tvRewardedCount;
    this.tvSessionCount = tvSessionCount;
    this.tvSessionDetail = tvSessionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarnSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarnSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent serves only for layout params; the next lines attach it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_earn_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarnSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // one in this sequence.
      id = R.id.constraintLiked;
      ConstraintLayout constraintLiked = ViewBindings.findChildViewById(rootView, id);
      if (constraintLiked == null) {
        break missingId;
      }

      id = R.id.constraintRewarded;
      ConstraintLayout constraintRewarded = ViewBindings.findChildViewById(rootView, id);
      if (constraintRewarded == null) {
        break missingId;
      }

      id = R.id.constraintSession;
      ConstraintLayout constraintSession = ViewBindings.findChildViewById(rootView, id);
      if (constraintSession == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgLikeIcon;
      ImageView imgLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeIcon == null) {
        break missingId;
      }

      id = R.id.imgSessionIcon;
      ImageView imgSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSessionIcon == null) {
        break missingId;
      }

      // The included layout is found as a plain View and only then handed to its own binding's
      // bind.
      id = R.id.layoutEarnSpesificHour;
      View layoutEarnSpesificHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarnSpesificHour == null) {
        break missingId;
      }
      // Runs before the remaining lookups below, so anything it throws comes ahead of any later
      // missing view.
      IncludeEarnSpesificHoursBinding binding_layoutEarnSpesificHour = IncludeEarnSpesificHoursBinding.bind(layoutEarnSpesificHour);

      // The root is this layout's LinearLayout itself, taken by cast with no lookup.
      LinearLayout linEarnLayout = (LinearLayout) rootView;

      id = R.id.reward_ques;
      TextView rewardQues = ViewBindings.findChildViewById(rootView, id);
      if (rewardQues == null) {
        break missingId;
      }

      id = R.id.rvCampaign;
      RecyclerView rvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaign == null) {
        break missingId;
      }

      id = R.id.rvLikeRewarded;
      RecyclerView rvLikeRewarded = ViewBindings.findChildViewById(rootView, id);
      if (rvLikeRewarded == null) {
        break missingId;
      }

      id = R.id.rvRewarded;
      RecyclerView rvRewarded = ViewBindings.findChildViewById(rootView, id);
      if (rvRewarded == null) {
        break missingId;
      }

      id = R.id.rvSession;
      RecyclerView rvSession = ViewBindings.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      id = R.id.tvGoalTitle;
      TextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      id = R.id.tvLikeDetail;
      TextView tvLikeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeDetail == null) {
        break missingId;
      }

      id = R.id.tvLikeRewardedCount;
      TextView tvLikeRewardedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeRewardedCount == null) {
        break missingId;
      }

      id = R.id.tvRewardedCount;
      TextView tvRewardedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardedCount == null) {
        break missingId;
      }

      id = R.id.tvSessionCount;
      TextView tvSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionCount == null) {
        break missingId;
      }

      id = R.id.tvSessionDetail;
      TextView tvSessionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDetail == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView and linEarnLayout are the
      // same object.
      return new LayoutEarnSectionBinding((LinearLayout) rootView, constraintLiked,
          constraintRewarded, constraintSession, imgIcon, imgLikeIcon, imgSessionIcon,
          binding_layoutEarnSpesificHour, linEarnLayout, rewardQues, rvCampaign,
          rvLikeRewarded, rvRewarded, rvSession, tvGoalTitle, tvLikeDetail, tvLikeRewardedCount,
          tvRewardedCount, tvSessionCount, tvSessionDetail);
    }
    // id still holds the failed lookup, e.g. R.id.rvSession if every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
