/*
 * Holds the views of the fragment_answer_post_assesment layout, with a private RelativeLayout root
 * and 33 child views as public final fields. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id beneath the root and creates
 * the holder only when all of them are present. Otherwise it throws a NullPointerException that
 * names the first id it failed to find. Callers read the views through the fields and use
 * getRoot() for the view to display.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.midalor.teacher.R;

public final class FragmentAnswerPostAssesmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnSubject;

  @NonNull
  public final MaterialButton btnUnit;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardViewBottom;

  @NonNull
  public final Chip chipSubject;

  @NonNull
  public final Chip chipUnit;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  /**
   * The llyt and rlyt fields are plain container views, and the binding attaches no behaviour to
   * them.
   */
  @NonNull
  public final LinearLayout llytChoices;

  @NonNull
  public final LinearLayout llytLevel;

  @NonNull
  public final LinearLayout llytSubject;

  @NonNull
  public final LinearLayout llytUnit;

  @NonNull
  public final AppCompatRadioButton radioAdvance;

  @NonNull
  public final AppCompatRadioButton radioBasic;

  /**
   * Both RadioGroups are exposed alongside the three AppCompatRadioButtons, and which buttons sit
   * in which group is decided by the layout alone.
   */
  @NonNull
  public final RadioGroup radioGroupChoices;

  @NonNull
  public final RadioGroup radioGroupLevel;

  @NonNull
  public final AppCompatRadioButton radioIntermediate;

  @NonNull
  public final RelativeLayout rlytTop;

  @NonNull
  public final RelativeLayout rlytUpload;

  @NonNull
  public final AppCompatTextView tvChoiceTitle;

  @NonNull
  public final AppCompatTextView tvChoicesDesc;

  @NonNull
  public final TextView tvCtaDesc;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvSubjectDesc;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitDesc;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * This is the last field, and bind looks up views in the same order in which the fields are
   * declared.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * The constructor is private, so bind is the only way to create an instance. Several
   * neighbouring parameters share a type, for example btnSubject and btnUnit, so mixing up their
   * order would still compile but would wire the wrong views.
   */
  private FragmentAnswerPostAssesmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull MaterialButton btnSubject,
      @NonNull MaterialButton btnUnit, @NonNull CardView cardImage, @NonNull CardView cardViewBottom,
      @NonNull Chip chipSubject, @NonNull Chip chipUnit, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivImage, @NonNull LinearLayout llytChoices, @NonNull LinearLayout llytLevel,
      @NonNull LinearLayout llytSubject, @NonNull LinearLayout llytUnit,
      @NonNull AppCompatRadioButton radioAdvance, @NonNull AppCompatRadioButton radioBasic,
      @NonNull RadioGroup radioGroupChoices, @NonNull RadioGroup radioGroupLevel,
      @NonNull AppCompatRadioButton radioIntermediate, @NonNull RelativeLayout rlytTop,
      @NonNull RelativeLayout rlytUpload, @NonNull AppCompatTextView tvChoiceTitle,
      @NonNull AppCompatTextView tvChoicesDesc, @NonNull TextView tvCtaDesc,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelTitle, @NonNull TextView tvPercent,
      @NonNull TextView tvProgressInfo, @NonNull TextView tvSubjectDesc,
      @NonNull TextView tvSubjectTitle, @NonNull TextView tvTitle, @NonNull TextView tvUnitDesc,
      @NonNull TextView tvUnitTitle, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSubject = btnSubject;
    this.btnUnit = btnUnit;
    this.cardImage = cardImage;
    this.cardViewBottom = cardViewBottom;
    this.chipSubject = chipSubject;
    this.chipUnit = chipUnit;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.llytChoices = llytChoices;
    this.llytLevel = llytLevel;
    this.llytSubject = llytSubject;
    this.llytUnit = llytUnit;
    this.radioAdvance = radioAdvance;
    this.radioBasic = radioBasic;
    this.radioGroupChoices = radioGroupChoices;
    this.radioGroupLevel = radioGroupLevel;
    this.radioIntermediate = radioIntermediate;
    this.rlytTop = rlytTop;
    this.rlytUpload = rlytUpload;
    this.tvChoiceTitle = tvChoiceTitle;
    this.tvChoicesDesc = tvChoicesDesc;
    this.tvCtaDesc = tvCtaDesc;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelTitle = tvLevelTitle;
    this.tvPercent = tvPercent;
    this.tvProgressInfo = tvProgressInfo;
    this.tvSubjectDesc = tvSubjectDesc;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTitle = tvTitle;
    this.tvUnitDesc = tvUnitDesc;
    this.tvUnitTitle = tvUnitTitle;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The ViewBinding interface requires getRoot(); here it is narrowed to RelativeLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAnswerPostAssesmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerPostAssesmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false, so parent only supplies
    // LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_answer_post_assesment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a bind failure still leaves the root added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerPostAssesmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Each break missingId leaves this labeled block and skips the return, so control falls
    // through to the error path with id still holding the failed lookup.
    missingId: {
      // id is assigned before every lookup so that it always names the view currently being
      // searched for.
      id = R.id.btnSend;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and its result is cast to the declared variable type.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSubject;
      MaterialButton btnSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnSubject == null) {
        break missingId;
      }

      id = R.id.btnUnit;
      MaterialButton btnUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnUnit == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardViewBottom;
      CardView cardViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.chipSubject;
      Chip chipSubject = ViewBindings.findChildViewById(rootView, id);
      if (chipSubject == null) {
        break missingId;
      }

      id = R.id.chipUnit;
      Chip chipUnit = ViewBindings.findChildViewById(rootView, id);
      if (chipUnit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // ivBack is typed AppCompatImageView while ivImage is a plain ImageView, so a view with this
      // id but a different class fails the cast instead of reaching the missing-id path.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llytChoices;
      LinearLayout llytChoices = ViewBindings.findChildViewById(rootView, id);
      if (llytChoices == null) {
        break missingId;
      }

      id = R.id.llytLevel;
      LinearLayout llytLevel = ViewBindings.findChildViewById(rootView, id);
      if (llytLevel == null) {
        break missingId;
      }

      id = R.id.llytSubject;
      LinearLayout llytSubject = ViewBindings.findChildViewById(rootView, id);
      if (llytSubject == null) {
        break missingId;
      }

      id = R.id.llytUnit;
      LinearLayout llytUnit = ViewBindings.findChildViewById(rootView, id);
      if (llytUnit == null) {
        break missingId;
      }

      id = R.id.radioAdvance;
      AppCompatRadioButton radioAdvance = ViewBindings.findChildViewById(rootView, id);
      if (radioAdvance == null) {
        break missingId;
      }

      id = R.id.radioBasic;
      AppCompatRadioButton radioBasic = ViewBindings.findChildViewById(rootView, id);
      if (radioBasic == null) {
        break missingId;
      }

      id = R.id.radioGroupChoices;
      RadioGroup radioGroupChoices = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupChoices == null) {
        break missingId;
      }

      id = R.id.radioGroupLevel;
      RadioGroup radioGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLevel == null) {
        break missingId;
      }

      id = R.id.radioIntermediate;
      AppCompatRadioButton radioIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (radioIntermediate == null) {
        break missingId;
      }

      id = R.id.rlytTop;
      RelativeLayout rlytTop = ViewBindings.findChildViewById(rootView, id);
      if (rlytTop == null) {
        break missingId;
      }

      id = R.id.rlytUpload;
      RelativeLayout rlytUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlytUpload == null) {
        break missingId;
      }

      id = R.id.tvChoiceTitle;
      // tvChoiceTitle and tvChoicesDesc are AppCompatTextView, while the other text fields are
      // TextView.
      AppCompatTextView tvChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvChoicesDesc;
      AppCompatTextView tvChoicesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChoicesDesc == null) {
        break missingId;
      }

      id = R.id.tvCtaDesc;
      TextView tvCtaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaDesc == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvProgressInfo;
      TextView tvProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tvSubjectDesc;
      TextView tvSubjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectDesc == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitDesc;
      TextView tvUnitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDesc == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      // Once this final check passes, every one of the 33 lookups has returned a view.
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups succeed, so a root of
      // another class throws ClassCastException rather than the missing-view exception.
      return new FragmentAnswerPostAssesmentBinding((RelativeLayout) rootView, btnSend, btnSubject,
          btnUnit, cardImage, cardViewBottom, chipSubject, chipUnit, ivBack, ivImage, llytChoices,
          llytLevel, llytSubject, llytUnit, radioAdvance, radioBasic, radioGroupChoices,
          radioGroupLevel, radioIntermediate, rlytTop, rlytUpload, tvChoiceTitle, tvChoicesDesc,
          tvCtaDesc, tvLevelDesc, tvLevelTitle, tvPercent, tvProgressInfo, tvSubjectDesc,
          tvSubjectTitle, tvTitle, tvUnitDesc, tvUnitTitle, uploadProgress);
    }
    // getResourceName returns the package:type/entry form, so a missing tvPercent yields a message
    // such as "Missing required view with ID: <package>:id/tvPercent".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching a different type will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
