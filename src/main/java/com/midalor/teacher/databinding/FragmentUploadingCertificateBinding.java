/*
 * Binds the certificate upload screen layout to typed fields, from its toolbar and image card to
 * the progress, percent, retry and file-size texts. inflate builds the tree from
 * R.layout.fragment_uploading_certificate and passes the root to bind. bind resolves fourteen IDs
 * in a fixed order and either returns a fully populated binding or throws on the first one absent.
 * The included bottom panel is wrapped in its own LayoutBottomCtaPanelBinding, so its children are
 * reached through layoutBottomCta rather than directly. getRoot returns the top ConstraintLayout.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentUploadingCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageButton buttonCancel;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds a nested binding, not a View. The panel's children are read through this object's own
   * fields, and its root view comes from that binding's getRoot.
   */
  @NonNull
  public final LayoutBottomCtaPanelBinding layoutBottomCta;

  @NonNull
  public final ConstraintLayout rlytUpload;

  @NonNull
  public final AppCompatTextView textViewExplain;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileSizeError;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvUploadRetry;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private so that instances come only from bind, which passes in only views it has already
   * found.
   */
  private FragmentUploadingCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageButton buttonCancel,
      @NonNull CardView cardImage, @NonNull ImageView ivImage,
      @NonNull LayoutBottomCtaPanelBinding layoutBottomCta,
      @NonNull ConstraintLayout rlytUpload, @NonNull AppCompatTextView textViewExplain,
      @NonNull AppCompatTextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvFileSizeError, @NonNull TextView tvPercent,
      @NonNull TextView tvProgressInfo, @NonNull TextView tvUploadRetry,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonCancel = buttonCancel;
    this.cardImage = cardImage;
    this.ivImage = ivImage;
    this.layoutBottomCta = layoutBottomCta;
    this.rlytUpload = rlytUpload;
    this.textViewExplain = textViewExplain;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvFileSizeError = tvFileSizeError;
    this.tvPercent = tvPercent;
    this.tvProgressInfo = tvProgressInfo;
    this.tvUploadRetry = tvUploadRetry;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadingCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: the parent is null and nothing is attached, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadingCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // root rather than the parent; any attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_uploading_certificate, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadingCertificateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the error names only the earliest missing view in
      // this order. For example, with toolbar and tvPercent both absent, the message names
      // toolbar, because it is checked first.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      AppCompatImageButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutBottomCta;
      // Looked up as a plain View because it is the root of an included layout, and it is typed
      // only through the bind call below.
      View layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }
      // The outer binding stores this panel binding rather than the raw View, so the panel's
      // children get typed fields of their own.
      LayoutBottomCtaPanelBinding binding_layoutBottomCta = LayoutBottomCtaPanelBinding.bind(layoutBottomCta);

      id = R.id.rlytUpload;
      // rlytUpload is a separate ConstraintLayout inside the tree, not rootView, so it is looked
      // up like any other child.
      ConstraintLayout rlytUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlytUpload == null) {
        break missingId;
      }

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

      id = R.id.tvFileSizeError;
      TextView tvFileSizeError = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeError == null) {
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

      id = R.id.tvUploadRetry;
      TextView tvUploadRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadRetry == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new FragmentUploadingCertificateBinding((ConstraintLayout) rootView, appbar,
          buttonCancel, cardImage, ivImage, binding_layoutBottomCta, rlytUpload, textViewExplain,
          textViewTitle, toolbar, tvFileSizeError, tvPercent, tvProgressInfo, tvUploadRetry,
          uploadProgress);
    }
    // getResourceName gives the full name, for example com.midalor.teacher:id/toolbar, so the
    // message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that handles a missing view must catch that type;
    // the message carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
