/*
 * Binds the views of the layout_shimmer_inbox_item layout to typed, final fields, so callers reach
 * each view without calling findViewById themselves. Both inflate overloads end in bind, which
 * looks up each required descendant by id, in a fixed order, and stops at the first one it cannot
 * find. bind calls the private constructor only when every lookup succeeds, so a built instance
 * never holds a null field. A missing view raises a NullPointerException naming that view's
 * resource id, and the root must be a ConstraintLayout because bind casts it.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

/**
 * Holds references only; it keeps no other state and changes none of the views after bind returns.
 */
public final class LayoutShimmerInboxItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; layoutShimmerContent refers to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewShimmerFourThree;

  @NonNull
  public final AppCompatImageView imgViewShimmerThumb;

  @NonNull
  public final AppCompatImageView imgViewShimmerThumbThree;

  @NonNull
  public final AppCompatImageView imgViewShimmerThumbTwo;

  /**
   * Not a child view: bind fills it by casting the root, so it is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutShimmerContent;

  @NonNull
  public final ConstraintLayout layoutShimmerContentFour;

  @NonNull
  public final ConstraintLayout layoutShimmerContentOne;

  @NonNull
  public final ConstraintLayout layoutShimmerContentThree;

  @NonNull
  public final ConstraintLayout layoutShimmerContentTwo;

  @NonNull
  public final AppCompatTextView tvShimmerDesc;

  @NonNull
  public final AppCompatTextView tvShimmerDescFour;

  @NonNull
  public final AppCompatTextView tvShimmerDescThree;

  @NonNull
  public final AppCompatTextView tvShimmerDescTwo;

  @NonNull
  public final AppCompatTextView tvShimmerFour;

  @NonNull
  public final AppCompatTextView tvShimmerFourFour;

  @NonNull
  public final AppCompatTextView tvShimmerFourThree;

  @NonNull
  public final AppCompatTextView tvShimmerFourTwo;

  @NonNull
  public final AppCompatTextView tvShimmerThird;

  @NonNull
  public final AppCompatTextView tvShimmerThirdFour;

  @NonNull
  public final AppCompatTextView tvShimmerThirdThree;

  @NonNull
  public final AppCompatTextView tvShimmerThirdTwo;

  @NonNull
  public final AppCompatTextView tvShimmerTitle;

  @NonNull
  public final AppCompatTextView tvShimmerTitleFour;

  @NonNull
  public final AppCompatTextView tvShimmerTitleThree;

  @NonNull
  public final AppCompatTextView tvShimmerTitleTwo;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view; the
   * parameter order must match the argument order in bind's call, because many parameters share a
   * type and a swapped pair would still compile.
   */
  private LayoutShimmerInboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgViewShimmerFourThree,
      @NonNull AppCompatImageView imgViewShimmerThumb,
      @NonNull AppCompatImageView imgViewShimmerThumbThree,
      @NonNull AppCompatImageView imgViewShimmerThumbTwo,
      @NonNull ConstraintLayout layoutShimmerContent,
      @NonNull ConstraintLayout layoutShimmerContentFour,
      @NonNull ConstraintLayout layoutShimmerContentOne,
      @NonNull ConstraintLayout layoutShimmerContentThree,
      @NonNull ConstraintLayout layoutShimmerContentTwo,
      @NonNull AppCompatTextView tvShimmerDesc, @NonNull AppCompatTextView tvShimmerDescFour,
      @NonNull AppCompatTextView tvShimmerDescThree,
      @NonNull AppCompatTextView tvShimmerDescTwo, @NonNull AppCompatTextView tvShimmerFour,
      @NonNull AppCompatTextView tvShimmerFourFour,
      @NonNull AppCompatTextView tvShimmerFourThree,
      @NonNull AppCompatTextView tvShimmerFourTwo, @NonNull AppCompatTextView tvShimmerThird,
      @NonNull AppCompatTextView tvShimmerThirdFour,
      @NonNull AppCompatTextView tvShimmerThirdThree,
      @NonNull AppCompatTextView tvShimmerThirdTwo, @NonNull AppCompatTextView tvShimmerTitle,
      @NonNull AppCompatTextView tvShimmerTitleFour,
      @NonNull AppCompatTextView tvShimmerTitleThree,
      @NonNull AppCompatTextView tvShimmerTitleTwo) {
    this.rootView = rootView;
    this.imgViewShimmerFourThree = imgViewShimmerFourThree;
    this.imgViewShimmerThumb = imgViewShimmerThumb;
    this.imgViewShimmerThumbThree = imgViewShimmerThumbThree;
    this.imgViewShimmerThumbTwo = imgViewShimmerThumbTwo;
    this.layoutShimmerContent = layoutShimmerContent;
    this.layoutShimmerContentFour = layoutShimmerContentFour;
    this.layoutShimmerContentOne = layoutShimmerContentOne;
    this.layoutShimmerContentThree = layoutShimmerContentThree;
    this.layoutShimmerContentTwo = layoutShimmerContentTwo;
    this.tvShimmerDesc = tvShimmerDesc;
    this.tvShimmerDescFour = tvShimmerDescFour;
    this.tvShimmerDescThree = tvShimmerDescThree;
    this.tvShimmerDescTwo = tvShimmerDescTwo;
    this.tvShimmerFour = tvShimmerFour;
    this.tvShimmerFourFour = tvShimmerFourFour;
    this.tvShimmerFourThree = tvShimmerFourThree;
    this.tvShimmerFourTwo = tvShimmerFourTwo;
    this.tvShimmerThird = tvShimmerThird;
    this.tvShimmerThirdFour = tvShimmerThirdFour;
    this.tvShimmerThirdThree = tvShimmerThirdThree;
    this.tvShimmerThirdTwo = tvShimmerThirdTwo;
    this.tvShimmerTitle = tvShimmerTitle;
    this.tvShimmerTitleFour = tvShimmerTitleFour;
    this.tvShimmerTitleThree = tvShimmerTitleThree;
    this.tvShimmerTitleTwo = tvShimmerTitleTwo;
  }

  /**
   * Returns the narrower ConstraintLayout type allowed by ViewBinding, so callers can use
   * constraint APIs on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; with a null root, LayoutInflater builds no layout params from the
   * layout's own layout_ attributes, so whoever adds the view later must supply them.
   */
  @NonNull
  public static LayoutShimmerInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params made by parent, then adds it by hand
   * when asked; attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static LayoutShimmerInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is the
    // view bind has to search.
    View root = inflater.inflate(R.layout.layout_shimmer_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated; findChildViewById returns a generic type matched
   * to the receiving variable, so a view with the right id but another class fails with
   * ClassCastException here rather than yielding null.
   */
  @NonNull
  public static LayoutShimmerInboxItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // The labeled block replaces nested ifs: each break skips the constructor and falls through to
    // the throw, with id still set to the view that was missing.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names only the
      // first, for example imgViewShimmerFourThree even if tvShimmerTitle is also gone.
      id = R.id.imgViewShimmerFourThree;
      AppCompatImageView imgViewShimmerFourThree = ViewBindings.findChildViewById(rootView, id);
      if (imgViewShimmerFourThree == null) {
        break missingId;
      }

      id = R.id.imgViewShimmerThumb;
      AppCompatImageView imgViewShimmerThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgViewShimmerThumb == null) {
        break missingId;
      }

      id = R.id.imgViewShimmerThumbThree;
      AppCompatImageView imgViewShimmerThumbThree = ViewBindings.findChildViewById(rootView, id);
      if (imgViewShimmerThumbThree == null) {
        break missingId;
      }

      id = R.id.imgViewShimmerThumbTwo;
      AppCompatImageView imgViewShimmerThumbTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgViewShimmerThumbTwo == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and the cast throws ClassCastException
      // before any later lookup if the root is not a ConstraintLayout.
      ConstraintLayout layoutShimmerContent = (ConstraintLayout) rootView;

      id = R.id.layoutShimmerContentFour;
      ConstraintLayout layoutShimmerContentFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerContentFour == null) {
        break missingId;
      }

      id = R.id.layoutShimmerContentOne;
      ConstraintLayout layoutShimmerContentOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerContentOne == null) {
        break missingId;
      }

      id = R.id.layoutShimmerContentThree;
      ConstraintLayout layoutShimmerContentThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerContentThree == null) {
        break missingId;
      }

      id = R.id.layoutShimmerContentTwo;
      ConstraintLayout layoutShimmerContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerContentTwo == null) {
        break missingId;
      }

      id = R.id.tvShimmerDesc;
      AppCompatTextView tvShimmerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerDesc == null) {
        break missingId;
      }

      id = R.id.tvShimmerDescFour;
      AppCompatTextView tvShimmerDescFour = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerDescFour == null) {
        break missingId;
      }

      id = R.id.tvShimmerDescThree;
      AppCompatTextView tvShimmerDescThree = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerDescThree == null) {
        break missingId;
      }

      id = R.id.tvShimmerDescTwo;
      AppCompatTextView tvShimmerDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerDescTwo == null) {
        break missingId;
      }

      id = R.id.tvShimmerFour;
      AppCompatTextView tvShimmerFour = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerFour == null) {
        break missingId;
      }

      id = R.id.tvShimmerFourFour;
      AppCompatTextView tvShimmerFourFour = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerFourFour == null) {
        break missingId;
      }

      id = R.id.tvShimmerFourThree;
      AppCompatTextView tvShimmerFourThree = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerFourThree == null) {
        break missingId;
      }

      id = R.id.tvShimmerFourTwo;
      AppCompatTextView tvShimmerFourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerFourTwo == null) {
        break missingId;
      }

      id = R.id.tvShimmerThird;
      AppCompatTextView tvShimmerThird = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerThird == null) {
        break missingId;
      }

      id = R.id.tvShimmerThirdFour;
      AppCompatTextView tvShimmerThirdFour = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerThirdFour == null) {
        break missingId;
      }

      id = R.id.tvShimmerThirdThree;
      AppCompatTextView tvShimmerThirdThree = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerThirdThree == null) {
        break missingId;
      }

      id = R.id.tvShimmerThirdTwo;
      AppCompatTextView tvShimmerThirdTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerThirdTwo == null) {
        break missingId;
      }

      id = R.id.tvShimmerTitle;
      AppCompatTextView tvShimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerTitle == null) {
        break missingId;
      }

      id = R.id.tvShimmerTitleFour;
      AppCompatTextView tvShimmerTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerTitleFour == null) {
        break missingId;
      }

      id = R.id.tvShimmerTitleThree;
      AppCompatTextView tvShimmerTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerTitleThree == null) {
        break missingId;
      }

      id = R.id.tvShimmerTitleTwo;
      AppCompatTextView tvShimmerTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerTitleTwo == null) {
        break missingId;
      }

      // Reached only when all 24 child lookups succeeded; the root is cast again here and is also
      // passed as layoutShimmerContent.
      return new LayoutShimmerInboxItemBinding((ConstraintLayout) rootView,
          imgViewShimmerFourThree, imgViewShimmerThumb, imgViewShimmerThumbThree,
          imgViewShimmerThumbTwo, layoutShimmerContent, layoutShimmerContentFour,
          layoutShimmerContentOne, layoutShimmerContentThree, layoutShimmerContentTwo,
          tvShimmerDesc, tvShimmerDescFour, tvShimmerDescThree, tvShimmerDescTwo, tvShimmerFour,
          tvShimmerFourFour, tvShimmerFourThree, tvShimmerFourTwo, tvShimmerThird,
          tvShimmerThirdFour, tvShimmerThirdThree, tvShimmerThirdTwo, tvShimmerTitle,
          tvShimmerTitleFour, tvShimmerTitleThree, tvShimmerTitleTwo);
    }
    // Gives the full "package:type/entry" name, for example
    // "com.midalor.teacher:id/tvShimmerTitle", which is more readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id always holds the first resource that findChildViewById
    // could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
