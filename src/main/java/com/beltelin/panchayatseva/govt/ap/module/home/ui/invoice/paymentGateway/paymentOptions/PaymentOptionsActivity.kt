/*
 * Payment options screen. onCreate inflates the layout, records the pre-checked gateway, wires the
 * radio group and the continue button, then builds the presenter, which pushes the stored invoice
 * back through setPaymentDatOnUi. Every radio change runs setSelectedGateway, which writes
 * selectedGatewayString and the PG_VENDOR_TYPE preference together. The continue tap is handed to
 * the presenter's clickListener. A failure in onCreate or onClick ends in an error dialog, a log
 * line and a Crashlytics record instead of a crash.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentOptions

import android.os.Bundle
import android.util.Log
import android.view.View

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityPaymentOptionsBinding
import com.beltelin.panchayatseva.govt.ap.model.dao.PropertyType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgVendorType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PaymentPreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.InvoiceUtils

/**
 * Shows the stored invoice's amounts and lets the user pick a payment gateway. The pick is kept in
 * two forms: [selectedGatewayString] holds the enum name ("CASH") that the presenter
 * compares, and PaymentPreferences PG_VENDOR_TYPE holds the display label ("Cash") that the
 * gateway presenters read.
 */
class PaymentOptionsActivity : BaseActivity(), View.OnClickListener, PaymentOptionsContract.View {

    companion object {
        private const val TAG = "PaymentOptionsActivity"
    }

    /**
     * Public so the presenter can read it; null when no known radio button is checked.
     */
    var selectedGatewayString: String? = null

    private lateinit var binding: ActivityPaymentOptionsBinding
    /**
     * Null until onCreate builds it, and still null if onCreate throws first, in which case
     * onClick does nothing.
     */
    private var presenter: PaymentOptionsContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = ActivityPaymentOptionsBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // The layout pre-checks cash, so a pick is stored before the user touches the group.
            setSelectedGateway(binding.rgPaymentGateway.checkedRadioButtonId)
            binding.rgPaymentGateway.setOnCheckedChangeListener { _, checkedId ->
                setSelectedGateway(checkedId)
            }
            binding.btnContinuePayment.setOnClickListener(this)

            // The activity is passed twice, as the context and as the view the presenter reports
            // to; onViewCreated runs last, so the binding is ready when setPaymentDatOnUi fills
            // it.
            presenter = PaymentOptionsPresenter(this, this)
            presenter?.onViewCreated()
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    /**
     * Maps the checked radio id to its PgVendorType. An id outside the four buttons, such as -1
     * for an empty group, gives null, and null is then passed for both forms. Example: the Pic2Pay
     * button sets selectedGatewayString to "PIC2PAY" and stores PIC2PAY.pgVendorType.
     */
    private fun setSelectedGateway(checkedId: Int) {
        val vendorType = when (checkedId) {
            R.id.rb_payment_mode_cash -> PgVendorType.CASH
            R.id.rb_payment_mode_paytm -> PgVendorType.PAYTM
            R.id.rb_payment_mode_phonepe -> PgVendorType.PHONEPE
            R.id.rb_payment_mode_pic2pay -> PgVendorType.PIC2PAY
            else -> null
        }
        selectedGatewayString = vendorType?.name
        PaymentPreferences.getInstance()?.put(PaymentPreferences.Key.PG_VENDOR_TYPE, vendorType?.pgVendorType)
    }

    override fun onClick(v: View?) {
        try {
            presenter?.clickListener(v)
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    /**
     * A null invoice, or a null property type or name, shows an empty string; the amount fields
     * pass their possibly null values straight to getAmountWithRupeeSymbol.
     */
    override fun setPaymentDatOnUi(invoice: Invoice?) {
        binding.tvPropertyTypeValue.text =
            invoice?.propertyType?.let { PropertyType.getStringByEnum(it) } ?: ""
        binding.tvPropertyNameValue.text = invoice?.propertyName ?: ""
        binding.tvNetPropertyTaxValue.text = InvoiceUtils.getAmountWithRupeeSymbol(invoice?.netTax)
        binding.tvConvenienceValue.text = InvoiceUtils.getAmountWithRupeeSymbol(invoice?.cf)
        binding.tvGstValue.text = InvoiceUtils.getAmountWithRupeeSymbol(invoice?.cfGst)
        // The tax before the online charges (convenience fee and its GST).
        binding.tvNetAmountValue.text = InvoiceUtils.getAmountWithRupeeSymbol(invoice?.netTax)
        // The total is billedPropTax as stored, not a sum of the figures above.
        binding.tvTotalAmountValue.text = InvoiceUtils.getAmountWithRupeeSymbol(invoice?.billedPropTax)
    }
}
