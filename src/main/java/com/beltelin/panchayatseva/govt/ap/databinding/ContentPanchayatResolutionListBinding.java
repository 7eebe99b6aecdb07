/*
 * Gives the content_panchayat_resolution_list layout a typed LinearLayout root and nothing else.
 * inflate builds the view tree and hands it to bind, and bind can also wrap a root inflated
 * elsewhere.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Exposes only the LinearLayout root of the resolution list content; no child views are
 * looked up.
 */
public final class ContentPanchayatResolutionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentPanchayatResolutionListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPanchayatResolutionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a detached root whose layout params are not set by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPanchayatResolutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params
    // without letting the inflater attach the view itself.
    View root = inflater.inflate(R.layout.content_panchayat_resolution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPanchayatResolutionListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast ties the binding to a LinearLayout root; any other root type throws
    // ClassCastException.
    return new ContentPanchayatResolutionListBinding((LinearLayout) rootView);
  }
}
