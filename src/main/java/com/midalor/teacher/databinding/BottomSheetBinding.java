/*
 * Binds the bottom_sheet layout, a CardView root holding a LinearLayout and four TextViews, into
 * final fields. The inflate overloads create the tree and call bind, which finds the children by
 * id in declaration order and throws on the first one absent. The root serves as both rootView and
 * bottomSheet.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bottomSheet is the root itself, so code that changes it also changes the view that getRoot
   * returns.
   */
  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final LinearLayout llytGrade;

  @NonNull
  public final TextView tvCorrectChoice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvReasonAsk;

  private BottomSheetBinding(@NonNull CardView rootView, @NonNull CardView bottomSheet,
      @NonNull LinearLayout llytGrade, @NonNull TextView tvCorrectChoice,
      @NonNull TextView tvCourseName, @NonNull TextView tvGrade, @NonNull TextView tvReasonAsk) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.llytGrade = llytGrade;
    this.tvCorrectChoice = tvCorrectChoice;
    this.tvCourseName = tvCourseName;
    this.tvGrade = tvGrade;
    this.tvReasonAsk = tvReasonAsk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // a missing child can be reported.
      CardView bottomSheet = (CardView) rootView;

      id = R.id.llytGrade;
      LinearLayout llytGrade = ViewBindings.findChildViewById(rootView, id);
      if (llytGrade == null) {
        break missingId;
      }

      id = R.id.tvCorrectChoice;
      TextView tvCorrectChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectChoice == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // Last lookup. When only tvReasonAsk is absent, id holds R.id.tvReasonAsk at the break and
      // the error names it.
      id = R.id.tvReasonAsk;
      TextView tvReasonAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonAsk == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed, which is why every public field
      // can be marked NonNull.
      return new BottomSheetBinding((CardView) rootView, bottomSheet, llytGrade, tvCorrectChoice,
          tvCourseName, tvGrade, tvReasonAsk);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
