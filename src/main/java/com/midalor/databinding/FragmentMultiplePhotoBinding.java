/*
 * Binds the views of the multiple-photo screen layout to typed fields, with a LinearLayout as
 * root. inflate produces the views and hands the root to bind, which looks up six children by id
 * in a fixed order and throws on the first one absent. The private constructor runs only once all
 * six are found, so every field is non-null.
 */
package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.R;

/**
 * View binding for fragment_multiple_photo: the photo strip and the add and continue buttons.
 */
public final class FragmentMultiplePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddPhoto;

  @NonNull
  public final Button buttonContinue;

  /**
   * Held as a LinearLayout. If the layout puts another view type under layoutPhotos, the lookup in
   * bind fails with a cast error instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutPhotos;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMultiplePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAddPhoto, @NonNull Button buttonContinue, @NonNull LinearLayout layoutPhotos, @NonNull TextView textViewExplain, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonContinue = buttonContinue;
    this.layoutPhotos = layoutPhotos;
    this.textViewExplain = textViewExplain;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the outer LinearLayout of the layout, the view a fragment returns as its content.
    return rootView;
  }

  @NonNull
  public static FragmentMultiplePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiplePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params apply; attached by hand below.
    View root = inflater.inflate(R.layout.fragment_multiple_photo, parent, false);
    // attachToParent true requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiplePhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order is buttonAddPhoto, buttonContinue, layoutPhotos, textViewExplain, textViewTitle,
    // toolbar. Only the first missing view in this order reaches the message.
    missingId: {
      id = R.id.buttonAddPhoto;
      Button buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.layoutPhotos;
      LinearLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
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

      // toolbar is checked last, so it is reported only when the five views before it were all
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMultiplePhotoBinding((LinearLayout) rootView, buttonAddPhoto, buttonContinue, layoutPhotos, textViewExplain, textViewTitle, toolbar);
    }
    // Resolves the int id to its full name, for example com.midalor:id/layoutPhotos, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
