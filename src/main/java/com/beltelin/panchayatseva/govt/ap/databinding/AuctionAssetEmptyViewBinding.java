/*
 * Wraps the inflated empty-state layout of the auction asset list in a typed holder. Callers
 * either inflate the layout through inflate, which hands the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up the message text and the retry button, and the
 * holder then exposes them as final fields alongside the root.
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
 * Holds the single empty-state row of the auction asset list: its message and the retry button.
 */
public final class AuctionAssetEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auctionAssestEmptyTextView;

  @NonNull
  public final Button buttonRetry;

  private AuctionAssetEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auctionAssestEmptyTextView, @NonNull Button buttonRetry) {
    this.rootView = rootView;
    this.auctionAssestEmptyTextView = auctionAssestEmptyTextView;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionAssetEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionAssetEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's layout_ attributes become params for the root, and
    // the inflater is never allowed to attach it. Attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.auction_asset_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionAssetEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auctionAssestEmptyTextView;
      TextView auctionAssestEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (auctionAssestEmptyTextView == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AuctionAssetEmptyViewBinding((LinearLayout) rootView, auctionAssestEmptyTextView,
          buttonRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
