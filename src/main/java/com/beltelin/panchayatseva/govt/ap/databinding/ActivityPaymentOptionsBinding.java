/*
 * Wraps the payment-options layout so callers reach its cards, fee rows, value texts, payment-mode
 * radio buttons, radio group and continue button through typed final fields instead of repeated
 * findViewById calls. A caller gets an instance from inflate, which builds the view tree and
 * passes it to bind, or calls bind directly on a tree that already exists. bind resolves every
 * child by id in a fixed order and either builds a complete binding or throws, so no instance ever
 * holds a null field. The object only keeps references to the views; it stores no other state.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

public final class ActivityPaymentOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView amountCardView;

  @NonNull
  public final Button btnContinuePayment;

  @NonNull
  public final LinearLayout llConvenience;

  @NonNull
  public final LinearLayout llGst;

  @NonNull
  public final LinearLayout llNetAmount;

  @NonNull
  public final LinearLayout llNetTax;

  @NonNull
  public final LinearLayout llPropertyName;

  @NonNull
  public final LinearLayout llPropertyType;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final CardView onlinePaymentInfoCardView;

  @NonNull
  public final CardView paymentOptionsCardView;

  /**
   * The four radio buttons and rgPaymentGateway are looked up separately by id, and bind does not
   * check how they are nested, so moving a button out of the group in the layout still binds
   * without error.
   */
  @NonNull
  public final RadioButton rbPaymentModeCash;

  @NonNull
  public final RadioButton rbPaymentModePaytm;

  @NonNull
  public final RadioButton rbPaymentModePhonepe;

  @NonNull
  public final RadioButton rbPaymentModePic2pay;

  @NonNull
  public final RadioGroup rgPaymentGateway;

  @NonNull
  public final TextView tvConvenienceValue;

  @NonNull
  public final TextView tvGstValue;

  @NonNull
  public final TextView tvNetAmountValue;

  @NonNull
  public final TextView tvNetPropertyTaxValue;

  @NonNull
  public final TextView tvPropertyNameValue;

  @NonNull
  public final TextView tvPropertyTypeValue;

  @NonNull
  public final TextView tvTotalAmountValue;

  /**
   * Private, so bind is the only path to an instance, and bind calls this only after every lookup
   * has returned a non-null view.
   */
  private ActivityPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView amountCardView, @NonNull Button btnContinuePayment,
      @NonNull LinearLayout llConvenience, @NonNull LinearLayout llGst,
      @NonNull LinearLayout llNetAmount, @NonNull LinearLayout llNetTax,
      @NonNull LinearLayout llPropertyName, @NonNull LinearLayout llPropertyType,
      @NonNull LinearLayout llTotalAmount, @NonNull CardView onlinePaymentInfoCardView,
      @NonNull CardView paymentOptionsCardView, @NonNull RadioButton rbPaymentModeCash,
      @NonNull RadioButton rbPaymentModePaytm, @NonNull RadioButton rbPaymentModePhonepe,
      @NonNull RadioButton rbPaymentModePic2pay, @NonNull RadioGroup rgPaymentGateway,
      @NonNull TextView tvConvenienceValue, @NonNull TextView tvGstValue,
      @NonNull TextView tvNetAmountValue, @NonNull TextView tvNetPropertyTaxValue,
      @NonNull TextView tvPropertyNameValue, @NonNull TextView tvPropertyTypeValue,
      @NonNull TextView tvTotalAmountValue) {
    // Assignments store the given references as they are; later changes made through a field act
    // on the live views in the tree.
    this.rootView = rootView;
    this.amountCardView = amountCardView;
    this.btnContinuePayment = btnContinuePayment;
    this.llConvenience = llConvenience;
    this.llGst = llGst;
    this.llNetAmount = llNetAmount;
    this.llNetTax = llNetTax;
    this.llPropertyName = llPropertyName;
    this.llPropertyType = llPropertyType;
    this.llTotalAmount = llTotalAmount;
    this.onlinePaymentInfoCardView = onlinePaymentInfoCardView;
    this.paymentOptionsCardView = paymentOptionsCardView;
    this.rbPaymentModeCash = rbPaymentModeCash;
    this.rbPaymentModePaytm = rbPaymentModePaytm;
    this.rbPaymentModePhonepe = rbPaymentModePhonepe;
    this.rbPaymentModePic2pay = rbPaymentModePic2pay;
    this.rgPaymentGateway = rgPaymentGateway;
    this.tvConvenienceValue = tvConvenienceValue;
    this.tvGstValue = tvGstValue;
    this.tvNetAmountValue = tvNetAmountValue;
    this.tvNetPropertyTaxValue = tvNetPropertyTaxValue;
    this.tvPropertyNameValue = tvPropertyNameValue;
    this.tvPropertyTypeValue = tvPropertyTypeValue;
    this.tvTotalAmountValue = tvTotalAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no parent to build layout params for the
    // root, so layout_ attributes on the root element are not applied until some container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and adding the
    // view by hand afterwards keeps the returned root as the layout's own root rather than the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_payment_options, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block: a failed lookup breaks out and skips the return, so control reaches the
    // throw only through a break, with id still holding the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss; if both ll_gst and tv_gst_value were
      // absent, only ll_gst would be reported.
      id = R.id.amount_card_view;
      CardView amountCardView = ViewBindings.findChildViewById(rootView, id);
      if (amountCardView == null) {
        break missingId;
      }

      id = R.id.btn_continue_payment;
      Button btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePayment == null) {
        break missingId;
      }

      id = R.id.ll_convenience;
      LinearLayout llConvenience = ViewBindings.findChildViewById(rootView, id);
      if (llConvenience == null) {
        break missingId;
      }

      id = R.id.ll_gst;
      LinearLayout llGst = ViewBindings.findChildViewById(rootView, id);
      if (llGst == null) {
        break missingId;
      }

      id = R.id.ll_net_amount;
      LinearLayout llNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (llNetAmount == null) {
        break missingId;
      }

      id = R.id.ll_net_tax;
      LinearLayout llNetTax = ViewBindings.findChildViewById(rootView, id);
      if (llNetTax == null) {
        break missingId;
      }

      id = R.id.ll_property_name;
      LinearLayout llPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (llPropertyName == null) {
        break missingId;
      }

      id = R.id.ll_property_type;
      LinearLayout llPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (llPropertyType == null) {
        break missingId;
      }

      id = R.id.ll_total_amount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.online_payment_info_card_view;
      CardView onlinePaymentInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentInfoCardView == null) {
        break missingId;
      }

      id = R.id.payment_options_card_view;
      CardView paymentOptionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsCardView == null) {
        break missingId;
      }

      id = R.id.rb_payment_mode_cash;
      RadioButton rbPaymentModeCash = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentModeCash == null) {
        break missingId;
      }

      id = R.id.rb_payment_mode_paytm;
      RadioButton rbPaymentModePaytm = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentModePaytm == null) {
        break missingId;
      }

      id = R.id.rb_payment_mode_phonepe;
      RadioButton rbPaymentModePhonepe = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentModePhonepe == null) {
        break missingId;
      }

      id = R.id.rb_payment_mode_pic2pay;
      RadioButton rbPaymentModePic2pay = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentModePic2pay == null) {
        break missingId;
      }

      id = R.id.rg_payment_gateway;
      RadioGroup rgPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentGateway == null) {
        break missingId;
      }

      id = R.id.tv_convenience_value;
      TextView tvConvenienceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceValue == null) {
        break missingId;
      }

      id = R.id.tv_gst_value;
      TextView tvGstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGstValue == null) {
        break missingId;
      }

      id = R.id.tv_net_amount_value;
      TextView tvNetAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_net_property_tax_value;
      TextView tvNetPropertyTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPropertyTaxValue == null) {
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

      id = R.id.tv_total_amount_value;
      TextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another class throws
      // ClassCastException here even when every child was found.
      return new ActivityPaymentOptionsBinding((ConstraintLayout) rootView, amountCardView,
          btnContinuePayment, llConvenience, llGst, llNetAmount, llNetTax, llPropertyName,
          llPropertyType, llTotalAmount, onlinePaymentInfoCardView, paymentOptionsCardView,
          rbPaymentModeCash, rbPaymentModePaytm, rbPaymentModePhonepe, rbPaymentModePic2pay,
          rgPaymentGateway, tvConvenienceValue, tvGstValue, tvNetAmountValue, tvNetPropertyTaxValue,
          tvPropertyNameValue, tvPropertyTypeValue, tvTotalAmountValue);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/ll_gst, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
