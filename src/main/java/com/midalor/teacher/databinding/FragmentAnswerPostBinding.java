/*
 * Wraps the fragment_answer_post layout. inflate turns the layout into a view tree, and bind finds
 * 34 child views by ID beneath its root and stores them in public final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * on a tree inflated elsewhere. Construction is all-or-nothing: bind calls the private constructor
 * only after every lookup has returned a view. Otherwise it throws, naming the first ID it could
 * not find. Once built, the binding holds only these final references and never changes them.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.midalor.teacher.R;

/**
 * Instances come only from bind because the constructor is private, so holding one means every
 * view field below was found.
 */
public final class FragmentAnswerPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. Its ConstraintLayout type
   * rests on the cast in bind, which throws ClassCastException if the layout's root is any other
   * view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and non-null. Each is set once by the constructor
   * from a lookup that bind has already checked for null, so callers need no null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnSubject;

  @NonNull
  public final MaterialButton btnUnit;

  @NonNull
  public final AppCompatImageView buttonRetry;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardViewBottom;

  @NonNull
  public final Chip chipSubject;

  @NonNull
  public final Chip chipUnit;

  @NonNull
  public final AppCompatImageView imageUploadComplete;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llytChoices;

  @NonNull
  public final LinearLayout llytLevel;

  @NonNull
  public final LinearLayout llytProgress;

  @NonNull
  public final LinearLayout llytSubject;

  @NonNull
  public final LinearLayout llytUnit;

  @NonNull
  public final LinearLayout llytUploadImages;

  @NonNull
  public final AppCompatRadioButton radioAdvance;

  @NonNull
  public final AppCompatRadioButton radioBasic;

  @NonNull
  public final RadioGroup radioGroupChoices;

  @NonNull
  public final RadioGroup radioGroupLevel;

  @NonNull
  public final AppCompatRadioButton radioIntermediate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A field's declared type must match the view the layout defines for that ID, or be a supertype
   * of it. The cast happens where bind assigns the lookup result, so a mismatch shows up there as
   * ClassCastException.
   */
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
  public final TextView tvUnitDesc;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * Stores each reference as given and checks nothing itself. Many neighbouring parameters share a
   * type, such as btnSend, btnSubject and btnUnit, so swapped arguments would still compile and
   * would bind the wrong views.
   */
  private FragmentAnswerPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnSend,
      @NonNull MaterialButton btnSubject, @NonNull MaterialButton btnUnit,
      @NonNull AppCompatImageView buttonRetry, @NonNull CardView cardImage,
      @NonNull CardView cardViewBottom, @NonNull Chip chipSubject, @NonNull Chip chipUnit,
      @NonNull AppCompatImageView imageUploadComplete, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llytChoices, @NonNull LinearLayout llytLevel,
      @NonNull LinearLayout llytProgress, @NonNull LinearLayout llytSubject,
      @NonNull LinearLayout llytUnit, @NonNull LinearLayout llytUploadImages,
      @NonNull AppCompatRadioButton radioAdvance, @NonNull AppCompatRadioButton radioBasic,
      @NonNull RadioGroup radioGroupChoices, @NonNull RadioGroup radioGroupLevel,
      @NonNull AppCompatRadioButton radioIntermediate, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvChoiceTitle, @NonNull AppCompatTextView tvChoicesDesc,
      @NonNull TextView tvCtaDesc, @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvPercent, @NonNull TextView tvProgressInfo,
      @NonNull TextView tvSubjectDesc, @NonNull TextView tvSubjectTitle,
      @NonNull TextView tvUnitDesc, @NonNull TextView tvUnitTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.btnSubject = btnSubject;
    this.btnUnit = btnUnit;
    this.buttonRetry = buttonRetry;
    this.cardImage = cardImage;
    this.cardViewBottom = cardViewBottom;
    this.chipSubject = chipSubject;
    this.chipUnit = chipUnit;
    this.imageUploadComplete = imageUploadComplete;
    this.ivImage = ivImage;
    this.llytChoices = llytChoices;
    this.llytLevel = llytLevel;
    this.llytProgress = llytProgress;
    this.llytSubject = llytSubject;
    this.llytUnit = llytUnit;
    this.llytUploadImages = llytUploadImages;
    this.radioAdvance = radioAdvance;
    this.radioBasic = radioBasic;
    this.radioGroupChoices = radioGroupChoices;
    this.radioGroupLevel = radioGroupLevel;
    this.radioIntermediate = radioIntermediate;
    this.toolbar = toolbar;
    this.tvChoiceTitle = tvChoiceTitle;
    this.tvChoicesDesc = tvChoicesDesc;
    this.tvCtaDesc = tvCtaDesc;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelTitle = tvLevelTitle;
    this.tvPercent = tvPercent;
    this.tvProgressInfo = tvProgressInfo;
    this.tvSubjectDesc = tvSubjectDesc;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvUnitDesc = tvUnitDesc;
    this.tvUnitTitle = tvUnitTitle;
  }

  /**
   * Returns the very view that bind received, now typed as ConstraintLayout. Repeated calls return
   * the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without layout params from any container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentAnswerPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_answer_post and binds the result. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static FragmentAnswerPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Passing parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_answer_post, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this throws NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, root stays added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order and builds the binding. It
   * throws NullPointerException naming the first ID not found, so a partly filled binding is never
   * returned.
   */
  @NonNull
  public static FragmentAnswerPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error code below with a single break,
    // skipping the constructor call. Only the return inside the block leaves it normally.
    missingId: {
      // id is written before each lookup and is left untouched by the break, so after the block it
      // holds exactly the ID whose lookup failed.
      id = R.id.appbar;
      // findChildViewById searches beneath rootView and returns null when no view there has this
      // ID. The result is cast to the variable's type at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Worked case: appbar and btnSend are found but btnSubject is not. id equals R.id.btnSubject
      // when the break runs, so the message names btnSubject, not btnSend.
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

      id = R.id.buttonRetry;
      AppCompatImageView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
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

      id = R.id.imageUploadComplete;
      AppCompatImageView imageUploadComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadComplete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.llytProgress;
      LinearLayout llytProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytProgress == null) {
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

      id = R.id.llytUploadImages;
      LinearLayout llytUploadImages = ViewBindings.findChildViewById(rootView, id);
      if (llytUploadImages == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChoiceTitle;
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

      id = R.id.tvUnitDesc;
      TextView tvUnitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDesc == null) {
        break missingId;
      }

      // The lookup order only decides which ID is reported when several are missing. A view added
      // to the layout is reachable here only if it also gets a lookup, a field and a constructor
      // parameter.
      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Reached only when all 34 lookups have succeeded. The arguments follow the constructor's
      // parameter order, and rootView is cast to ConstraintLayout, which throws ClassCastException
      // if the layout root is another type.
      return new FragmentAnswerPostBinding((ConstraintLayout) rootView, appbar, btnSend, btnSubject,
          btnUnit, buttonRetry, cardImage, cardViewBottom, chipSubject, chipUnit,
          imageUploadComplete, ivImage, llytChoices, llytLevel, llytProgress, llytSubject, llytUnit,
          llytUploadImages, radioAdvance, radioBasic, radioGroupChoices, radioGroupLevel,
          radioIntermediate, toolbar, tvChoiceTitle, tvChoicesDesc, tvCtaDesc, tvLevelDesc,
          tvLevelTitle, tvPercent, tvProgressInfo, tvSubjectDesc, tvSubjectTitle, tvUnitDesc,
          tvUnitTitle);
    }
    // getResourceName turns the integer ID into its full resource name, in package:id/entry form,
    // so the error names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind, inflate and getRoot. The message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
