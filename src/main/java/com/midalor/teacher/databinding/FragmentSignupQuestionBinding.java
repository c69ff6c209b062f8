/*
 * Binds the fragment_signup_question layout to sixteen typed view fields, including a zoomable
 * PhotoView, several buttons and a progress bar. Callers obtain an instance from either inflate
 * method or from bind on an existing root. bind checks each id in declaration order and stops at
 * the first one it cannot find, reporting it by resource name in a NullPointerException. The root
 * view itself is kept separately and must be a ConstraintLayout. All fields are final, so a
 * binding cannot be repointed to other views after it is built.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.midalor.teacher.R;

public final class FragmentSignupQuestionBinding implements ViewBinding {
  /**
   * The view given to bind; it is cast to ConstraintLayout there and returned by getRoot.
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
  public final Button btnSendReport;

  @NonNull
  public final MaterialCardView cardViewBottom;

  @NonNull
  public final ConstraintLayout constraintImage;

  @NonNull
  public final PhotoView imageViewQuestion;

  @NonNull
  public final HorizontalScrollView layoutBottomControls;

  @NonNull
  public final LinearLayout layoutSendButton;

  @NonNull
  public final LinearLayout lytButtons;

  @NonNull
  public final ProgressBar progressBarQuestion;

  @NonNull
  public final AppCompatTextView textViewCourse;

  @NonNull
  public final TextView textViewTimer;

  /**
   * Declared as a plain View, so whatever widget carries the viewDivider id is accepted without a
   * type check beyond View.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after each lookup has succeeded, so none of the stored references is
   * null.
   */
  private FragmentSignupQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnCameraPrimary,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCourse,
      @NonNull MaterialButton btnReport, @NonNull Button btnSendReport,
      @NonNull MaterialCardView cardViewBottom, @NonNull ConstraintLayout constraintImage,
      @NonNull PhotoView imageViewQuestion, @NonNull HorizontalScrollView layoutBottomControls,
      @NonNull LinearLayout layoutSendButton, @NonNull LinearLayout lytButtons,
      @NonNull ProgressBar progressBarQuestion, @NonNull AppCompatTextView textViewCourse,
      @NonNull TextView textViewTimer, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCameraPrimary = btnCameraPrimary;
    this.btnCancel = btnCancel;
    this.btnCourse = btnCourse;
    this.btnReport = btnReport;
    this.btnSendReport = btnSendReport;
    this.cardViewBottom = cardViewBottom;
    this.constraintImage = constraintImage;
    this.imageViewQuestion = imageViewQuestion;
    this.layoutBottomControls = layoutBottomControls;
    this.layoutSendButton = layoutSendButton;
    this.lytButtons = lytButtons;
    this.progressBarQuestion = progressBarQuestion;
    this.textViewCourse = textViewCourse;
    this.textViewTimer = textViewTimer;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentSignupQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attachment happens below, only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_signup_question, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupQuestionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure path below knows which id was missing.
    int id;
    // Lookups run in a fixed order; if btnCamera is missing, none of the later fifteen views is
    // even searched for.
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

      id = R.id.btnSendReport;
      // Typed as Button rather than MaterialButton, so any Button subclass placed under this id
      // binds successfully.
      Button btnSendReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.cardViewBottom;
      MaterialCardView cardViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.constraintImage;
      ConstraintLayout constraintImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintImage == null) {
        break missingId;
      }

      id = R.id.imageViewQuestion;
      // The lookup result is cast to the variable type, so a view with this id that is not a
      // PhotoView throws ClassCastException instead of returning null.
      PhotoView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.layoutBottomControls;
      HorizontalScrollView layoutBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControls == null) {
        break missingId;
      }

      id = R.id.layoutSendButton;
      LinearLayout layoutSendButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendButton == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      LinearLayout lytButtons = ViewBindings.findChildViewById(rootView, id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.progressBarQuestion;
      ProgressBar progressBarQuestion = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuestion == null) {
        break missingId;
      }

      id = R.id.textViewCourse;
      AppCompatTextView textViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (textViewCourse == null) {
        break missingId;
      }

      id = R.id.textViewTimer;
      TextView textViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; another root type throws ClassCastException at
      // this cast.
      return new FragmentSignupQuestionBinding((ConstraintLayout) rootView, btnCamera,
          btnCameraPrimary, btnCancel, btnCourse, btnReport, btnSendReport, cardViewBottom,
          constraintImage, imageViewQuestion, layoutBottomControls, layoutSendButton, lytButtons,
          progressBarQuestion, textViewCourse, textViewTimer, viewDivider);
    }
    // Only reached via a break, with id still set to the view that was not found; the message
    // names it, for example ending in id/btnReport when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
