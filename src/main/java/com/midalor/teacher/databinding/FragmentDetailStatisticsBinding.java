/*
 * Wraps the fragment_detail_statistics layout so callers reach its eleven child views through
 * typed final fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves every child by id, fails on the first one that is
 * absent, and only then calls the private constructor. Because only bind can reach that
 * constructor, every instance holds a non-null reference in each field, and getRoot returns the
 * same LinearLayout that was inflated or passed in.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentDetailStatisticsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the incoming view to that type, so getRoot
   * can return it without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A BarChart from the MPAndroidChart library, resolved by its layout id like the other children.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AutoCompleteTextView rather than TextView, so callers can use its adapter and
   * dropdown API without a cast.
   */
  @NonNull
  public final AutoCompleteTextView tvDate;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWeekly;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * been null-checked there.
   */
  private FragmentDetailStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BarChart barChart,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutTime,
      @NonNull RecyclerView rvSummary, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull AutoCompleteTextView tvDate, @NonNull TextView tvMonthly, @NonNull TextView tvPrice,
      @NonNull TextView tvWeekly) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barChart = barChart;
    this.layoutPrice = layoutPrice;
    this.layoutTime = layoutTime;
    this.rvSummary = rvSummary;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvMonthly = tvMonthly;
    this.tvPrice = tvPrice;
    this.tvWeekly = tvWeekly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent to build the root's
    // layout params without adding the root to it; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_detail_statistics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since a null parent here
      // raises a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, the exception leaves root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // id is declared outside the labelled block so it stays in scope after a break, still holding
    // the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first absence is reported; with
      // tvDate and tvWeekly both missing, the message names tvDate.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.rvSummary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AutoCompleteTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new FragmentDetailStatisticsBinding((LinearLayout) rootView, appbar, barChart,
          layoutPrice, layoutTime, rvSummary, textViewTitle, toolbar, tvDate, tvMonthly, tvPrice,
          tvWeekly);
    }
    // getResourceName gives the full name, e.g. "com.midalor.teacher:id/tvDate" when tvDate is
    // absent, which the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle a
    // layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
