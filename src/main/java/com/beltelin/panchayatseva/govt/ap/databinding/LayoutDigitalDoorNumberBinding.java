/*
 * Binds layout_digital_door_number: a LinearLayout root containing a LinearLayout and a TextView,
 * both found by id. It is used on its own through inflate, or by a parent binding that calls bind
 * on the root of an include of this layout.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the digital door number row that every survey list item includes. Lookups reach
 * descendants only, so llDigitalDoorNumberLayout is a child of the root, not the root itself.
 */
public final class LayoutDigitalDoorNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public so callers can reach this inner row, for example to change its visibility separately
   * from the root.
   */
  @NonNull
  public final LinearLayout llDigitalDoorNumberLayout;

  @NonNull
  public final TextView tvDigitalDoorNumberValue;

  private LayoutDigitalDoorNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDigitalDoorNumberLayout, @NonNull TextView tvDigitalDoorNumberValue) {
    this.rootView = rootView;
    this.llDigitalDoorNumberLayout = llDigitalDoorNumberLayout;
    this.tvDigitalDoorNumberValue = tvDigitalDoorNumberValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitalDoorNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitalDoorNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand below, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_digital_door_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitalDoorNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id stays R.id.llDigitalDoorNumberLayout, and the value text view is
      // never looked up.
      id = R.id.llDigitalDoorNumberLayout;
      LinearLayout llDigitalDoorNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDigitalDoorNumberLayout == null) {
        break missingId;
      }

      id = R.id.tvDigitalDoorNumberValue;
      TextView tvDigitalDoorNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalDoorNumberValue == null) {
        break missingId;
      }

      // The cast requires this layout's root, and the include root when a parent binds it, to be a
      // LinearLayout.
      return new LayoutDigitalDoorNumberBinding((LinearLayout) rootView, llDigitalDoorNumberLayout,
          tvDigitalDoorNumberValue);
    }
    // A parent binding that calls this bind gets this exception, naming the inner id, rather than
    // one for its include id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
