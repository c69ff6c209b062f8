/*
 * Wraps an inflated question-flow report layout and exposes its root RelativeLayout and eight
 * child views as final fields. Callers either inflate the layout through an inflate overload or
 * pass an existing view to bind. Both routes end in bind, which looks up each child by resource ID
 * and builds the instance only if every one is found. The fields never change after construction,
 * so one lookup per inflation serves all later accesses.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

/**
 * ViewBinding for fragment_question_flow_report.xml
 */
public final class FragmentQuestionFlowReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlytBack;

  @NonNull
  public final RelativeLayout rlytTop;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvReportInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentQuestionFlowReportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnReport, @NonNull CardView cardBottom,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlytBack,
      @NonNull RelativeLayout rlytTop, @NonNull RecyclerView rvReport,
      @NonNull TextView tvReportInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.cardBottom = cardBottom;
    this.ivBack = ivBack;
    this.rlytBack = rlytBack;
    this.rlytTop = rlytTop;
    this.rvReport = rvReport;
    this.tvReportInfo = tvReportInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionFlowReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionFlowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because attaching inside inflate would
    // return the parent instead of the layout root that bind needs. The parent is still used to
    // resolve layout parameters.
    View root = inflater.inflate(R.layout.fragment_question_flow_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionFlowReportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in a fixed order. The first null result breaks out with
    // id still holding that view's resource ID, so the code after the block can name exactly which
    // view was missing.
    missingId: {
      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlytBack;
      RelativeLayout rlytBack = ViewBindings.findChildViewById(rootView, id);
      if (rlytBack == null) {
        break missingId;
      }

      id = R.id.rlytTop;
      RelativeLayout rlytTop = ViewBindings.findChildViewById(rootView, id);
      if (rlytTop == null) {
        break missingId;
      }

      id = R.id.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tvReportInfo;
      TextView tvReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must itself be a RelativeLayout,
      // or this cast throws ClassCastException.
      return new FragmentQuestionFlowReportBinding((RelativeLayout) rootView, btnReport, cardBottom,
          ivBack, rlytBack, rlytTop, rvReport, tvReportInfo, tvTitle);
    }
    // Converts the numeric ID to its resource name so the exception message shows a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
