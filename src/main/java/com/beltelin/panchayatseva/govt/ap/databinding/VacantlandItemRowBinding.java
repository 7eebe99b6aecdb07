/*
 * Binds one vacant land list row, resolving nine children of a LinearLayout root by id into public
 * final fields, one of them a nested binding for an included layout. inflate creates the row
 * detached, optionally adds it to parent, and delegates to bind. bind checks each lookup in turn
 * and wraps the included view once it is found. It either constructs the binding with every field
 * non-null or throws, naming the first id that was absent.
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
 * Holds the views of one vacant land list row. digitalDoorNumberLayout is an include, wrapped in
 * its own binding.
 */
public final class VacantlandItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataAuthorizeIndicatorIV;

  @NonNull
  public final View dataUploadIndicator;

  /**
   * Holds the nested binding produced from the included view, not the view itself; the views
   * inside the include are reached through its fields.
   */
  @NonNull
  public final LayoutDigitalDoorNumberBinding digitalDoorNumberLayout;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final TextView listVacantLandAreaTV;

  @NonNull
  public final TextView listVacantLandCategoryTV;

  @NonNull
  public final TextView listVacantLandNameTV;

  @NonNull
  public final TextView listVillageTV;

  /**
   * Kept as a plain View; callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewForeground;

  private VacantlandItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataAuthorizeIndicatorIV, @NonNull View dataUploadIndicator,
      @NonNull LayoutDigitalDoorNumberBinding digitalDoorNumberLayout,
      @NonNull ImageView listImageView, @NonNull TextView listVacantLandAreaTV,
      @NonNull TextView listVacantLandCategoryTV, @NonNull TextView listVacantLandNameTV,
      @NonNull TextView listVillageTV, @NonNull View viewForeground) {
    this.rootView = rootView;
    this.dataAuthorizeIndicatorIV = dataAuthorizeIndicatorIV;
    this.dataUploadIndicator = dataUploadIndicator;
    this.digitalDoorNumberLayout = digitalDoorNumberLayout;
    this.listImageView = listImageView;
    this.listVacantLandAreaTV = listVacantLandAreaTV;
    this.listVacantLandCategoryTV = listVacantLandCategoryTV;
    this.listVacantLandNameTV = listVacantLandNameTV;
    this.listVillageTV = listVillageTV;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacantlandItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacantlandItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is the row's own root, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.vacantland_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacantlandItemRowBinding bind(@NonNull View rootView) {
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

      // The include has to be found before it can be wrapped, so its null check comes first and a
      // missing include reports its own id.
      id = R.id.digitalDoorNumberLayout;
      View digitalDoorNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalDoorNumberLayout == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so any exception from the nested bind passes straight
      // out of this method and the later views are never looked up.
      LayoutDigitalDoorNumberBinding binding_digitalDoorNumberLayout = LayoutDigitalDoorNumberBinding.bind(digitalDoorNumberLayout);

      id = R.id.listImageView;
      ImageView listImageView = ViewBindings.findChildViewById(rootView, id);
      if (listImageView == null) {
        break missingId;
      }

      id = R.id.listVacantLandAreaTV;
      TextView listVacantLandAreaTV = ViewBindings.findChildViewById(rootView, id);
      if (listVacantLandAreaTV == null) {
        break missingId;
      }

      id = R.id.listVacantLandCategoryTV;
      TextView listVacantLandCategoryTV = ViewBindings.findChildViewById(rootView, id);
      if (listVacantLandCategoryTV == null) {
        break missingId;
      }

      id = R.id.listVacantLandNameTV;
      TextView listVacantLandNameTV = ViewBindings.findChildViewById(rootView, id);
      if (listVacantLandNameTV == null) {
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

      // Reached only when every lookup succeeded; the LinearLayout cast matches the type that
      // getRoot returns.
      return new VacantlandItemRowBinding((LinearLayout) rootView, dataAuthorizeIndicatorIV,
          dataUploadIndicator, binding_digitalDoorNumberLayout, listImageView, listVacantLandAreaTV,
          listVacantLandCategoryTV, listVacantLandNameTV, listVillageTV, viewForeground);
    }
    // Turns id into its package:type/entry resource name, for example ending in id/listImageView
    // when that view alone was missing, since a raw int would not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
