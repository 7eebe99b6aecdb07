/*
 * Binds the gps_capture_layout block, whose LinearLayout root holds a latitude field and a
 * longitude field, each a TextInputEditText inside its own TextInputLayout, plus a TextView, an
 * ImageView and a LinearLayout. inflate builds the tree and calls bind, which resolves seven views
 * beneath the root and passes them to the private constructor. bind can also be called on a root
 * inflated elsewhere, which is how a parent binding wraps an included layout.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.gps_capture_layout, the location block that the house, kolagaram,
 * advertisement, vacant land, trade licence and auction asset forms include under the id
 * gpsCaptureLayout. Every field is required, and bind throws if any id is missing.
 */
public final class GpsCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gpsEnableText;

  @NonNull
  public final ImageView gpsMapsIcon;

  /**
   * The edit text and its TextInputLayout are separate fields, so the text is read from
   * latitudeEt, while wrapper state belongs to latitudeLayout.
   */
  @NonNull
  public final TextInputEditText latitudeEt;

  @NonNull
  public final TextInputLayout latitudeLayout;

  @NonNull
  public final LinearLayout locationEnableWidget;

  @NonNull
  public final TextInputEditText longitudeEt;

  @NonNull
  public final TextInputLayout longitudeLayout;

  private GpsCaptureLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView gpsEnableText,
      @NonNull ImageView gpsMapsIcon, @NonNull TextInputEditText latitudeEt,
      @NonNull TextInputLayout latitudeLayout, @NonNull LinearLayout locationEnableWidget,
      @NonNull TextInputEditText longitudeEt, @NonNull TextInputLayout longitudeLayout) {
    this.rootView = rootView;
    this.gpsEnableText = gpsEnableText;
    this.gpsMapsIcon = gpsMapsIcon;
    this.latitudeEt = latitudeEt;
    this.latitudeLayout = latitudeLayout;
    this.locationEnableWidget = locationEnableWidget;
    this.longitudeEt = longitudeEt;
    this.longitudeLayout = longitudeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView below does the attaching, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static GpsCaptureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.gpsEnableText;
      // findChildViewById is generic, so this assignment casts the found view to TextView. A view
      // of another type under this id throws ClassCastException instead of the missing-id message.
      TextView gpsEnableText = ViewBindings.findChildViewById(rootView, id);
      if (gpsEnableText == null) {
        break missingId;
      }

      id = R.id.gpsMapsIcon;
      ImageView gpsMapsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapsIcon == null) {
        break missingId;
      }

      // Example: if latitudeEt is absent, the first two lookups pass, id becomes R.id.latitudeEt,
      // and the break skips the remaining four. The message names latitudeEt even if longitude
      // views are missing too.
      id = R.id.latitudeEt;
      TextInputEditText latitudeEt = ViewBindings.findChildViewById(rootView, id);
      if (latitudeEt == null) {
        break missingId;
      }

      id = R.id.latitudeLayout;
      TextInputLayout latitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (latitudeLayout == null) {
        break missingId;
      }

      // The id location_enable_widget maps to the camel-case field locationEnableWidget; the
      // layout XML uses the underscored name.
      id = R.id.location_enable_widget;
      LinearLayout locationEnableWidget = ViewBindings.findChildViewById(rootView, id);
      if (locationEnableWidget == null) {
        break missingId;
      }

      id = R.id.longitudeEt;
      TextInputEditText longitudeEt = ViewBindings.findChildViewById(rootView, id);
      if (longitudeEt == null) {
        break missingId;
      }

      id = R.id.longitudeLayout;
      TextInputLayout longitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (longitudeLayout == null) {
        break missingId;
      }

      // The cast requires the included layout's root to be a LinearLayout.
      return new GpsCaptureLayoutBinding((LinearLayout) rootView, gpsEnableText, gpsMapsIcon,
          latitudeEt, latitudeLayout, locationEnableWidget, longitudeEt, longitudeLayout);
    }
    // The id is turned into its package:type/entry name, so the message reads like
    // ":id/longitudeLayout" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
