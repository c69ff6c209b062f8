/*
 * Binds the fragment_choose_certificate layout: camera, document and gallery buttons, two text
 * views, a toolbar inside an app bar and an included bottom call-to-action panel. Instances come
 * from inflate followed by bind, or from bind alone on an existing tree. bind resolves the eight
 * views by ID and throws NullPointerException naming the first absent one. The panel uses
 * LayoutBottomCtaPanelBinding from this package and is bound as a nested object.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentChooseCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton buttonCamera;

  @NonNull
  public final AppCompatButton buttonDocument;

  @NonNull
  public final AppCompatButton buttonGallery;

  /**
   * Nested binding for the included panel; its own bind has already run by the time this instance
   * exists.
   */
  @NonNull
  public final LayoutBottomCtaPanelBinding layoutBottomCta;

  @NonNull
  public final AppCompatTextView textViewExplain;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns fields only; bind has done every null check before calling this.
   */
  private FragmentChooseCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton buttonCamera,
      @NonNull AppCompatButton buttonDocument, @NonNull AppCompatButton buttonGallery,
      @NonNull LayoutBottomCtaPanelBinding layoutBottomCta,
      @NonNull AppCompatTextView textViewExplain, @NonNull AppCompatTextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonCamera = buttonCamera;
    this.buttonDocument = buttonDocument;
    this.buttonGallery = buttonGallery;
    this.layoutBottomCta = layoutBottomCta;
    this.textViewExplain = textViewExplain;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. parent, when given, only shapes the
    // root's layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_choose_certificate, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run alphabetically by ID name, from appbar to toolbar. That order decides which view
   * is reported when several are missing; e.g. with buttonGallery and toolbar both absent,
   * buttonGallery is named.
   */
  @NonNull
  public static FragmentChooseCertificateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonCamera;
      AppCompatButton buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.buttonDocument;
      AppCompatButton buttonDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonDocument == null) {
        break missingId;
      }

      id = R.id.buttonGallery;
      AppCompatButton buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.layoutBottomCta;
      // Fetched as a plain View because only the include's root is needed; the nested binding
      // resolves what is inside it.
      View layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }
      // Runs right away, so an exception from the panel's own bind propagates before the text
      // views and toolbar are checked.
      LayoutBottomCtaPanelBinding binding_layoutBottomCta = LayoutBottomCtaPanelBinding.bind(layoutBottomCta);

      id = R.id.textViewExplain;
      AppCompatTextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplain == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentChooseCertificateBinding((ConstraintLayout) rootView, appbar, buttonCamera,
          buttonDocument, buttonGallery, binding_layoutBottomCta, textViewExplain, textViewTitle,
          toolbar);
    }
    // Uses the ID left in id by the failed lookup to build a readable name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
