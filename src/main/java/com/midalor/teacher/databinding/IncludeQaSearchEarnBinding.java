/*
 * Holds typed references to the views of the include_qa_search_earn layout so callers can reach
 * them without their own lookups. A caller gets an instance through one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up each required child by id in a fixed order, and it calls the private
 * constructor only when every lookup succeeds; the constructor copies the views into final fields.
 * If any view is absent, the first missing id is turned into its resource name and reported in a
 * NullPointerException, so no instance ever exists with a null field.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class IncludeQaSearchEarnBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout, so the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields are nested containers below the root, distinct from rootView
   * itself, because the lookup in bind searches only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout constraintLike;

  @NonNull
  public final ConstraintLayout constraintRewarded;

  @NonNull
  public final ConstraintLayout constraintRushHour;

  @NonNull
  public final ConstraintLayout constraintSession;

  @NonNull
  public final ConstraintLayout constraintSpesificHours;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLikeIcon;

  @NonNull
  public final ImageView imgRushIcon;

  @NonNull
  public final ImageView imgSessionIcon;

  @NonNull
  public final ImageView imgSpesificHoursIcon;

  @NonNull
  public final TextView rewardQues;

  /**
   * The RecyclerView fields are bare references; this binding sets no adapter or layout manager on
   * any of them.
   */
  @NonNull
  public final RecyclerView rvBonusCampaign;

  @NonNull
  public final RecyclerView rvLikeRewarded;

  @NonNull
  public final RecyclerView rvRewarded;

  @NonNull
  public final RecyclerView rvRewardedItem;

  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final RecyclerView rvSpesificHours;

  @NonNull
  public final TextView tvBonusRewardedCount;

  @NonNull
  public final TextView tvBonusRewardedPrice;

  @NonNull
  public final TextView tvBonusStartRewardedCount;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvLikeDetail;

  @NonNull
  public final TextView tvLikeRewardedCount;

  @NonNull
  public final TextView tvRewardedCount;

  @NonNull
  public final TextView tvRewardedTitle;

  @NonNull
  public final TextView tvRushHourDetail;

  @NonNull
  public final TextView tvRushHourStart;

  @NonNull
  public final TextView tvSessionCount;

  @NonNull
  public final TextView tvSessionDetail;

  @NonNull
  public final TextView tvSpesificCount;

  @NonNull
  public final TextView tvSpesificDetail;

  @NonNull
  public final TextView tvStartBonusRewardedPrice;

  /**
   * Declared as plain View, so only View members are available on it without a cast, and bind
   * accepts a view of any class under this id.
   */
  @NonNull
  public final View viewBg;

  /**
   * bind's generic lookup is cast to ProgressBar on assignment, so a view of another class under
   * this id fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ProgressBar viewProgress;

  private IncludeQaSearchEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLike, @NonNull ConstraintLayout constraintRewarded,
      @NonNull ConstraintLayout constraintRushHour, @NonNull ConstraintLayout constraintSession,
      @NonNull ConstraintLayout constraintSpesificHours, @NonNull ImageView imgIcon,
      @NonNull ImageView imgLikeIcon, @NonNull ImageView imgRushIcon,
      @NonNull ImageView imgSessionIcon, @NonNull ImageView imgSpesificHoursIcon,
      @NonNull TextView rewardQues, @NonNull RecyclerView rvBonusCampaign,
      @NonNull RecyclerView rvLikeRewarded, @NonNull RecyclerView rvRewarded,
      @NonNull RecyclerView rvRewardedItem, @NonNull RecyclerView rvSession,
      @NonNull RecyclerView rvSpesificHours, @NonNull TextView tvBonusRewardedCount,
      @NonNull TextView tvBonusRewardedPrice, @NonNull TextView tvBonusStartRewardedCount,
      @NonNull TextView tvClaim, @NonNull TextView tvLikeDetail,
      @NonNull TextView tvLikeRewardedCount, @NonNull TextView tvRewardedCount,
      @NonNull TextView tvRewardedTitle, @NonNull TextView tvRushHourDetail,
      @NonNull TextView tvRushHourStart, @NonNull TextView tvSessionCount,
      @NonNull TextView tvSessionDetail, @NonNull TextView tvSpesificCount,
      @NonNull TextView tvSpesificDetail, @NonNull TextView tvStartBonusRewardedPrice,
      @NonNull View viewBg, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.constraintLike = constraintLike;
    this.constraintRewarded = constraintRewarded;
    this.constraintRushHour = constraintRushHour;
    this.constraintSession = constraintSession;
    this.constraintSpesificHours = constraintSpesificHours;
    this.imgIcon = imgIcon;
    this.imgLikeIcon = imgLikeIcon;
    this.imgRushIcon = imgRushIcon;
    this.imgSessionIcon = imgSessionIcon;
    this.imgSpesificHoursIcon = imgSpesificHoursIcon;
    this.rewardQues = rewardQues;
    this.rvBonusCampaign = rvBonusCampaign;
    this.rvLikeRewarded = rvLikeRewarded;
    this.rvRewarded = rvRewarded;
    this.rvRewardedItem = rvRewardedItem;
    this.rvSession = rvSession;
    this.rvSpesificHours = rvSpesificHours;
    this.tvBonusRewardedCount = tvBonusRewardedCount;
    this.tvBonusRewardedPrice = tvBonusRewardedPrice;
    this.tvBonusStartRewardedCount = tvBonusStartRewardedCount;
    this.tvClaim = tvClaim;
    this.tvLikeDetail = tvLikeDetail;
    this.tvLikeRewardedCount = tvLikeRewardedCount;
    this.tvRewardedCount = tvRewardedCount;
    this.tvRewardedTitle = tvRewardedTitle;
    this.tvRushHourDetail = tvRushHourDetail;
    this.tvRushHourStart = tvRushHourStart;
    this.tvSessionCount = tvSessionCount;
    this.tvSessionDetail = tvSessionDetail;
    this.tvSpesificCount = tvSpesificCount;
    this.tvSpesificDetail = tvSpesificDetail;
    this.tvStartBonusRewardedPrice = tvStartBonusRewardedPrice;
    this.viewBg = viewBg;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, never a fresh inflation.
    return rootView;
  }

  @NonNull
  public static IncludeQaSearchEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and gets no
    // layout params from a parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQaSearchEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater returns the
    // layout's own root, which bind needs, instead of the parent; parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.include_qa_search_earn, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQaSearchEarnBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is declared outside the block, so after a break
    // it still names the view that was not found.
    int id;
    // Lookups run in field order and the first null breaks out, so only one missing id is reported
    // even if several are absent; a layout lacking both tvClaim and viewBg reports tvClaim.
    missingId: {
      id = R.id.constraintLike;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and its generic result is cast to the declared type on assignment.
      ConstraintLayout constraintLike = ViewBindings.findChildViewById(rootView, id);
      if (constraintLike == null) {
        break missingId;
      }

      id = R.id.constraintRewarded;
      ConstraintLayout constraintRewarded = ViewBindings.findChildViewById(rootView, id);
      if (constraintRewarded == null) {
        break missingId;
      }

      id = R.id.constraintRushHour;
      ConstraintLayout constraintRushHour = ViewBindings.findChildViewById(rootView, id);
      if (constraintRushHour == null) {
        break missingId;
      }

      id = R.id.constraintSession;
      ConstraintLayout constraintSession = ViewBindings.findChildViewById(rootView, id);
      if (constraintSession == null) {
        break missingId;
      }

      id = R.id.constraintSpesificHours;
      ConstraintLayout constraintSpesificHours = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpesificHours == null) {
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

      id = R.id.imgRushIcon;
      ImageView imgRushIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRushIcon == null) {
        break missingId;
      }

      id = R.id.imgSessionIcon;
      ImageView imgSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSessionIcon == null) {
        break missingId;
      }

      id = R.id.imgSpesificHoursIcon;
      ImageView imgSpesificHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSpesificHoursIcon == null) {
        break missingId;
      }

      // The only snake_case id in this lookup sequence; the field name rewardQues differs from it,
      // so searching the layout file for the field name will not find this view.
      id = R.id.reward_ques;
      TextView rewardQues = ViewBindings.findChildViewById(rootView, id);
      if (rewardQues == null) {
        break missingId;
      }

      id = R.id.rvBonusCampaign;
      RecyclerView rvBonusCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rvBonusCampaign == null) {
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

      id = R.id.rvRewardedItem;
      RecyclerView rvRewardedItem = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardedItem == null) {
        break missingId;
      }

      id = R.id.rvSession;
      RecyclerView rvSession = ViewBindings.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      id = R.id.rvSpesificHours;
      RecyclerView rvSpesificHours = ViewBindings.findChildViewById(rootView, id);
      if (rvSpesificHours == null) {
        break missingId;
      }

      id = R.id.tvBonusRewardedCount;
      TextView tvBonusRewardedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusRewardedCount == null) {
        break missingId;
      }

      id = R.id.tvBonusRewardedPrice;
      TextView tvBonusRewardedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusRewardedPrice == null) {
        break missingId;
      }

      id = R.id.tvBonusStartRewardedCount;
      TextView tvBonusStartRewardedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusStartRewardedCount == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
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

      id = R.id.tvRewardedTitle;
      TextView tvRewardedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardedTitle == null) {
        break missingId;
      }

      id = R.id.tvRushHourDetail;
      TextView tvRushHourDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRushHourDetail == null) {
        break missingId;
      }

      id = R.id.tvRushHourStart;
      TextView tvRushHourStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRushHourStart == null) {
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

      id = R.id.tvSpesificCount;
      TextView tvSpesificCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpesificCount == null) {
        break missingId;
      }

      id = R.id.tvSpesificDetail;
      TextView tvSpesificDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpesificDetail == null) {
        break missingId;
      }

      id = R.id.tvStartBonusRewardedPrice;
      TextView tvStartBonusRewardedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBonusRewardedPrice == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed in is a ConstraintLayout; any other root type
      // fails here with ClassCastException, after every child lookup has already passed.
      return new IncludeQaSearchEarnBinding((ConstraintLayout) rootView, constraintLike,
          constraintRewarded, constraintRushHour, constraintSession, constraintSpesificHours,
          imgIcon, imgLikeIcon, imgRushIcon, imgSessionIcon, imgSpesificHoursIcon, rewardQues,
          rvBonusCampaign, rvLikeRewarded, rvRewarded, rvRewardedItem, rvSession, rvSpesificHours,
          tvBonusRewardedCount, tvBonusRewardedPrice, tvBonusStartRewardedCount, tvClaim,
          tvLikeDetail, tvLikeRewardedCount, tvRewardedCount, tvRewardedTitle, tvRushHourDetail,
          tvRushHourStart, tvSessionCount, tvSessionDetail, tvSpesificCount, tvSpesificDetail,
          tvStartBonusRewardedPrice, viewBg, viewProgress);
    }
    // getResourceName gives the "package:type/entry" form of the first missing id, for example
    // "com.midalor.teacher:id/tvClaim".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; because the type is NullPointerException, a caller can tell
    // this case from other null dereferences only by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
