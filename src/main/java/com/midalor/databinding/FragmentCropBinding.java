/*
 * Binds the views of the crop screen layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind checks the four required children
 * in order and throws a NullPointerException naming the first missing one; otherwise the private
 * constructor stores them all.
 */
package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.midalor.R;

/**
 * View binding for fragment_crop: the cropper view, its tip and the cancel and approve buttons.
 */
public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprove;

  @NonNull
  public final Button buttonCancel;

  /**
   * This type comes from the cropper library, so the layout must hold a CropImageView under this
   * id for the lookup in bind to succeed.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView textViewTip;

  private FragmentCropBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApprove, @NonNull Button buttonCancel, @NonNull CropImageView cropImageView, @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.buttonApprove = buttonApprove;
    this.buttonCancel = buttonCancel;
    this.cropImageView = cropImageView;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params apply; attached by hand below.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order is buttonApprove, buttonCancel, cropImageView, textViewTip. With both buttons
    // missing, only buttonApprove is named.
    missingId: {
      id = R.id.buttonApprove;
      Button buttonApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprove == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      return new FragmentCropBinding((LinearLayout) rootView, buttonApprove, buttonCancel, cropImageView, textViewTip);
    }
    // Maps the int id to a name like com.midalor:id/cropImageView for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
