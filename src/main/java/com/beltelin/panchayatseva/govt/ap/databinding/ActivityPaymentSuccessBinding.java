/*
 * Gives typed access to the views of the payment-success screen: detail rows as LinearLayouts,
 * their value TextViews, the two section titles, the details card and the continue button. The
 * outermost view is a NestedScrollView, which getRoot returns with that type. inflate builds the
 * tree and hands it to bind; bind can also be used alone on an existing tree. bind finds every
 * child by id in one fixed sequence and either returns a binding with all fields set or throws
 * naming the first id it could not find. Callers set text or visibility through the public fields;
 * the class holds nothing but these references.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Each layout field such as convenienceFeeLayout is bound independently of its value TextView,
   * so hiding a layout and setting a value are separate calls through separate fields.
   */
  @NonNull
  public final LinearLayout convenienceFeeLayout;

  @NonNull
  public final LinearLayout digitalDoornumberLayout;

  @NonNull
  public final LinearLayout gstAmountLayout;

  @NonNull
  public final LinearLayout netAmountLayout;

  @NonNull
  public final CardView paymentDetailsCardView;

  @NonNull
  public final TextView paymentDetailsTitle;

  @NonNull
  public final LinearLayout paymentModeLayout;

  @NonNull
  public final LinearLayout paymentRefIdLayout;

  @NonNull
  public final LinearLayout paymentTimeLayout;

  @NonNull
  public final TextView propertyDetailsTitle;

  @NonNull
  public final LinearLayout propertyNameLayout;

  @NonNull
  public final LinearLayout propertyTypeLayout;

  @NonNull
  public final LinearLayout totalAmountLayout;

  /**
   * tvAmountValue and tvPaymentAmount are two distinct views with distinct ids; writing to one
   * does not update the other.
   */
  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvConvenienceFeeValue;

  @NonNull
  public final TextView tvDigitalDoorNumberValue;

  @NonNull
  public final TextView tvGstAmountValue;

  @NonNull
  public final TextView tvNetPropertyTaxValue;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentModeValue;

  @NonNull
  public final TextView tvPaymentRefIdValue;

  @NonNull
  public final TextView tvPaymentTimeValue;

  @NonNull
  public final TextView tvPropertyNameValue;

  @NonNull
  public final TextView tvPropertyTypeValue;

  /**
   * Only bind calls this, once all the lookups have succeeded, so every field below is non-null
   * for the life of the object.
   */
  private ActivityPaymentSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContinue, @NonNull LinearLayout convenienceFeeLayout,
      @NonNull LinearLayout digitalDoornumberLayout, @NonNull LinearLayout gstAmountLayout,
      @NonNull LinearLayout netAmountLayout, @NonNull CardView paymentDetailsCardView,
      @NonNull TextView paymentDetailsTitle, @NonNull LinearLayout paymentModeLayout,
      @NonNull LinearLayout paymentRefIdLayout, @NonNull LinearLayout paymentTimeLayout,
      @NonNull TextView propertyDetailsTitle, @NonNull LinearLayout propertyNameLayout,
      @NonNull LinearLayout propertyTypeLayout, @NonNull LinearLayout totalAmountLayout,
      @NonNull TextView tvAmountValue, @NonNull TextView tvConvenienceFeeValue,
      @NonNull TextView tvDigitalDoorNumberValue, @NonNull TextView tvGstAmountValue,
      @NonNull TextView tvNetPropertyTaxValue, @NonNull TextView tvPaymentAmount,
      @NonNull TextView tvPaymentModeValue, @NonNull TextView tvPaymentRefIdValue,
      @NonNull TextView tvPaymentTimeValue, @NonNull TextView tvPropertyNameValue,
      @NonNull TextView tvPropertyTypeValue) {
    // Fields are final and set once here; the binding cannot be pointed at a different tree later,
    // so a re-inflated layout needs a new binding.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.convenienceFeeLayout = convenienceFeeLayout;
    this.digitalDoornumberLayout = digitalDoornumberLayout;
    this.gstAmountLayout = gstAmountLayout;
    this.netAmountLayout = netAmountLayout;
    this.paymentDetailsCardView = paymentDetailsCardView;
    this.paymentDetailsTitle = paymentDetailsTitle;
    this.paymentModeLayout = paymentModeLayout;
    this.paymentRefIdLayout = paymentRefIdLayout;
    this.paymentTimeLayout = paymentTimeLayout;
    this.propertyDetailsTitle = propertyDetailsTitle;
    this.propertyNameLayout = propertyNameLayout;
    this.propertyTypeLayout = propertyTypeLayout;
    this.totalAmountLayout = totalAmountLayout;
    this.tvAmountValue = tvAmountValue;
    this.tvConvenienceFeeValue = tvConvenienceFeeValue;
    this.tvDigitalDoorNumberValue = tvDigitalDoorNumberValue;
    this.tvGstAmountValue = tvGstAmountValue;
    this.tvNetPropertyTaxValue = tvNetPropertyTaxValue;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentModeValue = tvPaymentModeValue;
    this.tvPaymentRefIdValue = tvPaymentRefIdValue;
    this.tvPaymentTimeValue = tvPaymentTimeValue;
    this.tvPropertyNameValue = tvPropertyNameValue;
    this.tvPropertyTypeValue = tvPropertyTypeValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it somewhere, for example through setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the inflated root; with
    // true, LayoutInflater would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    // Passing true with a null parent fails at addView, so the flag is only valid with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so a missing child throws while the root remains in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break leaves this block without returning, so code after it runs only on a failed
    // lookup.
    missingId: {
      // Each step writes id before searching, so after a break id is exactly the one that was not
      // found; for example, if digital_doornumber_layout is absent, the lookups for btn_continue
      // and convenience_fee_layout succeed and the search stops there.
      id = R.id.btn_continue;
      // ViewBindings.findChildViewById searches the views below rootView, so an id that matches
      // only the root itself is not found here.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.convenience_fee_layout;
      LinearLayout convenienceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeLayout == null) {
        break missingId;
      }

      id = R.id.digital_doornumber_layout;
      LinearLayout digitalDoornumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalDoornumberLayout == null) {
        break missingId;
      }

      id = R.id.gst_amount_layout;
      LinearLayout gstAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstAmountLayout == null) {
        break missingId;
      }

      id = R.id.net_amount_layout;
      LinearLayout netAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (netAmountLayout == null) {
        break missingId;
      }

      id = R.id.payment_details_card_view;
      CardView paymentDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCardView == null) {
        break missingId;
      }

      id = R.id.payment_details_title;
      TextView paymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.payment_mode_layout;
      LinearLayout paymentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayout == null) {
        break missingId;
      }

      id = R.id.payment_ref_id_layout;
      LinearLayout paymentRefIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRefIdLayout == null) {
        break missingId;
      }

      id = R.id.payment_time_layout;
      LinearLayout paymentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLayout == null) {
        break missingId;
      }

      id = R.id.property_details_title;
      TextView propertyDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertyDetailsTitle == null) {
        break missingId;
      }

      id = R.id.property_name_layout;
      LinearLayout propertyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyNameLayout == null) {
        break missingId;
      }

      id = R.id.property_type_layout;
      LinearLayout propertyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_layout;
      LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_convenience_fee_value;
      TextView tvConvenienceFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_digital_door_number_value;
      TextView tvDigitalDoorNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalDoorNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_gst_amount_value;
      TextView tvGstAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGstAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_net_property_tax_value;
      TextView tvNetPropertyTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPropertyTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode_value;
      TextView tvPaymentModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_ref_id_value;
      TextView tvPaymentRefIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRefIdValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_time_value;
      TextView tvPaymentTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_property_name_value;
      TextView tvPropertyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyNameValue == null) {
        break missingId;
      }

      id = R.id.tv_property_type_value;
      TextView tvPropertyTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyTypeValue == null) {
        break missingId;
      }

      // The root must really be a NestedScrollView; any other class makes this cast throw
      // ClassCastException after all lookups have passed.
      return new ActivityPaymentSuccessBinding((NestedScrollView) rootView, btnContinue,
          convenienceFeeLayout, digitalDoornumberLayout, gstAmountLayout, netAmountLayout,
          paymentDetailsCardView, paymentDetailsTitle, paymentModeLayout, paymentRefIdLayout,
          paymentTimeLayout, propertyDetailsTitle, propertyNameLayout, propertyTypeLayout,
          totalAmountLayout, tvAmountValue, tvConvenienceFeeValue, tvDigitalDoorNumberValue,
          tvGstAmountValue, tvNetPropertyTaxValue, tvPaymentAmount, tvPaymentModeValue,
          tvPaymentRefIdValue, tvPaymentTimeValue, tvPropertyNameValue, tvPropertyTypeValue);
    }
    // Builds the message from the resource name, in the form package:id/entry, so a broken layout
    // reports which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name; callers get either a full binding
    // or this exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
