/*
 * Binds the advertisement list's empty-state layout to its message view and retry button. inflate
 * builds the layout and calls bind, which requires both ids or throws with the name of the missing
 * one.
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
 * Holds the single empty-state row of the advertisement list: its message and the retry button.
 */
public final class AdvertisementEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advEmptyTextView;

  @NonNull
  public final Button buttonRetry;

  private AdvertisementEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advEmptyTextView, @NonNull Button buttonRetry) {
    this.rootView = rootView;
    this.advEmptyTextView = advEmptyTextView;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; addView attaches afterwards. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.advertisement_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // If buttonRetry is absent, the advEmptyTextView lookup still succeeds, but its result is
    // dropped and id is left at R.id.buttonRetry for the message.
    missingId: {
      id = R.id.advEmptyTextView;
      TextView advEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (advEmptyTextView == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new AdvertisementEmptyViewBinding((LinearLayout) rootView, advEmptyTextView,
          buttonRetry);
    }
    // Reached only after a break, naming the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
