/*
 * Wraps the bottom call-to-action panel layout, whose CardView root holds a MaterialButton and a
 * disclaimer TextView. inflate builds the view tree and passes it to bind, which looks each
 * required child up by id and either returns a binding holding them or throws a
 * NullPointerException naming the first missing id.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class LayoutBottomCtaPanelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final CardView cardBottomCtaPanel;

  @NonNull
  public final TextView textBottomCtaDisclaimer;

  private LayoutBottomCtaPanelBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonCta, @NonNull CardView cardBottomCtaPanel,
      @NonNull TextView textBottomCtaDisclaimer) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.cardBottomCtaPanel = cardBottomCtaPanel;
    this.textBottomCtaDisclaimer = textBottomCtaDisclaimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCtaPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCtaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; adding happens
    // below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_cta_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCtaPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonCta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      // The root itself is the panel card, so it is cast with no lookup and needs no null check.
      CardView cardBottomCtaPanel = (CardView) rootView;

      id = R.id.textBottomCtaDisclaimer;
      TextView textBottomCtaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textBottomCtaDisclaimer == null) {
        break missingId;
      }

      return new LayoutBottomCtaPanelBinding((CardView) rootView, buttonCta, cardBottomCtaPanel,
          textBottomCtaDisclaimer);
    }
    // getResourceName gives the package:type/entry form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
