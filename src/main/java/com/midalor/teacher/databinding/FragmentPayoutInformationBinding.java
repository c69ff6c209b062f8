/*
 * Binds the payout-information layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_payout_information and hands its root to bind. bind looks up each required
 * child by id and passes them all to the private constructor, and it also works on a tree inflated
 * elsewhere. A missing child stops construction with a NullPointerException naming that id, so a
 * caller either gets every field non-null or no binding at all.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

/**
 * Holds the root plus eleven child views. All are final and set once, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class FragmentPayoutInformationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is typed LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAddressTitle;

  @NonNull
  public final TextView textIBAN;

  @NonNull
  public final TextView textIBANName;

  @NonNull
  public final TextView textIBANNameTitle;

  @NonNull
  public final TextView textIBANSurname;

  @NonNull
  public final TextView textIBANSurnameTitle;

  @NonNull
  public final TextView textIBANTitle;

  @NonNull
  public final TextView textPersonalInfoDisclaimer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind creates instances, and only after it has found every argument.
   */
  private FragmentPayoutInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView textAddress,
      @NonNull TextView textAddressTitle, @NonNull TextView textIBAN,
      @NonNull TextView textIBANName, @NonNull TextView textIBANNameTitle,
      @NonNull TextView textIBANSurname, @NonNull TextView textIBANSurnameTitle,
      @NonNull TextView textIBANTitle, @NonNull TextView textPersonalInfoDisclaimer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.textAddress = textAddress;
    this.textAddressTitle = textAddressTitle;
    this.textIBAN = textIBAN;
    this.textIBANName = textIBANName;
    this.textIBANNameTitle = textIBANNameTitle;
    this.textIBANSurname = textIBANSurname;
    this.textIBANSurnameTitle = textIBANSurnameTitle;
    this.textIBANTitle = textIBANTitle;
    this.textPersonalInfoDisclaimer = textPersonalInfoDisclaimer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater uses parent only to build layout parameters and
    // returns the inflated root instead of the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_payout_information, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutInformationBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in field order and the first missing id wins. For example, if appbar and
      // textAddress are found but textAddressTitle is not, id still holds R.id.textAddressTitle at
      // the break, and no later lookups run.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAddressTitle;
      TextView textAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddressTitle == null) {
        break missingId;
      }

      id = R.id.textIBAN;
      TextView textIBAN = ViewBindings.findChildViewById(rootView, id);
      if (textIBAN == null) {
        break missingId;
      }

      id = R.id.textIBANName;
      TextView textIBANName = ViewBindings.findChildViewById(rootView, id);
      if (textIBANName == null) {
        break missingId;
      }

      id = R.id.textIBANNameTitle;
      TextView textIBANNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIBANNameTitle == null) {
        break missingId;
      }

      id = R.id.textIBANSurname;
      TextView textIBANSurname = ViewBindings.findChildViewById(rootView, id);
      if (textIBANSurname == null) {
        break missingId;
      }

      id = R.id.textIBANSurnameTitle;
      TextView textIBANSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIBANSurnameTitle == null) {
        break missingId;
      }

      id = R.id.textIBANTitle;
      TextView textIBANTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIBANTitle == null) {
        break missingId;
      }

      id = R.id.textPersonalInfoDisclaimer;
      TextView textPersonalInfoDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textPersonalInfoDisclaimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout, but because it comes after the lookups, a missing child is
      // reported first.
      return new FragmentPayoutInformationBinding((LinearLayout) rootView, appbar, textAddress,
          textAddressTitle, textIBAN, textIBANName, textIBANNameTitle, textIBANSurname,
          textIBANSurnameTitle, textIBANTitle, textPersonalInfoDisclaimer, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
