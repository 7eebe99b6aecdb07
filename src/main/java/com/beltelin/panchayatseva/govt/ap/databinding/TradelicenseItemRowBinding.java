/*
 * Binds one trade licence list row: a LinearLayout root whose children are found by id and kept as
 * public final fields. These are two image views, four text views, two plain views and a nested
 * binding for an included layout. inflate inflates the row without attaching, attaches it by hand
 * when asked, then calls bind. bind looks the views up in a fixed order and builds the nested
 * binding as it goes. It either returns a complete object or throws, naming the first missing id.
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
 * Holds the views of one trade licence list row. Unlike the other rows, the photo is bound as
 * image. digitalDoorNumberLayout is an include, wrapped in its own binding.
 */
public final class TradelicenseItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataAuthorizeIndicatorIV;

  /**
   * Typed only as View, so callers can change its visibility or background but need a cast for any
   * widget-specific method.
   */
  @NonNull
  public final View dataUploadIndicator;

  /**
   * Holds a second binding built from the view found under R.id.digitalDoorNumberLayout, rather
   * than that view itself; the included views are reached through that binding's fields.
   */
  @NonNull
  public final LayoutDigitalDoorNumberBinding digitalDoorNumberLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView listCategoryTV;

  @NonNull
  public final TextView listNameTV;

  @NonNull
  public final TextView listVillageTV;

  @NonNull
  public final TextView tvListSectorType;

  @NonNull
  public final View viewForeground;

  private TradelicenseItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataAuthorizeIndicatorIV, @NonNull View dataUploadIndicator,
      @NonNull LayoutDigitalDoorNumberBinding digitalDoorNumberLayout, @NonNull ImageView image,
      @NonNull TextView listCategoryTV, @NonNull TextView listNameTV,
      @NonNull TextView listVillageTV, @NonNull TextView tvListSectorType,
      @NonNull View viewForeground) {
    this.rootView = rootView;
    this.dataAuthorizeIndicatorIV = dataAuthorizeIndicatorIV;
    this.dataUploadIndicator = dataUploadIndicator;
    this.digitalDoorNumberLayout = digitalDoorNumberLayout;
    this.image = image;
    this.listCategoryTV = listCategoryTV;
    this.listNameTV = listNameTV;
    this.listVillageTV = listVillageTV;
    this.tvListSectorType = tvListSectorType;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradelicenseItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradelicenseItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root rather than parent, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.tradelicense_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradelicenseItemRowBinding bind(@NonNull View rootView) {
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

      // Looked up as a plain View because it is only handed on to the nested binding's bind in the
      // next step.
      id = R.id.digitalDoorNumberLayout;
      View digitalDoorNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalDoorNumberLayout == null) {
        break missingId;
      }
      // Built inside the block before the later lookups, so any exception from the nested bind
      // passes straight out of this method instead of becoming this class's missing-id message.
      // The views after it are then never looked up.
      LayoutDigitalDoorNumberBinding binding_digitalDoorNumberLayout = LayoutDigitalDoorNumberBinding.bind(digitalDoorNumberLayout);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listCategoryTV;
      TextView listCategoryTV = ViewBindings.findChildViewById(rootView, id);
      if (listCategoryTV == null) {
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

      id = R.id.tvListSectorType;
      TextView tvListSectorType = ViewBindings.findChildViewById(rootView, id);
      if (tvListSectorType == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      View viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view; the cast needs the layout
      // root to be a LinearLayout.
      return new TradelicenseItemRowBinding((LinearLayout) rootView, dataAuthorizeIndicatorIV,
          dataUploadIndicator, binding_digitalDoorNumberLayout, image, listCategoryTV, listNameTV,
          listVillageTV, tvListSectorType, viewForeground);
    }
    // Reached only through a break. The message carries the resource name of id, for example
    // ending in id/image when only image was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
