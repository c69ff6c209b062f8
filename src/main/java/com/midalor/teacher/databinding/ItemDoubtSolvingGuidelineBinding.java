/*
 * Turns an inflated guideline section into a holder of typed view references. The inflate
 * overloads load the layout and pass its root to bind. bind looks up the five child views by id in
 * a fixed order and builds the holder only when every lookup succeeds. The holder keeps the root
 * and those views in final fields, and getRoot hands the root back to the caller. A layout that
 * lacks any of these ids makes bind throw rather than return a partly filled holder.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

/**
 * View binding for item_doubt_solving_guideline: one section of a guideline page (title row with
 * its icon, the text and the image).
 */
public final class ItemDoubtSolvingGuidelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewGuide;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has found non-null.
   */
  private ItemDoubtSolvingGuidelineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewGuide, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayoutTitle, @NonNull TextView textViewExplain,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewGuide = imageViewGuide;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutTitle = linearLayoutTitle;
    this.textViewExplain = textViewExplain;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubtSolvingGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params, and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubtSolvingGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params apply; attached by hand below.
    View root = inflater.inflate(R.layout.item_doubt_solving_guideline, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubtSolvingGuidelineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names the earliest,
    // for example imageViewGuide before textViewTitle.
    missingId: {
      id = R.id.imageViewGuide;
      ImageView imageViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGuide == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitle;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.textViewExplain;
      TextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplain == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with any other root type fails this cast.
      return new ItemDoubtSolvingGuidelineBinding((LinearLayout) rootView, imageViewGuide,
          imageViewIcon, linearLayoutTitle, textViewExplain, textViewTitle);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.midalor.teacher:id/textViewTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
