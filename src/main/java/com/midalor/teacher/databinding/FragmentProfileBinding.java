/*
 * Holds typed references to the profile screen's root LinearLayout and its children: app bar,
 * toolbar, fourteen buttons, a country-flag image and eight text views. Both inflate overloads
 * inflate the fragment_profile layout and pass its root to bind. bind finds each required child by
 * ID and calls the private constructor only when every one is present. A missing child ends bind
 * with a NullPointerException that names that child's resource, so a built instance never holds a
 * null view field.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The button fields are final and set once in the constructor. Each one is the view found under
   * the ID of the same name.
   */
  @NonNull
  public final MaterialButton buttonAbusive;

  @NonNull
  public final MaterialButton buttonConsistencyBonus;

  @NonNull
  public final MaterialButton buttonCourseUpdate;

  @NonNull
  public final MaterialButton buttonEarning;

  @NonNull
  public final MaterialButton buttonFaq;

  @NonNull
  public final MaterialButton buttonFollowUp;

  @NonNull
  public final MaterialButton buttonLiveChat;

  @NonNull
  public final MaterialButton buttonLogout;

  @NonNull
  public final MaterialButton buttonPayoutInfo;

  @NonNull
  public final MaterialButton buttonPersonalInfo;

  @NonNull
  public final MaterialButton buttonPrivacy;

  @NonNull
  public final MaterialButton buttonQuality;

  @NonNull
  public final MaterialButton buttonTerms;

  @NonNull
  public final MaterialButton buttonTier;

  /**
   * Typed as AppCompatImageView, so the view with this ID must be that type or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final AppCompatImageView imgCountryFlag;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textGuidelineTitle;

  @NonNull
  public final TextView textInfoSectionTitle;

  @NonNull
  public final TextView textLegalSectionTitle;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout's view under this ID must be
   * an AppCompatTextView for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView textPhoneNumber;

  @NonNull
  public final TextView textSupportSectionTitle;

  @NonNull
  public final TextView textTeacherName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked. The
   * arguments follow the same order as the lookups in bind.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton buttonAbusive, @NonNull MaterialButton buttonConsistencyBonus,
      @NonNull MaterialButton buttonCourseUpdate, @NonNull MaterialButton buttonEarning,
      @NonNull MaterialButton buttonFaq, @NonNull MaterialButton buttonFollowUp,
      @NonNull MaterialButton buttonLiveChat, @NonNull MaterialButton buttonLogout,
      @NonNull MaterialButton buttonPayoutInfo, @NonNull MaterialButton buttonPersonalInfo,
      @NonNull MaterialButton buttonPrivacy, @NonNull MaterialButton buttonQuality,
      @NonNull MaterialButton buttonTerms, @NonNull MaterialButton buttonTier,
      @NonNull AppCompatImageView imgCountryFlag, @NonNull TextView textAppVersion,
      @NonNull TextView textEmail, @NonNull TextView textGuidelineTitle,
      @NonNull TextView textInfoSectionTitle, @NonNull TextView textLegalSectionTitle,
      @NonNull AppCompatTextView textPhoneNumber, @NonNull TextView textSupportSectionTitle,
      @NonNull TextView textTeacherName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonAbusive = buttonAbusive;
    this.buttonConsistencyBonus = buttonConsistencyBonus;
    this.buttonCourseUpdate = buttonCourseUpdate;
    this.buttonEarning = buttonEarning;
    this.buttonFaq = buttonFaq;
    this.buttonFollowUp = buttonFollowUp;
    this.buttonLiveChat = buttonLiveChat;
    this.buttonLogout = buttonLogout;
    this.buttonPayoutInfo = buttonPayoutInfo;
    this.buttonPersonalInfo = buttonPersonalInfo;
    this.buttonPrivacy = buttonPrivacy;
    this.buttonQuality = buttonQuality;
    this.buttonTerms = buttonTerms;
    this.buttonTier = buttonTier;
    this.imgCountryFlag = imgCountryFlag;
    this.textAppVersion = textAppVersion;
    this.textEmail = textEmail;
    this.textGuidelineTitle = textGuidelineTitle;
    this.textInfoSectionTitle = textInfoSectionTitle;
    this.textLegalSectionTitle = textLegalSectionTitle;
    this.textPhoneNumber = textPhoneNumber;
    this.textSupportSectionTitle = textSupportSectionTitle;
    this.textTeacherName = textTeacherName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind needs the inflated root. Passing the parent still lets it
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attaching is requested, parent must be non-null. The root is added as the parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before it searches, so a break out of this labeled block leaves id
    // naming the view that was not found. The break skips the constructor call and jumps straight
    // to the error path.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no descendant has this ID. Its generic result is cast
      // to AppBarLayout at the assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonAbusive;
      MaterialButton buttonAbusive = ViewBindings.findChildViewById(rootView, id);
      if (buttonAbusive == null) {
        break missingId;
      }

      id = R.id.buttonConsistencyBonus;
      MaterialButton buttonConsistencyBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonConsistencyBonus == null) {
        break missingId;
      }

      id = R.id.buttonCourseUpdate;
      MaterialButton buttonCourseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCourseUpdate == null) {
        break missingId;
      }

      id = R.id.buttonEarning;
      MaterialButton buttonEarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonEarning == null) {
        break missingId;
      }

      id = R.id.buttonFaq;
      MaterialButton buttonFaq = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaq == null) {
        break missingId;
      }

      id = R.id.buttonFollowUp;
      MaterialButton buttonFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowUp == null) {
        break missingId;
      }

      id = R.id.buttonLiveChat;
      MaterialButton buttonLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonLiveChat == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      MaterialButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonPayoutInfo;
      MaterialButton buttonPayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayoutInfo == null) {
        break missingId;
      }

      id = R.id.buttonPersonalInfo;
      MaterialButton buttonPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalInfo == null) {
        break missingId;
      }

      id = R.id.buttonPrivacy;
      MaterialButton buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.buttonQuality;
      MaterialButton buttonQuality = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuality == null) {
        break missingId;
      }

      id = R.id.buttonTerms;
      MaterialButton buttonTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.buttonTier;
      MaterialButton buttonTier = ViewBindings.findChildViewById(rootView, id);
      if (buttonTier == null) {
        break missingId;
      }

      id = R.id.imgCountryFlag;
      AppCompatImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.textAppVersion;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textGuidelineTitle;
      TextView textGuidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGuidelineTitle == null) {
        break missingId;
      }

      id = R.id.textInfoSectionTitle;
      TextView textInfoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInfoSectionTitle == null) {
        break missingId;
      }

      id = R.id.textLegalSectionTitle;
      TextView textLegalSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLegalSectionTitle == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      AppCompatTextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textSupportSectionTitle;
      TextView textSupportSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSupportSectionTitle == null) {
        break missingId;
      }

      id = R.id.textTeacherName;
      TextView textTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (textTeacherName == null) {
        break missingId;
      }

      // This is the last check. Getting past it means all twenty-five children were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. A root of another type throws ClassCastException
      // here, even when every child exists.
      return new FragmentProfileBinding((LinearLayout) rootView, appbar, buttonAbusive,
          buttonConsistencyBonus, buttonCourseUpdate, buttonEarning, buttonFaq, buttonFollowUp,
          buttonLiveChat, buttonLogout, buttonPayoutInfo, buttonPersonalInfo, buttonPrivacy,
          buttonQuality, buttonTerms, buttonTier, imgCountryFlag, textAppVersion, textEmail,
          textGuidelineTitle, textInfoSectionTitle, textLegalSectionTitle, textPhoneNumber,
          textSupportSectionTitle, textTeacherName, toolbar);
    }
    // Reached only through a break. Example: if the layout has no buttonFaq, the first five
    // lookups pass and id stays R.id.buttonFaq. The message then ends with that ID's full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
