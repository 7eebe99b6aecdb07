package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.photo_capture_layout, the photo block that the six survey forms
 * include under the id photoCaptureLayout. Every field is required, and bind throws
 * if any id is missing.
 */
public final class PhotoCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout capturedImageLayout;

  @NonNull
  public final Button captureImage;

  @NonNull
  public final ImageView propertyImage;

  private PhotoCaptureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout capturedImageLayout, @NonNull Button captureImage,
      @NonNull ImageView propertyImage) {
    this.rootView = rootView;
    this.capturedImageLayout = capturedImageLayout;
    this.captureImage = captureImage;
    this.propertyImage = propertyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static PhotoCaptureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.capturedImageLayout;
      FrameLayout capturedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (capturedImageLayout == null) {
        break missingId;
      }

      id = R.id.captureImage;
      Button captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.propertyImage;
      ImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      return new PhotoCaptureLayoutBinding((LinearLayout) rootView, capturedImageLayout,
          captureImage, propertyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
