/*
 * Looks up a single QuestionIndexView in item_tablayout_question and returns it with its
 * RelativeLayout root. inflate inflates without attaching, adds the root to the parent when asked,
 * and calls bind. bind throws a NullPointerException naming textViewIndex if that view is absent.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;
import com.midalor.teacher.ui.view.QuestionIndexView;

public final class ItemTablayoutQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuestionIndexView textViewIndex;

  /**
   * Private: only bind creates instances, after textViewIndex has been found.
   */
  private ItemTablayoutQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull QuestionIndexView textViewIndex) {
    this.rootView = rootView;
    this.textViewIndex = textViewIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params lets the attach happen separately below.
    View root = inflater.inflate(R.layout.item_tablayout_question, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.textViewIndex;
      // The search covers the views under rootView, so the root itself is never matched.
      QuestionIndexView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a RelativeLayout.
      return new ItemTablayoutQuestionBinding((RelativeLayout) rootView, textViewIndex);
    }
    // The id tried last is the missing one, resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
