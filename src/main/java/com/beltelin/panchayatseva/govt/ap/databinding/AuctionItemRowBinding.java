/*
 * Binds one auction property list row, including a nested door-number block, to typed fields.
 * inflate builds the row from R.layout.auction_item_row and hands its root to bind. bind looks up
 * ten children in a fixed order and wraps the included layout by calling
 * LayoutDigitalDoorNumberBinding.bind on the found view. That nested bind runs before the later
 * ids are checked. Any absent id ends the search and raises an exception naming it.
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

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of one auction property list row. digitalDoorNumberLayout is an include,
 * wrapped in its own binding.
 */
public final class AuctionItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataAuthorizeIndicatorIV;

  @NonNull
  public final View dataUploadIndicator;

  @NonNull
  public final TextView dataUploadIndicatorTV;

  /**
   * Not a View but a nested binding, built from the view found under R.id.digitalDoorNumberLayout;
   * the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutDigitalDoorNumberBinding digitalDoorNumberLayout;

  @NonNull
  public final TextView listauctionDate;

  @NonNull
  public final TextView listCategoryTV;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final TextView listNameTV;

  @NonNull
  public final TextView listVillageTV;

  @NonNull
  public final View viewForeground;

  private AuctionItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataAuthorizeIndicatorIV, @NonNull View dataUploadIndicator,
      @NonNull TextView dataUploadIndicatorTV,
      @NonNull LayoutDigitalDoorNumberBinding digitalDoorNumberLayout,
      @NonNull TextView listauctionDate, @NonNull TextView listCategoryTV,
      @NonNull ImageView listImageView, @NonNull TextView listNameTV,
      @NonNull TextView listVillageTV, @NonNull View viewForeground) {
    this.rootView = rootView;
    this.dataAuthorizeIndicatorIV = dataAuthorizeIndicatorIV;
    this.dataUploadIndicator = dataUploadIndicator;
    this.dataUploadIndicatorTV = dataUploadIndicatorTV;
    this.digitalDoorNumberLayout = digitalDoorNumberLayout;
    this.listauctionDate = listauctionDate;
    this.listCategoryTV = listCategoryTV;
    this.listImageView = listImageView;
    this.listNameTV = listNameTV;
    this.listVillageTV = listVillageTV;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root carries no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auction_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionItemRowBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.dataAuthorizeIndicatorIV;
      ImageView dataAuthorizeIndicatorIV = ViewBindings.findChildViewById(rootView, id);
      if (dataAuthorizeIndicatorIV == null) {
        break missingId;
      }

      id = R.id.dataUploadIndicator;
      View dataUploadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dataUploadIndicator == null) {
        break missingId;
      }

      id = R.id.dataUploadIndicatorTV;
      TextView dataUploadIndicatorTV = ViewBindings.findChildViewById(rootView, id);
      if (dataUploadIndicatorTV == null) {
        break missingId;
      }

      id = R.id.digitalDoorNumberLayout;
      // Fetched as a plain View because the next line wraps the included layout in its own binding
      // rather than storing the view directly.
      View digitalDoorNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalDoorNumberLayout == null) {
        break missingId;
      }
      // Runs before listauctionDate and the rest are looked up. The nested binding is therefore
      // built even if a later id turns out to be missing and the whole bind then throws.
      LayoutDigitalDoorNumberBinding binding_digitalDoorNumberLayout = LayoutDigitalDoorNumberBinding.bind(digitalDoorNumberLayout);

      id = R.id.listauctionDate;
      TextView listauctionDate = ViewBindings.findChildViewById(rootView, id);
      if (listauctionDate == null) {
        break missingId;
      }

      id = R.id.listCategoryTV;
      TextView listCategoryTV = ViewBindings.findChildViewById(rootView, id);
      if (listCategoryTV == null) {
        break missingId;
      }

      id = R.id.listImageView;
      ImageView listImageView = ViewBindings.findChildViewById(rootView, id);
      if (listImageView == null) {
        break missingId;
      }

      id = R.id.listNameTV;
      TextView listNameTV = ViewBindings.findChildViewById(rootView, id);
      if (listNameTV == null) {
        break missingId;
      }

      id = R.id.listVillageTV;
      TextView listVillageTV = ViewBindings.findChildViewById(rootView, id);
      if (listVillageTV == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      View viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout. A root of another ViewGroup type
      // passes every lookup and still fails here with a ClassCastException.
      return new AuctionItemRowBinding((LinearLayout) rootView, dataAuthorizeIndicatorIV,
          dataUploadIndicator, dataUploadIndicatorTV, binding_digitalDoorNumberLayout,
          listauctionDate, listCategoryTV, listImageView, listNameTV, listVillageTV,
          viewForeground);
    }
    // Only reached through a break. For example, a row lacking listVillageTV arrives with id set
    // to R.id.listVillageTV, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
