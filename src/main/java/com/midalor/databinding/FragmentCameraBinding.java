/*
 * Binds the views of the camera screen layout to typed fields. inflate turns the layout into views
 * and passes the root to bind. bind looks up each required child by id, then either builds the
 * binding or throws, naming the first id it could not find. The fields are set once in the private
 * constructor, so a binding from inflate or bind always holds every view.
 */
package com.midalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midalor.R;

/**
 * View binding for fragment_camera: the shutter, the torch switch, the close button and the panel shown when the camera is denied.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * This is the layout's root view, returned by getRoot. bind casts the view it is given to
   * FrameLayout, so that view must be the layout's root and of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton capture;

  @NonNull
  public final LinearLayout noPermission;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final SwitchCompat torchSwitch;

  /**
   * Held as a plain View, so the layout may put any view type under viewPreview.
   */
  @NonNull
  public final View viewPreview;

  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull Button btnSettings, @NonNull ImageButton buttonClose, @NonNull ImageButton capture, @NonNull LinearLayout noPermission, @NonNull TextView textViewTip, @NonNull SwitchCompat torchSwitch, @NonNull View viewPreview) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.buttonClose = buttonClose;
    this.capture = capture;
    this.noPermission = noPermission;
    this.textViewTip = textViewTip;
    this.torchSwitch = torchSwitch;
    this.viewPreview = viewPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the returned root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params apply; attached by hand below.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The ids are checked in a fixed order: btnSettings, buttonClose, capture, no_permission,
    // textViewTip, torchSwitch, viewPreview. When several views are missing, only the first in
    // this order is named.
    missingId: {
      id = R.id.btnSettings;
      // Searches the root's descendants for the id. A view of another type under this id fails
      // with a cast error when it is assigned, not with the missing-view exception.
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageButton capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.no_permission;
      LinearLayout noPermission = ViewBindings.findChildViewById(rootView, id);
      if (noPermission == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.torchSwitch;
      SwitchCompat torchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (torchSwitch == null) {
        break missingId;
      }

      id = R.id.viewPreview;
      View viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      return new FragmentCameraBinding((FrameLayout) rootView, btnSettings, buttonClose, capture, noPermission, textViewTip, torchSwitch, viewPreview);
    }
    // Turns the int id into its resource name, such as com.midalor:id/capture, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
