/*
 * Binds the personal-information layout to typed fields. inflate builds the tree from
 * R.layout.fragment_personal_information and passes the root to bind. bind finds sixteen required
 * children by id, in a fixed order, then hands them to the private constructor. If any lookup
 * fails, no binding is made and a NullPointerException names the first missing id. The resulting
 * object holds only these view references, and getRoot gives the LinearLayout root to attach or
 * return.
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
import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use any of
 * them without null checks.
 */
public final class FragmentPersonalInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the LinearLayout that bind cast
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Bound from R.id.btn_delete, the only id here whose name differs in style from its field.
   * Renaming either side means updating the lookup in bind.
   */
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final TextView textEducation;

  @NonNull
  public final TextView textEducationTitle;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textEmailTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTitle;

  @NonNull
  public final TextView textNationalId;

  @NonNull
  public final TextView textNationalIdTitle;

  @NonNull
  public final TextView textPersonalInfoDisclaimer;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneTitle;

  @NonNull
  public final TextView textSurname;

  @NonNull
  public final TextView textSurnameTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming each view exists, so the constructor does no checks of
   * its own.
   */
  private FragmentPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnDelete,
      @NonNull TextView textEducation, @NonNull TextView textEducationTitle,
      @NonNull TextView textEmail, @NonNull TextView textEmailTitle, @NonNull TextView textName,
      @NonNull TextView textNameTitle, @NonNull TextView textNationalId,
      @NonNull TextView textNationalIdTitle, @NonNull TextView textPersonalInfoDisclaimer,
      @NonNull TextView textPhone, @NonNull TextView textPhoneTitle, @NonNull TextView textSurname,
      @NonNull TextView textSurnameTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDelete = btnDelete;
    this.textEducation = textEducation;
    this.textEducationTitle = textEducationTitle;
    this.textEmail = textEmail;
    this.textEmailTitle = textEmailTitle;
    this.textName = textName;
    this.textNameTitle = textNameTitle;
    this.textNationalId = textNationalId;
    this.textNationalIdTitle = textNationalIdTitle;
    this.textPersonalInfoDisclaimer = textPersonalInfoDisclaimer;
    this.textPhone = textPhone;
    this.textPhoneTitle = textPhoneTitle;
    this.textSurname = textSurname;
    this.textSurnameTitle = textSurnameTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root's layout attributes then have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching root, so the returned view is root itself
    // even when a parent is given. The parent still shapes root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    // Attaching happens only after inflation. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Each step sets id before searching, so whatever id the block exits with is the one that
      // was not found. For example, if appbar and btnDelete are found but textEducation is
      // missing, id equals R.id.textEducation and the remaining thirteen lookups are skipped.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      // A view with this id that is not a MaterialButton fails with ClassCastException at this
      // assignment, because findChildViewById's generic result is cast to the declared type here.
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.textEducation;
      TextView textEducation = ViewBindings.findChildViewById(rootView, id);
      if (textEducation == null) {
        break missingId;
      }

      id = R.id.textEducationTitle;
      TextView textEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEducationTitle == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textEmailTitle;
      TextView textEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmailTitle == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNameTitle;
      TextView textNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNameTitle == null) {
        break missingId;
      }

      id = R.id.textNationalId;
      TextView textNationalId = ViewBindings.findChildViewById(rootView, id);
      if (textNationalId == null) {
        break missingId;
      }

      id = R.id.textNationalIdTitle;
      TextView textNationalIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNationalIdTitle == null) {
        break missingId;
      }

      id = R.id.textPersonalInfoDisclaimer;
      TextView textPersonalInfoDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textPersonalInfoDisclaimer == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textPhoneTitle;
      TextView textPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneTitle == null) {
        break missingId;
      }

      id = R.id.textSurname;
      TextView textSurname = ViewBindings.findChildViewById(rootView, id);
      if (textSurname == null) {
        break missingId;
      }

      id = R.id.textSurnameTitle;
      TextView textSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSurnameTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast only happens once every child is found. A root of another type then
      // throws ClassCastException instead of the missing-view error.
      return new FragmentPersonalInformationBinding((LinearLayout) rootView, appbar, btnDelete,
          textEducation, textEducationTitle, textEmail, textEmailTitle, textName, textNameTitle,
          textNationalId, textNationalIdTitle, textPersonalInfoDisclaimer, textPhone,
          textPhoneTitle, textSurname, textSurnameTitle, toolbar);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws on a missing view, so the method never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
