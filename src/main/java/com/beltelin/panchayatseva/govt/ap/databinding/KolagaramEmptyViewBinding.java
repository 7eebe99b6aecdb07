/*
 * Binds the kolagaram_empty_view layout: a LinearLayout root with a retry Button and a TextView.
 * inflate creates the tree and passes it to bind, which finds both views by id and fails on the
 * first one missing.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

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

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the single empty-state row of the kolagaram list: its message and the retry button.
 */
public final class KolagaramEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final TextView kolListTextView;

  private KolagaramEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRetry,
      @NonNull TextView kolListTextView) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.kolListTextView = kolListTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KolagaramEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KolagaramEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent supplies only layout params; attaching is done by hand, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.kolagaram_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KolagaramEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the text view. If both are missing, only buttonRetry is
    // named, because the break leaves id at its first failing value.
    missingId: {
      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.kolListTextView;
      TextView kolListTextView = ViewBindings.findChildViewById(rootView, id);
      if (kolListTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new KolagaramEmptyViewBinding((LinearLayout) rootView, buttonRetry, kolListTextView);
    }
    // The int id becomes a readable resource name, such as one ending in ":id/kolListTextView",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
