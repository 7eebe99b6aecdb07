/*
 * Wraps the inflated trade licence empty view, a LinearLayout root holding a retry Button and a
 * TextView, in an object with one final field per child. inflate inflates the layout, attaches it
 * only when asked, then calls bind. bind finds the two children by id in that order and throws,
 * naming the first one that is absent.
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
 * Holds the single empty-state row of the trade licence list: its message and the retry button.
 */
public final class TradeLicenseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final TextView tradeLicenseEmptyTextView;

  private TradeLicenseEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRetry,
      @NonNull TextView tradeLicenseEmptyTextView) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.tradeLicenseEmptyTextView = tradeLicenseEmptyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLicenseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLicenseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; asking to
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.trade_license_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLicenseEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // If buttonRetry is missing, the message names buttonRetry even when the text view is missing
    // too, since the lookups stop at the first failure.
    missingId: {
      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.tradeLicenseEmptyTextView;
      TextView tradeLicenseEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (tradeLicenseEmptyTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new TradeLicenseEmptyViewBinding((LinearLayout) rootView, buttonRetry,
          tradeLicenseEmptyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
