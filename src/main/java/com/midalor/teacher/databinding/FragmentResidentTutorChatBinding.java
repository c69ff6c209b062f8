/*
 * Holds typed references to the views of the layout R.layout.fragment_resident_tutor_chat, so
 * callers reach them as fields instead of looking each one up by id. Both inflate overloads build
 * that layout and pass its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind finds each required child by id, wraps the included earn-section view in its own
 * binding, and hands everything to the private constructor. A binding exists only when every
 * lookup succeeds; otherwise bind throws a NullPointerException naming the first id it could not
 * find. Each object holds only these references, set once and never changed.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.midalor.teacher.R;

public final class FragmentResidentTutorChatBinding implements ViewBinding {
  /**
   * The root of the inflated tree, which every lookup in bind searched under; it stays private and
   * is reached only through getRoot, the ViewBinding contract method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout assign;

  @NonNull
  public final AppCompatButton buttonActive;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final MaterialButton closebuttonCta;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final AppCompatImageView courseIcon;

  @NonNull
  public final ImageView imgActiveSession;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout infoLayoutBottom;

  @NonNull
  public final AppCompatImageView infoLoadingImage;

  @NonNull
  public final ConstraintLayout infoLoadingLayout;

  @NonNull
  public final TextView infotitleText;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view, so the views
   * inside that section are reached through it and not directly on this class.
   */
  @NonNull
  public final LayoutEarnSectionBinding layoutEarnSection;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView newassigmentLoadingImage;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final RecyclerView rvInstantInfo;

  @NonNull
  public final AppCompatImageView sessionCloseImage;

  @NonNull
  public final ConstraintLayout sessionCloseLayout;

  @NonNull
  public final ConstraintLayout sessionCloseLoadingLayout;

  @NonNull
  public final TextView sessionClosetitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveSessionDuration;

  @NonNull
  public final TextView tvActiveSessionTitle;

  @NonNull
  public final TextView tvNewAssigments;

  @NonNull
  public final AppCompatTextView tvTabEarn;

  private FragmentResidentTutorChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout assign,
      @NonNull AppCompatButton buttonActive, @NonNull TextView cancelButton,
      @NonNull MaterialButton closebuttonCta, @NonNull ConstraintLayout constraintHeader,
      @NonNull AppCompatImageView courseIcon, @NonNull ImageView imgActiveSession,
      @NonNull ConstraintLayout infoLayout, @NonNull LinearLayout infoLayoutBottom,
      @NonNull AppCompatImageView infoLoadingImage, @NonNull ConstraintLayout infoLoadingLayout,
      @NonNull TextView infotitleText, @NonNull ConstraintLayout layoutBottom,
      @NonNull LayoutEarnSectionBinding layoutEarnSection, @NonNull AppCompatImageView loadingImage,
      @NonNull ConstraintLayout loadingLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatImageView newassigmentLoadingImage, @NonNull RecyclerView rvInbox,
      @NonNull RecyclerView rvInstantInfo, @NonNull AppCompatImageView sessionCloseImage,
      @NonNull ConstraintLayout sessionCloseLayout,
      @NonNull ConstraintLayout sessionCloseLoadingLayout,
      @NonNull TextView sessionClosetitleText, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull TextView tvActiveSessionDuration,
      @NonNull TextView tvActiveSessionTitle, @NonNull TextView tvNewAssigments,
      @NonNull AppCompatTextView tvTabEarn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.assign = assign;
    this.buttonActive = buttonActive;
    this.cancelButton = cancelButton;
    this.closebuttonCta = closebuttonCta;
    this.constraintHeader = constraintHeader;
    this.courseIcon = courseIcon;
    this.imgActiveSession = imgActiveSession;
    this.infoLayout = infoLayout;
    this.infoLayoutBottom = infoLayoutBottom;
    this.infoLoadingImage = infoLoadingImage;
    this.infoLoadingLayout = infoLoadingLayout;
    this.infotitleText = infotitleText;
    this.layoutBottom = layoutBottom;
    this.layoutEarnSection = layoutEarnSection;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.nestedScrollView = nestedScrollView;
    this.newassigmentLoadingImage = newassigmentLoadingImage;
    this.rvInbox = rvInbox;
    this.rvInstantInfo = rvInstantInfo;
    this.sessionCloseImage = sessionCloseImage;
    this.sessionCloseLayout = sessionCloseLayout;
    this.sessionCloseLoadingLayout = sessionCloseLoadingLayout;
    this.sessionClosetitleText = sessionClosetitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvActiveSessionDuration = tvActiveSessionDuration;
    this.tvActiveSessionTitle = tvActiveSessionTitle;
    this.tvNewAssigments = tvNewAssigments;
    this.tvTabEarn = tvTabEarn;
  }

  /**
   * Returns the exact view given to bind, so it is the same tree every field was found in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FragmentResidentTutorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used
   * directly for addView.
   */
  @NonNull
  public static FragmentResidentTutorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to the
    // parent's type, while inflate still returns the layout's own root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_resident_tutor_chat, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view; with
    // attachToRoot true, inflate would return parent instead, and bind would search and cast the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns either a binding with every field set or throws; there is no partial result. Each call
   * does fresh lookups and builds a new object, even for a root that was bound before.
   */
  @NonNull
  public static FragmentResidentTutorChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block stands in for a deep if-else chain: each check either falls through to the
    // next lookup or breaks out, and only reaching the return at the end means all lookups passed.
    missingId: {
      // id is assigned before each lookup so it still holds the failing id after a break. Example:
      // with appbar, assign and buttonActive present but cancel_button absent, the fourth check
      // breaks with id equal to R.id.cancel_button, and that is the name in the exception.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.assign;
      LinearLayout assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      id = R.id.buttonActive;
      AppCompatButton buttonActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonActive == null) {
        break missingId;
      }

      // Field names do not always match the id spelling: this id uses underscores while the field
      // is cancelButton, so search the layout for the resource id, not the field name.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closebuttonCta;
      MaterialButton closebuttonCta = ViewBindings.findChildViewById(rootView, id);
      if (closebuttonCta == null) {
        break missingId;
      }

      id = R.id.constraintHeader;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.course_icon;
      AppCompatImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.imgActiveSession;
      ImageView imgActiveSession = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveSession == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayoutBottom;
      LinearLayout infoLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutBottom == null) {
        break missingId;
      }

      // Here info_loading_image and info_loading_layout become infoLoadingImage and
      // infoLoadingLayout, while infoLayout and infotitleText keep the id's own casing.
      id = R.id.info_loading_image;
      AppCompatImageView infoLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingImage == null) {
        break missingId;
      }

      id = R.id.info_loading_layout;
      ConstraintLayout infoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.infotitleText;
      TextView infotitleText = ViewBindings.findChildViewById(rootView, id);
      if (infotitleText == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutEarnSection;
      // Typed only as View, because it is not stored directly; its contents are wrapped by
      // LayoutEarnSectionBinding.
      View layoutEarnSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarnSection == null) {
        break missingId;
      }
      // Called as soon as the view is found, so any exception it throws ends bind before the later
      // lookups run; the constructor receives this nested binding, not the raw view.
      LayoutEarnSectionBinding binding_layoutEarnSection = LayoutEarnSectionBinding.bind(layoutEarnSection);

      id = R.id.loading_image;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newassigment_loading_image;
      AppCompatImageView newassigmentLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (newassigmentLoadingImage == null) {
        break missingId;
      }

      id = R.id.rvInbox;
      RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.rvInstantInfo;
      RecyclerView rvInstantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInstantInfo == null) {
        break missingId;
      }

      id = R.id.session_close_image;
      AppCompatImageView sessionCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionCloseImage == null) {
        break missingId;
      }

      id = R.id.sessionCloseLayout;
      ConstraintLayout sessionCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionCloseLayout == null) {
        break missingId;
      }

      id = R.id.session_close_loading_layout;
      ConstraintLayout sessionCloseLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionCloseLoadingLayout == null) {
        break missingId;
      }

      id = R.id.sessionClosetitleText;
      TextView sessionClosetitleText = ViewBindings.findChildViewById(rootView, id);
      if (sessionClosetitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionDuration;
      TextView tvActiveSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSessionDuration == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionTitle;
      TextView tvActiveSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSessionTitle == null) {
        break missingId;
      }

      id = R.id.tvNewAssigments;
      TextView tvNewAssigments = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAssigments == null) {
        break missingId;
      }

      // Last of the 31 lookups. Adding a view to the layout means adding a field, a constructor
      // parameter, a check here and an argument below, each in the matching position.
      id = R.id.tvTabEarn;
      AppCompatTextView tvTabEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEarn == null) {
        break missingId;
      }

      // The cast is unchecked: bind accepts any View, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, even after every lookup succeeded. Arguments are
      // positional and many share a type, so swapping two TextViews or two ConstraintLayouts would
      // still compile but bind the wrong views.
      return new FragmentResidentTutorChatBinding((ConstraintLayout) rootView, appbar, assign,
          buttonActive, cancelButton, closebuttonCta, constraintHeader, courseIcon,
          imgActiveSession, infoLayout, infoLayoutBottom, infoLoadingImage, infoLoadingLayout,
          infotitleText, layoutBottom, binding_layoutEarnSection, loadingImage, loadingLayout,
          nestedScrollView, newassigmentLoadingImage, rvInbox, rvInstantInfo, sessionCloseImage,
          sessionCloseLayout, sessionCloseLoadingLayout, sessionClosetitleText, titleText, toolbar,
          tvActiveSessionDuration, tvActiveSessionTitle, tvNewAssigments, tvTabEarn);
    }
    // getResourceName gives the full package:type/entry form, e.g. com.midalor.teacher:id/appbar
    // when the app bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first missing view in lookup order; any later
    // missing views go unreported until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
