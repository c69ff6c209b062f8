/*
 * Binds the proficiency-test layout, whose root is a ConstraintLayout, to typed fields. It
 * includes a nested binding for a reusable previous/next section. inflate builds the tree from
 * R.layout.fragment_proficiency_test and passes the root to bind. bind finds each child by id in
 * order, wraps the included section with LayoutPreviousAndNextCtaBinding.bind, and hands
 * everything to the private constructor. The first missing id aborts with a NullPointerException
 * naming it, so no partial binding is ever returned.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.midalor.teacher.R;

/**
 * Holds the root, ten child views and one nested binding. All are final and assigned once by the
 * constructor.
 */
public final class FragmentProficiencyTestBinding implements ViewBinding {
  /**
   * Private and typed ConstraintLayout to match the cast in bind; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton buttonFinishQuiz;

  @NonNull
  public final MaterialCardView cardViewAction;

  @NonNull
  public final LinearLayout courseSelectLayout;

  /**
   * Typed as a binding object rather than a view, so the children of the included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutPreviousAndNextCtaBinding layoutPreviousAndNextCta;

  @NonNull
  public final RadioGroup radioGroupAnswers;

  @NonNull
  public final TextView selectableCourse;

  @NonNull
  public final TabLayout tabLayoutQuestionIndex;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 viewPagerQuestions;

  /**
   * Private; bind is the only caller and has already checked each argument is non-null.
   */
  private FragmentProficiencyTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton buttonFinishQuiz,
      @NonNull MaterialCardView cardViewAction, @NonNull LinearLayout courseSelectLayout,
      @NonNull LayoutPreviousAndNextCtaBinding layoutPreviousAndNextCta,
      @NonNull RadioGroup radioGroupAnswers, @NonNull TextView selectableCourse,
      @NonNull TabLayout tabLayoutQuestionIndex, @NonNull Toolbar toolbar,
      @NonNull View viewDivider, @NonNull ViewPager2 viewPagerQuestions) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonFinishQuiz = buttonFinishQuiz;
    this.cardViewAction = cardViewAction;
    this.courseSelectLayout = courseSelectLayout;
    this.layoutPreviousAndNextCta = layoutPreviousAndNextCta;
    this.radioGroupAnswers = radioGroupAnswers;
    this.selectableCourse = selectableCourse;
    this.tabLayoutQuestionIndex = tabLayoutQuestionIndex;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewPagerQuestions = viewPagerQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProficiencyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the tree detached and its root layout
    // attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProficiencyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns root itself; the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_proficiency_test, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProficiencyTestBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The first lookup that fails leaves its id in id and skips all later steps. For example, if
      // appbar is found but buttonFinishQuiz is not, only that id is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonFinishQuiz;
      AppCompatButton buttonFinishQuiz = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishQuiz == null) {
        break missingId;
      }

      id = R.id.cardViewAction;
      MaterialCardView cardViewAction = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAction == null) {
        break missingId;
      }

      id = R.id.courseSelectLayout;
      LinearLayout courseSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseSelectLayout == null) {
        break missingId;
      }

      id = R.id.layoutPreviousAndNextCta;
      // Found first as a plain View, so a missing include is reported by this method's id and
      // message.
      View layoutPreviousAndNextCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviousAndNextCta == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. Anything it throws surfaces before
      // later ids in this layout are checked.
      LayoutPreviousAndNextCtaBinding binding_layoutPreviousAndNextCta = LayoutPreviousAndNextCtaBinding.bind(layoutPreviousAndNextCta);

      id = R.id.radioGroupAnswers;
      RadioGroup radioGroupAnswers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAnswers == null) {
        break missingId;
      }

      id = R.id.selectableCourse;
      TextView selectableCourse = ViewBindings.findChildViewById(rootView, id);
      if (selectableCourse == null) {
        break missingId;
      }

      id = R.id.tabLayoutQuestionIndex;
      TabLayout tabLayoutQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutQuestionIndex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPagerQuestions;
      ViewPager2 viewPagerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerQuestions == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeed. The ConstraintLayout cast
      // throws ClassCastException if the root is of another type.
      return new FragmentProficiencyTestBinding((ConstraintLayout) rootView, appbar,
          buttonFinishQuiz, cardViewAction, courseSelectLayout, binding_layoutPreviousAndNextCta,
          radioGroupAnswers, selectableCourse, tabLayoutQuestionIndex, toolbar, viewDivider,
          viewPagerQuestions);
    }
    // getResourceName gives the failing id's resource name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, keeping the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
