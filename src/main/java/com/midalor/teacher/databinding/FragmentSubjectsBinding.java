/*
 * Binds the fragment_subjects layout, a RelativeLayout root with a select button in a bottom card,
 * a back image, a top bar, a subjects RecyclerView and two report texts. bind resolves seven child
 * ids in a fixed order and builds the instance only when all are present; otherwise it throws
 * naming the first missing id. Both inflate methods inflate the layout without attaching it and
 * then delegate to bind, so every path checks the same ids.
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

public final class FragmentSubjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as RelativeLayout here, so the view with this id in fragment_subjects must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlytTop;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final TextView tvReportInfo;

  @NonNull
  public final TextView tvReportTitle;

  private FragmentSubjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSelect, @NonNull CardView cardBottom,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlytTop,
      @NonNull RecyclerView rvSubjects, @NonNull TextView tvReportInfo,
      @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.cardBottom = cardBottom;
    this.ivBack = ivBack;
    this.rlytTop = rlytTop;
    this.rvSubjects = rvSubjects;
    this.tvReportInfo = tvReportInfo;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds the root to parent, which must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left on the first null lookup, skipping all later ids and the
    // constructor call.
    missingId: {
      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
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

      id = R.id.rlytTop;
      RelativeLayout rlytTop = ViewBindings.findChildViewById(rootView, id);
      if (rlytTop == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.tvReportInfo;
      TextView tvReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportInfo == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // All seven children were found by this point; the remaining check is that the root itself
      // is a RelativeLayout.
      return new FragmentSubjectsBinding((RelativeLayout) rootView, btnSelect, cardBottom, ivBack,
          rlytTop, rvSubjects, tvReportInfo, tvReportTitle);
    }
    // Converts the integer id into its resource name so the exception message names the missing
    // view, such as one ending in id/tvReportTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
