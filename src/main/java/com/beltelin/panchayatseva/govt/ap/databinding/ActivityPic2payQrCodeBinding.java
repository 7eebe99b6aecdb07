/*
 * Binds the Pic2Pay QR screen's layout to typed fields: three buttons, the QR image, four
 * LinearLayout sections and two text views. inflate builds the tree from
 * R.layout.activity_pic2pay_qr_code and defers to bind. bind looks each child up in order and
 * constructs the binding only when all of them are present. Otherwise it reports the first id it
 * could not find.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds direct references to the views of the Pic2Pay QR layout, whose root is a NestedScrollView.
 * Every public field is non-null, because bind refuses to construct an instance if a lookup fails.
 */
public final class ActivityPic2payQrCodeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; it is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnGeneratePic2payQr;

  @NonNull
  public final Button btnReportPayment;

  @NonNull
  public final Button btnTryOtherPayment;

  @NonNull
  public final ImageView imgQrCodePic2pay;

  @NonNull
  public final LinearLayout llNoPaymentDetectedInfo;

  @NonNull
  public final LinearLayout llPic2payActionsLayout;

  @NonNull
  public final LinearLayout llPic2payTimer;

  @NonNull
  public final LinearLayout paymentAmountLayout;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvQrCodeRetryPic2payContent;

  /**
   * Only bind calls this, after checking every argument for null. Four parameters are LinearLayout
   * and three are Button, so argument order in that call is what keeps each field on the right
   * view.
   */
  private ActivityPic2payQrCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnGeneratePic2payQr, @NonNull Button btnReportPayment,
      @NonNull Button btnTryOtherPayment, @NonNull ImageView imgQrCodePic2pay,
      @NonNull LinearLayout llNoPaymentDetectedInfo, @NonNull LinearLayout llPic2payActionsLayout,
      @NonNull LinearLayout llPic2payTimer, @NonNull LinearLayout paymentAmountLayout,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvQrCodeRetryPic2payContent) {
    this.rootView = rootView;
    this.btnGeneratePic2payQr = btnGeneratePic2payQr;
    this.btnReportPayment = btnReportPayment;
    this.btnTryOtherPayment = btnTryOtherPayment;
    this.imgQrCodePic2pay = imgQrCodePic2pay;
    this.llNoPaymentDetectedInfo = llNoPaymentDetectedInfo;
    this.llPic2payActionsLayout = llPic2payActionsLayout;
    this.llPic2payTimer = llPic2payTimer;
    this.paymentAmountLayout = paymentAmountLayout;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvQrCodeRetryPic2payContent = tvQrCodeRetryPic2payContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPic2payQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPic2payQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent, when given, only lets the inflater build layout
    // params, and addView below does the attaching. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pic2pay_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPic2payQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if tv_payment_amount is absent, the eight lookups before it succeed and their
    // results are discarded. id is then R.id.tv_payment_amount at the break, and that is the name
    // in the message.
    missingId: {
      id = R.id.btn_generate_pic2pay_qr;
      Button btnGeneratePic2payQr = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePic2payQr == null) {
        break missingId;
      }

      id = R.id.btn_report_payment;
      Button btnReportPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnReportPayment == null) {
        break missingId;
      }

      id = R.id.btn_try_other_payment;
      Button btnTryOtherPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnTryOtherPayment == null) {
        break missingId;
      }

      id = R.id.img_qr_code_pic2pay;
      ImageView imgQrCodePic2pay = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodePic2pay == null) {
        break missingId;
      }

      id = R.id.ll_no_payment_detected_info;
      LinearLayout llNoPaymentDetectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNoPaymentDetectedInfo == null) {
        break missingId;
      }

      id = R.id.ll_pic2pay_actions_layout;
      LinearLayout llPic2payActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPic2payActionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_pic2pay_timer;
      LinearLayout llPic2payTimer = ViewBindings.findChildViewById(rootView, id);
      if (llPic2payTimer == null) {
        break missingId;
      }

      id = R.id.payment_amount_layout;
      LinearLayout paymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_retry_pic2pay_content;
      TextView tvQrCodeRetryPic2payContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeRetryPic2payContent == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block.
      return new ActivityPic2payQrCodeBinding((NestedScrollView) rootView, btnGeneratePic2payQr,
          btnReportPayment, btnTryOtherPayment, imgQrCodePic2pay, llNoPaymentDetectedInfo,
          llPic2payActionsLayout, llPic2payTimer, paymentAmountLayout, tvPaymentAmount,
          tvQrCodeRetryPic2payContent);
    }
    // Runs only after a break. The resource name makes the message show which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
