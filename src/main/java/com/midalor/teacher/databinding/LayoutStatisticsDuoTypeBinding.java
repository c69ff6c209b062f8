/*
 * Binds the layout_statistics_duo_type layout, a ConstraintLayout root holding one required
 * RecyclerView, to typed fields. bind looks up the RecyclerView by id and either builds the
 * binding or throws a NullPointerException naming that id; both inflate overloads end there.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.teacher.R;

public final class LayoutStatisticsDuoTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView duoRecyclerView;

  private LayoutStatisticsDuoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView duoRecyclerView) {
    this.rootView = rootView;
    this.duoRecyclerView = duoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsDuoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsDuoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_statistics_duo_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsDuoTypeBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, so a missing view can be named in the error.
    int id;
    // Even with a single lookup, the labeled block sends a null result to the shared throw below
    // with id already set.
    missingId: {
      id = R.id.duoRecyclerView;
      RecyclerView duoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (duoRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root that is not a ConstraintLayout but
      // still holds the RecyclerView fails with ClassCastException.
      return new LayoutStatisticsDuoTypeBinding((ConstraintLayout) rootView, duoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
