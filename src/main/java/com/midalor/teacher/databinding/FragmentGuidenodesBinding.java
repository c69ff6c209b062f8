/*
 * Binds the fragment_guidenodes layout, rooted at a NestedScrollView, to its two child views.
 * inflate creates the tree, and bind checks recyclerViewGuideNodes and then textViewRuleNumber. On
 * the first absent id, bind throws a NullPointerException that names it. Only when both views
 * exist does it build an instance through the private constructor.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class FragmentGuidenodesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewGuideNodes;

  /**
   * Typed as AppCompatTextView, not plain TextView, matching the lookup in bind.
   */
  @NonNull
  public final AppCompatTextView textViewRuleNumber;

  private FragmentGuidenodesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewGuideNodes,
      @NonNull AppCompatTextView textViewRuleNumber) {
    this.rootView = rootView;
    this.recyclerViewGuideNodes = recyclerViewGuideNodes;
    this.textViewRuleNumber = textViewRuleNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidenodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidenodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guidenodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidenodesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If both views are absent, the message names recyclerViewGuideNodes, since it is checked
      // first.
      id = R.id.recyclerViewGuideNodes;
      RecyclerView recyclerViewGuideNodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuideNodes == null) {
        break missingId;
      }

      id = R.id.textViewRuleNumber;
      AppCompatTextView textViewRuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewRuleNumber == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentGuidenodesBinding((NestedScrollView) rootView, recyclerViewGuideNodes,
          textViewRuleNumber);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
