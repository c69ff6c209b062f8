/*
 * Binds the fragment_choose_teacher_type layout: an app bar with a toolbar, a title and an
 * explanation text, a radio group and an included bottom call-to-action panel. inflate builds the
 * view tree and hands it to bind. bind checks six IDs in a fixed order and either returns a fully
 * populated instance or throws naming the first missing view. The included panel becomes a nested
 * LayoutBottomCtaPanelBinding.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.midalor.teacher.R;

public final class FragmentChooseTeacherTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nested binding for the included panel, created inside bind before the radio group is looked
   * up.
   */
  @NonNull
  public final LayoutBottomCtaPanelBinding layoutBottomCta;

  /**
   * Only the group is bound; any buttons inside it get no fields in this class.
   */
  @NonNull
  public final RadioGroup radioGroupTypes;

  @NonNull
  public final AppCompatTextView textViewExplain;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only; null checks happen in bind beforehand.
   */
  private FragmentChooseTeacherTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutBottomCtaPanelBinding layoutBottomCta,
      @NonNull RadioGroup radioGroupTypes, @NonNull AppCompatTextView textViewExplain,
      @NonNull AppCompatTextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutBottomCta = layoutBottomCta;
    this.radioGroupTypes = radioGroupTypes;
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
  public static FragmentChooseTeacherTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTeacherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. Attaching is a separate
    // addView, which throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_choose_teacher_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks appbar, layoutBottomCta, radioGroupTypes, textViewExplain, textViewTitle and toolbar in
   * that order. For example, if radioGroupTypes and toolbar are both missing, radioGroupTypes is
   * reported.
   */
  @NonNull
  public static FragmentChooseTeacherTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layoutBottomCta;
      View layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so a failure inside the panel's bind surfaces before
      // the later four lookups.
      LayoutBottomCtaPanelBinding binding_layoutBottomCta = LayoutBottomCtaPanelBinding.bind(layoutBottomCta);

      id = R.id.radioGroupTypes;
      RadioGroup radioGroupTypes = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTypes == null) {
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

      // The ConstraintLayout cast throws ClassCastException if the layout root has another type.
      return new FragmentChooseTeacherTypeBinding((ConstraintLayout) rootView, appbar,
          binding_layoutBottomCta, radioGroupTypes, textViewExplain, textViewTitle, toolbar);
    }
    // id holds the lookup that broke out of the block, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
