/*
 * Gives typed access to the thirty-three child views of the fragment_earn layout under a
 * LinearLayout root: five ConstraintLayouts, five ImageViews, one LinearLayout, six RecyclerViews
 * and sixteen TextViews. The inflate overloads produce the view tree and pass its root to bind.
 * bind resolves the children one by one and either throws on the first missing id or passes all of
 * them, with the root, to the private constructor. The fields are public and final and are
 * assigned once there, so a binding never changes which views it points to after creation.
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

public final class FragmentEarnBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; callers reach it through getRoot, and bind casts to this
   * type before it is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four constraint fields and layoutReferral below are all ConstraintLayout instances, each
   * resolved by the id of the same name.
   */
  @NonNull
  public final ConstraintLayout constraintLike;

  @NonNull
  public final ConstraintLayout constraintRewarded;

  @NonNull
  public final ConstraintLayout constraintSession;

  @NonNull
  public final ConstraintLayout constraintSpesificHours;

  /**
   * Five ImageView fields start here, each bound to the id matching its name.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLikeIcon;

  @NonNull
  public final ImageView imgReferralIcon;

  @NonNull
  public final ImageView imgSessionIcon;

  @NonNull
  public final ImageView imgSpesificHoursIcon;

  @NonNull
  public final ConstraintLayout layoutReferral;

  /**
   * A LinearLayout found among the children by its own id; it is a separate field from rootView
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout linEarnLayout;

  /**
   * Named rewardQues in Java but bound to the id reward_ques, so an error for this view reports
   * reward_ques rather than the field name.
   */
  @NonNull
  public final TextView rewardQues;

  /**
   * Six RecyclerView fields run from here to rvSpesificHours; the binding only holds them and sets
   * no adapter on them.
   */
  @NonNull
  public final RecyclerView rvCampaign;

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

  /**
   * From supportingText onward, every remaining field is a TextView.
   */
  @NonNull
  public final TextView supportingText;

  @NonNull
  public final TextView tvCampingGoalTitle;

  @NonNull
  public final TextView tvGoalTitle;

  @NonNull
  public final TextView tvLikeDetail;

  @NonNull
  public final TextView tvLikeRewardedCount;

  @NonNull
  public final TextView tvReferral;

  @NonNull
  public final TextView tvReferralDetail;

  @NonNull
  public final TextView tvReferralProgramTitle;

  @NonNull
  public final TextView tvReferralTitle;

  @NonNull
  public final TextView tvRewardedCount;

  @NonNull
  public final TextView tvRewardedTitle;

  @NonNull
  public final TextView tvSessionCount;

  @NonNull
  public final TextView tvSessionDetail;

  @NonNull
  public final TextView tvSpesificCount;

  @NonNull
  public final TextView tvSpesificDetail;

  /**
   * Private, with thirty-four parameters: the root first, then the rest in the same alphabetical
   * order as the lookups in bind. Only bind calls it, after every argument has been checked for
   * null.
   */
  private FragmentEarnBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLike, @NonNull ConstraintLayout constraintRewarded,
      @NonNull ConstraintLayout constraintSession,
      @NonNull ConstraintLayout constraintSpesificHours, @NonNull ImageView imgIcon,
      @NonNull ImageView imgLikeIcon, @NonNull ImageView imgReferralIcon,
      @NonNull ImageView imgSessionIcon, @NonNull ImageView imgSpesificHoursIcon,
      @NonNull ConstraintLayout layoutReferral, @NonNull LinearLayout linEarnLayout,
      @NonNull TextView rewardQues, @NonNull RecyclerView rvCampaign,
      @NonNull RecyclerView rvLikeRewarded, @NonNull RecyclerView rvRewarded,
      @NonNull RecyclerView rvRewardedItem, @NonNull RecyclerView rvSession,
      @NonNull RecyclerView rvSpesificHours, @NonNull TextView supportingText,
      @NonNull TextView tvCampingGoalTitle, @NonNull TextView tvGoalTitle,
      @NonNull TextView tvLikeDetail, @NonNull TextView tvLikeRewardedCount,
      @NonNull TextView tvReferral, @NonNull TextView tvReferralDetail,
      @NonNull TextView tvReferralProgramTitle, @NonNull TextView tvReferralTitle,
      @NonNull TextView tvRewardedCount, @NonNull TextView tvRewardedTitle,
      @NonNull TextView tvSessionCount, @NonNull TextView tvSessionDetail,
      @NonNull TextView tvSpesificCount, @NonNull TextView tvSpesificDetail) {
    // Plain field assignments; no view is modified or configured here.
    this.rootView = rootView;
    this.constraintLike = constraintLike;
    this.constraintRewarded = constraintRewarded;
    this.constraintSession = constraintSession;
    this.constraintSpesificHours = constraintSpesificHours;
    this.imgIcon = imgIcon;
    this.imgLikeIcon = imgLikeIcon;
    this.imgReferralIcon = imgReferralIcon;
    this.imgSessionIcon = imgSessionIcon;
    this.imgSpesificHoursIcon = imgSpesificHoursIcon;
    this.layoutReferral = layoutReferral;
    this.linEarnLayout = linEarnLayout;
    this.rewardQues = rewardQues;
    this.rvCampaign = rvCampaign;
    this.rvLikeRewarded = rvLikeRewarded;
    this.rvRewarded = rvRewarded;
    this.rvRewardedItem = rvRewardedItem;
    this.rvSession = rvSession;
    this.rvSpesificHours = rvSpesificHours;
    this.supportingText = supportingText;
    this.tvCampingGoalTitle = tvCampingGoalTitle;
    this.tvGoalTitle = tvGoalTitle;
    this.tvLikeDetail = tvLikeDetail;
    this.tvLikeRewardedCount = tvLikeRewardedCount;
    this.tvReferral = tvReferral;
    this.tvReferralDetail = tvReferralDetail;
    this.tvReferralProgramTitle = tvReferralProgramTitle;
    this.tvReferralTitle = tvReferralTitle;
    this.tvRewardedCount = tvRewardedCount;
    this.tvRewardedTitle = tvRewardedTitle;
    this.tvSessionCount = tvSessionCount;
    this.tvSessionDetail = tvSessionDetail;
    this.tvSpesificCount = tvSpesificCount;
    this.tvSpesificDetail = tvSpesificDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root as a LinearLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps control of attaching here, while a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_earn, parent, false);
    if (attachToParent) {
      // Runs only when attaching is requested, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Because bind runs after the attach, a layout missing a child leaves root already added to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentEarnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run alphabetically by id name and stop at the first absence. If imgIcon and
      // rvSession were both missing, only imgIcon is reported, and supplying it would surface
      // rvSession on the next run.
      id = R.id.constraintLike;
      ConstraintLayout constraintLike = ViewBindings.findChildViewById(rootView, id);
      if (constraintLike == null) {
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

      id = R.id.constraintSpesificHours;
      ConstraintLayout constraintSpesificHours = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpesificHours == null) {
        break missingId;
      }

      // The five ImageView lookups. A view found under the id but of a different class fails at
      // this assignment with ClassCastException, not at the null check.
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

      id = R.id.imgReferralIcon;
      ImageView imgReferralIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgReferralIcon == null) {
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

      id = R.id.layoutReferral;
      ConstraintLayout layoutReferral = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferral == null) {
        break missingId;
      }

      id = R.id.linEarnLayout;
      LinearLayout linEarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (linEarnLayout == null) {
        break missingId;
      }

      // The only id here spelled with an underscore; its place in the lookup order follows that
      // spelling, between linEarnLayout and rvCampaign.
      id = R.id.reward_ques;
      TextView rewardQues = ViewBindings.findChildViewById(rootView, id);
      if (rewardQues == null) {
        break missingId;
      }

      // The six RecyclerView lookups, checked in the same order as their constructor parameters.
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

      id = R.id.supportingText;
      TextView supportingText = ViewBindings.findChildViewById(rootView, id);
      if (supportingText == null) {
        break missingId;
      }

      // The fourteen tv lookups start here; with the earlier ones, that makes thirty-three checks
      // before an instance can be built.
      id = R.id.tvCampingGoalTitle;
      TextView tvCampingGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampingGoalTitle == null) {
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

      id = R.id.tvReferral;
      TextView tvReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvReferral == null) {
        break missingId;
      }

      id = R.id.tvReferralDetail;
      TextView tvReferralDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDetail == null) {
        break missingId;
      }

      id = R.id.tvReferralProgramTitle;
      TextView tvReferralProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralProgramTitle == null) {
        break missingId;
      }

      id = R.id.tvReferralTitle;
      TextView tvReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralTitle == null) {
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

      // The last check; passing it means every child exists and the constructor call below can
      // run.
      id = R.id.tvSpesificDetail;
      TextView tvSpesificDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpesificDetail == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so a swap would still compile but bind the wrong view to a field.
      return new FragmentEarnBinding((LinearLayout) rootView, constraintLike, constraintRewarded,
          constraintSession, constraintSpesificHours, imgIcon, imgLikeIcon, imgReferralIcon,
          imgSessionIcon, imgSpesificHoursIcon, layoutReferral, linEarnLayout, rewardQues,
          rvCampaign, rvLikeRewarded, rvRewarded, rvRewardedItem, rvSession, rvSpesificHours,
          supportingText, tvCampingGoalTitle, tvGoalTitle, tvLikeDetail, tvLikeRewardedCount,
          tvReferral, tvReferralDetail, tvReferralProgramTitle, tvReferralTitle, tvRewardedCount,
          tvRewardedTitle, tvSessionCount, tvSessionDetail, tvSpesificCount, tvSpesificDetail);
    }
    // For a missing tvSpesificDetail this yields "com.midalor.teacher:id/tvSpesificDetail",
    // which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException is unchecked, so inflate passes it on to its caller without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
