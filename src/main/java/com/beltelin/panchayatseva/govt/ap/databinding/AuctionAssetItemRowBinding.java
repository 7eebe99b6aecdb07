/*
 * Binds one auction asset list row to typed fields so callers can fill it without repeated view
 * lookups. inflate creates the row from R.layout.auction_asset_item_row, attaches it if asked,
 * then calls bind. bind resolves seven child views in a fixed order and either builds the holder
 * or throws, naming the first id that is absent.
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
 * Holds the views of one auction asset list row. Assets have no door number or authorize
 * indicator.
 */
public final class AuctionAssetItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only generic View methods on it, such as visibility or
   * background.
   */
  @NonNull
  public final View dataUploadIndicator;

  @NonNull
  public final TextView isAuctionedLabelTV;

  @NonNull
  public final TextView listAuctionAssetCategoryTV;

  @NonNull
  public final TextView listAuctionAssetNameTV;

  @NonNull
  public final TextView listAuctionAssetStreetTV;

  @NonNull
  public final ImageView listImageView;

  /**
   * Also a plain View; like dataUploadIndicator, bind accepts a view of any class carrying this
   * id.
   */
  @NonNull
  public final View viewForeground;

  private AuctionAssetItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull View dataUploadIndicator, @NonNull TextView isAuctionedLabelTV,
      @NonNull TextView listAuctionAssetCategoryTV, @NonNull TextView listAuctionAssetNameTV,
      @NonNull TextView listAuctionAssetStreetTV, @NonNull ImageView listImageView,
      @NonNull View viewForeground) {
    this.rootView = rootView;
    this.dataUploadIndicator = dataUploadIndicator;
    this.isAuctionedLabelTV = isAuctionedLabelTV;
    this.listAuctionAssetCategoryTV = listAuctionAssetCategoryTV;
    this.listAuctionAssetNameTV = listAuctionAssetNameTV;
    this.listAuctionAssetStreetTV = listAuctionAssetStreetTV;
    this.listImageView = listImageView;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionAssetItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the returned root has no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionAssetItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params
    // here, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.auction_asset_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionAssetItemRowBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the shared failure path after the block knows which view
    // was missing. For example, if the first four views resolve and listAuctionAssetStreetTV does
    // not, id still holds R.id.listAuctionAssetStreetTV when the block is left.
    int id;
    missingId: {
      id = R.id.dataUploadIndicator;
      View dataUploadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dataUploadIndicator == null) {
        break missingId;
      }

      id = R.id.isAuctionedLabelTV;
      TextView isAuctionedLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (isAuctionedLabelTV == null) {
        break missingId;
      }

      id = R.id.listAuctionAssetCategoryTV;
      TextView listAuctionAssetCategoryTV = ViewBindings.findChildViewById(rootView, id);
      if (listAuctionAssetCategoryTV == null) {
        break missingId;
      }

      id = R.id.listAuctionAssetNameTV;
      TextView listAuctionAssetNameTV = ViewBindings.findChildViewById(rootView, id);
      if (listAuctionAssetNameTV == null) {
        break missingId;
      }

      id = R.id.listAuctionAssetStreetTV;
      TextView listAuctionAssetStreetTV = ViewBindings.findChildViewById(rootView, id);
      if (listAuctionAssetStreetTV == null) {
        break missingId;
      }

      id = R.id.listImageView;
      ImageView listImageView = ViewBindings.findChildViewById(rootView, id);
      if (listImageView == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      View viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the row's root to be a
      // LinearLayout.
      return new AuctionAssetItemRowBinding((LinearLayout) rootView, dataUploadIndicator,
          isAuctionedLabelTV, listAuctionAssetCategoryTV, listAuctionAssetNameTV,
          listAuctionAssetStreetTV, listImageView, viewForeground);
    }
    // Converts the numeric id into its resource name so the exception message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
