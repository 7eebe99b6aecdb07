/*
 * Binds the cash payment screen's six views, one button and five text views, to final fields.
 * inflate creates the layout's root without attaching it, adds it to parent only on request, and
 * passes it to bind. bind looks up each id beneath that root and calls the private constructor
 * only once all six are found. getRoot returns that root typed as LinearLayout.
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
 * Holds direct references to the views of the cash payment layout, rooted at a LinearLayout. Every
 * public field is non-null, because bind refuses to construct an instance if a lookup fails.
 */
public final class ActivityCashPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCashProceed;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvPaymentModeValue;

  @NonNull
  public final TextView tvPropertyNameValue;

  @NonNull
  public final TextView tvPropertyOwnerNameValue;

  @NonNull
  public final TextView tvPropertyTypeValue;

  private ActivityCashPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCashProceed,
      @NonNull TextView tvAmountValue, @NonNull TextView tvPaymentModeValue,
      @NonNull TextView tvPropertyNameValue, @NonNull TextView tvPropertyOwnerNameValue,
      @NonNull TextView tvPropertyTypeValue) {
    this.rootView = rootView;
    this.btnCashProceed = btnCashProceed;
    this.tvAmountValue = tvAmountValue;
    this.tvPaymentModeValue = tvPaymentModeValue;
    this.tvPropertyNameValue = tvPropertyNameValue;
    this.tvPropertyOwnerNameValue = tvPropertyOwnerNameValue;
    this.tvPropertyTypeValue = tvPropertyTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent only lends layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cash_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The ids are snake_case while the fields are
   * camelCase, and the checks stop at the first missing one. With btn_cash_proceed and
   * tv_amount_value both absent, only btn_cash_proceed is reported.
   */
  @NonNull
  public static ActivityCashPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cash_proceed;
      Button btnCashProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnCashProceed == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode_value;
      TextView tvPaymentModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeValue == null) {
        break missingId;
      }

      id = R.id.tv_property_name_value;
      TextView tvPropertyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyNameValue == null) {
        break missingId;
      }

      id = R.id.tv_property_owner_name_value;
      TextView tvPropertyOwnerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyOwnerNameValue == null) {
        break missingId;
      }

      id = R.id.tv_property_type_value;
      TextView tvPropertyTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyTypeValue == null) {
        break missingId;
      }

      // Reached only after all six lookups. The cast makes a root that is not a LinearLayout throw
      // ClassCastException.
      return new ActivityCashPaymentBinding((LinearLayout) rootView, btnCashProceed, tvAmountValue,
          tvPaymentModeValue, tvPropertyNameValue, tvPropertyOwnerNameValue, tvPropertyTypeValue);
    }
    // The name comes back as package:id/entry, for example ending in :id/tv_property_type_value if
    // only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
