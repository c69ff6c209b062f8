/*
 * Holds typed references to the views of the fragment_assignment layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each required view by ID and throws on the first one that is absent; it can also
 * be called directly on a tree inflated elsewhere. The included bottom-sheet section is wrapped in
 * its own LayoutQuestionDetailBottomSheetBinding rather than bound view by view. getRoot returns
 * the top ConstraintLayout, which contains every referenced view.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Only bind creates instances, through the private constructor. bind throws before construction
 * when any lookup fails, so every public field is non-null once an instance exists.
 */
public final class FragmentAssignmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root view to ConstraintLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnCameraPrimary;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCourse;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnSendMessage;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final HorizontalScrollView layoutBottomControls;

  /**
   * Holds a nested binding for the included layout rather than its root view, so the inner views
   * are reached through this object.
   */
  @NonNull
  public final LayoutQuestionDetailBottomSheetBinding layoutBottomSheetItems;

  @NonNull
  public final LinearLayout linearBottomSheet;

  @NonNull
  public final LinearLayout lytButtons;

  @NonNull
  public final ViewPager2 pagerImages;

  @NonNull
  public final ProgressBar progressPager;

  @NonNull
  public final RelativeLayout rlytTop;

  @NonNull
  public final TextView tvCtaDesc;

  @NonNull
  public final TextView tvQueueTimer;

  /**
   * Only stores its arguments; all checking happens in bind before this runs.
   */
  private FragmentAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnCameraPrimary,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCourse,
      @NonNull MaterialButton btnReport, @NonNull MaterialButton btnSend,
      @NonNull MaterialButton btnSendMessage, @NonNull CardView cardBottom,
      @NonNull WormDotsIndicator dotsIndicator,
      @NonNull HorizontalScrollView layoutBottomControls,
      @NonNull LayoutQuestionDetailBottomSheetBinding layoutBottomSheetItems,
      @NonNull LinearLayout linearBottomSheet, @NonNull LinearLayout lytButtons,
      @NonNull ViewPager2 pagerImages, @NonNull ProgressBar progressPager,
      @NonNull RelativeLayout rlytTop, @NonNull TextView tvCtaDesc,
      @NonNull TextView tvQueueTimer) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCameraPrimary = btnCameraPrimary;
    this.btnCancel = btnCancel;
    this.btnCourse = btnCourse;
    this.btnReport = btnReport;
    this.btnSend = btnSend;
    this.btnSendMessage = btnSendMessage;
    this.cardBottom = cardBottom;
    this.dotsIndicator = dotsIndicator;
    this.layoutBottomControls = layoutBottomControls;
    this.layoutBottomSheetItems = layoutBottomSheetItems;
    this.linearBottomSheet = linearBottomSheet;
    this.lytButtons = lytButtons;
    this.pagerImages = pagerImages;
    this.progressPager = progressPager;
    this.rlytTop = rlytTop;
    this.tvCtaDesc = tvCtaDesc;
    this.tvQueueTimer = tvQueueTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and not parent.
    // Passing parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_assignment, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws here with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in alphabetical order of ID name, writing the ID
   * about to be checked into id first. For example, if cardBottom and tvQueueTimer are both
   * absent, cardBottom is checked earlier and is the one reported. A view found under the right ID
   * but of another class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentAssignmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The only normal exit from this block is the return at its end, so control reaches the lines
    // after it only through a break, with id still naming the failed lookup.
    missingId: {
      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCameraPrimary;
      MaterialButton btnCameraPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPrimary == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCourse;
      MaterialButton btnCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      MaterialButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutBottomControls;
      HorizontalScrollView layoutBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControls == null) {
        break missingId;
      }

      id = R.id.layoutBottomSheetItems;
      // Typed as a plain View because only the include's root is needed here; the nested bind call
      // deals with its children.
      View layoutBottomSheetItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetItems == null) {
        break missingId;
      }
      // Built as soon as the include is found, so any exception from the nested bind propagates
      // before the seven lookups below run.
      LayoutQuestionDetailBottomSheetBinding binding_layoutBottomSheetItems = LayoutQuestionDetailBottomSheetBinding.bind(layoutBottomSheetItems);

      id = R.id.linearBottomSheet;
      LinearLayout linearBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomSheet == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      LinearLayout lytButtons = ViewBindings.findChildViewById(rootView, id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager2 pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.progressPager;
      ProgressBar progressPager = ViewBindings.findChildViewById(rootView, id);
      if (progressPager == null) {
        break missingId;
      }

      id = R.id.rlytTop;
      RelativeLayout rlytTop = ViewBindings.findChildViewById(rootView, id);
      if (rlytTop == null) {
        break missingId;
      }

      id = R.id.tvCtaDesc;
      TextView tvCtaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaDesc == null) {
        break missingId;
      }

      id = R.id.tvQueueTimer;
      TextView tvQueueTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTimer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new FragmentAssignmentBinding((ConstraintLayout) rootView, btnCamera,
          btnCameraPrimary, btnCancel, btnCourse, btnReport, btnSend, btnSendMessage, cardBottom,
          dotsIndicator, layoutBottomControls, binding_layoutBottomSheetItems, linearBottomSheet,
          lytButtons, pagerImages, progressPager, rlytTop, tvCtaDesc, tvQueueTimer);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, so the
    // message names the view, e.g. ending in id/tvQueueTimer when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A layout lacking a required ID fails at bind time
    // rather than later, at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
