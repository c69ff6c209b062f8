/*
 * Holds typed references to the views of the fragment_new_assigment layout, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child by ID and calls the private constructor only when all
 * twenty-one are found. A missing child stops construction with a NullPointerException naming the
 * absent ID, so a returned instance never holds a null view. The root view is exposed through
 * getRoot.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Every field is final and set once by the private constructor, so inflate or bind is the only way
 * to obtain an instance.
 */
public final class FragmentNewAssigmentBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot; bind casts the view it receives to
 * ConstraintLayout, so the layout's root must be that type.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CoordinatorLayout bottomLayout;

@NonNull
public final MaterialButton btnCameraPrimary;

@NonNull
public final MaterialButton btnCancel;

@NonNull
public final MaterialButton btnSendReport;

@NonNull
public final WormDotsIndicator dotsIndicator;

@NonNull
public final ImageView imgRushHour;

@NonNull
public final ConstraintLayout layoutBottomControls;

@NonNull
public final ConstraintLayout layoutPhoto;

@NonNull
public final LinearLayout linearBottomSheet;

@NonNull
public final LinearLayout lytButtons;

@NonNull
public final ViewPager2 pagerImages;

@NonNull
public final ProgressBar progressPager;

@NonNull
public final RecyclerView rvReject;

@NonNull
public final TextView textAmount;

@NonNull
public final TextView textAnswerKey;

@NonNull
public final TextView textComment;

@NonNull
public final TextView textCourse;

@NonNull
public final TextView textGrade;

@NonNull
public final TextView textSubject;

@NonNull
public final TextView tvBottomClose;

@NonNull
public final TextView tvQueueTimer;

/**
 * Private so bind is its only caller. The argument order must match what bind passes, because
 * eight TextView parameters sit side by side: swapping two would still compile but would wire the
 * wrong views.
 */
private FragmentNewAssigmentBinding(@NonNull ConstraintLayout rootView,
    @NonNull CoordinatorLayout bottomLayout, @NonNull MaterialButton btnCameraPrimary,
    @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSendReport,
    @NonNull WormDotsIndicator dotsIndicator, @NonNull ImageView imgRushHour,
    @NonNull ConstraintLayout layoutBottomControls, @NonNull ConstraintLayout layoutPhoto,
    @NonNull LinearLayout linearBottomSheet, @NonNull LinearLayout lytButtons,
    @NonNull ViewPager2 pagerImages, @NonNull ProgressBar progressPager,
    @NonNull RecyclerView rvReject, @NonNull TextView textAmount, @NonNull TextView textAnswerKey,
    @NonNull TextView textComment, @NonNull TextView textCourse, @NonNull TextView textGrade,
    @NonNull TextView textSubject, @NonNull TextView tvBottomClose, @NonNull TextView tvQueueTimer) {
  this.rootView = rootView;
  this.bottomLayout = bottomLayout;
  this.btnCameraPrimary = btnCameraPrimary;
  this.btnCancel = btnCancel;
  this.btnSendReport = btnSendReport;
  this.dotsIndicator = dotsIndicator;
  this.imgRushHour = imgRushHour;
  this.layoutBottomControls = layoutBottomControls;
  this.layoutPhoto = layoutPhoto;
  this.linearBottomSheet = linearBottomSheet;
  this.lytButtons = lytButtons;
  this.pagerImages = pagerImages;
  this.progressPager = progressPager;
  this.rvReject = rvReject;
  this.textAmount = textAmount;
  this.textAnswerKey = textAnswerKey;
  this.textComment = textComment;
  this.textCourse = textCourse;
  this.textGrade = textGrade;
  this.textSubject = textSubject;
  this.tvBottomClose = tvBottomClose;
  this.tvQueueTimer = tvQueueTimer;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Delegates with a null parent and attachToParent false, so the root gets no layout parameters
 * from a container and is not added anywhere.
 */
@NonNull
public static FragmentNewAssigmentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentNewAssigmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attachToRoot false, so the parent only supplies layout parameters and the
  // call returns the inflated layout rather than the parent; attaching is done separately below.
  View root = inflater.inflate(R.layout.fragment_new_assigment, parent, false);
  // When attachToParent is true the parent must be non-null; with a null parent the addView call
  // throws NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Resolves each required child in a fixed order; a failed lookup falls through to the exception
 * below instead of returning a partly filled binding.
 */
@NonNull
public static FragmentNewAssigmentBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Breaking out of this labeled block skips the constructor call and leaves id set to the lookup
  // that failed. For example, if btnCancel is absent, bottomLayout and btnCameraPrimary are found,
  // id holds R.id.btnCancel at the break, and the error message names that resource.
  missingId: {
    id = R.id.bottomLayout;
    // findChildViewById searches the children of rootView and returns null when no view has the
    // ID; if the view found has another type, this typed assignment throws ClassCastException.
    CoordinatorLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
    if (bottomLayout == null) {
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

    id = R.id.btnSendReport;
    MaterialButton btnSendReport = ViewBindings.findChildViewById(rootView, id);
    if (btnSendReport == null) {
      break missingId;
    }

    id = R.id.dotsIndicator;
    WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
    if (dotsIndicator == null) {
      break missingId;
    }

    id = R.id.imgRushHour;
    ImageView imgRushHour = ViewBindings.findChildViewById(rootView, id);
    if (imgRushHour == null) {
      break missingId;
    }

    id = R.id.layoutBottomControls;
    ConstraintLayout layoutBottomControls = ViewBindings.findChildViewById(rootView, id);
    if (layoutBottomControls == null) {
      break missingId;
    }

    id = R.id.layoutPhoto;
    ConstraintLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
    if (layoutPhoto == null) {
      break missingId;
    }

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

    id = R.id.rvReject;
    RecyclerView rvReject = ViewBindings.findChildViewById(rootView, id);
    if (rvReject == null) {
      break missingId;
    }

    id = R.id.textAmount;
    TextView textAmount = ViewBindings.findChildViewById(rootView, id);
    if (textAmount == null) {
      break missingId;
    }

    id = R.id.textAnswerKey;
    TextView textAnswerKey = ViewBindings.findChildViewById(rootView, id);
    if (textAnswerKey == null) {
      break missingId;
    }

    id = R.id.textComment;
    TextView textComment = ViewBindings.findChildViewById(rootView, id);
    if (textComment == null) {
      break missingId;
    }

    id = R.id.textCourse;
    TextView textCourse = ViewBindings.findChildViewById(rootView, id);
    if (textCourse == null) {
      break missingId;
    }

    id = R.id.textGrade;
    TextView textGrade = ViewBindings.findChildViewById(rootView, id);
    if (textGrade == null) {
      break missingId;
    }

    id = R.id.textSubject;
    TextView textSubject = ViewBindings.findChildViewById(rootView, id);
    if (textSubject == null) {
      break missingId;
    }

    id = R.id.tvBottomClose;
    TextView tvBottomClose = ViewBindings.findChildViewById(rootView, id);
    if (tvBottomClose == null) {
      break missingId;
    }

    id = R.id.tvQueueTimer;
    TextView tvQueueTimer = ViewBindings.findChildViewById(rootView, id);
    if (tvQueueTimer == null) {
      break missingId;
    }

    // Reached only when every lookup above succeeded; the cast requires the inflated root to be a
    // ConstraintLayout.
    return new FragmentNewAssigmentBinding((ConstraintLayout) rootView, bottomLayout,
        btnCameraPrimary, btnCancel, btnSendReport, dotsIndicator, imgRushHour,
        layoutBottomControls, layoutPhoto, linearBottomSheet, lytButtons, pagerImages,
        progressPager, rvReject, textAmount, textAnswerKey, textComment, textCourse, textGrade,
        textSubject, tvBottomClose, tvQueueTimer);
  }
  // getResourceName turns the numeric ID into its full resource name, so the error names the
  // layout entry rather than a bare number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
