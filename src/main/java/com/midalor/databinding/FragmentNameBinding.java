/*
 * Binds the views of the single-input screen layout to typed fields, with a ConstraintLayout as
 * root. inflate builds the tree and passes its root to bind. bind finds the input, the continue
 * button, the title, the toolbar, the error text and the subtitle by id in that order, and throws
 * naming the first one it cannot find.
 */
package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.R;

/**
 * Typed references to the views of fragment_name, the one-input screen the name and the e-mail
 * sign-up steps share. Every field is non-null once constructed.
 */
public final class FragmentNameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so it must be the
   * layout's root and of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputName;

  /**
   * A material-components button. The view under mbtContinue must be a MaterialButton, or the
   * lookup in bind fails with a cast error.
   */
  @NonNull
  public final MaterialButton mbtContinue;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubtitle;

  private FragmentNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputName, @NonNull MaterialButton mbtContinue,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar, @NonNull TextView tvError,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.inputName = inputName;
    this.mbtContinue = mbtContinue;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params still apply. The root is attached
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The checks run from inputName to tvSubtitle. When several views are absent, only the
    // earliest in this order is named.
    missingId: {
      id = R.id.inputName;
      AppCompatEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.mbtContinue;
      MaterialButton mbtContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbtContinue == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // This cast is why bind must receive the layout's own root rather than some other view.
      return new FragmentNameBinding((ConstraintLayout) rootView, inputName, mbtContinue,
          textTitle, toolbar, tvError, tvSubtitle);
    }
    // Gives the full resource name, e.g. com.midalor:id/tvError, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
