/*
 * Binds the fragment_image_preview layout, whose RelativeLayout root also serves as the container
 * field, together with the PhotoView inside it. inflate builds the tree without attaching it and
 * passes it to bind, which checks the one required child and throws if it is absent.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.midalor.teacher.R;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PhotoView photoView;

  private FragmentImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.container = container;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is used as container, so there is no lookup for it, and container and
      // getRoot() are the same object. A root that is not a RelativeLayout throws
      // ClassCastException here, before photoView is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      // photoView is the only lookup that can fail, so it is the only id the error message can
      // ever name.
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new FragmentImagePreviewBinding((RelativeLayout) rootView, container, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
