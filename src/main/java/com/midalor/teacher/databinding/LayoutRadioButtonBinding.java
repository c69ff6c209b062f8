/*
 * Wraps an inflated layout whose single root view is a RadioButton and exposes only that root.
 * inflate builds the view, adds it to the parent only when asked, then hands it to bind, which
 * casts it.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midalor.teacher.R;

public final class LayoutRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LayoutRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the radio button gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. A true attachToParent needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the given root is a RadioButton.
    return new LayoutRadioButtonBinding((RadioButton) rootView);
  }
}
